package com.velvenex.asturfutbol.view.activity.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.rebound.SpringSystem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.ISpotClientData;
import com.velvenex.asturfutbol.model.entities.ISpotNonDirectAdvertisments;
import com.velvenex.asturfutbol.model.entities.bus.ClientDataReceived;
import com.velvenex.asturfutbol.model.entities.bus.NeedsToUpdateRetrieved;
import com.velvenex.asturfutbol.model.entities.gson.RESTCompetition;
import com.velvenex.asturfutbol.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayer;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayerFind;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.model.entities.gson.RestDatosIniciales;
import com.velvenex.asturfutbol.model.interfaces.ISpotNonDirectAdvertismentsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTDatosInicialesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTGroupsListener;
import com.velvenex.asturfutbol.model.interfaces.RESTMatchesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTPhasesListener;
import com.velvenex.asturfutbol.model.interfaces.RESTPlayerListener;
import com.velvenex.asturfutbol.model.interfaces.RESTRegisterForPush;
import com.velvenex.asturfutbol.model.interfaces.RESTRetrieveFavouriteGroupsListener;
import com.velvenex.asturfutbol.utils.VelvenexGeneralHelper;
import com.velvenex.asturfutbol.view.activity.HomePresenterFacade;
import com.velvenex.asturfutbol.view.activity.ParentPresenter;
import com.velvenex.asturfutbol.view.fragments.ChildPresenter;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.FragmentView;
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificacionFragment;
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificacionFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificacionFragmentView;
import com.velvenex.asturfutbol.view.fragments.calendar.CalendarFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.calendar.CalendarFragmentView;
import com.velvenex.asturfutbol.view.fragments.circulars.CircularsFragment;
import com.velvenex.asturfutbol.view.fragments.circulars.CircularsFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.circulars.CircularsFragmentView;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragmentView;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragment;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragmentView;
import com.velvenex.asturfutbol.view.fragments.fair_play.FairPlayFragment;
import com.velvenex.asturfutbol.view.fragments.fair_play.FairPlayFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.fair_play.FairPlayFragmentView;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragmentView;
import com.velvenex.asturfutbol.view.fragments.licencia.LicenciaFragment;
import com.velvenex.asturfutbol.view.fragments.licencia.LicenciasFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.licencia.LicenciasView;
import com.velvenex.asturfutbol.view.fragments.login_isquad.LoginIsquadFragment;
import com.velvenex.asturfutbol.view.fragments.login_isquad.LoginIsquadPresenter;
import com.velvenex.asturfutbol.view.fragments.login_isquad.LoginIsquadView;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragmentView;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragment;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragmentView;
import com.velvenex.asturfutbol.view.fragments.news_details.DetalleNewsFragmentView;
import com.velvenex.asturfutbol.view.fragments.news_details.DetalleNewsPresenter;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragment;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragmentView;
import com.velvenex.asturfutbol.view.fragments.preview.PreviewFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.preview.PreviewFragmentView;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragmentView;
import com.velvenex.asturfutbol.view.fragments.settings.SettingsFragment;
import com.velvenex.asturfutbol.view.fragments.settings.SettingsFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.settings.SettingsFragmentView;
import com.velvenex.asturfutbol.view.fragments.settingsGeneral.SettingsGeneralFragment;
import com.velvenex.asturfutbol.view.fragments.settingsGeneral.SettingsGeneralFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.settingsGeneral.SettingsGeneralFragmentView;
import com.velvenex.asturfutbol.view.fragments.settingsIcons.SettingsHomeFragment;
import com.velvenex.asturfutbol.view.fragments.settingsIcons.SettingsHomeFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.settingsIcons.SettingsHomeFragmentView;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragment;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragmentView;
import com.velvenex.asturfutbol.view.fragments.status.StatusFragment;
import com.velvenex.asturfutbol.view.fragments.status.StatusFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.status.StatusFragmentView;
import com.velvenex.asturfutbol.view.fragments.store.StoreFragment;
import com.velvenex.asturfutbol.view.fragments.store.StoreFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.store.StoreFragmentView;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragment;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragmentView;
import com.velvenex.asturfutbol.view.fragments.twitter.TwitterFragment;
import com.velvenex.asturfutbol.view.fragments.twitter.TwitterFragmentPresenter;
import com.velvenex.asturfutbol.view.fragments.twitter.TwitterFragmentView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the home activity. It owns the competition, phase and group selection on the right
 * menu and creates the presenters of the child fragments. It receives the REST callbacks for
 * initial data, phases, groups, favourite groups, matches, player details and push registration.
 */
public class HomePresenter implements HomePresenterFacade, ParentPresenter, LoadingErrorSweetListener, RESTRetrieveFavouriteGroupsListener, RESTDatosInicialesListener, RESTPhasesListener, RESTGroupsListener, ISpotNonDirectAdvertismentsListener, RESTMatchesListener, RESTPlayerListener, RESTRegisterForPush {

    /**
     * Request ids handed to the error dialog and read back in retryPressed and cancelPressed.
     * COMPETITIONS, PHASES and GROUPS also key the three right-menu lists. They must stay distinct
     * from each other and from 999, the favourite-group load.
     */
    public static int COMPETITIONS = 20;
    public static int PHASES = 21;
    public static int GROUPS = 22;
    private static int DATOSINICIALES = 23;
    private static int NOTIFICAION = 24;
    private static int PLAYER = 25;
    /**
     * Request ids only. The 3 and 4 passed to registerEntityForPush are entity types (player,
     * group), not these values.
     */
    private static int PLAYER_REGISTER = 4;
    private static int PLAYER_UNREGISTER = 5;

    private HomeView homeview;
    private RESTModelRepository dataModelRepository;
    private SpringSystem springSystem;
    public boolean paused = false;
    private int curFrag;
    private boolean loading;
    /**
     * True from initialized() until the first initial-data result. While set, fragment 21 and the
     * competitions refresh are refused, and error texts use the mandatory wording.
     */
    private boolean initialLoad = false;
    private boolean shouldShowUpdateDialog = false;
    //true indica que hay commints pendientes
    private boolean pendingCommints = false;

    private ChildPresenter childPresenter;
    /**
     * -1 means not chosen. The phase and group results reset to -1 when the user has to choose.
     */
    private int selectedCompetitionIndex = -1;
    private int selectedPhaseIndex = -1;
    private int selectedGroupIndex = -1;
    private ISpotClientData tempClientData;

    /**
     * Non-direct ads are requested once per presenter, on the first resume.
     */
    private boolean alreadyRequested = false;

    private LoadingErrorSweetListener loadingErrorSweetListener;

    private boolean isTeam = false;
    private long idCompeticion = -1;
    private long idFase = -1;
    private long idGrupo = -1;

    private boolean isNotificacion = false;
    private long idMatch = -1;
    private int typeNotification = -1;
    private int matchDay = -1;
    private int typeFragmentNotifi = -1;
    private int dayMatch = -1;

    private long idPlayer = -1;
    private int contadorModalPlayer = 0;
    /**
     * IDs of the group last loaded by ID; reused by retry 999.
     */
    private long selCID;
    private long selPID;
    private long selGID;
    private int numIntentosIntesticial = 0;

    private boolean isTecnico = false;

    /**
     * At most one of these is set at a time. registerForPushPlayer clears competicion and
     * registerForPushCompeticion clears player, so the push callbacks know which entity the reply
     * is for.
     */
    private RESTPlayer.Player player = null;
    private FavouriteEntity competicion = null;

    private SharedPreferences preferences;

    /**
     * preferences stays null until initialized(). isCompetitionPreferences, isPlayerPreferences
     * and isHelperPreferences need it.
     */
    HomePresenter(HomeView homeview) {
        this.homeview = homeview;
        dataModelRepository = RESTModelRepository.getInstance();

    }

