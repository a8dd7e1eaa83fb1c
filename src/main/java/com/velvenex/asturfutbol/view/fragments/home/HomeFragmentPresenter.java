/*
 * Drives the home screen: the advertisement slider, the YouTube video list, favourite
 * competitions, teams and players, and the configurable icon grid. Data comes from the repository
 * singleton with this presenter as listener, and navigation is passed to the ParentPresenter.
 * initialized fetches videos and registers with the parent only when setParentPresenter ran first;
 * each resumed call requests the adverts again. The paused flag blocks the advert, tap and loading
 * callbacks, but not video results or favourites loading. The app's private SharedPreferences are
 * opened in initialized and resumed, and lazily by the loading methods.
 */
package com.velvenex.asturfutbol.view.fragments.home;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.DataModelRepository;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.VideoYoutube;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.ISpotDirectAdvertisments;
import com.velvenex.asturfutbol.model.entities.New;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.interfaces.ISpotDirectAdvertismentsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTVideosYoutubeListener;
import com.velvenex.asturfutbol.model.rss.RESTNewsListener;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeFragmentPresenter implements HomeFragmentPresenterFacade, ChildPresenter, ISpotDirectAdvertismentsListener, RESTNewsListener, RESTVideosYoutubeListener {
    public boolean paused = false;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    private HomeFragmentView homeFragmentView;
    /**
     * Private preferences file named after the package; holds the favourites and the home layout
     * keys "tipoHome", "iconos" and "iconosOrden".
     */
    private SharedPreferences preferences;

    public HomeFragmentPresenter(HomeFragmentView fragmentView){
        this.homeFragmentView = fragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized() {
        // Without a parent no videos are requested and no registration happens, yet the
        // preferences are still opened.
        if (parentPresenter!=null){
            parsearYoutube();
            parentPresenter.setCurFrag(0,this);
        }
        preferences = Application.getInstance().getSharedPreferences(
                Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public void resumed() {
        paused = false;
        // Requested on every resume, so the slider is reloaded each time the screen comes back.
        dataModelRepository.getISpotDirectAdvertisments(this);
        preferences = Application.getInstance().getSharedPreferences(
                Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public void paused() {
        paused = true;
    }


    //INICIO ACCIONES HOMEFRAGMENT
    @Override
    public void cellAtIndexPreseed(int index) {
        if (!paused){
            if (parentPresenter != null) {
                parentPresenter.loadNewFragmentButtonPressed(index);
            }
        }
    }

    @Override
    public void pressedAdvertismentBannerWithTitle(String name) {
        if (!paused){
            if (parentPresenter!=null){
                dataModelRepository.sliderAdvertismentPressed(name, parentPresenter.getActivity());
            }
        }
    }

    @Override
    public void postRunnable() {
        if (!paused){
            if (parentPresenter!=null){parentPresenter.postRunnable();}
        }
    }
    //FIN ACCIONES HOMEFRAGMENT

    //INICIO ACCIONES HEADERMAINFRAGMENT
    @Override
    public void helpPressed() {

    }

    @Override
    public void closeHelpPressed() {

    }

    @Override
    public void hideLowBarAnimationFinished() {

    }
    //FIN ACCIONES HEADERMAINFRAGMENT

    //INICIO ISpotDirectAdvertismentsListener
    @Override
    public void iSpotDirectAdvertismentsRetrieved(ISpotDirectAdvertisments advertisments) {
        if (!paused && homeFragmentView != null){
            // Only slider images are passed on; with none the slider is left as it was.
            if (advertisments.hasSliderImage()){
                homeFragmentView.sliderAdvertismentsLoaded(advertisments.sliderImages);
            }
        }
    }

    @Override
    public void iSpotDirectAdvertismentsRetrieveFailed(String error) {
        if (!paused && homeFragmentView != null){
            homeFragmentView.sliderAdvertismentsLoadFailed(error);
        }
    }
    //FIN ISpotDirectAdvertismentsListener



    //INICIO METODOS PROPIOS
    private void parsearYoutube(){
        //Youtube
        dataModelRepository.getVideosYoutube(this);
    }
    //FIN METODOS PROPIOS

    //INICIO ChildPresenter
    @Override
    public void reCheckContents() {

    }

    @Override
    public void showParentLoading(boolean show) {
        if (!paused && homeFragmentView!=null){
            homeFragmentView.showLoading(show);
        }
    }
    //FIN ChildPresenter

    @Override
    public void cargarDatosCompeticion() {
        // Opened here too in case this runs before initialized or resumed.
        if(preferences == null ) {
            preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }
        homeFragmentView.cargarDatosCompeticion(ConstantHelper.readCompeticionPreferences(preferences));
    }

    @Override
    public void cargarDatosTeam() {
        if(preferences == null ) {
            preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }
        homeFragmentView.cargarDatosTeam(ConstantHelper.readEquipoPreferences(preferences));
    }

    @Override
    public void cargarDatosPlayer() {
        if(preferences == null ) {
            preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }
        homeFragmentView.cargarDatosPlayer(ConstantHelper.readPlayerPreferences(preferences));
    }

    @Override
    public void selectedPlayer(RESTPlayerFind.TeamPlayer teamPlayer) {
        if (parentPresenter != null){
            parentPresenter.showDatosModalPlayer(teamPlayer.player_id,false);
        }
    }

    @Override
    public void teamSelected(long teamId, long groupId, long fastId, long competitionId) {
        // The repository gets competition, phase and group in that order, then the view's group
        // handler runs and the team is selected, and finally the parent loads that group for the
        // team.
        dataModelRepository.setIdsCompeticionFaseGrupo(competitionId, fastId, groupId);
        homeFragmentView.onClickContentSelGrupo();
        dataModelRepository.selectTeamFromID(teamId);
        if (parentPresenter!=null){parentPresenter.selectedGrupoForTeamToLoad(competitionId,fastId,groupId, teamId);}
    }

    @Override
    public void teamSelectedMoreCompetition(RESTTeamsFind.Equipo equipo) {
        homeFragmentView.mostrarModalCompeticiones(equipo);
    }

    @Override
    public void selectedCompetition(FavouriteEntity competition) {
        parentPresenter.selectedGrupoToLoad(competition.getCompetitionID(), competition.getPhaseID(), competition.getGroupID());
    }

    @Override
    public void inicializarBotoneraIcon() {
        // Layout type 1, also the default when unset, uses the fixed six-icon grid; type 2 builds
        // an ordered list from stored settings; any other value leaves the grid untouched.
        if (preferences.getInt("tipoHome",1)==1){
            homeFragmentView.inicializarIconosSix();
        }else if (preferences.getInt("tipoHome",1)==2) {
            List<String> ids = new ArrayList<String>();
            Gson gson = new Gson();
            String json = preferences.getString("iconos", null);
            String jsonWithOrder = preferences.getString("iconosOrden", null);
            Map<Integer, String> positionIcon = new TreeMap<Integer, String>();
            Map<String, Boolean> visibilityIcon = new HashMap<String, Boolean>();
            // Stored settings are used only when both JSON strings exist; otherwise defaults are
            // built and written back so the next call finds them.
            if (json != null && jsonWithOrder != null) {
                // The runtime class gives Gson no key or value types, so the maps come back with
                // String keys whatever the declared Integer keys say.
                Type typeVisibility = visibilityIcon.getClass();
                visibilityIcon = gson.fromJson(json, typeVisibility);
                Type typeIcons = positionIcon.getClass();
                positionIcon = gson.fromJson(jsonWithOrder, typeIcons);

                // Fall back to the defaults only when neither stored map has the expected 13 icons
                if (positionIcon.size() != 13 && visibilityIcon.size() != 13) {
                    positionIcon = ConstantHelper.inicializarIconsPosition();
                    visibilityIcon = ConstantHelper.inicializarIconsVisibility();
                }
            } else {
                positionIcon = ConstantHelper.inicializarIconsPosition();
                visibilityIcon = ConstantHelper.inicializarIconsVisibility();

                String vIcon = gson.toJson(visibilityIcon);
                String pIcon = gson.toJson(positionIcon);

                SharedPreferences.Editor edits = preferences.edit();
                edits.putString("iconos", vIcon);
                edits.putString("iconosOrden", pIcon);
                // apply writes in the background; the in-memory defaults are used right away.
                edits.apply();
            }

            // Orders keys by numeric value; string keys in a TreeMap would sort "1", "10", "2",
            // while here 1, 2, 10 come out in that order.
            Map<Integer, String> treeMap = new TreeMap<Integer, String>(
                    new Comparator<Integer>() {

                        @Override
                        public int compare(Integer o1, Integer o2) {
                            return o1.compareTo(o2);
                        }
                    });

            // Keys read back from JSON arrive as strings, so normalise them to integers
            for (Object obj : positionIcon.keySet()) {
                Integer key = 0;

                if (obj instanceof Integer) {
                    key = (Integer) obj;
                } else if (obj instanceof String) {
                    // A key that is not numeric makes parseInt throw NumberFormatException.
                    key = Integer.parseInt((String) obj);
                }

                // The lookup uses the original key object, so it matches whether that key was a
                // String or an Integer.
                treeMap.put(key, positionIcon.get(obj));
            }

            // Counts the visible icons and always equals ids.size(), since each add appends at
            // index contador.
            int contador = 0;
            for (Map.Entry<Integer, String> idButton : treeMap.entrySet()) {
                String s = idButton.getValue();
                // Icons missing from the visibility map or set to false are skipped; positions
                // {1:a, 2:b, 3:c} with visibility {a:true, b:false} give ids [a] and contador 1.
                if (visibilityIcon.get(s) != null) {
                    if (visibilityIcon.get(s)) {
                        ids.add(contador++, s);
                    }
                }
            }

            homeFragmentView.inicializarIconosBotonera(ids, contador);
        }
    }

    @Override
    public void videoRetrievedFailed(String error) {

    }

    @Override
    public void videoRetrieved(List<VideoYoutube> videoYoutubes) {
        // Unlike the advert callbacks, this runs without a paused or null check.
        homeFragmentView.setListNoticias(videoYoutubes);
    }

    @Override
    public void newsOK(List<New> newList) {

    }

    @Override
    public void newsKO(String error) {

    }
}
