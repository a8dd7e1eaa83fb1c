/*
 * Supplies the fragment's icon list and saves its order and visibility in SharedPreferences as two
 * JSON strings. "iconos" maps an icon name to its visible flag, and "iconosOrden" maps a position
 * to an icon name. initialized() must run before getIconos() or onChangeListOrden(), because it
 * opens the preferences both of them use. getIconos() reads both entries, or writes defaults from
 * ConstantHelper when one is missing, then sorts by position and builds the IconsHome list.
 * onChangeListOrden() writes a list back with positions renumbered from 0.
 */
package com.velvenex.asturfutbol.view.fragments.settingsIcons;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.utils.DataRecyclerAd.IconsHome;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SettingsHomeFragmentPresenter implements SettingsHomeFragmentPresenterFacade, ChildPresenter {

    /**
     * paused is set by paused() and cleared by resumed(), and it blocks loading updates to the
     * view.
     */
    private boolean paused = false, enabled = false;
    private DataModelRepository dataModelRepository;
    private SettingsHomeFragmentView settingsFragmentView;
    private ParentPresenter parentPresenter;
    private SharedPreferences preferences;

    public SettingsHomeFragmentPresenter(SettingsHomeFragmentView settingsFragmentView) {
        this.settingsFragmentView = settingsFragmentView;
        dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parent) {
        parentPresenter = parent;
    }

    /**
     * The update is dropped while paused or when there is no view.
     */
    private void changeLoadingStatus(boolean status) {
        if (!paused && settingsFragmentView != null)
            settingsFragmentView.showLoading(status);
    }

    @Override
    public void initialized() {
        if (parentPresenter != null)
            parentPresenter.setCurFrag(25, this);
        // The preferences file is named after the app's package and opened in private mode.
        preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public void resumed() {
        // paused is cleared before the loading call so that changeLoadingStatus lets it through.
        paused = false;
        changeLoadingStatus(true);
        parentPresenter.isHelperPreferences("helperAtajos");
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void helpPressed() {

    }

    /****************************ICONOS**********************************/


    @Override
    public IconsHome getIconos(){

        List<IconsHome.DataIcons> lista = new LinkedList<>();
        Map<Integer,String> iconosOrder;
        Map<String,Boolean> iconosVisible;
        Gson gson = new Gson();
        String presetUser=preferences.getString("iconos",null);
        String presetUserOrden=preferences.getString("iconosOrden",null);
        Map<String,Boolean> mapIcono= new HashMap<>();
        // Stored values are used only when both entries exist. If either one is missing, both are
        // rebuilt from the defaults and saved, so the two entries stay in step.
        if(presetUser!=null && presetUserOrden!=null) {
            iconosVisible = gson.fromJson(presetUser, mapIcono.getClass());
            // Gson fills a raw TreeMap here, so the keys come back as strings sorted as text,
            // where "10" comes before "2".
            iconosOrder=gson.fromJson(presetUserOrden, new TreeMap<Integer, String>().getClass());
        } else {
            iconosOrder= ConstantHelper.inicializarIconsPosition();
            iconosVisible=ConstantHelper.inicializarIconsVisibility();
            String iconos = gson.toJson(iconosVisible);
            String iconosOrden = gson.toJson(iconosOrder);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("iconos", iconos);
            editor.putString("iconosOrden", iconosOrden);
            editor.apply();
        }

        // The order is keyed again by Integer so that positions sort as numbers in ascending
        // order.
        Map<Integer, String> treeMap = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }
        });

        Object[] list = iconosOrder.keySet().toArray();


        // Keys read back from JSON come as strings
        for (Object integer : list) {
            // A key that is neither an Integer nor a String falls back to position 0.
            Integer key = 0;
            if(integer instanceof Integer){
                key=(Integer)integer;
            }else if(integer instanceof String){
                key=Integer.parseInt((String)integer);
            }

            // Example: the stored keys "0", "1", "10", "2" become 0, 1, 2, 10 in treeMap, so
            // position 10 lands last.
            treeMap.put(key, (String) iconosOrder.get(integer));
        }

        Object[] keys = treeMap.keySet().toArray();
        for(Object key:keys){
            String nombre=treeMap.get(key);
            IconsHome.DataIcons i=new IconsHome.DataIcons((Integer)key,nombre,ConstantHelper.getIconoByNombre(nombre));
            // An icon is active only when its name maps to true. A name that is missing from the
            // visibility map gives an inactive icon.
            if(iconosVisible.get(nombre) != null && iconosVisible.get(nombre)){
                i.setActive(true);
            }else {i.setActive(false);}
            lista.add(i);
        }

         return new IconsHome(lista);
    }

    @Override
    public void showMensageError(String mensaje){
        settingsFragmentView.showError(mensaje);
    }

    @Override
    public void recargarRecycler(){
        settingsFragmentView.recargarRecycler();
    }


    @Override
    public void onChangeListOrden(IconsHome home) {

        // Positions come from the list order, not from the icons' stored positions, so after a
        // drag they are rewritten as 0 to n-1. If a name appears twice, the later entry's visible
        // flag wins.
        Map<String,Boolean> iconosHome=new HashMap<>();
        Map<Integer,String> iconosOrden=new TreeMap<>();

        int i=0;

        for(IconsHome.DataIcons icon: home.getmData()){
            iconosHome.put(icon.getNombre(),icon.isActive());
            iconosOrden.put(i,icon.getNombre());
            i++;
        }

        Gson gson = new Gson();
        String iconos    = gson.toJson(iconosHome);
        String iconosOrd = gson.toJson(iconosOrden);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("iconos",iconos);
        editor.putString("iconosOrden",iconosOrd);
        // apply() updates the in-memory preferences at once, so a later getIconos() already sees
        // the new order.
        editor.apply();



    }

    @Override
    public void reCheckContents() {

    }

    @Override
    public void showParentLoading(boolean status) {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }
}
