/*
 * Acts as the single activity that HomePresenter drives through HomeView: the presenter decides
 * what to show and calls back loadFragment, the right-menu setters and the loading and dialog
 * methods, while most click handlers here forward a screen id to the presenter. loadFragment turns
 * those ids into a fragment and a back-stack tag, asks the presenter for that fragment's presenter
 * and hands it over through setFragmentPresenter. superOnBackPressed repeats that hand-over for
 * the fragment that a pop reveals. Shared preferences carry the iSquad user JSON, the ads flag and
 * the first-run flag. Back first closes the help overlay, then the drawers, then the player card,
 * and only then goes to the presenter.
 */
package com.velvenex.asturfutbol.view.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.facebook.rebound.SpringSystem;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.entities.Isquad.ResponseLogin;
import com.velvenex.asturfutbol.model.entities.gson.RESTPlayer;
import com.velvenex.asturfutbol.view.adapters.EstadisticasAdapter;
import com.velvenex.asturfutbol.view.adapters.FavouriteGroupsRightAdapter;
import com.velvenex.asturfutbol.view.adapters.SancionesAdapter;
import com.velvenex.asturfutbol.view.adapters.SlidingRightListViewAdapter;
import com.velvenex.asturfutbol.view.customviews.helpers.HelpClasificacionViewGroup;
import com.velvenex.asturfutbol.view.customviews.helpers.HelpFavoritosViewGroup;
import com.velvenex.asturfutbol.view.customviews.helpers.HelpNotificacionesViewGroup;
import com.velvenex.asturfutbol.view.customviews.helpers.HelpPreviewViewGroup;
import com.velvenex.asturfutbol.view.customviews.helpers.HelpResultViewGroup;
import com.velvenex.asturfutbol.view.customviews.helpers.HelpScoreViewGroup;
import com.velvenex.asturfutbol.view.customviews.helpers.HelpTeamViewGroup;
import com.velvenex.asturfutbol.view.fragments.FragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.FragmentView;
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificacionFragment;
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificaionFragmentPresenterFecade;
import com.velvenex.asturfutbol.view.fragments.calendar.CalendarFragment;
import com.velvenex.asturfutbol.view.fragments.calendar.CalendarFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.circulars.CircularsFragment;
import com.velvenex.asturfutbol.view.fragments.circulars.CircularsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragment;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragment;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.fair_play.FairPlayFragment;
import com.velvenex.asturfutbol.view.fragments.fair_play.FairPlayFragmentPresenterFecade;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.licencia.LicenciaFragment;
import com.velvenex.asturfutbol.view.fragments.licencia.LicenciasPresenterFecade;
import com.velvenex.asturfutbol.view.fragments.login_isquad.LoginIsquadFragment;
import com.velvenex.asturfutbol.view.fragments.login_isquad.LoginIsquadPresenterFecade;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragment;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragment;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.news_details.DetalleNewsFragment;
import com.velvenex.asturfutbol.view.fragments.news_details.DetalleNewsPresenter;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragment;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragmentPresenterFecade;
import com.velvenex.asturfutbol.view.fragments.preview.PreviewFragment;
import com.velvenex.asturfutbol.view.fragments.preview.PreviewFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragment;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.settings.SettingsFragment;
import com.velvenex.asturfutbol.view.fragments.settings.SettingsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.settingsGeneral.SettingsGeneralFragment;
import com.velvenex.asturfutbol.view.fragments.settingsGeneral.SettingsGeneralFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.settingsIcons.SettingsHomeFragment;
import com.velvenex.asturfutbol.view.fragments.settingsIcons.SettingsHomeFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragment;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.status.StatusFragment;
import com.velvenex.asturfutbol.view.fragments.status.StatusFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.store.StoreFragment;
import com.velvenex.asturfutbol.view.fragments.store.StoreFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragment;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragmentPresenterFacade;
import com.velvenex.asturfutbol.view.fragments.twitter.TwitterFragment;
import com.velvenex.asturfutbol.view.fragments.twitter.TwitterFragmentPresenterFacade;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts every screen of the app in fragmentContainer, with the left drawer, the right competition
 * menu, the low bar and the overlays (player card, goalkeeper info, first-run mode chooser, help).
 * HomePresenter drives it; the fields are bound by HomeActivity_ViewBinding.
 */
public class HomeActivity extends HomeBaseActivity implements HomeView {

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until then, so nothing that
     * touches them may run earlier.
     */
    DrawerLayout drawerLayout;
    RelativeLayout contentHolder;
    NavigationView navigationViewLeft;
    Toolbar toolbar;
    View contentView;
    NavigationView navigationViewRight;
    RelativeLayout contentToolBar;
    ImageView leftUserImageView;
    ImageView leftUserLogOutImageView;
    TextView leftUserNameTextView;
    TextView leftUserLevelTextView;
    ConstraintLayout userConstraintLayout;
    TextView iSquadLoginTextView;
    ImageView iSquadLoginImageView;
    ConstraintLayout btnsIsquadConstraintLayout;
    CardView licenciaCardView;
    CardView qrCardView;
    View byVelvenexContent;
    RelativeLayout contentJugador;
    ScrollView scrollView;
    RelativeLayout contentDataJugador;
    ImageView imgDetJugador;
    ImageView equipoImageView;
    TextView textNombrePlayer;
    TextView textNombreEquipo;
    TextView textDetApodo;
    TextView textDetEdad;
    RecyclerView recyclerEstadisticas;
    IconTextView iconStarPlayer;
    IconTextView iconSancPlayer;
    IconTextView iconBackPlayer;
    RelativeLayout contentFavMP;
    RelativeLayout contentSanMP;
    ImageView imgLogoPlayer;
    RelativeLayout contentSanciones;
    RecyclerView recyclerSanciones;
    RelativeLayout contentNotData;
    RelativeLayout cargandoNotifi;
    RelativeLayout cargandoNotifiLeft;
    RelativeLayout cargandoNotifiRight;
    ScrollView contentInfoPor;
    RelativeLayout contentSelModo;
    RelativeLayout btnDefault;
    RelativeLayout btnOther;
    LinearLayout contentBtn;
    TextView txtDescModo;
    TextView txtModoSeleccionado;
    RelativeLayout contentIniModo;
    LinearLayout btnGuardar;
    /**
     * Colours for the selected (yellow) and unselected (white) low-bar entries; yellowColor also
     * marks the chosen first-run mode button.
     */
    int whiteColor;
    int yellowColor;
    /**
     * Arrow texts for a closed and an open right-menu list, switched by
     * showRightSlidingMenuListView.
     */
    String spinerDown;
    String spinerUp;
    /**
     * Title and body of the remove-ads question, followed by the body and title of the
     * season-change warning shown in onCreate.
     */
    String tituPublic;
    String quitarPublic;
    String descTemp;
    String cambioTemp;

