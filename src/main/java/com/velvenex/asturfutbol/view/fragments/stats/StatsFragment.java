/*
 * Shows competition statistics in four side-by-side panels (goleadores, amonestaciones,
 * resoluciones, porteros), with a segmented control that slides them horizontally, plus a WebView
 * page, a promotional container and a native ad in the scorers list. The presenter facade drives
 * the data. Tab presses and pull-to-refresh gestures send it the group codes 1, 2, 4 and 5, and it
 * pushes lists back through the StatsFragmentView methods. Those methods hop to the UI thread and
 * create or reuse one adapter with a sticky-header decoration per list. setPresenter must run
 * before onViewCreated. The stored Activity, present only between onAttach and onDetach, guards
 * most callbacks so late presenter calls become no-ops.
 */
package com.velvenex.asturfutbol.view.fragments.stats;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.entities.Amonestacion;
import com.velvenex.asturfutbol.model.entities.Scorer;
import com.velvenex.asturfutbol.model.entities.Zamora;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.AdmonitionsAdapter;
import com.velvenex.asturfutbol.view.adapters.PorterosAdapter;
import com.velvenex.asturfutbol.view.adapters.ResolucionesAdapter;
import com.velvenex.asturfutbol.view.adapters.ScorersAdapter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StatsFragment extends Fragment implements StatsFragmentView{
    /**
     * Receives tab, refresh, info and lifecycle events. It is dereferenced without a null check in
     * onViewCreated, onResume and onClickIconInfoPor, so it must be set through setPresenter
     * before the view is created.
     */
    private StatsFragmentPresenterFacade presenterFacade;
    @BindView(R.id.dualContainer)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.goleadoresOption)
    RadioButton goleadoresButton;

    @BindView(R.id.scorersSwipeRefreshLayout)
    SwipeRefreshLayout scoreresSwipeRefreshLayout;
    @BindView(R.id.statsRecyclerView)
    RecyclerView statsRecyclerView;

    @BindView(R.id.admonitionsRecyclerview)
    RecyclerView admonitionsRecyclerview;
    @BindView(R.id.admonitionsSwipeRefreshLayout)
    SwipeRefreshLayout admonitionsSwipeRefreshLayout;

    @BindView(R.id.porterosRecyclerView)
    RecyclerView porterosRecyclerView;
    @BindView(R.id.porterosSwipeRefreshLayout)
    SwipeRefreshLayout porterosSwipeRefreshLayout;
    @BindView(R.id.resolucionSwipeRefreshLayout)
    SwipeRefreshLayout resolucionSwipeRefreshLayout;
    @BindView(R.id.resolucionRecyclerView)
    RecyclerView resolucionRecyclerView;

    @BindView(R.id.amonestacionesContainer)
    RelativeLayout amonestacionesContainer;
    @BindView(R.id.resolucionesContainer)
    RelativeLayout resolucionesContainer;
    @BindView(R.id.porterosContainer)
    RelativeLayout porterosContainer;
    @BindView(R.id.goleadoresContainer)
    RelativeLayout goleadoresContainer;
    @BindView(R.id.competicionTitleTextView)
    TextView competicionTitleTextView;

    /**
     * Holds the host Activity only while attached. Most view-interface methods check it for null
     * and do nothing when the fragment is detached.
     */
    private Activity act;
    @BindView(R.id.miSquadContainer)
    View miSquadContainer;
    @BindView(R.id.txtOutZamora)
    TextView txtOutZamora;


    /**
     * Id of the tab whose panel is currently on screen. cambiarRecycler reads it to pick each
     * panel's starting x and replaces it with the new tab once the slide starts.
     */
    private int idPreviusBtn;
    @BindView(R.id.contentNotData)
    RelativeLayout contentNotData;
    @BindView(R.id.contentNotDataPor)
    RelativeLayout contentNotDataPor;
    private ResolucionesAdapter adapterRes;
    private ScorersAdapter adapter;
    private AdmonitionsAdapter adapterAmo;
    private PorterosAdapter adapterPor;
    /**
     * Decorations are kept in fields so each refill can remove and re-add the same instance
     * instead of stacking new ones.
     */
    private StickyHeaderDecoration decor,decorAmo, decorPor;

    /**
     * Position counter used while interleaving the native ad into the scorers list. It is reset to
     * 0 on every rebuild.
     */
    int numScores = 0;
    /**
     * Last scorers list received from the presenter. The native ad callbacks rebuild the list from
     * it, so it starts empty rather than null.
     */
    private List<Scorer> listResultados = new ArrayList<>();
    @BindView(R.id.webViewComites)
    WebView webView;

    /**
     * Failed native ad loads since the last reset in onResume. It caps the retries in
     * cargarNativoGoleadores.
     */
    private int contIntentoNativoGoleadores = 0;

    public StatsFragment() {
    }

    public void setPresenter(StatsFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        // If the context is not an Activity, act stays null and every act-guarded method silently
        // does nothing.
        if (context instanceof Activity) {
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach(){
        super.onDetach();
        // Clearing act here turns any presenter callback that arrives after detachment into a
        // no-op.
        this.act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // The promotional container stays hidden until the presenter calls showMiSquad(true).
        showMiSquad(false);
        // Checked before the listener is registered, so this initial selection triggers no
        // cambiarRecycler call and no presenter notification.
        goleadoresButton.setChecked(true);
        segmentedGroup.setTintColor(VelvenexGeneralHelper.getColor(act,R.color.primary_color));
        // Maps each tab to a presenter code: goleadores 1, amonestaciones 2, resoluciones 4,
        // porteros 5. These are the same codes used by the refresh listeners and showLoading.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.goleadoresOption) {
                    cambiarRecycler(checkedId);
                    if (presenterFacade!=null)
                        presenterFacade.segmentBtnPressed(1);
                } else if (checkedId == R.id.amonestacionesOption) {
                    cambiarRecycler(checkedId);
                    if (presenterFacade!=null)
                        presenterFacade.segmentBtnPressed(2);
                }
                else if (checkedId == R.id.resolucionesOption){
                    cambiarRecycler(checkedId);
                    if (presenterFacade!=null)
                        presenterFacade.segmentBtnPressed(4);
                }
                else if (checkedId == R.id.porterosOption){
                    cambiarRecycler(checkedId);
                    if (presenterFacade!=null)
                        presenterFacade.segmentBtnPressed(5);
                }else if (checkedId == R.id.miSquadOption){
                    if (presenterFacade!=null)
                        presenterFacade.miSquadOptionPressed();
                }
            }
        });

        // Positions the panels before the list setup below. Panel movement relies only on x
        // animation, not on RecyclerView layout.
        iniciarRecicler();



        // Each RecyclerView gets its own LayoutManager and divider, because RecyclerView rejects a
        // LayoutManager already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        admonitionsRecyclerview.setLayoutManager(layoutManager);
        admonitionsRecyclerview.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        admonitionsRecyclerview.addItemDecoration(dividerItemDecoration);
        admonitionsRecyclerview.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager layoutManagerGol = new LinearLayoutManager(act);
        layoutManagerGol.setOrientation(LinearLayoutManager.VERTICAL);
        statsRecyclerView.setLayoutManager(layoutManagerGol);
        statsRecyclerView.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecorationGol = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        statsRecyclerView.addItemDecoration(dividerItemDecorationGol);
        statsRecyclerView.setItemAnimator(new DefaultItemAnimator());


        LinearLayoutManager layoutManagerRes = new LinearLayoutManager(act);
        layoutManagerRes.setOrientation(LinearLayoutManager.VERTICAL);
        resolucionRecyclerView.setLayoutManager(layoutManagerRes);
        resolucionRecyclerView.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecorationRes = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        resolucionRecyclerView.addItemDecoration(dividerItemDecorationRes);
        resolucionRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManagerPor = new LinearLayoutManager(act);
        layoutManagerPor.setOrientation(LinearLayoutManager.VERTICAL);
        porterosRecyclerView.setLayoutManager(layoutManagerPor);
        porterosRecyclerView.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecorationPor = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        porterosRecyclerView.addItemDecoration(dividerItemDecorationPor);
        porterosRecyclerView.setItemAnimator(new DefaultItemAnimator());

        scoreresSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act,R.color.primary_color),
                VelvenexGeneralHelper.getColor(act,R.color.puntosColor));

        admonitionsSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act,R.color.primary_color),
                VelvenexGeneralHelper.getColor(act,R.color.puntosColor));

        resolucionSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act,R.color.primary_color),
                VelvenexGeneralHelper.getColor(act,R.color.puntosColor));

        porterosSwipeRefreshLayout.setColorSchemeColors(VelvenexGeneralHelper.getColor(act,R.color.primary_color),
                VelvenexGeneralHelper.getColor(act,R.color.puntosColor));

        // Pull-to-refresh sends the same group code as the matching tab, and the presenter later
        // answers through showLoading with that code.
        scoreresSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade!=null)
                presenterFacade.refreshContentsForListView(1);
        });

        admonitionsSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade!=null)
                presenterFacade.refreshContentsForListView(2);
        });

        resolucionSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade!=null)
                presenterFacade.refreshContentsForListView(4);
        });

        porterosSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade!=null)
                presenterFacade.refreshContentsForListView(5);
        });

        // Presenter is dereferenced without a null check here, so setPresenter must already have
        // been called.
        presenterFacade.initialized();

        // The web page starts loading as soon as the view exists, whichever tab is selected.
        setWebViewComites();
    }




    /**
     * Places goleadores on screen and the other three panels off to the right. Each zero-duration
     * animator jumps straight to its end value. With a 1080 px screen, amonestaciones lands at
     * x=1080, resoluciones at 2160 and porteros at 3240.
     */
    private void iniciarRecicler(){
        idPreviusBtn = R.id.goleadoresOption;
        segmentedGroup.check(R.id.goleadoresOption);

        ObjectAnimator animator = ObjectAnimator.ofFloat(amonestacionesContainer,"x",0f, VelvenexGeneralHelper.getScreenWidth(act));
        animator.setDuration(0);
        animator.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(resolucionesContainer,"x",0f, VelvenexGeneralHelper.getScreenWidth(act)*2);
        animator2.setDuration(0);
        animator2.start();

        ObjectAnimator animator4 = ObjectAnimator.ofFloat(porterosContainer,"x",0f, VelvenexGeneralHelper.getScreenWidth(act)*3);
        animator4.setDuration(0);
        animator4.start();
    }


    /**
     * Hands the address to whatever app handles ACTION_VIEW. Any exception, such as no handler or
     * a null getActivity(), is printed and the tap is ignored.
     */
    @OnClick(R.id.miSquadContainer)
    public void miSquadButtonPressed(){
        try{
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.misquad.es"));
            getActivity().startActivity(browserIntent);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.icon_info_por)
    public void onClickIconInfoPor(){
        // Delegates directly to the presenter with no null check.
        presenterFacade.openInfoPorteros();
    }

    @Override
    public void onResume(){
        super.onResume();
        presenterFacade.resumed();
        // The ad is cached in a static ConstantHelper field, so it survives across fragment
        // instances and is requested only when absent. Resetting the counter gives each resume a
        // fresh set of attempts.
        if (ConstantHelper.nativeAdGoleadores==null){
            contIntentoNativoGoleadores = 0;
            cargarNativoGoleadores();
        }
    }

    @Override
    public void onPause(){
        // Returns to goleadores on pause. If another tab was selected, the change listener fires
        // first, sliding the panels back and sending code 1, and only then is paused() called.
        segmentedGroup.check(R.id.goleadoresOption);
        if (presenterFacade!=null)
            presenterFacade.paused();

        super.onPause();
    }

    @Override
    public void cambiarRecycler(int idBtn){


        if (act !=null){
            // Posted to a view so the work runs on the UI thread after pending layout.
            // idPreviusBtn is read and written inside the runnable, so switches queued in quick
            // succession chain from each other's results.
            amonestacionesContainer.post(() -> {
                float porX = 0;
                float resX = 0;
                float amoX = 0;
                float golX = 0;

                int sizeScreen = VelvenexGeneralHelper.getScreenWidth(act);

                // Starting x of each panel, chosen by the tab currently shown. A panel not
                // assigned in a case keeps 0, which is the on-screen position of that tab's own
                // panel.
                switch (idPreviusBtn){
                    case R.id.amonestacionesOption:{
                        golX = -2*sizeScreen;
                        porX = -sizeScreen;
                        resX = sizeScreen;
                        break;
                    }
                    case R.id.goleadoresOption:{
                        golX = 0;
                        porX = sizeScreen;
                        amoX = 2*sizeScreen;
                        resX= 3*sizeScreen;
                        break;
                    }
                    case R.id.resolucionesOption:{
                        golX = -3*sizeScreen;
                        amoX = -sizeScreen;
                        porX = -2*sizeScreen;
                        break;
                    }
                    case R.id.porterosOption:{
                        golX = -sizeScreen;
                        porX = 0;
                        amoX = sizeScreen;
                        resX = 2*sizeScreen;
                        break;
                    }
                }

                // Common offset added to every panel. It stays 0 for any pair not listed,
                // including reselecting the same tab, so the panels animate in place.
                float widthCalc = 0;

                // Example with a 1080 px screen, previous goleadores and new amonestaciones:
                // widthCalc is -2160. Goleadores moves 0 to -2160, porteros 1080 to -1080,
                // amonestaciones 2160 to 0, resoluciones 3240 to 1080.
                if ( (idBtn == R.id.porterosOption && idPreviusBtn ==R.id.goleadoresOption)||
                        (idBtn == R.id.amonestacionesOption && idPreviusBtn == R.id.porterosOption) ||
                        (idBtn == R.id.resolucionesOption && idPreviusBtn == R.id.amonestacionesOption)){

                    widthCalc = -sizeScreen;

                }else if ( (idBtn == R.id.amonestacionesOption && idPreviusBtn ==R.id.goleadoresOption) || (idBtn == R.id.resolucionesOption && idPreviusBtn == R.id.porterosOption)){

                    widthCalc = -2*sizeScreen;

                }else if ( (idBtn == R.id.resolucionesOption && idPreviusBtn ==R.id.goleadoresOption)){
                    widthCalc = -3*sizeScreen;

                }else if ( (idBtn == R.id.amonestacionesOption && idPreviusBtn ==R.id.resolucionesOption) || (idBtn == R.id.porterosOption && idPreviusBtn == R.id.amonestacionesOption) ||
                        (idBtn == R.id.goleadoresOption && idPreviusBtn == R.id.porterosOption)){
                    widthCalc = sizeScreen;
                }else if ((idBtn == R.id.porterosOption && idPreviusBtn ==R.id.resolucionesOption) || (idBtn == R.id.goleadoresOption && idPreviusBtn == R.id.amonestacionesOption) ){
                    widthCalc = 2*sizeScreen;
                }else if ( (idBtn == R.id.goleadoresOption && idPreviusBtn ==R.id.resolucionesOption)){
                    widthCalc = 3*sizeScreen;
                }

                // All four panels move by the same offset over 400 ms, so they slide together as
                // one strip.
                ObjectAnimator animator = ObjectAnimator.ofFloat(goleadoresContainer,"x",golX,golX+widthCalc);
                animator.setDuration(400);
                animator.start();

                ObjectAnimator animator1 = ObjectAnimator.ofFloat(amonestacionesContainer,"x",amoX,amoX+widthCalc);
                animator1.setDuration(400);
                animator1.start();

                ObjectAnimator animator2 = ObjectAnimator.ofFloat(resolucionesContainer,"x",resX,resX+widthCalc);
                animator2.setDuration(400);
                animator2.start();

                ObjectAnimator animator3 = ObjectAnimator.ofFloat(porterosContainer,"x",porX,porX+widthCalc);
                animator3.setDuration(400);
                animator3.start();

                // Recorded only after the animators start, so the next call starts from the panel
                // just brought on screen.
                idPreviusBtn = idBtn;

            });
        }
    }

    @Override
    public void setNameOfGroup(String readableName) {
        if (act != null){
            // Presenter may call from a background thread, so the text is set on the UI thread.
            act.runOnUiThread(() -> {
                competicionTitleTextView.setText(readableName);
            });
        }
    }

    @Override
    public void showLoading(int group, boolean show) {

        if (act !=null){

            // Codes other than 1, 2, 4 and 5 are ignored. Each change is posted to its layout so
            // it runs on the UI thread, and the inner null check covers views that are no longer
            // bound.
            if (group == 1){
                scoreresSwipeRefreshLayout.post(() -> {
                    if (scoreresSwipeRefreshLayout!=null)
                        scoreresSwipeRefreshLayout.setRefreshing(show);
                });
            } else if (group == 2){

                admonitionsSwipeRefreshLayout.post(() -> {
                    if (admonitionsSwipeRefreshLayout!=null)
                        admonitionsSwipeRefreshLayout.setRefreshing(show);
                });
            }else if (group == 4){

                resolucionSwipeRefreshLayout.post(() -> {
                    if (resolucionSwipeRefreshLayout!=null)
                        resolucionSwipeRefreshLayout.setRefreshing(show);
                });
            }else if (group == 5){

                porterosSwipeRefreshLayout.post(() -> {
                    if (porterosSwipeRefreshLayout!=null)
                        porterosSwipeRefreshLayout.setRefreshing(show);
                });
            }
        }
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void resetAdapter(int group) {
        if (act !=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void setItemsForScorersListView(List<Scorer> items) {
        // Stored before the UI hop so an ad loaded later can rebuild the list from the latest
        // data.
        listResultados = items;
        if (act !=null){

            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (act!=null){

                        List<Object> listResultadosF = new ArrayList<>();
                        numScores = 0;
                        // With 15 scorers, a cached ad and a public presenter, the ad goes before
                        // scorers 0, 7 and 14, giving 18 entries that all share the same ad
                        // object. Without an ad, or when isPublic() is false, the list holds only
                        // the scorers.
                        for (Scorer scorer : items) {
                            // A native ad is inserted before every 7th scorer
                            if ((numScores % 7 == 0) && ConstantHelper.nativeAdGoleadores != null && presenterFacade.isPublic()) {
                                listResultadosF.add(ConstantHelper.nativeAdGoleadores);
                            }
                            listResultadosF.add(scorer);
                            numScores++;
                        }

                        // The existing adapter is reattached and refilled. The decoration is
                        // removed before being added so repeated refills never stack duplicate
                        // sticky headers.
                        if (adapter!=null){
                            statsRecyclerView.setAdapter(adapter);
                            adapter.setList(listResultadosF);

                            statsRecyclerView.removeItemDecoration(decor);
                            statsRecyclerView.addItemDecoration(decor);

                        }else{
                            // First fill creates the adapter and binds a sticky-header decoration
                            // to it. Later fills reuse both.
                            adapter = new ScorersAdapter(act, presenterFacade,listResultadosF);
                            statsRecyclerView.setAdapter(adapter);

                            decor = new StickyHeaderDecoration(adapter);
                            statsRecyclerView.addItemDecoration(decor);

                        }



                    }
                }
            });

        }
    }

    @Override
    public void setItemsForAdmonitionsListView(List<Amonestacion> items) {

        if (act !=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (act!=null){

                        // Same reuse-or-create pattern as the scorers list, but the items are
                        // passed through without any ads interleaved.
                        if (adapterAmo!=null){
                            admonitionsRecyclerview.setAdapter(adapterAmo);
                            adapterAmo.setList(items);

                            admonitionsRecyclerview.removeItemDecoration(decorAmo);
                            admonitionsRecyclerview.addItemDecoration(decorAmo);

                        }else{
                            adapterAmo = new AdmonitionsAdapter(act,presenterFacade,items);
                            admonitionsRecyclerview.setAdapter(adapterAmo);

                            decorAmo = new StickyHeaderDecoration(adapterAmo);
                            admonitionsRecyclerview.addItemDecoration(decorAmo);

                        }
                    }
                }
            });

        }
    }

    @Override
    public void setItemsForPorterosListView(List<Zamora> items) {
        if (act !=null){
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An empty list shows the no-data view for porteros, and any non-empty list
                    // hides it again.
                    if (items.size() > 0)
                        contentNotDataPor.setVisibility(View.GONE);
                    else
                        contentNotDataPor.setVisibility(View.VISIBLE);
                    if (act!=null){
                        if (adapterPor!=null){
                            porterosRecyclerView.setAdapter(adapterPor);
                            adapterPor.setList(items);

                            porterosRecyclerView.removeItemDecoration(decorPor);
                            porterosRecyclerView.addItemDecoration(decorPor);

                        }else{

                            adapterPor = new PorterosAdapter(act,presenterFacade,items);
                            porterosRecyclerView.setAdapter(adapterPor);

                            decorPor = new StickyHeaderDecoration(adapterPor);
                            porterosRecyclerView.addItemDecoration(decorPor);

                        }
                    }
                }
            });
        }
    }

    @Override
    public void showNotZamora() {
        // Unlike the other view methods this touches views directly with no act check or thread
        // hop, so it must be called on the main thread while the view is bound.
        contentNotDataPor.setVisibility(View.VISIBLE);
        txtOutZamora.setText(R.string.error_ranking_futbol8);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewComites(){

        // JavaScript is needed because injectCSS runs a javascript: URL in the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Any finished URL containing ".pdf" is handed to an external viewer. Every other
                // page gets the local stylesheet injected once it finishes loading.
                if (url.contains(".pdf")){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }else{
                    injectCSS();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegating to the default returns false, so links open inside this WebView and
                // trigger onPageFinished again.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Loads the address held in ConstantPrivadas.URL_COMITES into the WebView.
        webView.loadUrl(ConstantPrivadas.URL_COMITES);
    }

    private void injectCSS() {
        try {
            // Reads the whole style.css asset into one buffer sized by available(). If act is null
            // or the read fails, the exception is printed and the page stays unstyled.
            InputStream inputStream = act.getAssets().open("style.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // NO_WRAP keeps the Base64 text on one line, so it fits inside the single-quoted
            // JavaScript string literal.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    // The page decodes the Base64 stylesheet into the style element
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMiSquad(boolean show) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        miSquadContainer.setVisibility(show?View.VISIBLE:View.GONE);
    }
    /**
     * Requests one native ad that may arrive as an app-install or a content ad. Either kind is
     * cached globally, and the scorers list is rebuilt so it appears. Nothing happens while
     * detached.
     */
    private void cargarNativoGoleadores(){
        if (act!=null){
            AdLoader adLoader = new AdLoader.Builder(act,VelvenexGeneralHelper.getString(R.string.nativo_goleadores)).forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    ConstantHelper.setNativeAdGoleadores(nativeAppInstallAd);
                    setItemsForScorersListView(listResultados);
                }
            }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    ConstantHelper.setNativeAdGoleadores(nativeContentAd);
                    setItemsForScorersListView(listResultados);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // At most five loads are made in total. After the fifth failure the counter
                    // reaches 5 and retrying stops, until onResume resets it.
                    contIntentoNativoGoleadores++;
                    int MAX_INTENTOS_NATIVO = 5;
                    if (contIntentoNativoGoleadores < MAX_INTENTOS_NATIVO)
                        cargarNativoGoleadores();
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        }
    }


}
