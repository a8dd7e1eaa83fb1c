/*
 * Covers the team page reached from group 111's results and the player card reached from the
 * team's squad, including following either one through push registration. setUp delegates to
 * MatchRecordPreviewTest.fresh, and openGroup111 and row come from that same class. openTeam101
 * taps the home team of the first result and waits for the team name; tapFirstPlayer and
 * openPlayerCard build on it, so most tests share that path. Server answers are overridden by tag
 * in TestApplication.answers before home is opened. The order of requests is checked in
 * TestApplication.asked, and the parameters of a request in TestApplication.params.
 */
package com.velvenex.asturfutbol.jobs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.velvenex.asturfutbol.jobs.MatchRecordPreviewTest.openGroup111;
import static com.velvenex.asturfutbol.jobs.MatchRecordPreviewTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The team page and following the team; the player card and following the player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class TeamPlayerTest {

    @Before
    public void setUp() {
        MatchRecordPreviewTest.fresh();
    }

    @Test
    public void teamShowsClubSquadTrajectoryStatsAndFollows() {
        HomeActivity home = Journey.home();
        View v = openTeam101(home);
        // The stadium text starts with the stadium name, its address and its town, each on its own
        // line.
        assertTrue(text(v, R.id.estadioNameTextView).startsWith("Campo Municipal El Arenal\nCalle del Campo, 1\nArenal (Asturias)"));
        assertEquals("985000101", text(v, R.id.contactoTextView));
        assertEquals("Liga Regional S\u00e9nior - Primera fase - Grupo 1", text(v, R.id.competicionTextView));
        // The first shirt panel is painted with the team's colour as a ColorDrawable.
        assertEquals(Color.parseColor("#0B3D91"), ((ColorDrawable) v.findViewById(R.id.camisetaBgUno).getBackground()).getColor());
        v.findViewById(R.id.imgEstadio).performClick();
        // The stadium detail fills in asynchronously, so the test waits for its name.
        TestSupport.waitFor(() -> text(v, R.id.textNombreEstadio).equals("Campo Municipal El Arenal"));
        v.findViewById(R.id.btnVerMapa).performClick();
        // The map button opens a maps address with the stadium's coordinates written to four
        // decimals.
        assertEquals("https://maps.google.com/?q=43.5400,-5.9100", shadowOf(home).getNextStartedActivity().getDataString());
        v.findViewById(R.id.iconCloseEstadio).performClick();

        v.findViewById(R.id.plantillaOption).performClick();
        RecyclerView squad = v.findViewById(R.id.lineUpRecyclerView);
        TestSupport.waitFor(() -> squad.getAdapter() != null);
        // 16 players, the coach and the delegate.
        assertEquals(18, squad.getAdapter().getItemCount());
        v.findViewById(R.id.trayectoriaOption).performClick();
        RecyclerView trajectory = v.findViewById(R.id.calendarRecyclerView);
        TestSupport.waitFor(() -> trajectory.getAdapter() != null);
        // The trajectory lists seven rows for team 101.
        assertEquals(7, trajectory.getAdapter().getItemCount());
        v.findViewById(R.id.estadisticasOption).performClick();
        TestSupport.waitFor(() -> ((ViewPager) v.findViewById(R.id.viewPager)).getAdapter() != null);
        v.findViewById(R.id.icon3).performClick();
        TestSupport.waitFor(() -> home.findViewById(R.id.textComent) != null);
        // The commentary on the third stats tab starts with the team's position in its group.
        assertTrue(((TextView) home.findViewById(R.id.textComent)).getText().toString().startsWith("C.D. Arenal es 2\u00ba en Liga Regional S\u00e9nior (Grupo 1)"));

        // Push is off: the device is registered first, then the team.
        v.findViewById(R.id.iconAddFavorite).performClick();
        TestSupport.waitFor(() -> Journey.prefs().getString("teamsPreferences", "").contains("\"team_id\":101"));
        // Following with no push id first registers the device, which stores a push id.
        assertTrue(Journey.prefs().contains("push_id"));
        // indexOf gives the first request for each tag, so the device registration must come
        // before the team's.
        assertTrue(TestApplication.asked.indexOf("registerForPush") < TestApplication.asked.indexOf("registerEntityForPush"));
    }

    @Test
    public void teamWithDecimalCommaCoordinatesAndNoPhoneIsShown() {
        // The latitude becomes a string with a decimal comma and the phone becomes null; the page
        // must still open and show its squad.
        TestApplication.answers.put("team", TestApplication.read("/net/team.json")
                .replace("\"latitud\": 43.54", "\"latitud\": \"43,54\"").replace("\"985000101\"", "null"));
        HomeActivity home = Journey.home();
        View v = openTeam101(home);
        // With no phone, the contact field shows the unknown-team string.
        assertEquals(home.getString(R.string.team_desconocido), text(v, R.id.contactoTextView));
        v.findViewById(R.id.plantillaOption).performClick();
        RecyclerView squad = v.findViewById(R.id.lineUpRecyclerView);
        TestSupport.waitFor(() -> squad.getAdapter() != null);
        assertEquals(18, squad.getAdapter().getItemCount());
    }

    @Test
    public void seasonStartWithNoMatchesPlayedShowsAZeroWinPercentage() {
        // One standings row with zero games played, the case where a win percentage has nothing to
        // divide by.
        TestApplication.answers.put("team_classification", "{\"status\": \"OK\", \"datos\": [{\"jornada\": 1, \"posicion\": 1, \"puntos\": 0,"
                + " \"jugados\": 0, \"ganados\": 0, \"perdidos\": 0, \"goles_a_favor\": 0, \"goles_en_contra\": 0}]}");
        HomeActivity home = Journey.home();
        View v = openTeam101(home);
        v.findViewById(R.id.estadisticasOption).performClick();
        TestSupport.waitFor(() -> ((ViewPager) v.findViewById(R.id.viewPager)).getAdapter() != null);
        v.findViewById(R.id.icon3).performClick();
        TestSupport.waitFor(() -> home.findViewById(R.id.textComent) != null);
        // With no games played, the percentage text still reads 0,00 per cent.
        assertTrue(((TextView) home.findViewById(R.id.textComent)).getText().toString().contains("Ha ganado el 0,00 por ciento"));
    }

    @Test
    public void teamFollowWithPushOnAndUnfollowTakingError12AsDone() {
        Journey.prefs().edit().putString("push_id", "p1").commit();
        // The unfollow request is answered with error 12, and the test still expects the team to
        // be removed.
        TestApplication.answers.put("unregisterEntityForPush", TestApplication.read("/net/unregisterEntityForPush-12.json"));
        HomeActivity home = Journey.home();
        View v = openTeam101(home);
        v.findViewById(R.id.iconAddFavorite).performClick();
        TestSupport.waitFor(() -> Journey.prefs().getString("teamsPreferences", "").contains("\"team_id\":101"));
        assertFalse(TestApplication.asked.contains("registerForPush"));
        // A second tap on the same icon unfollows the team.
        v.findViewById(R.id.iconAddFavorite).performClick();
        TestSupport.waitFor(() -> !Journey.prefs().getString("teamsPreferences", "").contains("101"));
    }

    @Test
    public void teamFollowAnsweredWithError10IsUnregisteredInstead() {
        Journey.prefs().edit().putString("push_id", "p1").commit();
        // Registration is answered with error 10, and the app then asks to unregister and does not
        // keep the team.
        TestApplication.answers.put("registerEntityForPush", TestApplication.read("/net/registerEntityForPush-10.json"));
        HomeActivity home = Journey.home();
        openTeam101(home).findViewById(R.id.iconAddFavorite).performClick();
        TestSupport.waitFor(() -> TestApplication.asked.contains("unregisterEntityForPush"));
        // Idling lets any pending work finish before the test checks that the team was not saved.
        Journey.idle();
        assertFalse(Journey.prefs().getString("teamsPreferences", "").contains("101"));
    }

    @Test
    public void playerCardShowsStatsAndSanctionsAndStarFollowsAndUnfollows() {
        HomeActivity home = Journey.home();
        openPlayerCard(home);
        // The player card is read from the window's decor view, not from the team fragment's view.
        View w = home.getWindow().getDecorView();
        // The player's name is shown as surname, a comma, then the first name, with no space after
        // the comma.
        assertEquals("Llano Rubio,Samuel", text(w, R.id.textNombrePlayer));
        assertEquals("Chus", text(w, R.id.textDetApodo));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recyclerEstadisticas)).getAdapter().getItemCount());
        Journey.click(home, R.id.iconSanc);
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentSanciones).getVisibility());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerSanciones)).getAdapter().getItemCount());
        Journey.click(home, R.id.iconStar);
        // Following stores player 10109 in playersPreferences, and unfollowing removes him and
        // asks to unregister.
        TestSupport.waitFor(() -> Journey.prefs().getString("playersPreferences", "").contains("10109"));
        Journey.click(home, R.id.iconStar);
        TestSupport.waitFor(() -> !Journey.prefs().getString("playersPreferences", "").contains("10109"));
        assertTrue(TestApplication.asked.contains("unregisterEntityForPush"));
    }

    @Test
    public void playerFollowServerErrorShowsDialogAndCancelKeepsTheCard() {
        // A KO answer with error 99 to the follow request raises the notification error dialog.
        TestApplication.answers.put("registerEntityForPush", "{\"status\": \"KO\", \"error\": \"99\"}");
        HomeActivity home = Journey.home();
        openPlayerCard(home);
        Journey.click(home, R.id.iconStar);
        SweetAlertDialog d = MatchRecordPreviewTest.waitForDialog();
        assertEquals(home.getString(R.string.connectivity_error_descr_noti), ((TextView) d.findViewById(R.id.content_text)).getText().toString());
        d.findViewById(R.id.cancel_button).performClick();
        Journey.idle();
        // Cancelling the dialog leaves the player card open and does not store the player.
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentModalJugador).getVisibility());
        assertFalse(Journey.prefs().getString("playersPreferences", "").contains("10109"));
    }

    @Test
    public void playerCardRetryAsksForTheSamePlayer() {
        TestApplication.answers.put("dataPlayer", "null");
        HomeActivity home = Journey.home();
        tapFirstPlayer(home);
        SweetAlertDialog d = MatchRecordPreviewTest.waitForDialog();
        // Records what the failed request asked for, so the retry can be compared with it.
        String asked = TestApplication.params.get("dataPlayer").get("");
        TestApplication.answers.remove("dataPlayer");
        d.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.recyclerEstadisticas)).getAdapter() != null);
        // The retry asks with the same value, that is, for the same player.
        assertEquals(asked, TestApplication.params.get("dataPlayer").get(""));
    }

    /** Team 101's squad, its first player, until the card shows his data. */
    static void openPlayerCard(HomeActivity home) {
        tapFirstPlayer(home);
        // The card can become visible before its stats load, so the test waits for both.
        TestSupport.waitFor(() -> home.findViewById(R.id.contentModalJugador).getVisibility() == View.VISIBLE
                && ((RecyclerView) home.findViewById(R.id.recyclerEstadisticas)).getAdapter() != null);
    }

    private static void tapFirstPlayer(HomeActivity home) {
        View v = openTeam101(home);
        v.findViewById(R.id.plantillaOption).performClick();
        RecyclerView squad = v.findViewById(R.id.lineUpRecyclerView);
        TestSupport.waitFor(() -> squad.getAdapter() != null);
        // Row 0 of the squad is the first player, whose card the tests open.
        row(squad, 0).performClick();
    }

    /** Results of group 111 → the home team of match 7001. */
    static View openTeam101(HomeActivity home) {
        // Row 0 of group 111's results is match 7001, and its home team name opens team 101.
        row(openGroup111(home), 0).findViewById(R.id.nombreLocal).performClick();
        View v = Journey.waitForScreen(home, TeamFragment.class).getView();
        // Waits until the team header shows the club's name, so callers get a page that has
        // loaded.
        TestSupport.waitFor(() -> text(v, R.id.categoria1TextView).equals("C.D. Arenal"));
        return v;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