    /**
     * Made in onCreate and kept for the activity's life; lifecycle events and nearly every click
     * go through it.
     */
    private HomePresenter presenter;
    /**
     * Package-named private preferences, read here for the iSquad user, the ads flag and the
     * first-run flag.
     */
    private SharedPreferences preferences;
    /** The screen in fragmentContainer, as loadFragment last showed it. */
    private Fragment currentFragment;
    /** The help overlay over the content, while one is shown. */
    private View helpView;
    /** Home mode picked in the first-run chooser: 0 none yet, 1 default, 2 custom. */
    private int modoSeleccionado = 0;
    /**
     * Kept so the send step of the contact dialog can dismiss it.
     */
    private AlertDialog contactDialog;
    /**
     * Version name given to showContactDialog; it goes into the e-mail subject.
     */
    private String contactVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must come before the drawer toggle and login(), which use drawerLayout, toolbar
        // and the drawer header views.
        ButterKnife.bind(this);
        // syncState draws the menu icon to match the drawer's current state; the toggle is not
        // kept or added as a drawer listener here.
        new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.nav_abrir_menu, R.string.nav_cerrar_menu).syncState();
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        presenter = new HomePresenter(this);
        // initialized() runs before any screen is loaded, so loadFragment(0) below can already ask
        // the presenter for the home screen's presenter.
        presenter.initialized();
        login();
        // Ads stay visible unless IS_PUBLIC was saved as false; a missing key counts as true.
        if (!preferences.getBoolean(ConstantHelper.IS_PUBLIC, true)) contenedorPublicidad.setVisibility(View.GONE);

        // On first run, with the flag missing or true, the mode chooser is shown and no fragment
        // is loaded here; onClickGuardarModo later passes the choice to the presenter.
        if (preferences.getBoolean(ConstantHelper.PARAM_TYPE_HOME_INICIAL, true)) {
            contentSelModo.setVisibility(View.VISIBLE);
        } else {
            loadFragment(0);
        }

        // The season changed at the splash and the followed lists were wiped: say so once.
        if (ConstantHelper.isShowMsgTemporada) {
            // Cleared before the dialog so a recreated activity does not show the warning a second
            // time.
            ConstantHelper.isShowMsgTemporada = false;
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(cambioTemp)
                    .setContentText(descTemp)
                    .setConfirmText(getString(R.string.yes))
                    .show();
        }

        // Extras from the splash or from a push notification.
        Bundle extras = getIntent().getExtras();
        // The keys are tried in the order url, node, notification_type, and only the first present
        // one is used.
        if (extras != null) {
            if (extras.containsKey("url")) {
                // The boolean tells notifPressed whether the string came from the url extra (true)
                // or the node extra (false).
                presenter.notifPressed(true, extras.getString("url"));
            } else if (extras.containsKey("node")) {
                presenter.notifPressed(false, extras.getString("node"));
            } else if (extras.containsKey("notification_type")) {
                // Every id goes through idExtra, so a missing one arrives as -1; match_day and
                // notification_type are narrowed to int.
                presenter.loadNotification(idExtra(extras, "competicion_id"), idExtra(extras, "fase_id"),
                        idExtra(extras, "group_id"), idExtra(extras, "match_id"), (int) idExtra(extras, "match_day"),
                        idExtra(extras, "player_id"), (int) idExtra(extras, "notification_type"));
            }
        }
    }

    /** The notification's ids travel as strings; a missing or empty one is -1. */
    private static long idExtra(Bundle extras, String key) {
        try {
            // A missing key gives null, and Long.parseLong throws NumberFormatException for null
            // as for any bad text, so both land in the catch.
            return Long.parseLong(extras.getString(key));
        } catch (NumberFormatException e) {
            // For example "42" gives 42, while "abc", a missing key or a number beyond the long
            // range gives -1.
            return -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resumed();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before super.onPause, while the activity is still fully active.
        presenter.paused();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super dispatches the result to the fragments first; the presenter gets it afterwards.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Each Back press closes only the topmost layer: help overlay, then any open drawer, then
        // the player card.
        if (helpView != null) {
            closeHelp();
        } else if (drawerLayout.isDrawerOpen(GravityCompat.START) || drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else if (contentJugador.getVisibility() == View.VISIBLE) {
            closeModalPlayer();
        } else {
            // With nothing to close, the presenter decides what Back does; superOnBackPressed is
            // the view method it can call for that.
            presenter.onbackpressed();
        }
    }

    @Override
    public void superOnBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // Back-stack names equal the tags that loadFragment gives, so entry count-2 names the
        // screen under the top one; with one entry the screen under it is the root Home. Example:
        // stack [Results, Stats] gives count 2 and tag "Results"; stack [Results] gives "Home".
        if (count > 0) {
            // The screen coming back gets a new presenter before its view is made again.
            String tag = count > 1 ? manager.getBackStackEntryAt(count - 2).getName() : "Home";
            Fragment previous = manager.findFragmentByTag(tag);
            if (previous instanceof FragmentView) {
                setFragmentPresenter(previous, presenter.setChildPresenterAfterPopBackStack((FragmentView) previous));
            }
            // Updated before the pop runs; it becomes null when no fragment carries that tag.
            currentFragment = previous;
        }
        // Any help overlay of the leaving screen is removed before the pop.
        closeHelp();
        // Pops the top entry, or finishes the activity when the back stack is empty, which is Back
        // on Home.
        super.onBackPressed();
    }

    // ---------------------------------------------------------------- screens

    @Override
    public void loadFragment(int id) {
        Fragment fragment;
        String tag;
        // Maps a screen id to a new fragment and its tag; ids 15 to 19, negatives and any other
        // unknown id return with nothing changed.
        switch (id) {
            case 0: fragment = new HomeFragment(); tag = "Home"; break;
            case 1: fragment = new ResultsFragment(); tag = "Results"; break;
            case 2: fragment = new ClassificationFragment(); tag = "Classification"; break;
            case 3: fragment = new CalendarFragment(); tag = "Calendar"; break;
            case 4: fragment = new StatsFragment(); tag = "Stats"; break;
            case 5: fragment = new MatchRecordFragment(); tag = "MatchRecord"; break;
            case 6: fragment = new PreviewFragment(); tag = "Preview"; break;
            case 7: fragment = new NewsFragment(); tag = "News"; break;
            case 8: fragment = new ClinicsFragment(); tag = "Clinics"; break;
            case 9: fragment = new CircularsFragment(); tag = "Circulars"; break;
            case 10: fragment = new StoreFragment(); tag = "Store"; break;
            case 11: fragment = new TwitterFragment(); tag = "Twitter"; break;
            case 12: fragment = TeamFragment.newInstance(); tag = "Team"; break;
            case 13: fragment = new SettingsFragment(); tag = "Settings"; break;
            case 14: fragment = StatusFragment.newInstance(); tag = "Status"; break;
            case 20: fragment = DetalleNewsFragment.newInstance(); tag = "NewsDetail"; break;
            case 21: fragment = NotificacionFragment.newInstance(); tag = "Notificacion"; break;
            case 22: fragment = FairPlayFragment.newInstance(); tag = "FairPlay"; break;
            case 23: fragment = new AddNotificacionFragment(); tag = "AddNotificacion"; break;
            case 24:
                try {
                    // Id 24 opens the channel URL with ACTION_VIEW in another app and adds no
                    // screen; with no app to handle it the exception is only printed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/" + ConstantPrivadas.idCanalYoutube)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            case 25: fragment = new SettingsHomeFragment(); tag = "SettingsHome"; break;
            case 26: fragment = new SettingsGeneralFragment(); tag = "SettingsGeneral"; break;
            case 27: fragment = LoginIsquadFragment.newInstance(true); tag = "LoginIsquad"; break;
            // LicenciaFragment receives the logged-in iSquad user's id, or null when nobody is
            // logged in.
            case 28: fragment = LicenciaFragment.newInstance(loggedUser() != null ? loggedUser().getId() : null); tag = "Licencia"; break;
            default: return;
        }
        // The cast needs each fragment made above to implement FragmentView; its presenter is set
        // before the transaction is even built.
        setFragmentPresenter(fragment, presenter.getPresenterForFragment((FragmentView) fragment));
        // The help overlay and both drawers close before the screen changes.
        closeHelp();
        closeNavDrawer();

        FragmentManager manager = getSupportFragmentManager();
        if (id == 0) {
            // Home is the root: the screens stacked on it go, and Back on it ends the app.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            // commitAllowingStateLoss lets the swap run even after the state was saved, at the
            // cost of losing it if that state is restored.
            manager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commitAllowingStateLoss();
        } else {
            // Every other screen pushes an entry named by its tag, which superOnBackPressed reads
            // back to find the screen underneath.
            manager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
        }
        // Set at once even though the commit runs later, so loadNewFromNotif can reach the new
        // fragment straight away.
        currentFragment = fragment;
    }

    /** Hands a screen the presenter that HomePresenter made for it, in the type its setPresenter takes. */
    private void setFragmentPresenter(Fragment f, FragmentPresenterFacade p) {
        // A null presenter leaves the fragment without one; a fragment type missing from the chain
        // is skipped, and a presenter of the wrong facade type throws ClassCastException.
        if (p == null) return;
        if (f instanceof HomeFragment) ((HomeFragment) f).setPresenter((HomeFragmentPresenterFacade) p);
        else if (f instanceof ResultsFragment) ((ResultsFragment) f).setPresenter((ResultsFragmentPresenterFacade) p);
        else if (f instanceof ClassificationFragment) ((ClassificationFragment) f).setPresenter((ClassificationFragmentPresenterFacade) p);
        else if (f instanceof CalendarFragment) ((CalendarFragment) f).setPresenter((CalendarFragmentPresenterFacade) p);
        else if (f instanceof StatsFragment) ((StatsFragment) f).setPresenter((StatsFragmentPresenterFacade) p);
        else if (f instanceof MatchRecordFragment) ((MatchRecordFragment) f).setPresenter((MatchRecordFragmentPresenterFacade) p);
        else if (f instanceof PreviewFragment) ((PreviewFragment) f).setPresenter((PreviewFragmentPresenterFacade) p);
        else if (f instanceof NewsFragment) ((NewsFragment) f).setPresenter((NewsFragmentPresenterFacade) p);
        else if (f instanceof ClinicsFragment) ((ClinicsFragment) f).setPresenter((ClinicsFragmentPresenterFacade) p);
        else if (f instanceof CircularsFragment) ((CircularsFragment) f).setPresenter((CircularsFragmentPresenterFacade) p);
        else if (f instanceof StoreFragment) ((StoreFragment) f).setPresenter((StoreFragmentPresenterFacade) p);
        else if (f instanceof TwitterFragment) ((TwitterFragment) f).setPresenter((TwitterFragmentPresenterFacade) p);
        else if (f instanceof TeamFragment) ((TeamFragment) f).setPresenter((TeamFragmentPresenterFacade) p);
        else if (f instanceof SettingsFragment) ((SettingsFragment) f).setPresenter((SettingsFragmentPresenterFacade) p);
        else if (f instanceof StatusFragment) ((StatusFragment) f).setPresenter((StatusFragmentPresenterFacade) p);
        else if (f instanceof DetalleNewsFragment) ((DetalleNewsFragment) f).setPresenter((DetalleNewsPresenter) p);
        else if (f instanceof NotificacionFragment) ((NotificacionFragment) f).setPresenter((NotificacionFragmentPresenterFecade) p);
        else if (f instanceof FairPlayFragment) ((FairPlayFragment) f).setPresenter((FairPlayFragmentPresenterFecade) p);
        else if (f instanceof AddNotificacionFragment) ((AddNotificacionFragment) f).setPresenter((AddNotificaionFragmentPresenterFecade) p);
        else if (f instanceof SettingsHomeFragment) ((SettingsHomeFragment) f).setPresenter((SettingsHomeFragmentPresenterFacade) p);
        else if (f instanceof SettingsGeneralFragment) ((SettingsGeneralFragment) f).setPresenter((SettingsGeneralFragmentPresenterFacade) p);
        else if (f instanceof LoginIsquadFragment) ((LoginIsquadFragment) f).setPresenter((LoginIsquadPresenterFecade) p);
        else if (f instanceof LicenciaFragment) ((LicenciaFragment) f).setPresenter((LicenciasPresenterFecade) p);
    }

    @Override
    public void loadNewFromNotif(boolean isDataList, String idNoticiaNotification) {
        // When the news list is not already showing, the News screen is loaded first and
        // currentFragment then points at it.
        if (!isDataList) loadFragment(7);
        // If isDataList is true but the current screen is not news, nothing is opened.
        if (currentFragment instanceof NewsFragment) {
            ((NewsFragment) currentFragment).loadNewFromNotif(idNoticiaNotification);
        }
    }

    // ---------------------------------------------------------------- left drawer

    public void onClickNoticias() { presenter.loadNewFragmentButtonPressed(7); }

    public void onClickCompeticion() {
        closeNavDrawer();
        // Negative ids are not screens for loadFragment (-1 competition, -2 contact, -3 remove
        // ads), so these drawer items close the drawer themselves; screen ids rely on loadFragment
        // closing it.
        presenter.loadNewFragmentButtonPressed(-1);
    }

    public void onClickClinicas() { presenter.loadNewFragmentButtonPressed(8); }

    public void onClickCirculares() { presenter.loadNewFragmentButtonPressed(9); }

    public void onClickContacto() {
        closeNavDrawer();
        // -2 is the contact entry; it loads no fragment.
        presenter.loadNewFragmentButtonPressed(-2);
    }

    public void onClickTwitter() { presenter.loadNewFragmentButtonPressed(11); }

    public void onClickAjustes() { presenter.loadNewFragmentButtonPressed(25); }

    public void onClickEstado() { presenter.loadNewFragmentButtonPressed(14); }

    public void onClickConfiguracion() { presenter.loadNewFragmentButtonPressed(26); }

    public void onClickQuitarPubli() {
        closeNavDrawer();
        // -3 is the remove-ads entry; it loads no fragment.
        presenter.loadNewFragmentButtonPressed(-3);
    }

    public void onClickCanalYoutube() {
        closeNavDrawer();
        // Calls loadFragment directly, without the presenter, because id 24 only opens an outside
        // app.
        loadFragment(24);
    }

    public void onClickLoginIsquad() { presenter.loadNewFragmentButtonPressed(27); }

    public void onClickLicencia() { presenter.loadNewFragmentButtonPressed(28); }

    /**
     * The QR entry only toasts that it is not available.
     */
    public void onClickQR() { toastMessage(R.string.isquad_qr_no_disponible); }

    /** The iSquad user that LoginIsquadPresenter stored, or null when nobody is logged in. */
    private ResponseLogin.Usuario loggedUser() {
        // The user is stored as JSON under PARAM_USUARIO and parsed with Gson on each call; with
        // the key absent nothing is parsed.
        String json = preferences.getString(ConstantHelper.PARAM_USUARIO, null);
        return json == null ? null : new Gson().fromJson(json, ResponseLogin.Usuario.class);
    }

    /** Shows the logged-in iSquad user in the drawer header, or the login entry when there is none. */
    public void login() {
        ResponseLogin.Usuario user = loggedUser();
        boolean logged = user != null;
        // The user header and iSquad buttons on one side and the login entry on the other are
        // shown in opposite states.
        userConstraintLayout.setVisibility(logged ? View.VISIBLE : View.GONE);
        btnsIsquadConstraintLayout.setVisibility(logged ? View.VISIBLE : View.GONE);
        iSquadLoginTextView.setVisibility(logged ? View.GONE : View.VISIBLE);
        iSquadLoginImageView.setVisibility(logged ? View.GONE : View.VISIBLE);
        if (logged) {
            leftUserNameTextView.setText(user.getNombre() + " " + user.getApellidos());
            leftUserLevelTextView.setText(user.getUser());
            Glide.with(this).load(user.getUrlUsuario()).placeholder(R.drawable.default_player_round).into(leftUserImageView);
            // Logging out removes the stored JSON and runs login() again, which switches the
            // header back to the login entry.
            leftUserLogOutImageView.setOnClickListener(v -> {
                preferences.edit().remove(ConstantHelper.PARAM_USUARIO).apply();
                login();
            });
        }
    }

    @Override
    public void closeNavDrawer() {
        drawerLayout.closeDrawers();
    }

    // ---------------------------------------------------------------- right menu

    @Override
    public void createRightSlidingMenu() {
        // Opens on the filters panel, with false as the second argument where the segment listener
        // below passes true.
        showFiltersPanel(true, false);
        // Choosing a segment shows filters only for filtrosOption; choosing favourites also
        // refreshes that list through the presenter.
        segmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            showFiltersPanel(checkedId == R.id.filtrosOption, true);
            if (checkedId == R.id.favoritosOption) presenter.checkFavourites();
        });
        // The favourites are listed anew whenever the right menu starts to open, by button or swipe.
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                // Fires when any drawer leaves the idle state while the right one is not yet open
                // and opt2 is checked, so a moving left drawer also triggers a refresh.
                if (newState != DrawerLayout.STATE_IDLE && !drawerLayout.isDrawerOpen(GravityCompat.END) && opt2.isChecked()) presenter.checkFavourites();
            }
        });
        // Each selector passes its HomePresenter index; rightList maps the same indexes back to
        // the list, text and arrow.
        competitionsTextView.setOnClickListener(v -> presenter.compPhaseGroupTextViewPressed(HomePresenter.COMPETITIONS));
        phasesTextView.setOnClickListener(v -> presenter.compPhaseGroupTextViewPressed(HomePresenter.PHASES));
        groupsTextView.setOnClickListener(v -> presenter.compPhaseGroupTextViewPressed(HomePresenter.GROUPS));
        searchTextView.setOnClickListener(v -> presenter.searchTextViewPressed());
        // The box has already flipped when the click arrives; if the presenter returns false the
        // flip is undone, so the box keeps the state the presenter accepted.
        checkBoxFavorite.setOnClickListener(v -> {
            if (!presenter.onClickCheckFavorite(checkBoxFavorite.isChecked())) {
                checkBoxFavorite.setChecked(!checkBoxFavorite.isChecked());
            }
        });
    }

    @Override
    public void manageListeners() {
        // Listeners go on each icon's parent, so the whole cell responds rather than only the
        // icon; cell i reports index i, from 0 to 4.
        View[] cells = {(View) lowBarIc1.getParent(), (View) lowBarIc2.getParent(), (View) lowBarIc3.getParent(),
                (View) lowBarIc4.getParent(), (View) lowBarIc5.getParent()};
        for (int i = 0; i < cells.length; i++) {
            // A final copy of i for the lambda, since the loop variable itself cannot be captured.
            final int index = i;
            cells[i].setOnClickListener(v -> presenter.lowBarButtonAtIndexPressed(index));
        }
        iconStarPlayer.setOnClickListener(v -> {
            // The tag is the player set by showDatosModalPlayer; until one is shown the tag is not
            // a Player and the click does nothing.
            if (iconStarPlayer.getTag() instanceof RESTPlayer.Player) {
                presenter.registerForPushPlayer((RESTPlayer.Player) iconStarPlayer.getTag());
            }
        });
        iconSancPlayer.setOnClickListener(v -> showSanciones(true));
        iconBackPlayer.setOnClickListener(v -> showSanciones(false));
    }

    /**
     * Returns a new holder on each call; any index other than COMPETITIONS or PHASES gives the
     * groups selector.
     */
    private ListViewHolder rightList(int listViewIndex) {
        if (listViewIndex == HomePresenter.COMPETITIONS) return new ListViewHolder(competitionsListView, competitionsTextView, competitionsDesplegableImageView);
        if (listViewIndex == HomePresenter.PHASES) return new ListViewHolder(phasesListView, phasesTextView, phasesDesplegableImageView);
        return new ListViewHolder(groupsListView, groupsTextView, groupsDesplegableImageView);
    }

    /** One selector of the right menu: its list, its text and its arrow. */
    private static class ListViewHolder {
        final android.widget.ListView list;
        final TextView text;
        final IconTextView arrow;

        ListViewHolder(android.widget.ListView list, TextView text, IconTextView arrow) {
            this.list = list;
            this.text = text;
            this.arrow = arrow;
        }
    }

    @Override
    public void setTextForSlidingMenuRightTextView(int spinerIndex, String text) {
        rightList(spinerIndex).text.setText(text);
    }

    @Override
    public void setItemsForSlidingMenuRightListView(int listViewIndex, List<String> items) {
        // A new adapter on each call, given the presenter and the list index along with the items.
        rightList(listViewIndex).list.setAdapter(new SlidingRightListViewAdapter(this, presenter, items, listViewIndex));
    }

    @Override
    public void showRightSlidingMenuListView(int listViewIndex, boolean b) {
        ListViewHolder holder = rightList(listViewIndex);
        holder.list.setVisibility(b ? View.VISIBLE : View.GONE);
        // The arrow shows spinerUp while the list is open and spinerDown while it is closed.
        holder.arrow.setText(b ? spinerUp : spinerDown);
    }

    @Override
    public boolean isShowingListView(int listViewIndex) {
        return rightList(listViewIndex).list.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isAdapterValues() {
        // True only once the groups list has an adapter holding at least one item.
        return groupsListView.getAdapter() != null && !groupsListView.getAdapter().isEmpty();
    }

    @Override
    public void setValueCheckFavorite(boolean aBoolean, boolean animate) {
        checkBoxFavorite.setChecked(aBoolean);
    }

    @Override
    public void setItemsForFavouriteListView(List<String> items) {
        // The items are copied first, so later changes to the caller's list do not reach the
        // adapter.
        favouritesListView.setAdapter(new FavouriteGroupsRightAdapter(this, presenter, new ArrayList<>(items)));
    }

    @Override
    public void showRightSlidingMenuButton(boolean b) {
        // INVISIBLE rather than GONE keeps the button's space in the layout; showHelpButton does
        // the same.
        rightSlidingMenuButon.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void slidingRightButtonPressed() {
        // The same button both opens and closes the right drawer.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Id 13 is SettingsFragment in loadFragment; helpPressed gives screens 13 and 25 the same
     * favourites help.
     */
    public void onClickBtnFavorites() { presenter.loadNewFragmentButtonPressed(13); }

    /**
     * Id 0 is Home, which clears the back stack in loadFragment.
     */
    public void centralLogoPressed() { presenter.loadNewFragmentButtonPressed(0); }

    public void resultadosContainerButtonPressed() { lowBarShortcut(0); }

    public void clasificacionContainerButtonPressed() { lowBarShortcut(1); }

    public void calendarioContainerButtonPressed() { lowBarShortcut(2); }

    public void estadisticasContainerButtonPressed() { lowBarShortcut(3); }

    public void juegoLimpioContainerButtonPressed() { lowBarShortcut(4); }

    /**
     * The drawer shortcuts use the same 0 to 4 indexes as the low-bar cells and close the drawer
     * first.
     */
    private void lowBarShortcut(int index) {
        closeNavDrawer();
        presenter.lowBarButtonAtIndexPressed(index);
    }

    @Override
    public void setCurrentSeasonText(String currentSeasonPreference) {
        seasonTextView.setText(currentSeasonPreference);
    }

    // ---------------------------------------------------------------- low bar, loading, messages

    @Override
    public void selectLowBarButton(int index) {
        TextView[] icons = {lowBarIc1, lowBarIc2, lowBarIc3, lowBarIc4};
        TextView[] texts = {lowBarTxt1, lowBarTxt2, lowBarTxt3, lowBarTxt4, lowBarTxt5};
        // index is a screen id: 1 to 4 (results, classification, calendar, stats) map to positions
        // 0 to 3 and 22 (fair play) to 4. Example: index 3 gives position 2, so lowBarIc3 and
        // lowBarTxt3 turn yellow; index 0 gives -1 and every entry stays white.
        int selected = index == 22 ? 4 : index - 1;
        for (int i = 0; i < icons.length; i++) {
            icons[i].setTextColor(i == selected ? yellowColor : whiteColor);
        }
        // The fifth icon is an image, so it is tinted.
        lowBarIc5.setColorFilter(selected == 4 ? yellowColor : whiteColor);
        for (int i = 0; i < texts.length; i++) {
            texts[i].setTextColor(i == selected ? yellowColor : whiteColor);
        }
    }

    @Override
    public void showLowBarContainer(SpringSystem springSystem, boolean activateContainer, boolean showLowBars) {
        // Shows or hides the bar at once, with no animation.
        lowBar.setVisibility(activateContainer ? View.VISIBLE : View.GONE);
        // With nothing animating, hiding reports the end of the hide to the presenter right away.
        if (!activateContainer) presenter.hideLowBarAnimationFinished();
    }

    @Override
    public void showLoading(boolean b) {
        // cargandoNotifi is shared by both loading methods, which differ only in the right or left
        // spinner; hiding with either one hides the shared view too.
        cargandoNotifi.setVisibility(b ? View.VISIBLE : View.GONE);
        cargandoNotifiRight.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingNotifi(boolean isVisible) {
        cargandoNotifi.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // This one pairs the shared spinner with the left drawer's spinner.
        cargandoNotifiLeft.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toastMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toastMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastySuccess(String message) {
        Toasty.success(this, message).show();
    }

    @Override
    public void showErrorWithTitleAndSubtitle(final LoadingErrorSweetListener listener, final int title, final int subTitle, final int requestType) {
        // Posted with runOnUiThread so it may be called from a background callback.
        runOnUiThread(() -> new SweetAlertDialog(HomeActivity.this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(title))
                .setContentText(getString(subTitle))
                .setConfirmText(getString(R.string.yes))
                .setCancelText(getString(R.string.no))
                .setConfirmClickListener(sDialog -> {
                    // requestType goes back unchanged, so the listener knows which request to
                    // retry or drop; with a null listener both buttons just close the dialog.
                    if (listener != null) listener.retryPressed(requestType);
                    sDialog.dismissWithAnimation();
                })
                .setCancelClickListener(sDialog -> {
                    if (listener != null) listener.cancelPressed(requestType);
                    sDialog.dismissWithAnimation();
                })
                .show());
    }

    @Override
    public void showDeletePublic() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(tituPublic)
                .setContentText(quitarPublic)
                .setConfirmText(getString(R.string.yes))
                .setCancelText(getString(R.string.no))
                .setConfirmClickListener(sDialog -> {
                    // Yes saves the choice through the presenter and hides the ad container at
                    // once; No has no listener of its own here.
                    presenter.setPublic(false);
                    contenedorPublicidad.setVisibility(View.GONE);
                    sDialog.dismissWithAnimation();
                })
                .show();
    }

    /** iSpot answers no banners here (its tasks are stand-ins), so nothing reaches these two. */
    @Override
    public void nonDirectAdvertismentRetrieved(String codigoBanner) {
    }

    @Override
    public void nonDirectLateralMenuAdvertismentRetrieved(String codigoPublicidadSecundario) {
    }

    // ---------------------------------------------------------------- contact dialog

    @Override
    public void showContactDialog(String versionName) {
        // Stored for the e-mail subject built in showContactDialogLambda.
        contactVersion = versionName;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contact, null);
        TextView first = view.findViewById(R.id.contactResultadosTextView);
        TextView second = view.findViewById(R.id.contactAplicacionTextView);
        TextView third = view.findViewById(R.id.contactOtrosTextView);
        View send = view.findViewById(R.id.contactEnviarTextView);
        // The same listener instance is set on the three subject views and the send view below.
        HomeActivityContactDialogClickListener listener = new HomeActivityContactDialogClickListener(this, first, second, third,
                send, view.findViewById(R.id.contactSubjectsLayout), view.findViewById(R.id.contactSendLayout));
        for (View v : new View[]{first, second, third, send}) v.setOnClickListener(listener);
        // show() returns the dialog, which is kept so the send step can dismiss it.
        contactDialog = new AlertDialog.Builder(this).setView(view).show();
    }

    /**
     * A subject click keeps its text on the send button and shows that step; the send button
     * writes the e-mail with it.
     */
    public void showContactDialogLambda(TextView first, TextView second, TextView third, View send,
                                        RelativeLayout subjectsLayout, RelativeLayout sendLayout, View clicked) {
        // A subject click stores its text in send's tag; the later send click reads that tag to
        // build the subject.
        if (clicked == send) {
            // ACTION_SENDTO with a mailto: URI offers only e-mail apps.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contacto_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contacto_asunto, send.getTag(), contactVersion));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // With no e-mail app a toast says so; the dialog is dismissed in both cases.
                toastMessage(R.string.error_email_intent_problem);
            }
            contactDialog.dismiss();
        } else {
            // The tag is kept as a String and carried to the send step.
            send.setTag(((TextView) clicked).getText().toString());
            subjectsLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------- player card and goalkeeper info

    @Override
    public void showModalPlayer() {
        // Shows the logo and hides the data area until showDatosModalPlayer swaps them.
        contentJugador.setVisibility(View.VISIBLE);
        imgLogoPlayer.setVisibility(View.VISIBLE);
        contentDataJugador.setVisibility(View.GONE);
    }

    @Override
    public void showDatosModalPlayer(RESTPlayer.Player player, boolean isTecnico) {
        imgLogoPlayer.setVisibility(View.GONE);
        contentDataJugador.setVisibility(View.VISIBLE);
        textNombrePlayer.setText(player.getNombre());
        textDetApodo.setText(player.getApodo());
        // An empty birth date leaves the age line blank; otherwise the date is shown through
        // jugador_edad.
        textDetEdad.setText(player.getFecha_nacimiento().isEmpty() ? "" : getString(R.string.jugador_edad, player.getFecha_nacimiento()));
        Glide.with(this).load(player.getUrlPlayer()).placeholder(R.drawable.default_player_round).into(imgDetJugador);
        // Cleared first so a player without teams does not keep the previous name; only the first
        // entry of datos_equipos is shown.
        textNombreEquipo.setText("");
        if (player.getDatos_equipos() != null && !player.getDatos_equipos().isEmpty()) {
            RESTPlayer.TeamPlayer team = player.getDatos_equipos().get(0);
            textNombreEquipo.setText(team.getNombre_equipo());
            Glide.with(this).load(team.getFoto_equipo()).placeholder(R.drawable.default_team).into(equipoImageView);
        }
        // A null list becomes an empty one, so both adapters receive a list.
        List<RESTPlayer.Estadisticas> stats = player.getEstadisticas() != null ? player.getEstadisticas() : new ArrayList<>();
        recyclerEstadisticas.setLayoutManager(new LinearLayoutManager(this));
        recyclerEstadisticas.setAdapter(new EstadisticasAdapter(this, stats, isTecnico));
        SancionesAdapter sanciones = new SancionesAdapter(this, player.getSanciones() != null ? player.getSanciones() : new ArrayList<>());
        recyclerSanciones.setLayoutManager(new LinearLayoutManager(this));
        recyclerSanciones.setAdapter(sanciones);
        while (recyclerSanciones.getItemDecorationCount() > 0) recyclerSanciones.removeItemDecorationAt(0);
        // Earlier decorations were removed just above and one is added on each call, so headers do
        // not stack as the card is reused for other players.
        recyclerSanciones.addItemDecoration(new StickyHeaderDecoration(sanciones));
        // The no-data panel follows the statistics list, and the sanctions button follows the
        // sanctions list.
        contentNotData.setVisibility(stats.isEmpty() ? View.VISIBLE : View.GONE);
        contentSanMP.setVisibility(player.getSanciones() != null && !player.getSanciones().isEmpty() ? View.VISIBLE : View.GONE);
        // Every newly shown player starts on the statistics view.
        showSanciones(false);
        // The tag carries the player to the star's click listener set in manageListeners.
        iconStarPlayer.setTag(player);
        changeIconStarPlayer(presenter.isPlayerPreferences(player.getId()));
        // The reused ScrollView goes back to the top for each player.
        scrollView.scrollTo(0, 0);
    }

    private void showSanciones(boolean show) {
        // Sanctions and statistics take each other's place, and the sanctions and back icons swap
        // the same way.
        contentSanciones.setVisibility(show ? View.VISIBLE : View.GONE);
        recyclerEstadisticas.setVisibility(show ? View.GONE : View.VISIBLE);
        iconSancPlayer.setVisibility(show ? View.GONE : View.VISIBLE);
        iconBackPlayer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeIconStarPlayer(boolean selectedPlayer) {
        // The star's icon text marks whether the player is in the presenter's favourites.
        iconStarPlayer.setText(selectedPlayer ? R.string.team_icono_favorito : R.string.team_icono_no_favorito);
    }

    @Override
    public void closeModalPlayer() {
        contentJugador.setVisibility(View.GONE);
    }

    /**
     * The close button goes through the presenter, while Back calls closeModalPlayer directly.
     */
    public void onClickIconCloseJugador() { presenter.closeModalPlayer(); }

    @Override
    public void openInfoPorteros() {
        // The goalkeeper info is closed only by its own close icon; onBackPressed does not check
        // it.
        contentInfoPor.setVisibility(View.VISIBLE);
    }

    public void onClickIconCloseInfo() {
        contentInfoPor.setVisibility(View.GONE);
    }

    // ---------------------------------------------------------------- help

    @Override
    public void showHelpButton(boolean shouldShowHelpButton) {
        // INVISIBLE keeps the help button's space when it is hidden.
        questionMenuButton.setVisibility(shouldShowHelpButton ? View.VISIBLE : View.INVISIBLE);
    }

    /** Lays the help of the current screen over the content; a tap on it closes it. */
    @Override
    public void helpPressed() {
        // Any overlay already shown is removed first, so at most one exists at a time.
        closeHelp();
        View help;
        View panel;
        // Chosen by the presenter's current screen id, which uses loadFragment's numbers; screens
        // without a case get no help, e.g. 3 (Calendar) returns here.
        switch (presenter.getCurrentFrag()) {
            case 1: { HelpResultViewGroup h = new HelpResultViewGroup(this, presenter); help = h; panel = h.container; break; }
            case 2: { HelpClasificacionViewGroup h = new HelpClasificacionViewGroup(this, presenter); help = h; panel = h.container; break; }
            case 4: { HelpScoreViewGroup h = new HelpScoreViewGroup(this); help = h; panel = h.container; break; }
            case 6: { HelpPreviewViewGroup h = new HelpPreviewViewGroup(this); help = h; panel = h.container; break; }
            case 12: { HelpTeamViewGroup h = new HelpTeamViewGroup(this, presenter); help = h; panel = h.container; break; }
            case 13:
            case 25: { HelpFavoritosViewGroup h = new HelpFavoritosViewGroup(this, presenter); help = h; panel = h.container; break; }
            case 21: { HelpNotificacionesViewGroup h = new HelpNotificacionesViewGroup(this); help = h; panel = h.container; break; }
            default: return;
        }
        // Recorded before adding, so closeHelp and onBackPressed treat the overlay as open.
        helpView = help;
        // The overlay's own tap handler stops its animation; closeHelp also takes it off the screen.
        panel.setOnClickListener(v -> closeHelp());
        // Added as the last child and filling contentHolder, so it lies above the screen.
        contentHolder.addView(help, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    private void closeHelp() {
        // closeHelpPressed is called only for the result, classification, team and favourites
        // overlays; the other help types are just removed.
        if (helpView == null) return;
        if (helpView instanceof HelpResultViewGroup) ((HelpResultViewGroup) helpView).closeHelpPressed();
        else if (helpView instanceof HelpClasificacionViewGroup) ((HelpClasificacionViewGroup) helpView).closeHelpPressed();
        else if (helpView instanceof HelpTeamViewGroup) ((HelpTeamViewGroup) helpView).closeHelpPressed();
        else if (helpView instanceof HelpFavoritosViewGroup) ((HelpFavoritosViewGroup) helpView).closeHelpPressed();
        contentHolder.removeView(helpView);
        // Cleared so Back and later calls no longer see an overlay.
        helpView = null;
    }

    // ---------------------------------------------------------------- first-run mode chooser

    public void onClickSiguiente() {
        // The intro gives way to the two mode buttons.
        contentIniModo.setVisibility(View.GONE);
        contentBtn.setVisibility(View.VISIBLE);
    }

    public void onClickDefault() { chooseModo(1, btnDefault, btnOther, R.string.modo_defecto, R.string.modo_desc_defecto); }

    public void onClickOther() { chooseModo(2, btnOther, btnDefault, R.string.modo_personalizado, R.string.modo_desc_personalizado); }

    private void chooseModo(int modo, View chosen, View other, int name, int description) {
        // The chosen button turns yellow and the other goes back to primaryColor, so one at a time
        // looks selected.
        modoSeleccionado = modo;
        chosen.setBackgroundColor(yellowColor);
        other.setBackgroundColor(primaryColor);
        txtModoSeleccionado.setText(name);
        txtDescModo.setText(description);
    }

    public void onClickGuardarModo() {
        // With no mode picked (0), saving only asks for a choice and the chooser stays up.
        if (modoSeleccionado == 0) {
            toastMessage(R.string.modo_elige);
            return;
        }
        // The chooser is hidden before the presenter acts on the chosen mode.
        contentSelModo.setVisibility(View.GONE);
        presenter.seleccionarModoInicial(modoSeleccionado);
    }
}
