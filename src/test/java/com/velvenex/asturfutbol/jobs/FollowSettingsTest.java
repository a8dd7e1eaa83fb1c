/*
 * Robolectric tests for following clubs, teams, players and competitions, the general settings
 * with the push switch and home-icon editor, and the favourite groups under Atajos. Results are
 * checked mostly in the SharedPreferences from Journey.prefs(): JSON lists under keys such as
 * teamsPreferences and playersPreferences, and push_id, which these tests see appear when push is
 * switched on and vanish when it is switched off. State reset, row lookup, dialog wait and the
 * results check come from MatchRecordPreviewTest, and the requests made are read from
 * TestApplication.asked and TestApplication.params. Input goes through three helpers. touch sends
 * a tap through the window, tap sends it straight to a view and then idles for the switch
 * animation, and choose lays out a spinner so its selection is reported.
 */
package com.velvenex.asturfutbol.jobs;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.add_notificacion.AddNotificacionFragment;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.notificaciones.NotificacionFragment;
import com.velvenex.asturfutbol.view.fragments.settings.SettingsFragment;
import com.velvenex.asturfutbol.view.fragments.settingsGeneral.SettingsGeneralFragment;
import com.velvenex.asturfutbol.view.fragments.settingsIcons.SettingsHomeFragment;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.velvenex.asturfutbol.jobs.MatchRecordPreviewTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Followed entities, general settings with the home-icon editor, and favourite groups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class FollowSettingsTest {

    @Before
    public void setUp() {
        // Each test starts from the state MatchRecordPreviewTest.fresh sets up.
        MatchRecordPreviewTest.fresh();
    }

    @Test
    public void followedEntitiesSearchFollowUnfollowAndMasterSwitch() {
        HomeActivity home = Journey.home();
        View v = openFollowed(home);
        SwitchButton push = v.findViewById(R.id.switchBtnNotificion);
        // Push starts off, so the first add attempt below must be refused.
        assertFalse(push.isChecked());
        // Adding needs push on. The tap goes through the window: no loading overlay covers the screen.
        touch(home, v.findViewById(R.id.btnAddFavoritos));
        assertEquals(home.getString(R.string.error_notificaciones), ShadowToast.getTextOfLatestToast());
        tap(push);
        // Registration ends when push_id is stored; only then does adding open the search screen.
        TestSupport.waitFor(() -> Journey.prefs().contains("push_id"));
        v.findViewById(R.id.btnAddFavoritos).performClick();
        View a = Journey.waitForScreen(home, AddNotificacionFragment.class).getView();
        SearchView search = a.findViewById(R.id.searchView);
        RecyclerView found = a.findViewById(R.id.recyclerSearch);
        // A two-letter query is refused with a warning before any club search reaches the server.
        search.setQuery("Ar", true);
        assertEquals(home.getString(R.string.warning_search), ShadowToast.getTextOfLatestToast());
        assertFalse(TestApplication.asked.contains("findClub"));
        // Club search is the mode in use when the screen opens; the team and player searches
        // follow after their option taps.
        follow(search, found, "Arenal", "clubsPreferences", "501");
        a.findViewById(R.id.opEquipo).performClick();
        follow(search, found, "Arenal", "teamsPreferences", "\"team_id\":101");
        a.findViewById(R.id.opJugador).performClick();
        follow(search, found, "Llano", "playersPreferences", "10109");
        // Exactly one team_id is in the stored team list, so the team was stored once.
        assertEquals(1, count("teamsPreferences", "team_id"));

        Journey.click(home, R.id.btnMisFavoritos);
        v = Journey.waitForScreen(home, NotificacionFragment.class).getView();
        unfollowOnly(v, R.id.opClub, R.id.recyclerClub, "clubsPreferences", "club_id");
        unfollowOnly(v, R.id.opEquipo, R.id.recyclerTeam, "teamsPreferences", "team_id");
        // The player stays followed until push is turned off, which wipes every list.
        v.findViewById(R.id.opJugador).performClick();
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.recyclerPlayer)).getAdapter().getItemCount());
        tap(v.findViewById(R.id.switchBtnNotificion));
        // Turning push off asks for confirmation; confirming unregisters and empties every
        // followed list, the player's included.
        MatchRecordPreviewTest.waitForDialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> !Journey.prefs().contains("push_id"));
        assertFalse(Journey.prefs().contains("playersPreferences"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.contentNotData).getVisibility());
    }

    @Test
    public void followCompetitionBySpinnersOnceAndOpenItFromTheList() {
        // A stored push_id lets adding go ahead without a registration round trip.
        Journey.prefs().edit().putString("push_id", "p1").commit();
        HomeActivity home = Journey.home();
        openFollowed(home).findViewById(R.id.btnAddFavoritos).performClick();
        View a = Journey.waitForScreen(home, AddNotificacionFragment.class).getView();
        a.findViewById(R.id.opCompeticion).performClick();
        Spinner comp = a.findViewById(R.id.spinerComp);
        TestSupport.waitFor(() -> comp.getAdapter() != null);
        choose(comp, 0);
        Spinner grupo = a.findViewById(R.id.spinerGru);
        TestSupport.waitFor(() -> grupo.getAdapter() != null);
        choose(grupo, 0);
        a.findViewById(R.id.addTextView).performClick();
        // The first add stores group 111 in competitionsPreferences; the second add of the same
        // group is refused with a warning.
        TestSupport.waitFor(() -> Journey.prefs().getString("competitionsPreferences", "").contains("111"));
        Journey.idle();
        a.findViewById(R.id.addTextView).performClick();
        Journey.idle();
        assertEquals(home.getString(R.string.warning_competicion), ShadowToast.getTextOfLatestToast());

        Journey.click(home, R.id.btnMisFavoritos);
        View v = Journey.waitForScreen(home, NotificacionFragment.class).getView();
        v.findViewById(R.id.opCompeticion).performClick();
        // Tapping the followed competition opens its results list, which resultsList then checks.
        row(v.findViewById(R.id.recyclerCompeticion), 0).findViewById(R.id.contentEquipoFav).performClick();
        MatchRecordPreviewTest.resultsList(home);
    }

    @Test
    public void followedTeamInTwoGroupsAsksWhichOneAndOpensTheTeam() {
        // Two followed teams, each in groups 111 and 211, so tapping either one asks which group
        // to open.
        followed("teamsPreferences", "[{\"team_id\":101,\"team_name\":\"C.D. Arenal\","
                + "\"competicion_ids\":[1,2],\"competicion_nombres\":[\"Liga\",\"Copa\"],\"fase_ids\":[11,21],"
                + "\"fase_nombres\":[\"Primera\",\"Final\"],\"grupo_ids\":[111,211],\"grupo_nombres\":[\"1\",\"\u00fanico\"]},"
                + "{\"team_id\":102,\"team_name\":\"U.D. Valle Verde\",\"competicion_ids\":[1,2],\"competicion_nombres\":[\"Liga\",\"Copa\"],"
                + "\"fase_ids\":[11,21],\"fase_nombres\":[\"Primera\",\"Final\"],\"grupo_ids\":[111,211],\"grupo_nombres\":[\"1\",\"\u00fanico\"]}]");
        HomeActivity home = Journey.home();
        View v = openFollowed(home);
        v.findViewById(R.id.opEquipo).performClick();
        row(v.findViewById(R.id.recyclerTeam), 0).findViewById(R.id.contentClub).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.contentSelGrupo).getVisibility());
        RecyclerView groups = v.findViewById(R.id.recyclerComp);
        // The chooser lists both groups of the tapped team.
        assertEquals(2, groups.getAdapter().getItemCount());
        // Closed, then the second team's chooser: its group opens the second team.
        v.findViewById(R.id.contentSelGrupo).performClick();
        row(v.findViewById(R.id.recyclerTeam), 1).findViewById(R.id.contentClub).performClick();
        row(groups, 0).findViewById(R.id.txtCompeticion).performClick();
        View t = Journey.waitForScreen(home, TeamFragment.class).getView();
        TestSupport.waitFor(() -> TeamPlayerTest.text(t, R.id.categoria1TextView).equals("C.D. Arenal"));
        // The team request carries 102, the second row's id, so the chooser now belongs to the
        // second team; the name check above only waits for the screen to fill.
        assertEquals("102", TestApplication.params.get("team").get(""));
    }

    @Test
    public void generalSettingsPushSwitchOnOffAndCancel() {
        // A followed player is stored so the wipe on turning push off can be seen.
        followed("playersPreferences", "[{\"player_id\":10109}]");
        HomeActivity home = Journey.home();
        View v = openGeneralSettings(home);
        SwitchButton push = v.findViewById(R.id.switchBtnNotificion);
        tap(push);
        TestSupport.waitFor(() -> Journey.prefs().contains("push_id"));
        // Off, then "no": the switch is back on and nothing is sent.
        tap(push);
        MatchRecordPreviewTest.waitForDialog().findViewById(R.id.cancel_button).performClick();
        // Cancelling lets the switch animate back on over the second of idling, and no unregister
        // call is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(push.isChecked());
        assertFalse(TestApplication.asked.contains("unregisterForPush"));
        // Off, then "yes": unregistered, and the followed lists go with it.
        assertTrue(Journey.prefs().contains("playersPreferences"));
        tap(push);
        MatchRecordPreviewTest.waitForDialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> !Journey.prefs().contains("push_id"));
        // Confirming drops push_id and the followed player list together.
        assertFalse(Journey.prefs().contains("playersPreferences"));
    }

    @Test
    public void homeTypeAndIconEditorKeepFourToSixIcons() {
        HomeActivity home = Journey.home();
        View v = openGeneralSettings(home);
        // The icon editor entry stays hidden until the "other" home type is chosen, which stores
        // tipoHome 2.
        assertEquals(View.GONE, v.findViewById(R.id.contentIcons).getVisibility());
        v.findViewById(R.id.btnOther).performClick();
        Journey.idle();
        assertEquals(2, Journey.prefs().getInt("tipoHome", 1));
        v.findViewById(R.id.contentIcons).performClick();
        View e = Journey.waitForScreen(home, SettingsHomeFragment.class).getView();
        RecyclerView icons = e.findViewById(R.id.recyclerOrdenIcons);
        TestSupport.waitFor(() -> icons.getAdapter() != null);
        // The editor lists all 13 icons.
        assertEquals(13, icons.getAdapter().getItemCount());
        // Six are on: Atajos (row 3) would be a seventh.
        tap(row(icons, 3).findViewById(R.id.switchBtn));
        assertEquals(home.getString(R.string.error_demasiados_icons), ShadowToast.getTextOfLatestToast());
        assertFalse(Journey.prefs().getString("iconos", "").contains("\"Atajos\":true"));
        tap(row(icons, 0).findViewById(R.id.switchBtn));
        tap(row(icons, 1).findViewById(R.id.switchBtn));
        // Turning off rows 0 and 1 takes six icons on down to four, and each change is written at
        // once to the "iconos" JSON.
        assertTrue(Journey.prefs().getString("iconos", "").contains("\"Equipo\":false"));
        // Four are on: Jugadores (row 2) off would leave three.
        tap(row(icons, 2).findViewById(R.id.switchBtn));
        assertEquals(home.getString(R.string.error_pocos_icons), ShadowToast.getTextOfLatestToast());
        assertTrue(Journey.prefs().getString("iconos", "").contains("\"Jugadores\":true"));

        Journey.click(home, R.id.slidingCenterImageView);
        View h = Journey.waitForScreen(home, HomeFragment.class).getView();
        // Back on home, the button bar holds the four icons left on.
        assertEquals(4, ((ViewGroup) h.findViewById(R.id.contentBotonera)).getChildCount());
    }

    @Test
    public void atajosAddsAndDeletesFavouriteGroups() {
        HomeActivity home = Journey.home();
        Journey.waitForScreen(home, HomeFragment.class);
        Journey.click(home, R.id.nav_competicion);
        // The right menu's favourites entry opens the favourite-groups settings screen.
        Journey.click(home, R.id.navTextRightFavoritos);
        View v = Journey.waitForScreen(home, SettingsFragment.class).getView();
        Spinner comp = v.findViewById(R.id.spinerComp);
        TestSupport.waitFor(() -> comp.getAdapter() != null);
        // Competition 1: its first phase and group follow on their own.
        choose(comp, 0);
        Spinner grupo = v.findViewById(R.id.spinerGru);
        TestSupport.waitFor(() -> grupo.getAdapter() != null);
        choose(grupo, 0);
        v.findViewById(R.id.addTextView).performClick();
        Journey.idle();
        RecyclerView favourites = v.findViewById(R.id.competicionesFavoritasListView);
        assertEquals(1, favourites.getAdapter().getItemCount());
        // The row shows the competition, phase and group names joined by spaces.
        assertEquals("Liga Regional S\u00e9nior Primera fase Grupo 1", ((TextView) row(favourites, 0).findViewById(R.id.grupoNameTextView)).getText().toString());
        // The same group again is refused.
        v.findViewById(R.id.addTextView).performClick();
        Journey.idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(home.getString(R.string.ya_has_anadido)));
        // The right menu lists it among its favourites.
        Journey.click(home, R.id.nav_competicion);
        Journey.click(home, R.id.favoritosOption);
        // The right menu's favourites list holds the one stored group; back then closes the menu.
        assertEquals(1, ((ListView) home.findViewById(R.id.favoritosListView)).getAdapter().getCount());
        home.onBackPressed();
        Journey.idle();

        row(favourites, 0).findViewById(R.id.borrarButton).performClick();
        Journey.idle();
        assertEquals(0, favourites.getAdapter().getItemCount());
        // Deleting the last group leaves an empty JSON array stored, not a missing key.
        assertEquals("[]", Journey.prefs().getString("gruposFavoritos", null));
        // The right menu, opened again on its favourites, no longer lists it.
        Journey.click(home, R.id.nav_competicion);
        assertEquals(0, ((ListView) home.findViewById(R.id.favoritosListView)).getAdapter().getCount());
    }

    /** A followed list stored in this season (a new season at the splash would wipe it). */
    private static void followed(String pref, String json) {
        // The season is stored with the list, since a new season at the splash would wipe it.
        Journey.prefs().edit().putString(pref, json).putString("temporada", "2024-2025").commit();
    }

    private static View openFollowed(HomeActivity home) {
        // The test waits for the home screen first so its icons exist before the tap.
        Journey.waitForScreen(home, HomeFragment.class);
        Journey.click(home, R.id.icon2);
        return Journey.waitForScreen(home, NotificacionFragment.class).getView();
    }

    private static View openGeneralSettings(HomeActivity home) {
        Journey.waitForScreen(home, HomeFragment.class);
        Journey.click(home, R.id.icon3);
        return Journey.waitForScreen(home, SettingsGeneralFragment.class).getView();
    }

    /** Searches, follows the first result and waits until it is stored. */
    private static void follow(SearchView search, RecyclerView found, String query, String pref, String stored) {
        search.setQuery(query, true);
        // The test waits for at least one result, then follows row 0 and polls until the stored
        // JSON contains the expected fragment.
        TestSupport.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        row(found, 0).findViewById(R.id.iconAddFavorite).performClick();
        TestSupport.waitFor(() -> Journey.prefs().getString(pref, "").contains(stored));
    }

    /** Shows one list of screen 21, unfollows its only row and waits for the empty panel. */
    private static void unfollowOnly(View v, int option, int list, String pref, String key) {
        v.findViewById(option).performClick();
        RecyclerView rows = v.findViewById(list);
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).findViewById(R.id.iconAddFavorite).performClick();
        // The empty panel shows and the list hides, and the stored key is gone from the JSON.
        TestSupport.waitFor(() -> v.findViewById(R.id.contentNotData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(0, count(pref, key));
    }

    private static int count(String pref, String key) {
        // With limit -1, trailing empty pieces are kept, so n matches give n+1 pieces. For
        // example, [{"team_id":101}] split on "team_id" in quotes gives 2 pieces, so 1. A missing
        // pref reads as "", which gives 1 piece, so 0.
        return Journey.prefs().getString(pref, "").split("\"" + key + "\"", -1).length - 1;
    }

    /** The user picks row i of a spinner; the spinner reports it once laid out. */
    private static void choose(Spinner s, int i) {
        s.setSelection(i);
        // The spinner is measured at exactly 600×100 and laid out, since its selection is reported
        // only after a layout pass; the idle then runs the posted callbacks.
        s.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        s.layout(0, 0, 600, 100);
        Journey.idle();
    }

    /** A finger's tap on the window where the view is: whatever lies on top gets it. */
    private static void touch(HomeActivity home, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates, so whatever is drawn on top
        // there gets the tap.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up share the down time t, and the up event is 50 ms later; both are dispatched
        // to the decor view, the root of the window.
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Journey.idle();
    }

    /** A finger's tap on a switch, then time for its animation to end. */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // The point (5, 5) is relative to the view itself, since the events go straight to it and
        // bypass anything on top.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
