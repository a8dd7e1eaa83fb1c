/*
 * Walks from home to each screen through clicks and checks that Back returns to the screen it came
 * from. setUp resets the test application, starts site.Site on port 8765 and turns off every help
 * overlay. It then sets the home type, push id and season, and adds group 111 as a followed
 * competition before opening home; tearDown stops the site. The open helper clicks a view and
 * waits for the expected fragment, lowBar clicks the parent of a bottom-bar icon, and back presses
 * Back, idles the looper and waits for the previous screen. The steps in each test run in order,
 * each starting from the screen the one before it left.
 */
package com.velvenex.asturfutbol.jobs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificacionFragment;
import com.velvenex.asturfutbol.view.fragments.calendar.CalendarFragment;
import com.velvenex.asturfutbol.view.fragments.circulars.CircularsFragment;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragment;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragment;
import com.velvenex.asturfutbol.view.fragments.fair_play.FairPlayFragment;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.licencia.LicenciaFragment;
import com.velvenex.asturfutbol.view.fragments.login_isquad.LoginIsquadFragment;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragment;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragment;
import com.velvenex.asturfutbol.view.fragments.news_details.DetalleNewsFragment;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragment;
import com.velvenex.asturfutbol.view.fragments.preview.PreviewFragment;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragment;
import com.velvenex.asturfutbol.view.fragments.settings.SettingsFragment;
import com.velvenex.asturfutbol.view.fragments.settingsGeneral.SettingsGeneralFragment;
import com.velvenex.asturfutbol.view.fragments.settingsIcons.SettingsHomeFragment;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragment;
import com.velvenex.asturfutbol.view.fragments.status.StatusFragment;
import com.velvenex.asturfutbol.view.fragments.store.StoreFragment;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragment;
import com.velvenex.asturfutbol.view.fragments.twitter.TwitterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Every screen opens from home through the user's own clicks, and Back returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class StartScreensTest {

    /**
     * Opened at the end of setUp, after every pref it reads has been committed.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestApplication.reset();
        // Started for each test and stopped in tearDown, so port 8765 is free again for the next
        // test.
        site.Site.start(8765);
        // No help overlays: Back would close one instead of the screen, and the animated ones keep
        // the test's looper busy for ever.
        for (String key : new String[]{ConstantHelper.PARAM_HELPERS_RESULTS, ConstantHelper.PARAM_HELPERS_CLASIFICACION,
                ConstantHelper.PARAM_HELPERS_STATS, ConstantHelper.PARAM_HELPERS_PREVIEW, ConstantHelper.PARAM_HELPERS_TEAM,
                ConstantHelper.PARAM_HELPERS_SETTINGS, ConstantHelper.PARAM_HELPERS_NOTIFICACION}) {
            Journey.prefs().edit().putBoolean(key, false).commit();
        }
        // Custom home with the followed competition's tab; push on, so screen 21 can add favourites.
        Journey.prefs().edit().putInt(ConstantHelper.PARAM_TYPE_HOME, 2).putString(ConstantHelper.PUSH_ID, "push-1")
                .putString(ConstantHelper.PARAM_TEMPORADA, "2024-2025").commit();
        // Followed as competition 1, phase 11, group 111, with the three names joined by "###".
        // Its card on home is what contentEquipoFav opens as results.
        ConstantHelper.addCompeticionToPreferences(new FavouriteEntity(1, 11, 111,
                "Liga Regional S\u00e9nior###Primera fase###Grupo 1"), Journey.prefs());
        home = Journey.home();
    }

    @After
    public void tearDown() {
        site.Site.stop();
    }

    /** Clicks the first view of the window with the id and waits for the screen it opens. */
    private <T extends Fragment> T open(int id, Class<T> screen) {
        Journey.click(home, id);
        // Returns the fragment found, so a caller can use it, although these tests only need the
        // wait.
        return Journey.waitForScreen(home, screen);
    }

    private void back(Class<? extends Fragment> previous) {
        home.onBackPressed();
        Journey.idle();
        // Waiting for the previous screen proves that Back popped exactly one level.
        Journey.waitForScreen(home, previous);
    }

    @Test
    public void drawerScreensOpenAndBackReturns() {
        open(R.id.nav_noticias, NewsFragment.class);
        // News items arrive asynchronously, so the first one is awaited before it is clicked.
        TestSupport.waitFor(() -> home.findViewById(R.id.newsFirstRelative) != null);
        open(R.id.newsFirstRelative, DetalleNewsFragment.class);
        // Two Backs are needed here: from the news detail to the list, then from the list to home.
        back(NewsFragment.class);
        back(HomeFragment.class);
        open(R.id.nav_clinicas, ClinicsFragment.class);
        back(HomeFragment.class);
        open(R.id.nav_circulares, CircularsFragment.class);
        back(HomeFragment.class);
        open(R.id.nav_twitter, TwitterFragment.class);
        back(HomeFragment.class);
        open(R.id.nav_estado, StatusFragment.class);
        back(HomeFragment.class);
        open(R.id.nav_settings_icons, SettingsHomeFragment.class);
        back(HomeFragment.class);
        open(R.id.nav_configuracion, SettingsGeneralFragment.class);
        back(HomeFragment.class);
        // The iSquad login and licence entries are not in the drawer menu, but they are still
        // opened by clicking their views in the window.
        open(R.id.iSquadLoginTextView, LoginIsquadFragment.class);
        back(HomeFragment.class);
        open(R.id.licenciaCardView, LicenciaFragment.class);
        back(HomeFragment.class);
    }

    private <T extends Fragment> T lowBar(int icon, Class<T> screen) {
        ((View) home.findViewById(icon).getParent()).performClick();
        Journey.idle();
        return Journey.waitForScreen(home, screen);
    }

    @Test
    public void competitionScreensOpenFromRightMenuLowBarAndRows() {
        open(R.id.contentEquipoFav, ResultsFragment.class);
        // The row buttons exist only once the matches have loaded, so each one is awaited before
        // the click.
        TestSupport.waitFor(() -> home.findViewById(R.id.actaButton) != null);
        open(R.id.actaButton, MatchRecordFragment.class);
        back(ResultsFragment.class);
        // Returning rebuilds the results list, so the Previo button is awaited again before it is
        // clicked.
        TestSupport.waitFor(() -> home.findViewById(R.id.previoButton) != null);
        open(R.id.previoButton, PreviewFragment.class);
        back(ResultsFragment.class);
        TestSupport.waitFor(() -> home.findViewById(R.id.nombreLocal) != null);
        open(R.id.nombreLocal, TeamFragment.class);
        back(ResultsFragment.class);
        lowBar(R.id.ic2, ClassificationFragment.class);
        // Each bottom-bar tab goes back to results, so the tabs open on top of the results screen
        // rather than replacing it.
        back(ResultsFragment.class);
        lowBar(R.id.ic3, CalendarFragment.class);
        back(ResultsFragment.class);
        lowBar(R.id.ic4, StatsFragment.class);
        back(ResultsFragment.class);
        lowBar(R.id.ic5, FairPlayFragment.class);
        back(ResultsFragment.class);
        // One more Back leaves results and returns to home.
        back(HomeFragment.class);
        // The home containers open the same competition screens directly, each one a single step
        // back from home.
        open(R.id.resultadosContainer, ResultsFragment.class);
        back(HomeFragment.class);
        open(R.id.clasificacionContainer, ClassificationFragment.class);
        back(HomeFragment.class);
        open(R.id.calendarioContainer, CalendarFragment.class);
        back(HomeFragment.class);
        open(R.id.estadisticasContainer, StatsFragment.class);
        back(HomeFragment.class);
        open(R.id.juegoLimpioContainer, FairPlayFragment.class);
        back(HomeFragment.class);
    }

    @Test
    public void homeIconsAndRightMenuOpenTheirScreens() {
        open(R.id.storeContainer, StoreFragment.class);
        back(HomeFragment.class);
        open(R.id.iconFavoritos, NotificacionFragment.class);
        // The add screen opens on top of the notifications screen, so it takes two Backs to reach
        // home.
        open(R.id.btnAddFavoritos, AddNotificacionFragment.class);
        back(NotificacionFragment.class);
        back(HomeFragment.class);
        open(R.id.navTextRightFavoritos, SettingsFragment.class);
        back(HomeFragment.class);
        open(R.id.nav_noticias, NewsFragment.class);
        // The centre image returns to home from the news screen without pressing Back.
        open(R.id.slidingCenterImageView, HomeFragment.class);
        Journey.click(home, R.id.nav_canal_youtube);
        // The YouTube entry starts an outside activity, recorded by Robolectric, while home stays
        // on screen.
        assertTrue(org.robolectric.Shadows.shadowOf(home).getNextStartedActivity() != null);
        assertTrue(Journey.screen(home) instanceof HomeFragment);
    }
}
