/*
 * Runs the home screen: it binds the layout with ButterKnife, sizes the header image and news
 * strip once views are measured, and hands all data loading and navigation to a presenter facade
 * that answers through the HomeFragmentView callbacks below. The presenter must be set with
 * setPresenter before onViewCreated, which calls it without a null check. Two handlers drive timed
 * behaviour: handlerNews moves the news picker every 6 s, and autoCycleHandler starts the ad
 * slider's auto-cycle 6 s after ads are built; onPause and onStop cancel them. On every resume the
 * button bar is emptied and refilled through inicializarIconosBotonera, and one shared
 * RecyclerView shows competitions, teams or players by switching adapters.
 */
package com.velvenex.asturfutbol.view.fragments.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Tricks.InfiniteViewPager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.joanzapata.iconify.widget.IconTextView;
import com.mikepenz.iconics.view.IconicsImageView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.VideoYoutube;
import com.velvenex.asturfutbol.model.entities.CompeticionTeam;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.ISpotAdvertisment;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.adapters.CompeticionHomeAdapter;
import com.velvenex.asturfutbol.view.adapters.CompeticionTeamHomeAdapter;
import com.velvenex.asturfutbol.view.adapters.NewsHomeAdapter;
import com.velvenex.asturfutbol.view.adapters.PlayersHomeAdapter;
import com.velvenex.asturfutbol.view.adapters.TeamsHomeAdapter;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment implements BaseSliderView.OnSliderClickListener,HomeFragmentView{


    /**
     * Set only when the attached context is an Activity and cleared in onDetach; callbacks that
     * may arrive after detach check it and then do nothing.
     */
    private Activity                            act;

    /**
     * Injected through setPresenter; every click and lifecycle method forwards to it.
     */
    private HomeFragmentPresenterFacade         presenterFacade;

    //SLIDER HORIZONTAL - PUBLICIDAD
    @BindView(R.id.slider)          SliderLayout sliderLayout;

    // PICKER DE LAS NEWS
    @BindView(R.id.pickerNews)      DiscreteScrollView pickerNews;

    /**
     * The three list adapters are cached and reused with setList when the same kind of data comes
     * back; homeRecyclerView is switched between them.
     */
    private CompeticionHomeAdapter competicionAdapter;
    private TeamsHomeAdapter teamsAdapter;
    private PlayersHomeAdapter playersAdapter;
    private CompeticionTeamHomeAdapter compTeamAdapter;
    /**
     * Team id that compTeamAdapter was built for; mostrarModalCompeticiones compares it to decide
     * whether the adapter can be reused.
     */
    private long compTeamId;

    // CABECERA
    @BindView(R.id.iconCircular)        IconicsImageView iconCircular;
    @BindView(R.id.iconClinic)          IconicsImageView iconClinic;
    @BindView(R.id.iconConfiguracion)   IconicsImageView iconConfiguracion;
    @BindView(R.id.iconContact)         IconicsImageView iconContact;
    @BindView(R.id.iconDeletePublic)    IconicsImageView iconDeletePublic;
    @BindView(R.id.iconFavoritos)       IconicsImageView iconFavoritos;
    @BindView(R.id.iconTwitter)         IconicsImageView iconTwitter;
    @BindView(R.id.iconYoutube)         IconicsImageView iconYoutube;
    @BindView(R.id.iconAtajos)          IconicsImageView iconAtajos;
    @BindView(R.id.iconNews)            IconicsImageView iconNews;

    @BindView(R.id.compTextView)        IconTextView compTextView;
    @BindView(R.id.compTextView2)       TextView compTextView2;
    @BindView(R.id.settingsIcon)        IconTextView settingsIcon;
    @BindView(R.id.settingsText)        TextView settingsTextView;

    /**
     * Share of the leftover vertical space given to contentNews: 0.4 with a data list under the
     * bar, 0.6 after inicializarIconosSix, 1.0 when no competition, team or player button exists.
     * The sizing code posted in onViewCreated and onResume reads it, so the value current when
     * that code runs is the one applied.
     */
    private Double porcentajeNews = 0.4;

    @BindView(R.id.contentAllHome)      RelativeLayout contentAllHome;
    @BindView(R.id.imageContainer)      RelativeLayout imageContent;
    @BindView(R.id.contentNews)         RelativeLayout contentNews;
    @BindView(R.id.contentNotData)      RelativeLayout contentNotData;
    @BindView(R.id.contentRecycler)     RelativeLayout contentRecycler;
    @BindView(R.id.contentSelGrupo)     RelativeLayout contentSelGrupo;
    @BindView(R.id.contentDataRecycler) RelativeLayout contentDataRecycler;
    @BindView(R.id.contentIconDefault)  RelativeLayout contentIconDefault;
    @BindView(R.id.recyclerComp)        RecyclerView recyclerCompTeam;
    /**
     * Emptied on each resume and refilled by inicializarIconosBotonera with the bound icon views,
     * which are moved into it rather than created.
     */
    @BindView(R.id.contentBotonera)     LinearLayout contentBotonera;
    @BindView(R.id.imgFondoRecycler)    ImageView imgFondoRecycler;
    @BindView(R.id.textNotData)         TextView textNotData;

    /**
     * These three icons switch homeRecyclerView between data sets; the selected one is painted
     * white and the others the accent colour.
     */
    @BindView(R.id.iconCompetition)     IconicsImageView iconCompetition;
    @BindView(R.id.iconTeam)            IconicsImageView iconTeam;
    @BindView(R.id.iconPlayer)          IconicsImageView iconPlayer;
    @BindView(R.id.homeRecyclerView)    RecyclerView homeRecyclerView;

    private Map<Integer,Boolean> mapIconVisibility =new HashMap<>() ;

    private Map<Integer,Integer> mapIconPosition =new HashMap<>() ;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    private Handler handlerNews = new Handler();




    public void setPresenter(HomeFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }


    /**
     * Non-Activity contexts leave act null, so every act-guarded callback stays inactive.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.act = (Activity) context;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        this.act = null;
    }




    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container,false);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any @BindView field is touched; every later step in this method uses
        // bound views.
        ButterKnife.bind(this, view);
        // Posting defers the sizing until after layout, so getHeight returns measured values
        // instead of 0.
        imageContent.post(() -> {

            RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) imageContent.getLayoutParams();
            int relativeWidth=  ConstantHelper.getScreenWidth(act);
            // Keeps a 640:375 aspect ratio using integer arithmetic, e.g. a 1080 px wide screen
            // gives 1080 * 375 / 640 = 632 px.
            int height = (relativeWidth * 375 / 640);
            params.height =height;
            imageContent.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 =(RelativeLayout.LayoutParams) contentNews.getLayoutParams();
            // Space left after the header image and button bar, scaled by porcentajeNews: with
            // 1800, 632 and 200 px and a share of 0.4, (1800 - 632 - 200) * 0.4 = 387.2, cast down
            // to 387.
            int heightNoticias = (int)((contentAllHome.getHeight() -imageContent.getHeight() - contentBotonera.getHeight() ) * porcentajeNews);

            params2.height =heightNoticias;
            contentNews.setLayoutParams(params2);

        });

        pickerNews.setOrientation(DSVOrientation.HORIZONTAL);
        pickerNews.setItemTransitionTimeMillis(150);
        // Items away from the centre shrink to 70 % of their size, and each step of the picker
        // takes 150 ms.
        pickerNews.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.7f).build());
        // The presenter is told the view exists before the list is configured; news and ads come
        // back through setListNoticias and sliderAdvertismentsLoaded.
        presenterFacade.initialized();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(act);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeRecyclerView.setLayoutManager(mLayoutManager);
        homeRecyclerView.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        homeRecyclerView.addItemDecoration(dividerItemDecoration);
        homeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Team data is the default content. This call comes after the layout manager is set so the
        // adapter given by cargarDatosTeam has something to lay it out.
        presenterFacade.cargarDatosTeam();

    }


    /**
     * The news timer restarts here only if the picker already has items; otherwise setListNoticias
     * starts it when data arrives. Sizing is redone because porcentajeNews may have changed since
     * creation.
     */
    @Override
    public void onResume() {
        super.onResume();


        if(pickerNews!=null && pickerNews.getAdapter()!=null && pickerNews.getAdapter().getItemCount()>0){
            handlerNews.postDelayed(runnable,6000);
        }

        imageContent.post(() -> {
            RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) imageContent.getLayoutParams();
            int relativeWidth=  ConstantHelper.getScreenWidth(act);
            int height = (relativeWidth * 375 / 640);
            params.height =height;
            imageContent.setLayoutParams(params);

            RelativeLayout.LayoutParams params2 =(RelativeLayout.LayoutParams) contentNews.getLayoutParams();

            int heightNoticias = (int)((contentAllHome.getHeight() -imageContent.getHeight() - contentBotonera.getHeight() ) * porcentajeNews);

            params2.height =heightNoticias;


             contentNews.setLayoutParams(params2);
        });

        presenterFacade.resumed();
        presenterFacade.postRunnable();

        // The icons have to be detached first: inicializarBotoneraIcon leads to addView on the
        // same views, and Android refuses to add a view that already has a parent.
        contentBotonera.removeAllViews();
        presenterFacade.inicializarBotoneraIcon();
    }

    /**
     * Removes the pending news step and any pending auto-cycle start; a slider already cycling
     * keeps going until onStop.
     */
    @Override
    public void onPause() {
        handlerNews.removeCallbacks(runnable);
        super.onPause();

        presenterFacade.paused();

        if (autoCycleHandler != null) {
            autoCycleHandler.removeCallbacks(autoCycle);
        }
    }

    /**
     * Stops a slider that is already cycling, which removing the pending autoCycle start in
     * onPause does not do.
     */
    @Override
    public void onStop() {
        handlerNews.removeCallbacks(runnable);
        sliderLayout.stopAutoCycle();
        super.onStop();
    }



    /**
     * Each of these handlers only passes a fixed index to cellAtIndexPreseed, and the presenter
     * decides where it leads. The same index can come from several buttons, for example 21 from
     * settingsPressed, onClickIconFavoritos and onClickIcon2.
     */
    @OnClick(2131231570)  public void newsPressed(){
        presenterFacade.cellAtIndexPreseed(7);
    }

    @OnClick(2131230983) public void competitionsPressed(){
        presenterFacade.cellAtIndexPreseed(-1);
    }

    @OnClick(2131231935)  public void storePressed(){
        presenterFacade.cellAtIndexPreseed(10);
    }

    @OnClick(2131230950)    public void circularsPressed(){
        presenterFacade.cellAtIndexPreseed(9);
    }

    @OnClick(2131230995)  public void contactPressed(){
        presenterFacade.cellAtIndexPreseed(-2);
    }

    @OnClick(2131230989)  public void settingsPressed(){
        presenterFacade.cellAtIndexPreseed(21);
    }




    /**
     * The same three steps appear in all three toggles: reset every toggle colour, paint this one
     * white, then request data; the result comes back through cargarDatosCompeticion.
     */
    @OnClick(R.id.iconCompetition)
    public void onClickIconComp() {
        changeColorBotons();
        iconCompetition.getIcon().color(getResources().getColor(R.color.white));
        presenterFacade.cargarDatosCompeticion();
    }

    @OnClick(R.id.iconTeam)
    public void onClickIconTeam() {
        // Reloads teams; the result arrives in cargarDatosTeam.
        changeColorBotons();
        iconTeam.getIcon().color(getResources().getColor(R.color.white));
        presenterFacade.cargarDatosTeam();
    }

    @OnClick(R.id.iconPlayer)
    public void onClickIconPlayer() {
        // Reloads players; the result arrives in cargarDatosPlayer.
        changeColorBotons();
        iconPlayer.getIcon().color(getResources().getColor(R.color.white));
        presenterFacade.cargarDatosPlayer();
    }

    @OnClick(R.id.iconNews)
    public void onClickIconNews() {
        presenterFacade.cellAtIndexPreseed(7);//News
    }

    @OnClick(R.id.iconCircular)
    public void onClickIconCircular() {
        presenterFacade.cellAtIndexPreseed(9);//Circ
    }

    @OnClick(R.id.iconContact)
    public void onClickIconContact() {
        presenterFacade.cellAtIndexPreseed(-2);//Contact
    }

    @OnClick(R.id.iconFavoritos)
    public void onClickIconFavoritos() {
        presenterFacade.cellAtIndexPreseed(21);//Favoritos
    }

    @OnClick(R.id.iconAtajos)
    public void onClickIconAtajos() {
        presenterFacade.cellAtIndexPreseed(13);//Atajos
    }

    @OnClick(R.id.iconDeletePublic)
    public void onClickIconPublic() {
        presenterFacade.cellAtIndexPreseed(-3);//Delete public
    }

    @OnClick(R.id.iconClinic)
    public void onClickIconClinic() {
        presenterFacade.cellAtIndexPreseed(8);//Clinicas

    }


    @OnClick(R.id.iconTwitter)
    public void onClickIconTwitter() {
        presenterFacade.cellAtIndexPreseed(11);//Twitter

    }

    @OnClick(R.id.iconYoutube)
    public void onClickIconYoutube() {
        presenterFacade.cellAtIndexPreseed(24);//Youtube

    }


    @OnClick(R.id.iconConfiguracion)
    public void onClickIconConfiguracion() {
        presenterFacade.cellAtIndexPreseed(26);//Configuracion
    }


    /**
     * These six handlers reuse indexes sent by the bar icons, e.g. onClickIcon3 and
     * onClickIconConfiguracion both send 26.
     */
    @OnClick(2131231317)
    public void onClickIcon1() {
        presenterFacade.cellAtIndexPreseed(-1);//Competiciones
    }

    @OnClick(2131231318)
    public void onClickIcon2() {
        presenterFacade.cellAtIndexPreseed(21);//Favoritos
    }


    @OnClick(2131231319)
    public void onClickIcon3() {
        presenterFacade.cellAtIndexPreseed(26);//Configuracion
    }

    @OnClick(2131231320)
    public void onClickIcon4() {
        presenterFacade.cellAtIndexPreseed(11);//Twitter
    }

    @OnClick(2131231321)
    public void onClickIcon5() {
        presenterFacade.cellAtIndexPreseed(24);//Youtube
    }

    @OnClick(2131231322)
    public void onClickIcon6() {
        presenterFacade.cellAtIndexPreseed(-3);//Delete public
    }


    /**
     * Puts all three toggles back to the accent colour; callers then paint the chosen one white,
     * so exactly one looks selected.
     */
    public void changeColorBotons(){

        iconTeam.getIcon().color(getResources().getColor(R.color.primary_color_acent));
        iconPlayer.getIcon().color(getResources().getColor(R.color.primary_color_acent));
        iconCompetition.getIcon().color(getResources().getColor(R.color.primary_color_acent));


    }



    /************SLIDER HORIZONTAL PUBLICIDAD*********/
    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Sends the description of the slide now shown, which sliderAdvertismentsLoaded sets to
        // the ad's name, rather than reading the slider argument.
        presenterFacade.pressedAdvertismentBannerWithTitle(sliderLayout.getCurrentSlider().getDescription());
    }


    /**
     * Created lazily the first time slides are built; it stays null until then, which is why
     * onPause checks it.
     */
    private Handler autoCycleHandler;
    /**
     * Runs the slider work through runOnUiThread so the presenter can call it from any thread. act
     * is checked again inside because the fragment may detach before the posted code runs.
     */
    @Override
    public void sliderAdvertismentsLoaded(List<ISpotAdvertisment> localAddsList) {

        if(act!=null) {

            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (act != null && sliderLayout!=null) {

                        boolean generarSlider = true;
                        try {
                            // Looks inside the slider's view tree, taking the first child's first
                            // child as the pager. If it already has pages, the ads are not added
                            // again, so repeated loads do not duplicate slides. If the tree has
                            // another shape, the cast throws and generarSlider stays true.
                            InfiniteViewPager pager = ((InfiniteViewPager) ((RelativeLayout) sliderLayout.getChildAt(0)).getChildAt(0));
                            if (pager.getChildCount() != 0) generarSlider = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (generarSlider) {

                            // One text slide per ad, with the ad name as description and this
                            // fragment as click listener, in list order; an empty list adds none.
                            for (ISpotAdvertisment ad : localAddsList) {
                                TextSliderView textSliderView = new TextSliderView(act);
                                textSliderView.description(ad.getAdName())
                                        .image(ad.getAdImage())
                                        .setScaleType(BaseSliderView.ScaleType.Fit)
                                        .setOnSliderClickListener(HomeFragment.this);
                                sliderLayout.addSlider(textSliderView);
                            }

                            // Auto-cycle stays off while the slider is set up and starts only
                            // through autoCycle 6 s later.
                            sliderLayout.stopAutoCycle();
                            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Stack);
                            sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Top);
                            sliderLayout.setCustomAnimation(new DescriptionAnimation());
                            sliderLayout.setCurrentPosition(0);


                            if (autoCycleHandler == null) {
                                autoCycleHandler = new Handler();
                            }
                            autoCycleHandler.postDelayed(autoCycle, 6000);
                        } else {
                            try {
                                // The catch covers autoCycleHandler still being null when the
                                // pager had pages before this fragment built any; the case is
                                // logged to Crashlytics.
                                autoCycleHandler.postDelayed(autoCycle, 6000);
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().log("HOMEFRAGMENT -- EXCEPTION autoCycleHandler.postDelayed(autoCycle, 6000);");
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * A failed load leaves the slider as it is.
     */
    @Override
    public void sliderAdvertismentsLoadFailed(String status) {

    }

    /**
     * The act check keeps the slider from starting after the fragment has detached.
     */
    Runnable autoCycle = new Runnable() {
        @Override
        public void run() {
            if (act != null)
                sliderLayout.startAutoCycle();
        }
    };





    /**
     * Advances the news picker one step. On the last item it jumps to 0 without animation,
     * otherwise it scrolls smoothly to the next item: with 5 items, current index 4 gives 5 == 4 +
     * 1 and jumps to 0, while index 2 scrolls to 3. It then reschedules itself, so it repeats
     * every 6 s until removed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(act!=null){
                if(pickerNews!=null && pickerNews.getAdapter()!=null && pickerNews.getAdapter().getItemCount()>0){
                    Log.e("picker count","count: "+pickerNews.getCurrentItem());
                    if(pickerNews.getAdapter().getItemCount() == pickerNews.getCurrentItem()+1){
                        pickerNews.scrollToPosition(0);
                    }else{
                        if(pickerNews.getAdapter().getItemCount() >=pickerNews.getCurrentItem()+1){
                            pickerNews.smoothScrollToPosition(pickerNews.getCurrentItem()+1);
                        }

                    }
                    nextItemPicker();
                }
            }

        }
    };



    /**
     * Removing before posting keeps at most one step pending, even though both setListNoticias and
     * runnable call this.
     */
    private void nextItemPicker(){
        if(act!=null && pickerNews != null){
            handlerNews.removeCallbacks(runnable);
            handlerNews.postDelayed(runnable,6000);
        }
    }




    /**
     * Builds a new adapter for every list and starts the 6 s rotation; nothing happens once
     * detached.
     */
    @Override
    public void setListNoticias(List<VideoYoutube> listadoNoticias) {
        if(act!=null){
            pickerNews.setAdapter(new NewsHomeAdapter(act,listadoNoticias,presenterFacade));

            nextItemPicker();
        }
    }

    /**
     * The no-data panel is hidden first and its text set for this data type, so it reads right
     * whenever an empty list shows it. A size of zero hides the recycler instead.
     */
    @Override
    public void cargarDatosCompeticion(List<FavouriteEntity> competiciones) {
        contentNotData.setVisibility(View.GONE);
        textNotData.setText(VelvenexGeneralHelper.getString(R.string.not_data_competicion));
        if(competiciones.size() > 0){
            homeRecyclerView.setVisibility(View.VISIBLE);
            // Reuses the cached adapter with the new list but sets it again, because another data
            // type's adapter may currently be attached.
            if (this.competicionAdapter!=null){
                this.competicionAdapter.setList(competiciones);
                homeRecyclerView.setAdapter(this.competicionAdapter);
            }else{
                this.competicionAdapter = new CompeticionHomeAdapter(act, competiciones, presenterFacade);
                homeRecyclerView.setAdapter(this.competicionAdapter);
            }

        }else{
            contentNotData.setVisibility(View.VISIBLE);
            homeRecyclerView.setVisibility(View.GONE);

        }
    }

    /**
     * Same flow as the competition list, except that a null list counts as empty.
     */
    @Override
    public void cargarDatosTeam(List<RESTTeamsFind.Equipo> teams) {
        contentNotData.setVisibility(View.GONE);
        textNotData.setText(VelvenexGeneralHelper.getString(R.string.not_data_team));
        if(null != teams && teams.size() > 0){
            homeRecyclerView.setVisibility(View.VISIBLE);
            if (this.teamsAdapter!=null){
                this.teamsAdapter.setList(teams);
                homeRecyclerView.setAdapter(this.teamsAdapter);
            }else{
                this.teamsAdapter = new TeamsHomeAdapter(act, teams, presenterFacade);
                homeRecyclerView.setAdapter(this.teamsAdapter);
            }
        }else{
            contentNotData.setVisibility(View.VISIBLE);
            homeRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Same flow for players; the list is read with size() directly, so it has to be non-null.
     */
    @Override
    public void cargarDatosPlayer(List<RESTPlayerFind.TeamPlayer> players) {

        contentNotData.setVisibility(View.GONE);
        textNotData.setText(VelvenexGeneralHelper.getString(R.string.not_data_player));
        if(players.size() > 0){
            homeRecyclerView.setVisibility(View.VISIBLE);
            if (this.playersAdapter!=null){
                this.playersAdapter.setList(players);
                homeRecyclerView.setAdapter(this.playersAdapter);
            }else{
                this.playersAdapter = new PlayersHomeAdapter(act, players,  presenterFacade);
                homeRecyclerView.setAdapter(this.playersAdapter);
            }
        }else{
            contentNotData.setVisibility(View.VISIBLE);
            homeRecyclerView.setVisibility(View.GONE);

        }

    }

    /**
     * Tapping the competition overlay only hides it; its list and adapter stay for the next
     * opening.
     */
    @OnClick(2131231333)
    @Override
    public void onClickContentSelGrupo() {
        contentSelGrupo.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay and sets up its list on every call. The divider is added only when none
     * exists, since each addItemDecoration stacks another line.
     */
    @Override
    public void mostrarModalCompeticiones(RESTTeamsFind.Equipo equipo) {
        contentSelGrupo.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(act);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerCompTeam.setLayoutManager(mLayoutManager);
        recyclerCompTeam.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act,
                DividerItemDecoration.VERTICAL);
        if (recyclerCompTeam.getItemDecorationCount() == 0) {
            recyclerCompTeam.addItemDecoration(dividerItemDecoration);
        }
        recyclerCompTeam.setItemAnimator(new DefaultItemAnimator());

        List<CompeticionTeam> listComp = new ArrayList<>();
        // The team's lists are parallel: entry i of every list belongs to group i, so each must be
        // at least as long as grupo_ids. Entry 0 is labelled "competition - phase - group" from
        // the three name lists.
        for (int i =0; i < equipo.grupo_ids.size();i++){

            String nameComp=equipo.competicion_nombres.get(i) + " - "+equipo.fase_nombres.get(i) + " - "+ equipo.grupo_nombres.get(i);
            CompeticionTeam comTeam = new CompeticionTeam(nameComp,equipo.grupo_ids.get(i), equipo.fase_ids.get(i),equipo.competicion_ids.get(i));
            listComp.add(comTeam);
        }


        // team_id reaches the adapter only when it is built; later calls for the same team replace
        // just the list.
        if (this.compTeamAdapter!=null && this.compTeamId == equipo.team_id){
            this.compTeamAdapter.setList(listComp);
            recyclerCompTeam.setAdapter(this.compTeamAdapter);
        }else{
            // A new adapter is built when none exists or the team changed, and the id is stored
            // for the next comparison.
            this.compTeamAdapter = new CompeticionTeamHomeAdapter(act, listComp,equipo.team_id,  presenterFacade);
            this.compTeamId = equipo.team_id;
            recyclerCompTeam.setAdapter(this.compTeamAdapter);
        }
    }





    /**
     * posicion becomes the bar's weightSum. Type strings are matched exactly, accents included,
     * and unknown ones are ignored. Each type may appear only once, since a view that already has
     * a parent cannot be added again.
     */
    @Override
    public void inicializarIconosBotonera(List<String> tipoBarras, int posicion) {

        contentIconDefault.setVisibility(View.GONE);
        contentBotonera.setWeightSum(posicion);
        contentDataRecycler.setVisibility(View.VISIBLE);
        imgFondoRecycler.setVisibility(View.VISIBLE);
        porcentajeNews = 0.4;
        // All toggles start unselected; the loop below highlights the first data toggle it meets.
        changeColorBotons();

        boolean existeCompTeamPlayer =false;

        // Only the first of Competicion, Equipo or Jugadores in list order is selected and loaded;
        // later ones are just added. For ["Atajos", "Equipo", "Competicion"] teams load and the
        // team icon turns white.
        for (String tipo: tipoBarras
        ) {
            switch (tipo) {
                case "Competicion":
                    contentBotonera.addView(iconCompetition);
                    if (!existeCompTeamPlayer) {
                        existeCompTeamPlayer = true;
                        iconCompetition.getIcon().color(getResources().getColor(R.color.white));
                        presenterFacade.cargarDatosCompeticion();
                    }
                    break;
                case "Equipo":
                    contentBotonera.addView(iconTeam);
                    if (!existeCompTeamPlayer) {
                        existeCompTeamPlayer = true;
                        iconTeam.getIcon().color(getResources().getColor(R.color.white));
                        presenterFacade.cargarDatosTeam();
                    }
                    break;
                case "Jugadores":
                    contentBotonera.addView(iconPlayer);
                    if (!existeCompTeamPlayer) {
                        existeCompTeamPlayer = true;
                        iconPlayer.getIcon().color(getResources().getColor(R.color.white));
                        presenterFacade.cargarDatosPlayer();
                    }
                    break;
                case "Atajos":
                    contentBotonera.addView(iconAtajos);
                    break;
                case "Noticias":
                    contentBotonera.addView(iconNews);
                    break;
                case "Clinicas":
                    contentBotonera.addView(iconClinic);
                    break;
                case "Circulares":
                    contentBotonera.addView(iconCircular);
                    break;
                case "Contacto":
                    contentBotonera.addView(iconContact);
                    break;
                case "Favoritos":
                    contentBotonera.addView(iconFavoritos);
                    break;
                case "Twitter":
                    contentBotonera.addView(iconTwitter);
                    break;
                case "Youtube":
                    contentBotonera.addView(iconYoutube);
                    break;
                case "Eliminar Publicidad":
                    contentBotonera.addView(iconDeletePublic);
                    break;
                case "Configuración":
                    contentBotonera.addView(iconConfiguracion);
                    break;
            }


        }

        // Without a data toggle, the list area and its background are hidden and the news strip
        // gets all the leftover space.
        if (!existeCompTeamPlayer){
            contentDataRecycler.setVisibility(View.GONE);
            contentNotData.setVisibility(View.GONE);
            imgFondoRecycler.setVisibility(View.GONE);
            porcentajeNews = 1.0;
        }

    }


    /**
     * Uses the 0.6 news share and shows the default icon block; hiding it again is left to
     * inicializarIconosBotonera.
     */
    @Override
    public void inicializarIconosSix() {
        porcentajeNews = 0.6;
        contentIconDefault.setVisibility(View.VISIBLE);

    }

    /**
     * Posting to compTextView moves the colour change onto the UI thread. Header text is grey
     * while loading and primary colour afterwards.
     */
    @Override
    public void showLoading(final boolean show) {
        if (act != null) {
            if (this.compTextView != null) {
                this.compTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (show) {
                            compTextView.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.light_gray_color));
                            compTextView2.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.light_gray_color));
                            settingsIcon.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.light_gray_color));
                            settingsTextView.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.light_gray_color));
                        }else {
                            compTextView.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.primary_color));
                            compTextView2.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.primary_color));
                            settingsIcon.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.primary_color));
                            settingsTextView.setTextColor(VelvenexGeneralHelper.getColor(act,R.color.primary_color));
                        }
                    }
                });

            }
        }
    }

    /**
     * Runs on the UI thread and is skipped once detached.
     */
    @Override
    public void cleanAdvertismentsSlider() {
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sliderLayout.removeAllSliders();
                }
            });
        }
    }


}