    @Override
    public AppCompatActivity getActivity() {
        // The view must be an AppCompatActivity; this and the casts to Activity depend on it.
        return (AppCompatActivity) homeview;
    }


    @Override
    public SpringSystem getParentSpringSystem() {
        return this.springSystem;
    }

    //ESTE METODO SE LLAMA A TRAVES DE CADA FRAGMENT CUANDO SE CARGA
    @Override
    public void setCurFrag(int curFrag, ChildPresenter childPresenter) {

        // Breadcrumb for crash reports.
        FirebaseCrashlytics.getInstance().log("HOMEPRESENTER -- SET CUR FRAG: " + curFrag);

        this.childPresenter = childPresenter;
        if (homeview != null) {
            this.curFrag = curFrag;
            switch (curFrag) {
                case 1:
                    this.homeview.showHelpButton(true);
                    this.homeview.selectLowBarButton(1);
                    this.homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case 2:
                    this.homeview.showHelpButton(true);
                    this.homeview.selectLowBarButton(2);
                    this.homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case 3:
                    this.homeview.showHelpButton(false);
                    this.homeview.selectLowBarButton(3);
                    this.homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case 4:
                    this.homeview.showHelpButton(true);
                    this.homeview.selectLowBarButton(4);
                    this.homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case 6:
                case 12:
                case 13:
                    this.homeview.showHelpButton(true);
                    this.homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case 22:
                    this.homeview.showHelpButton(false);
                    this.homeview.selectLowBarButton(22);
                    this.homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case 0:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 14:
                case 21:
                case 23:
                case 24:
                case 25:
                case 26:
                    this.homeview.showHelpButton(false);
                    this.homeview.showLowBarContainer(springSystem, false, true);
                    break;
            }
        }
    }

    @Override
    public void toastMessage(String message) {
        if (homeview != null) homeview.toastMessage(message);
    }

    @Override
    public void showLowBar(boolean show, boolean animated) {
        if (homeview != null) {
            homeview.showLowBarContainer(springSystem, show, animated);
        }
    }

    @Override
    public void showErrorWithTitleAndSubtitle(LoadingErrorSweetListener listener, int tit, int sub, int requestId) {
        // The listener is stored even while paused, so cancel and retry can still be forwarded.
        // The dialog itself is shown only when visible.
        this.loadingErrorSweetListener = listener;
        if (!paused) {
            if (homeview != null) {

                homeview.showErrorWithTitleAndSubtitle(listener, tit, sub, requestId);
            }
        }
    }

    @Override
    public void initialized() {

        // Created here, so getParentSpringSystem and setCurFrag pass null before initialized().
        springSystem = SpringSystem.create();
        homeview.createRightSlidingMenu();
        homeview.manageListeners();

        initialLoad = true;


        //APROVECHO PARA TRAIRME LOS COMPETICIONS
        //truco para mostrar el loading
        sendLoadingStatusToView(true);
        dataModelRepository.getDatosIniciales(this);

        // No listener is passed, so no callback for this request comes back here.
        dataModelRepository.getISpotDataClient(null);

        // Private preferences file named after the package. seleccionarModoInicial opens the same
        // file.
        preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);

    }

    @Override
    public void postRunnable() {
        homeview.showLowBarContainer(springSystem, false, false);
    }

    @Override
    public void resumed() {
        paused = false;
        // Restores the spinner state after a pause.
        sendLoadingStatusToView(initialLoad || loading);
        if (childPresenter != null) childPresenter.showParentLoading(initialLoad);
        if (shouldShowUpdateDialog) {
            EventBus.getDefault().post(new NeedsToUpdateRetrieved(tempClientData));
            shouldShowUpdateDialog = false;
        }
        // Set when initial data arrived while paused. The whole request is repeated instead of
        // replaying the stored result.
        if (pendingCommints) {
            pendingCommints = false;
            dataModelRepository.getDatosIniciales(this);
        }
        if (alreadyRequested == false) {
            alreadyRequested = true;
            dataModelRepository.getISpotNonDirectAdvertisments(this);
        }
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void loadNewFragmentButtonPressed(int id) {

        // Non-negative ids are fragments. -1 opens the competition menu, -2 the contact dialog and
        // -3 the delete dialog.
        if (id >= 0) {


            // Fragment 21 needs the competition list, so it waits for the initial load.
            if (id == 21) {
                //SI NO SE ESTA CARGANDO LA COMPETICION ENTONCES SIGO ADELANTE
                if (initialLoad == false) {
                    this.homeview.loadFragment(id);
                    this.homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                    this.homeview.showRightSlidingMenuListView(PHASES, false);
                    this.homeview.showRightSlidingMenuListView(GROUPS, false);
                }
                //SI SE ESTA CARGANDO LA COMPETICION NO HAGO NADA Y MUESTRO TOAST DE ESPERA
                else {
                    this.homeview.toastMessage(R.string.wait_while_loading);
                }
            }
            //SI NO ES EL ID 21 DIRECTAMENTE SIGO ADELANTE
            else {
                this.homeview.loadFragment(id);
            }
        }
        // BOTON DE ACTUALIZAR COMPETITIONS
        else if (id == -1) {
            // While paused outside the initial load, the button does nothing.
            if (initialLoad == false && !paused) {

                if (this.homeview != null) {
                    this.homeview.slidingRightButtonPressed();
                    this.homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                    this.homeview.showRightSlidingMenuListView(PHASES, false);
                    this.homeview.showRightSlidingMenuListView(GROUPS, false);
                }
            } else if (initialLoad) {
                Toast toast = Toast.makeText(getActivity(), R.string.nocompeticiones, Toast.LENGTH_LONG);
                toast.show();

            }
        }
        // BOTON DE CONTACTAR
        else if (id == -2) {

            // Shown as the version if the package lookup fails.
            String versionName = "?";

            try {

                try {
                    versionName = Application.getInstance().getPackageManager()
                            .getPackageInfo(Application.getInstance().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException nnfe) {
                }

                homeview.showContactDialog(versionName);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(getActivity(), R.string.error_email_intent_problem, Toast.LENGTH_LONG);
                toast.show();
            }

        } else if (id == -3) {
            try {

                homeview.showDeletePublic();

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(getActivity(), R.string.error_email_intent_problem, Toast.LENGTH_LONG);
                toast.show();
            }

        }
    }

    @Override
    public void competitionSelected(int index) {

        // Stored before the request because phasesRetrieved reads selectedCompetitionIndex instead
        // of receiving it. Choosing another competition before the reply changes which entry the
        // reply is read from. Phase and group indexes are not reset here; phasesRetrieved and
        // groupsRetrieved do that.
        selectedCompetitionIndex = index;
        if (!paused) {
            if (homeview != null) {
                homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                homeview.setTextForSlidingMenuRightTextView(COMPETITIONS, dataModelRepository.getTextForCompetitionWithIndex(index));
            }
        }


        //Y MUESTRO EL LOADING
        sendLoadingStatusToView(true);
        dataModelRepository.getPhasesForCompetition(selectedCompetitionIndex, this);
    }

    @Override
    public void phaseSelected(int index) {

        // Same rule as competitionSelected: groupsRetrieved reads both stored indexes.
        selectedPhaseIndex = index;
        if (!paused) {
            if (homeview != null) {
                homeview.showRightSlidingMenuListView(PHASES, false);
                homeview.setTextForSlidingMenuRightTextView(PHASES, dataModelRepository.getTextForPhaseFromCompetition(index, selectedCompetitionIndex));
            }
        }
        //Y MUESTRO EL LOADING
        sendLoadingStatusToView(true);
        dataModelRepository.getGroupsForCompetition(selectedCompetitionIndex, selectedPhaseIndex, this);
    }

    @Override
    public void groupSelected(int index) {


        selectedGroupIndex = index;
        if (!paused) {
            if (homeview != null) {
                homeview.showRightSlidingMenuListView(GROUPS, false);
                homeview.setTextForSlidingMenuRightTextView(GROUPS, dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex, index));
                //Check en el icono cada vez que se elige grupo nuevo
                homeview.setValueCheckFavorite(isGroupInFavorites(), false);
            }
        }
    }

    @Override
    public void onbackpressed() {
        // Only fragment 0 finishes the activity; every other case goes to superOnBackPressed.
        if (curFrag == 0) {
            //SI ESTAMOS EN VENTANA INICIAL ENTONCES ACABAMOS
            ((Activity) this.homeview).finish();
        } else if (curFrag == 13 && getActivity().getSupportFragmentManager().findFragmentByTag("Settings") != null) {
            homeview.superOnBackPressed();
        } else if (curFrag == 1 && getActivity().getSupportFragmentManager().findFragmentByTag("Results") != null) {
            homeview.superOnBackPressed();
        } else if (curFrag == 2 && getActivity().getSupportFragmentManager().findFragmentByTag("Classification") != null) {
            homeview.superOnBackPressed();
        } else if (curFrag == 12 && getActivity().getSupportFragmentManager().findFragmentByTag("Team") != null) {
            homeview.superOnBackPressed();
        } else if (curFrag == 6 && getActivity().getSupportFragmentManager().findFragmentByTag("Preview") != null) {
            homeview.superOnBackPressed();
        } else {
            if (this.homeview != null) {
                this.homeview.superOnBackPressed();
            }
        }


    }

    @Override
    public FragmentPresenterFacade getPresenterForFragment(FragmentView fragmentView) {
        if (fragmentView instanceof HomeFragmentView) {
            HomeFragmentPresenter fragmentPresenter = new HomeFragmentPresenter((HomeFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof ResultsFragmentView) {
            ResultsFragmentPresenter fragmentPresenter = new ResultsFragmentPresenter((ResultsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof ClassificationFragmentView) {
            ClassificationFragmentPresenter fragmentPresenter = new ClassificationFragmentPresenter((ClassificationFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof CalendarFragmentView) {
            CalendarFragmentPresenter fragmentPresenter = new CalendarFragmentPresenter((CalendarFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof StatsFragmentView) {
            StatsFragmentPresenter fragmentPresenter = new StatsFragmentPresenter((StatsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof MatchRecordFragmentView) {
            MatchRecordFragmentPresenter fragmentPresenter = new MatchRecordFragmentPresenter((MatchRecordFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof PreviewFragmentView) {
            PreviewFragmentPresenter fragmentPresenter = new PreviewFragmentPresenter((PreviewFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof TeamFragmentView) {
            TeamFragmentPresenter fragmentPresenter = new TeamFragmentPresenter((TeamFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof NewsFragmentView) {
            NewsFragmentPresenter fragmentPresenter = new NewsFragmentPresenter((NewsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof ClinicsFragmentView) {
            ClinicsFragmentPresenter fragmentPresenter = new ClinicsFragmentPresenter((ClinicsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof CircularsFragmentView) {
            CircularsFragmentPresenter fragmentPresenter = new CircularsFragmentPresenter((CircularsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof TwitterFragmentView) {
            TwitterFragmentPresenter fragmentPresenter = new TwitterFragmentPresenter((TwitterFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof StoreFragmentView) {
            StoreFragmentPresenter fragmentPresenter = new StoreFragmentPresenter((StoreFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof StatusFragmentView) {
            StatusFragmentPresenter fragmentPresenter = new StatusFragmentPresenter((StatusFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof SettingsFragmentView) {
            SettingsFragmentPresenter fragmentPresenter = new SettingsFragmentPresenter((SettingsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof DetalleNewsFragmentView) {
            DetalleNewsPresenter fragmentPresenter = new DetalleNewsPresenter((DetalleNewsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof NotificacionFragment) {
            NotificacionFragmentPresenter fragmentPresenter = new NotificacionFragmentPresenter((NotificacionFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof FairPlayFragment) {
            FairPlayFragmentPresenter fragmentPresenter = new FairPlayFragmentPresenter((FairPlayFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }else if (fragmentView instanceof AddNotificacionFragment) {
            AddNotificacionFragmentPresenter fragmentPresenter = new AddNotificacionFragmentPresenter((AddNotificacionFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }else if (fragmentView instanceof SettingsHomeFragment) {
            SettingsHomeFragmentPresenter fragmentPresenter = new SettingsHomeFragmentPresenter((SettingsHomeFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }else if (fragmentView instanceof SettingsGeneralFragment) {
            SettingsGeneralFragmentPresenter fragmentPresenter = new SettingsGeneralFragmentPresenter((SettingsGeneralFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }else if (fragmentView instanceof LoginIsquadFragment) {
            LoginIsquadPresenter fragmentPresenter = new LoginIsquadPresenter((LoginIsquadView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }else if (fragmentView instanceof LicenciaFragment) {
            LicenciasFragmentPresenter fragmentPresenter = new LicenciasFragmentPresenter((LicenciasView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }
        return null;
    }

    @Override
    public FragmentPresenterFacade setChildPresenterAfterPopBackStack(FragmentView fragmentView) {
        if (fragmentView instanceof HomeFragmentView) {
            HomeFragmentPresenter fragmentPresenter = new HomeFragmentPresenter((HomeFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof ResultsFragmentView) {
            ResultsFragmentPresenter fragmentPresenter = new ResultsFragmentPresenter((ResultsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof ClassificationFragmentView) {
            ClassificationFragmentPresenter fragmentPresenter = new ClassificationFragmentPresenter((ClassificationFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof CalendarFragmentView) {
            CalendarFragmentPresenter fragmentPresenter = new CalendarFragmentPresenter((CalendarFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof StatsFragment) {
            StatsFragmentPresenter fragmentPresenter = new StatsFragmentPresenter((StatsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof TeamFragment) {
            TeamFragmentPresenter fragmentPresenter = new TeamFragmentPresenter((TeamFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof NewsFragment) {
            NewsFragmentPresenter fragmentPresenter = new NewsFragmentPresenter((NewsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof ClinicsFragment) {
            ClinicsFragmentPresenter fragmentPresenter = new ClinicsFragmentPresenter((ClinicsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof CircularsFragment) {
            CircularsFragmentPresenter fragmentPresenter = new CircularsFragmentPresenter((CircularsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof TwitterFragment) {
            TwitterFragmentPresenter fragmentPresenter = new TwitterFragmentPresenter((TwitterFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof StoreFragment) {
            StoreFragmentPresenter fragmentPresenter = new StoreFragmentPresenter((StoreFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof StatusFragment) {
            StatusFragmentPresenter fragmentPresenter = new StatusFragmentPresenter((StatusFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        } else if (fragmentView instanceof SettingsFragment) {
            SettingsFragmentPresenter fragmentPresenter = new SettingsFragmentPresenter((SettingsFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }else if (fragmentView instanceof SettingsHomeFragment) {
            SettingsHomeFragmentPresenter fragmentPresenter = new SettingsHomeFragmentPresenter((SettingsHomeFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }else if (fragmentView instanceof SettingsGeneralFragment) {
            SettingsGeneralFragmentPresenter fragmentPresenter = new SettingsGeneralFragmentPresenter((SettingsGeneralFragmentView) fragmentView);
            fragmentPresenter.setParentPresenter(this);
            childPresenter = fragmentPresenter;
            return fragmentPresenter;
        }
        return null;
    }


    @Override
    public void checkFavourites() {

        List<FavouriteEntity> favouriteEntities = new ArrayList<>();
        // Null means nothing saved yet and shows a toast. An empty list gives an empty list view
        // with no toast.
        if (dataModelRepository.readFavouriteEntities() != null) {
            favouriteEntities.addAll(dataModelRepository.readFavouriteEntities());
            List<String> options = new ArrayList<>();
            for (FavouriteEntity item : favouriteEntities) {
                // One line per favourite, in stored order. favouriteEntitySelected picks by the
                // same position, so both rely on readFavouriteEntities returning the same order.
                options.add(String.format("%s %s %s", item.getCompetitionName(), item.getPhaseName(), item.getGroupName()));
            }
            if (homeview != null) {
                homeview.setItemsForFavouriteListView(options);
            }
        } else {
            if (homeview != null) {
                homeview.toastMessage(R.string.no_favoritos_yet);
            }
        }
    }

    @Override
    public void favouriteEntitySelected(int index) {
        // Ignored while a request is loading. An index past the end leaves fav null and does
        // nothing, with no spinner.
        isTeam = false;
        if (!loading) {
            Log.e("entra en metodo", "favouriteEntitySelected");
            int i = 0;
            FavouriteEntity fav = null;
            for (FavouriteEntity e : dataModelRepository.readFavouriteEntities()) {
                if (i == index) {
                    fav = e;
                    break;
                }
                i++;
            }
            if (fav != null) {

                sendLoadingStatusToView(true);
                // Kept for retry id 999 and for viewIsReadyForNewCompetition(true), which selects
                // by these IDs.
                selCID = fav.getCompetitionID();
                selPID = fav.getPhaseID();
                selGID = fav.getGroupID();
                dataModelRepository.retrieveContentsFromFavouriteGroup(fav.getCompetitionID(), fav.getPhaseID(), fav.getGroupID(), this);
            }
        } else {

            if (!paused && homeview != null) {
                homeview.toastMessage("Cargando...");
            }
        }
    }


    @Override
    public void selectedGrupoToLoad(long idCompeticion, long idFase, long idGrupo) {

        Log.e("entra en cargar grupo", "idCompeticion:" + idCompeticion + "  idFase:" + idFase + "  idGrupo:" + idGrupo);
        this.isTeam = false;
        selCID = idCompeticion;
        selPID = idFase;
        selGID = idGrupo;
        dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, this);
    }

    @Override
    public void selectedGrupoForTeamToLoad(long idCompeticion, long idFase, long idGrupo, long idEquipo) {
        Log.e("entra en cargar grupo", "idCompeticion:" + idCompeticion + "  idFase:" + idFase + "  idGrupo:" + idGrupo);
        this.isTeam = true;
        selCID = idCompeticion;
        selPID = idFase;
        selGID = idGrupo;
        dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, this);
    }

    @Override
    public void viewIsReadyForNewCompetition(boolean favorites) {

        // Clears the stored matchday for selGID as it stands before the new selection is applied.
        // On the index path that is the ID left by the last ID-based load.
        ConstantHelper.deleteJornadaGrupo(selGID);

        // false selects from the right-menu indexes; true selects from selCID, selPID and selGID.
        if (!favorites) {
            dataModelRepository.selectCompetitionEntityFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex, this);
        } else {
            dataModelRepository.selectCompetitionEntityFromIDS(selCID, selPID, selGID);
        }
        if (this.homeview != null && !paused) {
            if(getActivity() != null) {
                // If results are already on screen, the child is told to recheck its contents
                // instead of being reloaded.
                if (curFrag != 1) {
                    this.homeview.loadFragment(1);
                } else {
                    if (childPresenter != null) childPresenter.reCheckContents();
                }
            }
        }
        // Runs even while paused.
        homeview.closeNavDrawer();
    }

    //METODOS NUEVOS ANUNCIO PLAYER
    @Override
    public void loadNotification
    (long idCompeticion, long idFase, long idGrupo, long idMatch, int matchDay, long idPlayer, int typeNotificacion) {

        isNotificacion = true;
        this.idCompeticion = idCompeticion;
        this.idFase = idFase;
        this.idGrupo = idGrupo;
        this.idMatch = idMatch;
        this.matchDay = matchDay;

        this.idPlayer = idPlayer;
        typeNotification = typeNotificacion;
        dataModelRepository.getDatosIniciales(this);

    }

    private void loadNotificationPostCompeticion(
            final long idCompeticion,
            final long idFase,
            final long idGrupo,
            final long idMatch,
            final int matchDay, final long idPlayer, final int typeNotification) {

        // Cleared before the delay so a later initial-data result does not replay the same
        // notification.
        isNotificacion = false;
        homeview.showLoadingNotifi(true);
        // Handler() binds to the looper of the calling thread, so this must run on a thread with a
        // looper. The 2000 ms delay keeps the notification spinner up before the selection is
        // applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                homeview.showLoadingNotifi(false);


                // typeNotification -1 means nothing to open; the spinner is only hidden.
                if (typeNotification != -1) {

                    dataModelRepository.selectCompetitionEntityFromIDS(idCompeticion, idFase, idGrupo);
                    dataModelRepository.selectMatchFromID(idMatch);
                    dataModelRepository.selectMatchDay(matchDay);
                    selCID = idCompeticion;
                    selPID = idFase;
                    selGID = idGrupo;
                    ConstantHelper.setMatchID(idMatch);
                    ConstantHelper.setMatchDay(matchDay);
                    dayMatch = matchDay;
                    isTeam = false;

                    // Types 0 to 3 load the group contents and set one ConstantHelper flag each.
                    // Type 4 opens the player modal instead of loading the group. Any other value
                    // keeps the selection and IDs set above but opens nothing. The group result
                    // arrives in favouriteContentsAreOK, which routes by isTeam, set to false
                    // above.
                    switch (typeNotification) {
                        case 0: {
                            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, HomePresenter.this);
                            ConstantHelper.setIsMatchNoti(true);
                            break;
                        }
                        case 1: {
                            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, HomePresenter.this);
                            ConstantHelper.setIsPrevioNoti(true);
                            break;
                        }
                        case 2: {
                            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, HomePresenter.this);
                            ConstantHelper.setIsClasification(true);
                            break;
                        }
                        case 3: {
                            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, HomePresenter.this);
                            ConstantHelper.setIsCalendar(true);
                            break;
                        }
                        case 4: {
                            homeview.showLoadingNotifi(true);
                            contadorModalPlayer = 0;
                            showIntesticialModalPlayer();
                            break;
                        }
                    }
                }
            }
        }, 2000);

    }


    @Override
    public void showDatosModalPlayer(final long idPlayer, boolean isTecnico) {
        this.isTecnico = isTecnico;
        homeview.showModalPlayer();
        dataModelRepository.getDetallesPlayer(idPlayer, this);

    }

    /**
     * Opens the player modal behind an interstitial for a type 4 notification. If the ad is
     * loaded, it is shown and the modal opens. If not, it checks again after 800 ms while
     * contadorModalPlayer is below 2, so at most two waits (about 1.6 s), then opens the modal
     * without the ad. When isPublic() is false the modal opens at once, without the ad. The
     * player fetched is the idPlayer field, not an argument.
     */
    public void showIntesticialModalPlayer() {

        if (!dataModelRepository.isPublic() ||
                ((Application) getActivity().getApplication()).mInterstitialAd.isLoaded()
        ) {

            if (dataModelRepository.isPublic()) ((Application) getActivity().getApplication()).mInterstitialAd.show();
            homeview.showLoadingNotifi(false);
            homeview.showModalPlayer();
            dataModelRepository.getDetallesPlayer(idPlayer, this);

        } else if (dataModelRepository.isPublic() &&
                !((Application) getActivity().getApplication()).mInterstitialAd.isLoaded()) {

            if (contadorModalPlayer < 2) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contadorModalPlayer++;
                        showIntesticialModalPlayer();
                    }
                }, 800);
            } else {
                homeview.showLoadingNotifi(false);
                homeview.showModalPlayer();
                dataModelRepository.getDetallesPlayer(idPlayer, this);
            }
        }
    }

    @Override
    public void compPhaseGroupTextViewPressed(int type) {
        //DEPENDIENDO DEL BOTON PRES PRESENTAR UNA TABLA DE DATOS U OTRA CON LO ELEGIDO PREVIAMENTE

        if (type == COMPETITIONS) {
            // The favourite check is cleared whenever the competition list is toggled.
            homeview.setValueCheckFavorite(false, false);
            //SI ESTA ABIERTO LO CIERRO

            if (!homeview.isShowingListView(type)) {
                homeview.showRightSlidingMenuListView(COMPETITIONS, true);
                if (homeview.isShowingListView(PHASES)) {
                    homeview.showRightSlidingMenuListView(PHASES, false);
                }
                if (homeview.isShowingListView(GROUPS)) {
                    homeview.showRightSlidingMenuListView(GROUPS, false);
                }
            } else {

                homeview.showRightSlidingMenuListView(COMPETITIONS, false);
            }
        }
        //DEPENDIENDO EN QUE ESTE SIGAMOS CON UN FLUJO U OTRO
        else if (type == PHASES) {
            // The phases list opens only when there is more than one phase. The one-phase toast
            // tests the groups list, not the phases list. With the groups list open, a
            // single-phase competition falls through to the last branch and just closes the phases
            // list.
            if (!homeview.isShowingListView(type) && dataModelRepository.getSizeOfPhasesForCompetition(selectedCompetitionIndex) > 1) {
                //MUESTRO LAS FASES Y QUITO COMPETICIONES Y GRUPOS
                homeview.showRightSlidingMenuListView(PHASES, true);
                if (homeview.isShowingListView(COMPETITIONS)) {
                    homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                }
                if (homeview.isShowingListView(GROUPS)) {
                    homeview.showRightSlidingMenuListView(GROUPS, false);
                }
            }//SI LA COMPETICION SOLO TIENE UNA FASE LO AVISO
            else if (!homeview.isShowingListView(GROUPS) && dataModelRepository.getSizeOfPhasesForCompetition(selectedCompetitionIndex) == 1) {
                homeview.toastMessage(R.string.solounafase);
            }//AQUI GESTIONO TEMA DE SI ESTA VACIA LA FASES PARA LA COMPETICION DADA
            else if (!homeview.isShowingListView(type) && dataModelRepository.getSizeOfPhasesForCompetition(selectedCompetitionIndex) == 0) {
                homeview.toastMessage(R.string.nofases);
            }
            //EL PHASES ESTA ABIERTO Y YO CIERRO
            else {
                homeview.showRightSlidingMenuListView(PHASES, false);
            }
        } else if (type == GROUPS) {
            //EL GRUPO NO ESTA MOSTRANDOSE Y HAY MAS DE 1
            if (!homeview.isShowingListView(type) &&
                    dataModelRepository.getSizeOfGroupsForCompetitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex) > 1) {
                //MUESTRO LOS GRUPOS Y QUITO COMPETICIONES Y FASES
                homeview.showRightSlidingMenuListView(GROUPS, true);
                if (homeview.isShowingListView(COMPETITIONS)) {
                    homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                }
                if (homeview.isShowingListView(PHASES)) {
                    homeview.showRightSlidingMenuListView(PHASES, false);
                }

            } else if (!homeview.isShowingListView(GROUPS) && dataModelRepository.getSizeOfGroupsForCompetitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex) == 1) {
                //SI LA FASE SOLO TIENE UN GRUPO LO AVISO
                homeview.toastMessage(R.string.soloungrupo);
            } else if (!homeview.isShowingListView(GROUPS) && dataModelRepository.getSizeOfGroupsForCompetitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex) == 0) {
                //AQUI GESTIONO TEMA DE SI ESTAN VACIOS LOS GRUPOS PARA LA FASE DADA
                homeview.toastMessage(R.string.nogrupos);
            } else {
                //EL GRUPO ESTA ABIERTO Y YO CIERRO
                homeview.showRightSlidingMenuListView(GROUPS, false);
            }

        }
    }

    //Pulsado el textView de la rueda dentada
    @Override
    public void searchTextViewPressed() {


        // Needs all three selections; the toasts name the first one missing. The load goes through
        // the interstitial gate with the counter reset. Waiting for the ad only happens while
        // isNotificacion is set.
        if (!loading) {
            //SI ALGUNO DE LOS ELEMENTOS SELECCIONADOS ES -1 HAY QUE AVISAR CON TOAST DE LO PERDIDO
            if (selectedCompetitionIndex >= 0 && selectedPhaseIndex >= 0 && selectedGroupIndex >= 0) {
                if (this.homeview != null) {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            viewIsReadyForNewCompetition(false);
                        }
                    };
                    numIntentosIntesticial = 0;
                    showIntesticialNuevo(runnable);

                }
            } else if (selectedCompetitionIndex < 0) {
                this.homeview.toastMessage(R.string.comp_primero);
            } else if (selectedPhaseIndex < 0) {
                this.homeview.toastMessage(R.string.fase_primero);
            } else if (selectedGroupIndex < 0) {
                this.homeview.toastMessage(R.string.grupo_primero);
            }


        } else {
            if (homeview != null) this.homeview.toastMessage(R.string.cargando);
        }
    }


    //METODOS PRIVADOS

    private void sendLoadingStatusToView(boolean status) {
        // The loading field is the guard used by favouriteEntitySelected and
        // searchTextViewPressed. Every path that sets it true needs a later call with false, or
        // those actions keep being refused. The phase and group failure callbacks leave it set
        // during the initial load.
        loading = status;
        if (homeview != null) homeview.showLoading(status);
    }


    @Override
    public void lowBarButtonAtIndexPressed(int index) {

        if (this.homeview != null) {
            if (!paused) {
                // Tab index 0 to 4 maps to fragments 1, 2, 3, 4 and 22. Tapping the current tab
                // does nothing.
                if (index == 0) {
                    if (curFrag != 1) {
                        this.homeview.loadFragment(1);
                    }
                } else if (index == 1) {
                    if (curFrag != 2) {
                        this.homeview.loadFragment(2);
                    }
                } else if (index == 2) {
                    if (curFrag != 3) {
                        this.homeview.loadFragment(3);
                    }
                } else if (index == 3) {
                    if (curFrag != 4) {
                        this.homeview.loadFragment(4);
                    }
                } else if (index == 4) {
                    if (curFrag != 22) {
                        this.homeview.loadFragment(22);
                    }
                }
            }
        }

    }

    @Override
    public void admonitionSelected(int position) {
        try {

            Intent i = new Intent(Intent.ACTION_VIEW);
            // Only spaces are escaped. Any failure, including no app able to open the URL, ends in
            // the toast.
            i.setData(Uri.parse(dataModelRepository.getURLForAdmonitionAtIndex(position).replaceAll(" ", "%20")));
            getActivity().startActivity(i);
        } catch (Exception e) {
            toastMessage("Ha habido un problema a la hora de cargar el documento. Por favor, int\u00e9nte abrirlo a trav\u00e9s de la p\u00e1gina web o notifiqu\u00e9noslo a trav\u00e9s de alguno de los canales disponibles para que podamos corregirlo");
        }

    }

    @Override
    public void hideLowBarAnimationFinished() {

        if (childPresenter != null) {
            childPresenter.hideLowBarAnimationFinished();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //ahora mismo solo me preocupa el caso del ShareToTwitter
        if (curFrag == 11) {
            if (childPresenter instanceof TwitterFragmentPresenter) {
                ((TwitterFragmentPresenter) childPresenter).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean isPaused() {
        // True only when paused on fragment 0; the public paused field covers every fragment.
        return paused && curFrag == 0;
    }

    @Override
    public void setPublic(boolean value) {
        dataModelRepository.setIsPublic(value);
    }

    /**
     * Result of the initial data request. When the view is not visible the list update is skipped,
     * and pendingCommints makes resumed() fetch it again. initialLoad is cleared either way, which
     * unblocks fragment 21 and the competitions refresh button.
     */
    @Override
    public void datosInicialesRetrieved(RestDatosIniciales datosIniciales) {
        if (!paused && homeview != null) {
            homeview.setCurrentSeasonText(String.format(getActivity().getString(R.string.temporada), datosIniciales.temporada));
            homeview.setItemsForSlidingMenuRightListView(COMPETITIONS, dataModelRepository.competitions.getItemsForListView());
        } else if (paused) {
            pendingCommints = true;
        }


        if (initialLoad) initialLoad = false;
        if (!paused && homeview != null) {


            sendLoadingStatusToView(false);

            if (childPresenter != null) childPresenter.showParentLoading(false);
        }
        // The notification flow continues even while paused, unlike the list update above.
        if (isNotificacion) {
            loadNotificationPostCompeticion(
                    idCompeticion,
                    idFase,
                    idGrupo,
                    idMatch,
                    matchDay, idPlayer, typeNotification);
        }

    }

    @Override
    public void datosInicialesRetrieveFailed(String error) {
        // While initialLoad is set the mandatory wording is used. Retry refetches via
        // DATOSINICIALES.
        if (!paused) {
            if (homeview != null) {
                //SI LA INICIALIZACION DA ERROR ENTONCES LA APP ENTERA NO VA A FUNCIONAR (MANDATORY)
                homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                        (initialLoad) ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr, DATOSINICIALES);

            }
        }
    }


    @Override
    public void getPlayerDataOK(RESTPlayer.Player jugador) {
        homeview.showDatosModalPlayer(jugador, isTecnico);
    }

    @Override
    public void getPlayerDataKO(String error) {
        homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr_matchrecord_matchrecord, PLAYER);

    }

    @Override
    public void phasesRetrieved(RESTCompetition phases) {
        if (!paused && homeview != null) {

            // Items are set only when hasPhasesForIndex is true, but the size below is read
            // unconditionally. Exactly one phase is selected at once, which chains the groups
            // request. Zero or several phases reset selectedPhaseIndex to -1 and prompt the user.
            // While paused the result is dropped and loading stays true.
            if (phases.hasPhasesForIndex(selectedCompetitionIndex) == true)
                homeview.setItemsForSlidingMenuRightListView(PHASES, phases.datos.get(selectedCompetitionIndex).phases.getItemsForListView());
            sendLoadingStatusToView(false);
            //SI SOLO TIENE UNA FASE PASO

            int sizeArrayPhases = phases.datos.get(selectedCompetitionIndex).phases.getItemsForListView().size();
            if (sizeArrayPhases == 1) {
                // Re-enters the loading state and requests the groups of phase 0.
                phaseSelected(0);

                //SI TIENE MAS PUES DEJO QUE SEA EL USUARIO EL QUE ELIJA, PERO INTERVENGO EL TEXTVIEW
            } else {
                selectedPhaseIndex = -1;
                if (homeview != null) {
                    homeview.setTextForSlidingMenuRightTextView(PHASES, getActivity().getString(R.string.seleccioneFase));
                }
            }
        }

    }

    @Override
    public void phasesRetrieveFailed(String error) {
        if (!paused) {
            if (homeview != null) {
                homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                        (initialLoad) ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr, PHASES);
                // During the initial load the spinner is kept.
                if (!initialLoad) {
                    sendLoadingStatusToView(false);
                }
            }
        }
    }

    @Override
    public void groupsRetrieved(RESTCompetition groups) {
        if (!paused && homeview != null) {
            if (groups.hasGroupsForCompetitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex) == true)
                homeview.setItemsForSlidingMenuRightListView(GROUPS, groups.datos.get(selectedCompetitionIndex).phases.datos.get(selectedPhaseIndex).group.getItemsForListView());
            sendLoadingStatusToView(false);
            //SI SOLO TIENE UN GRUPO PASO
            try {
                int sizeArray = groups.datos.get(selectedCompetitionIndex).phases.datos.get(selectedPhaseIndex).group.getItemsForListView().size();
                if (sizeArray == 1) {
                    // groupSelected makes no request; it only sets the text and the favourite
                    // check.
                    groupSelected(0);
                    //SI TIENE MAS PUES DEJO QUE SEA EL USUARIO EL QUE ELIJA, PERO INTERVENGO EL TEXTVIEW
                } else {
                    selectedGroupIndex = -1;

                    if (homeview != null) {
                        homeview.setTextForSlidingMenuRightTextView(GROUPS, getActivity().getString(R.string.seleccioneGrupo));
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
                selectedGroupIndex = -1;
                if (homeview != null) {
                    homeview.setTextForSlidingMenuRightTextView(GROUPS, getActivity().getString(R.string.seleccioneGrupo));
                }
            }


        }
    }

    @Override
    public void groupsRetrieveFailed(String error) {
        if (!paused) {
            if (homeview != null) {
                homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                        (initialLoad) ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr, GROUPS);
                if (!initialLoad) {
                    sendLoadingStatusToView(false);
                }
            }
        }
    }

    @Override
    public void retryPressed(int requestId) {
        // Reset on every retry. A retried favourite load (999) therefore opens results through
        // viewIsReadyForNewCompetition, never the team fragment, even if the first attempt came
        // from selectedGrupoForTeamToLoad.
        isTeam = false;
        // Routes by the request id given to the error dialog. 999 repeats the group load with
        // selCID, selPID and selGID. NOTIFICAION refetches matches for dayMatch. PLAYER refetches
        // the idPlayer field, which showDatosModalPlayer does not set. Push retries use player
        // when set (type 3, player id), otherwise competicion (type 4, group id).
        if (requestId == DATOSINICIALES) {

            dataModelRepository.getDatosIniciales(this);
        } else if (requestId == PHASES) {
            dataModelRepository.getPhasesForCompetition(selectedCompetitionIndex, this);
        } else if (requestId == GROUPS) {
            dataModelRepository.getGroupsForCompetition(selectedCompetitionIndex, selectedPhaseIndex, this);
        } else if (requestId == 999) {
            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, this);
        } else if (requestId == NOTIFICAION) {
            dataModelRepository.getMatches(this, dayMatch);
        } else if (requestId == PLAYER) {
            dataModelRepository.getDetallesPlayer(idPlayer, this);
        } else if (requestId == PLAYER_REGISTER) {
            if (player != null) {// si es player
                dataModelRepository.registerEntityForPush("" + player.getId(), 3, this);
            } else {// si es competicion
                if (competicion != null) {
                    dataModelRepository.registerEntityForPush("" + competicion.getGroupID(), 4, this);
                }
            }
        } else if (requestId == PLAYER_UNREGISTER) {
            if (player != null) {
                dataModelRepository.unregisterEntityForPush("" + player.getId(), 3, this);
            } else {
                if (competicion != null) {
                    dataModelRepository.unregisterEntityForPush("" + competicion.getGroupID(), 4, this);
                } else {
                    // With neither a player nor a group pending, the retry goes to the listener
                    // last passed to showErrorWithTitleAndSubtitle.
                    if (loadingErrorSweetListener != null)
                        loadingErrorSweetListener.retryPressed(requestId);
                }
            }
        }


    }

    @Override
    public void cancelPressed(int requestId) {
        // Request ids this presenter owns end here on cancel. Any other id goes to the listener
        // last stored by showErrorWithTitleAndSubtitle.
        if (requestId != DATOSINICIALES
                && requestId != COMPETITIONS
                && requestId != PHASES
                && requestId != PLAYER
                && requestId != GROUPS
                && requestId != 999) {
            loadingErrorSweetListener.cancelPressed(requestId);
        }

    }

    @Override
    public void iSpotNonDirectAdvertismentsRetrieved(ISpotNonDirectAdvertisments nonDirectAds) {
        // Only the first ad of each list is used. Results arriving while paused are dropped.
        if (!paused && homeview != null && nonDirectAds != null && nonDirectAds.hasAlmostSquareAds()) {
            this.homeview.nonDirectLateralMenuAdvertismentRetrieved(nonDirectAds.almostSquareAds.get(0));


        }

        if (!paused && homeview != null && nonDirectAds != null && nonDirectAds.hasLowBannerAds()) {

            this.homeview.nonDirectAdvertismentRetrieved(nonDirectAds.lowBannerAds.get(0));
        }
    }

    @Override
    public void iSpotNonDirectAdvertismentsRetrieveFailed(String error) {

    }

    @Override
    public void favouriteContentsAreOK() {
        // Loading is cleared even while paused, but navigation only happens when visible. isTeam
        // opens the team fragment (12); otherwise the group is selected by IDs and results are
        // opened.
        sendLoadingStatusToView(false);
        if (!paused && homeview != null) {


            Runnable run = new Runnable() {
                @Override
                public void run() {
                    if (isTeam) {
                        loadNewFragmentButtonPressed(12);
                    } else {
                        viewIsReadyForNewCompetition(true);
                    }
                }
            };
            numIntentosIntesticial = 0;
            showIntesticialNuevo(run);


        }
    }

    @Override
    public void favouriteContentsRetrieveFailed() {
        sendLoadingStatusToView(false);
        showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit, R.string.connectivity_error_descr, 999);
    }


    @Override
    public void favouriteContentsAreKO() {
        sendLoadingStatusToView(false);
        this.toastMessage("Hay un problema de paridad con el grupo favorito seleccionado. Si el problema persiste le recomend\u00e1mos que lo borre desde Configuraci\u00f3n y vuelva a a\u00f1adirlo");
    }

    @Override
    public void notifPressed(boolean external, String data) {
        // When external, data is a URI opened with ACTION_VIEW and errors are only logged.
        // Otherwise the right lists are closed and the item opened in the app; the flag tells the
        // view whether fragment 7 is already showing.
        if (external) {
            try {

                Intent intent;
                intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(data));

                ((Activity) homeview).startActivity(intent);
            } catch (Exception e) {

                e.printStackTrace();

            }

        } else {
            homeview.showRightSlidingMenuListView(COMPETITIONS, false);
            homeview.showRightSlidingMenuListView(PHASES, false);
            homeview.showRightSlidingMenuListView(GROUPS, false);
            homeview.loadNewFromNotif((curFrag == 7), data);
        }
    }

    @Override
    public void registerKO(String error) {
        //por ahora nada
    }

    @Override
    public void registerOK(String message) {
        //por ahora nada
    }

    @Override
    public void unregisterKO(String error) {
        //por ahora nada
    }

    @Override
    public void unregisterOK(boolean registered) {
        //por ahora nada
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ClientDataReceived clientData) {
    }

    @Override
    public int getCurrentFrag() {
        return curFrag;
    }


    @Override
    public boolean onClickCheckFavorite(boolean favorito) {
        boolean success = false;
        // Favourites are keyed by the display names joined with "###". For example, competition
        // "Liga", phase "Fase 1" and group "Grupo A" give "Liga###Fase 1###Grupo A". Duplicates
        // are found only by this string; IDs are not compared. All three indexes must be chosen
        // and the view must report adapter values. Returns true only when the list was changed.
        if (selectedCompetitionIndex != -1 && selectedGroupIndex != -1 && selectedPhaseIndex != -1 && homeview.isAdapterValues()) {

            String nombreEntidad = dataModelRepository.getTextForCompetitionWithIndex(selectedCompetitionIndex)
                    + "###" + dataModelRepository.getTextForPhaseFromCompetition(selectedPhaseIndex, selectedCompetitionIndex)
                    + "###" + dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex);

            if (favorito) {
                boolean isExist = false;
                if (dataModelRepository.readFavouriteEntities() != null && dataModelRepository.readFavouriteEntities().size() > 0) {
                    for (int i = 0; i < dataModelRepository.readFavouriteEntities().size(); i++) {
                        if (dataModelRepository.readFavouriteEntities().get(i) != null) {
                            if (dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName() != null) {
                                if (dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName().equals(nombreEntidad)) {

                                    isExist = true;
                                }
                            }
                        }
                    }
                }
                if (!isExist) {
                    try {
                        List<FavouriteEntity> favouriteEntities = dataModelRepository.readFavouriteEntities();
                        // The list read back is appended to and written whole with
                        // updateFavourites. An ArrayIndexOutOfBoundsException from the ID lookups
                        // leaves the list unchanged and shows a toast.
                        favouriteEntities.add(new FavouriteEntity(dataModelRepository.getIDForCompetitionFromIndex(selectedCompetitionIndex), dataModelRepository.getIDForPhaseFromIndexes(selectedPhaseIndex, selectedCompetitionIndex), dataModelRepository.getIDForGroupFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex), nombreEntidad));
                        dataModelRepository.updateFavourites(favouriteEntities);
                        Toasty.success(getActivity(), getActivity().getResources().getString(R.string.add_favorite_ok)).show();
                        success = true;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        success = false;
                        e.printStackTrace();
                        this.toastMessage(getActivity().getString(R.string.favourite_group_problem));
                    }
                } else {
                    this.toastMessage(getActivity().getString(R.string.ya_has_anadido) + nombreEntidad + " " + getActivity().getString(R.string.gr_favoritos));
                }
            } else {
                //QUITO DE FAVORITOS EL PRIMER GRUPO QUE COINCIDA
                if (dataModelRepository.readFavouriteEntities() != null && dataModelRepository.readFavouriteEntities().size() > 0) {
                    List<FavouriteEntity> favouriteEntities = dataModelRepository.readFavouriteEntities();
                    for (int i = 0; i < favouriteEntities.size(); i++) {
                        if (favouriteEntities.get(i) != null) {
                            if (favouriteEntities.get(i).getGroupPhaseCompetitionName() != null) {
                                if (favouriteEntities.get(i).getGroupPhaseCompetitionName().equals(nombreEntidad)) {
                                    // Only the first match is removed. The loop breaks right
                                    // after, so the index shift caused by remove() does not
                                    // matter.
                                    favouriteEntities.remove(i);
                                    dataModelRepository.updateFavourites(favouriteEntities);
                                    Toasty.success(getActivity(), getActivity().getResources().getString(R.string.remove_favorite_ok)).show();
                                    success = true;
                                    break;
                                }
                            }
                        }

                    }
                }


            }
        } else {
            this.toastMessage(getActivity().getString(R.string.before_adding_favourite));
        }

        return success;
    }

    private boolean isGroupInFavorites() {
        boolean exists = false;
        if (selectedCompetitionIndex != -1 && selectedGroupIndex != -1 && selectedPhaseIndex != -1) {

            // Same "###" key as onClickCheckFavorite. Both must build it identically, or the
            // favourite check and the add/remove toggle disagree.
            String nombreEntidad = dataModelRepository.getTextForCompetitionWithIndex(selectedCompetitionIndex)
                    + "###" + dataModelRepository.getTextForPhaseFromCompetition(selectedPhaseIndex, selectedCompetitionIndex)
                    + "###" + dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex);
            if (dataModelRepository.readFavouriteEntities() != null && dataModelRepository.readFavouriteEntities().size() > 0) {

                for (int i = 0; i < dataModelRepository.readFavouriteEntities().size(); i++) {
                    if (dataModelRepository.readFavouriteEntities().get(i) != null) {
                        if (dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName() != null) {

                            if (dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName().equals(nombreEntidad)) {
                                exists = true;
                            }
                        }
                    }
                }
            }

        }
        return exists;
    }

    //METODOS PARA MATCHES HOY

    @Override
    public void matchesRetrieved(RESTMatchesPerDay matchesPerDay, int index) {

        // typeFragmentNotifi 0 opens fragment 5 and 1 opens fragment 6. -1 and other values do
        // nothing.
        if (typeFragmentNotifi != -1) {
            if (typeFragmentNotifi == 0) {
                homeview.loadFragment(5);
            } else if (typeFragmentNotifi == 1) {
                homeview.loadFragment(6);
            }
        }
    }

    @Override
    public void matchesRetrieveFailed(String error) {
        homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                (initialLoad) ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr, NOTIFICAION);
    }


    /**
     * Gate for the interstitial before a navigation step. If the content is not public, the
     * notification spinner is hidden and the runnable runs at once. If it is public and the ad is
     * not loaded yet while a notification is being handled, it checks again every 1000 ms. The
     * counter is compared before it is raised, so from 0 the checks at 0, 1 and 2 each wait: up to
     * three waits, about 3 s. In every other case the ad is shown and the runnable runs in the
     * same call. Callers reset numIntentosIntesticial to 0 first.
     */
    public void showIntesticialNuevo(final Runnable runnable) {

        Log.e("datos", "public" + dataModelRepository.isPublic()
                + " isLoading" + ((Application) getActivity().getApplication()).mInterstitialAd.isLoaded());

        //SI NO ES PUBLICO SEGUIMOS CON EL FLOW

        if (!dataModelRepository.isPublic()) {
            homeview.showLoadingNotifi(false);
            runnable.run();
        }
        //SI TODAVIA NO HA CARGADO EL ANUNCIO

        else if (
                !((Application) getActivity().getApplication()).mInterstitialAd.isLoaded()
            && numIntentosIntesticial <= 2 && isNotificacion) {

            homeview.showLoadingNotifi(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    numIntentosIntesticial++;
                    // If the screen pauses during a wait, the chain stops here and the runnable is
                    // not run on this path.
                    if (!paused) showIntesticialNuevo(runnable);
                }
            }, 1000);

        } else {
            homeview.showLoadingNotifi(false);
            ((Application) getActivity().getApplication()).mInterstitialAd.show();
            runnable.run();
        }
    }


    @Override
    public void closeModalPlayer() {
        homeview.closeModalPlayer();

    }


    ///MODAL RESTPlayerFind///


    @Override
    public void openInfoPorteros() {
        homeview.openInfoPorteros();
    }

    @Override
    public void registerForPushPlayer(RESTPlayer.Player player) {
        this.player = player;
        competicion = null;

        // Acts as a toggle: a player already in preferences is unregistered. Type 3 with the
        // player id as a string. Preferences change only in the OK callbacks.
        if (this.isPlayerPreferences(player.getId())) {
            dataModelRepository.unregisterEntityForPush("" + player.getId(), 3, this);
        } else {
            dataModelRepository.registerEntityForPush("" + player.getId(), 3, this);

        }
    }

    @Override
    public void registerForPushCompeticion() {
        player = null;
        String nombreEntidad = dataModelRepository.getTextForCompetitionWithIndex(selectedCompetitionIndex)
                + "###" + dataModelRepository.getTextForPhaseFromCompetition(selectedPhaseIndex, selectedCompetitionIndex)
                + "###" + dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex);

        // Built from the current indexes with the same "###" name. Registered as type 4 with the
        // group id.
        competicion = new FavouriteEntity(dataModelRepository.getIDForCompetitionFromIndex(selectedCompetitionIndex), dataModelRepository.getIDForPhaseFromIndexes(selectedPhaseIndex, selectedCompetitionIndex), dataModelRepository.getIDForGroupFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex), nombreEntidad);
        if (isCompetitionPreferences(dataModelRepository.getIDForGroupFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex))) {
            dataModelRepository.unregisterEntityForPush("" + competicion.getGroupID(), 4, this);
        } else {
            dataModelRepository.registerEntityForPush("" + competicion.getGroupID(), 4, this);
        }
    }

    @Override
    public boolean isCompetitionPreferences() {
        return this.isCompetitionPreferences(dataModelRepository.getIDForGroupFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex));

    }


    /**
     * Matches by group id only.
     */
    public boolean isCompetitionPreferences(long groupID) {
        boolean isPreferences = false;
        List<FavouriteEntity> listFavourite = ConstantHelper.readCompeticionPreferences(preferences);

        for (FavouriteEntity item : listFavourite) {
            if (groupID == item.getGroupID()) {
                isPreferences = true;
                break;
            }
        }
        return isPreferences;
    }


    @Override
    public boolean isPlayerPreferences(long playerID) {
        boolean isPreferences = false;
        List<RESTPlayerFind.TeamPlayer> listFavourite = ConstantHelper.readPlayerPreferences(preferences);

        for (RESTPlayerFind.TeamPlayer item : listFavourite) {
            if (playerID == item.player_id) {
                isPreferences = true;
                break;
            }
        }
        return isPreferences;
    }

    @Override
    public void registerEntityOK(RESTTeamsFind.Equipo dataEquipo) {
        if (player != null) {// si es player
            RESTPlayerFind.TeamPlayer playerSelected = new RESTPlayerFind.TeamPlayer(player.getId(), player.getNombre(), player.getUrlPlayer());
            homeview.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_jugador));
            // Saved only after the server confirms. The star icon is changed for players only.
            ConstantHelper.addPlayerToPreferences(playerSelected, preferences);
            homeview.changeIconStarPlayer(true);
        } else {// si es competicion

            if (competicion != null) {
                homeview.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_club));
                ConstantHelper.addCompeticionToPreferences(competicion, preferences);

            }
        }
    }

    @Override
    public void registerEntityKO(String error) {
        if (!paused) {
            this.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    R.string.connectivity_error_descr_noti, PLAYER_REGISTER);
        }

    }

    @Override
    public void unregisterEntityOK(boolean registered) {
        if (player != null) {// si es player
            RESTPlayerFind.TeamPlayer jugadorElegido = new RESTPlayerFind.TeamPlayer(player.getId(), player.getNombre(), player.getUrlPlayer());
            homeview.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_jugador));
            ConstantHelper.removePlayerToPreferences(jugadorElegido, preferences);
            homeview.changeIconStarPlayer(false);
        } else {// si es competicion

            if (competicion != null) {
                homeview.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_jugador));
                ConstantHelper.removeCompeticionToPreferences(competicion, preferences);

            }
        }

    }

    @Override
    public void unregisterEntityKO(String error) {
        this.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                R.string.connectivity_error_descr_noti, PLAYER_UNREGISTER);

    }

    @Override
    public void isHelperPreferences(String prefernciesName) {

        // Defaults to true: the first call for a key shows help and stores false, so help appears
        // once per key.
        if (preferences.getBoolean(prefernciesName, true)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(prefernciesName, false);
            editor.apply();
            homeview.helpPressed();
        }
    }

    @Override
    public void seleccionarModoInicial(int value) {

        // May be called before initialized().
        if (preferences == null) {
            preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = preferences.edit();
        // 1 stores 1; any other value stores 2. tipoInicial false records that the choice was
        // made, then fragment 0 is loaded.
        if (value == 1) {
            editor.putInt("tipoHome", 1);
        } else if (value == 2) {
            editor.putInt("tipoHome", 2);
        } else {
            editor.putInt("tipoHome", 2);
        }
        editor.putBoolean("tipoInicial", false);
        editor.apply();
        homeview.loadFragment(0);

    }
}
