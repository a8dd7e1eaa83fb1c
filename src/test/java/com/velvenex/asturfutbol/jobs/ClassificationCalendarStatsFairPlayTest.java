/*
 * Each test starts from the same state: setUp clears TestApplication's records and singletons,
 * passes the splash, picks the first competition, phase and group in the right menu and presses
 * Buscar. Tests then tap a low bar cell through tab, wait through list for a RecyclerView to hold
 * an exact row count, and read rows through Journey. Network answers come from the tag's resource
 * file unless a test puts its own text in TestApplication.answers, where the text null turns the
 * request into a network error that errorDialog and retry then handle.
 */
package com.velvenex.asturfutbol.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.calendar.CalendarFragment;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragment;
import com.velvenex.asturfutbol.view.fragments.fair_play.FairPlayFragment;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragment;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragment;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragment;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group screens, reached as a user does: the group chosen in the right menu, Buscar, then the low
 * bar tabs: classification, calendar by rounds, stats (scorers, cards, goalkeepers, resolutions)
 * and fair play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ClassificationCalendarStatsFairPlayTest {

    /**
     * Set anew by setUp before each test; the helpers read screens, views and started activities
     * from it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before Journey.home so the app builds a fresh repository and Glide, and no answer
        // override or request record left by an earlier test leaks into this one.
        TestApplication.reset();
        // A returning user: the help overlays (animations that run until tapped) are not shown again.
        Journey.prefs().edit().putBoolean("helperResults", false).putBoolean("helperClasificaion", false)
                .putBoolean("helperStats", false).putBoolean("helperTeam", false).commit();
        home = Journey.home();
        Journey.waitForScreen(home, HomeFragment.class);
        Journey.click(home, R.id.slidingRightButton);
        // Each pick taps the first row of a list and waits until the next list has rows, so
        // competition, phase and group are always the first ones offered; the group pick passes 0
        // because no list follows it.
        Journey.pick(home, R.id.seleccioneCompeticionTextView, R.id.listadoCompeticiones, R.id.listadoFases);
        Journey.pick(home, R.id.seleccioneFaseTextView, R.id.listadoFases, R.id.listadoGrupos);
        Journey.pick(home, R.id.seleccioneGrupoTextView, R.id.listadoGrupos, 0);
        Journey.click(home, R.id.buscarTextView);
        Journey.waitForScreen(home, ResultsFragment.class);
    }

    // ---------------------------------------------------------------- 5. classification

    @Test
    public void classificationTabShowsTheTableAndATeamOpensItsPage() {
        // The table must reach exactly ten rows; row 3 holds position 4, so positions count from 1
        // while adapter positions count from 0.
        RecyclerView table = list(tab(R.id.ic2, ClassificationFragment.class), R.id.clasificationRecyclerView, 10);
        View first = Journey.row(table, 0);
        assertEquals("C.F. Pe\u00f1a Alta", Journey.text(first, R.id.nombreEquipoTextView));
        assertEquals("14", Journey.text(first, R.id.puntosTextView));
        assertEquals(View.VISIBLE, first.findViewById(R.id.medalImageView).getVisibility());
        assertEquals("4", Journey.text(Journey.row(table, 3), R.id.posicionTextView));
        assertEquals("1", Journey.text(Journey.row(table, 1), R.id.textNumEvolucion));

        // The click goes to the name view; the team page it opens then requests the team tag,
        // which asked records.
        Journey.row(table, 1).findViewById(R.id.nombreEquipoTextView).performClick();
        Journey.waitForScreen(home, TeamFragment.class);
        assertTrue(TestApplication.asked.contains("team"));
    }

    @Test
    public void aTeamWithAShorterStreakShowsOnlyItsOwnBadges() {
        // The override changes only streaks written exactly as -1,-1,0,1,-1 with a space after the
        // colon; row 0 keeps five badges while the last row, Sierra Azul, gets two, so racha3 to
        // racha5 stay without a background.
        TestApplication.answers.put("classification", TestApplication.read("/net/classification.json")
                .replace("\"racha\": \"-1,-1,0,1,-1\"", "\"racha\": \"1,0\""));
        RecyclerView table = list(tab(R.id.ic2, ClassificationFragment.class), R.id.clasificationRecyclerView, 10);
        assertNotNull(Journey.row(table, 0).findViewById(R.id.racha5).getBackground());
        View last = Journey.row(table, 9);
        assertEquals("C.F. Sierra Azul", Journey.text(last, R.id.nombreEquipoTextView));
        assertNotNull(last.findViewById(R.id.racha2).getBackground());
        assertNull(last.findViewById(R.id.racha3).getBackground());
        assertNull(last.findViewById(R.id.racha5).getBackground());
    }

    @Test
    public void lastMatchesHintGoesAfterTwentyVisits() {
        // The visit counter starts at 19: this first visit still shows the hint, and the next one,
        // after leaving for results and coming back, must hide it.
        Journey.prefs().edit().putInt("ultimosEncuentros", 19).commit();
        RecyclerView table = list(tab(R.id.ic2, ClassificationFragment.class), R.id.clasificationRecyclerView, 10);
        assertEquals(View.VISIBLE, Journey.row(table, 0).findViewById(R.id.txtPartidos).getVisibility());
        tab(R.id.ic1, ResultsFragment.class);
        table = list(tab(R.id.ic2, ClassificationFragment.class), R.id.clasificationRecyclerView, 10);
        assertEquals(View.GONE, Journey.row(table, 0).findViewById(R.id.txtPartidos).getVisibility());
    }

    @Test
    public void anEmptyTableShowsNoDataAndAFailedOneCancelsToHome() {
        // An OK status with an empty datos array must reach the screen as no data, shown by
        // contentNotData.
        TestApplication.answers.put("classification", "{\"status\":\"OK\",\"datos\":[]}");
        Fragment screen = tab(R.id.ic2, ClassificationFragment.class);
        TestSupport.waitFor(() -> screen.getView().findViewById(R.id.contentNotData).getVisibility() == View.VISIBLE);

        // The text null makes TagNetwork throw a VolleyError for this tag, so the next
        // classification request fails.
        TestApplication.answers.put("classification", "null");
        // Moving to the calendar first lets the following tap on the classification cell open that
        // screen again, now with the failing answer.
        tab(R.id.ic3, CalendarFragment.class);
        ((View) home.findViewById(R.id.ic2).getParent()).performClick();
        Dialog dialog = errorDialog(R.string.connectivity_error_descr_classification);
        dialog.findViewById(R.id.cancel_button).performClick();
        Journey.waitForScreen(home, HomeFragment.class);
    }

    // ---------------------------------------------------------------- 6. calendar

    @Test
    public void calendarTabShowsEveryRoundUnderItsHeaderAndATeamOpensItsPage() {
        // Ninety rows are 18 rounds of five matches: rows 0 to 4 share round 1, row 5 starts round
        // 2 and row 89 closes round 18.
        RecyclerView rounds = list(tab(R.id.ic3, CalendarFragment.class), R.id.calendarRecyclerView, 90);
        assertEquals("C.D. Arenal", Journey.text(Journey.row(rounds, 0), R.id.localTeamNameTextView));
        assertEquals("C.D. Los Robles", Journey.text(Journey.row(rounds, 0), R.id.visTeamNameTextView));
        assertEquals("Jornada 1 (08/09/2024)", header(rounds, 0));
        assertEquals("Jornada 1 (08/09/2024)", header(rounds, 4));
        assertEquals("Jornada 2 (15/09/2024)", header(rounds, 5));
        assertEquals("Jornada 18 (26/01/2025)", header(rounds, 89));

        // Both team name views open the team page: the visiting one here, the local one after
        // going back.
        Journey.row(rounds, 0).findViewById(R.id.visTeamNameTextView).performClick();
        Journey.waitForScreen(home, TeamFragment.class);

        // Back, then another team: the rows reach the calendar's new presenter.
        home.onBackPressed();
        // Going back gives a new calendar screen, so the list is looked up again and waited for
        // until it again holds ninety rows.
        rounds = list(Journey.waitForScreen(home, CalendarFragment.class), R.id.calendarRecyclerView, 90);
        Journey.row(rounds, 0).findViewById(R.id.localTeamNameTextView).performClick();
        Journey.waitForScreen(home, TeamFragment.class);
    }

    @Test
    public void aFailedCalendarRetriesFromTheErrorDialog() {
        // The calendar fails first; retry clears the override, so the second request gets the
        // default answer and the list fills.
        TestApplication.answers.put("calendar", "null");
        Fragment screen = tab(R.id.ic3, CalendarFragment.class);
        retry(errorDialog(R.string.connectivity_error_descr_calendar), "calendar");
        list(screen, R.id.calendarRecyclerView, 90);
    }

    // ---------------------------------------------------------------- 7. stats

    @Test
    public void statsTabShowsScorersThenCardsAndGoalkeepers() {
        Fragment stats = tab(R.id.ic4, StatsFragment.class);
        // Scorers are the screen's first list; the other options use their own RecyclerViews, each
        // found by its id.
        RecyclerView scorers = list(stats, R.id.statsRecyclerView, 12);
        assertEquals("Blanco Cuesta,Pablo", Journey.text(Journey.row(scorers, 0), R.id.nombreJugadorTextView));
        assertEquals("5", Journey.text(Journey.row(scorers, 0), R.id.numeroDeGolesTextView));

        stats.getView().findViewById(R.id.amonestacionesOption).performClick();
        RecyclerView cards = list(stats, R.id.admonitionsRecyclerview, 65);
        assertEquals("Quir\u00f3s Rubio,Jorge", Journey.text(Journey.row(cards, 0), R.id.nombreJugadorTextView));
        assertEquals("1", Journey.text(Journey.row(cards, 0), R.id.txtTotalRojas));

        stats.getView().findViewById(R.id.porterosOption).performClick();
        RecyclerView keepers = list(stats, R.id.porterosRecyclerView, 10);
        assertEquals("Mu\u00f1iz Mart\u00ednez,H\u00e9ctor", Journey.text(Journey.row(keepers, 0), R.id.nombrePlayer));
        // Goals conceded, then minutes played, as the header names them.
        assertEquals("630", Journey.text(Journey.row(keepers, 0), R.id.txtPartidos));
        // The sticky decoration draws headers instead of adding them as rows, so the header is
        // built straight from the adapter to read its column titles.
        TextView header = (TextView) ((StickyHeaderAdapter<?>) keepers.getAdapter()).onCreateHeaderViewHolder(keepers).itemView;
        assertEquals("Pos \u00b7 Portero \u00b7 Equipo \u00b7 GC \u00b7 Min. \u00b7 Coef.", header.getText().toString());
        assertEquals(View.GONE, stats.getView().findViewById(R.id.contentNotDataPor).getVisibility());
    }

    @Test
    public void cardsAreListedMostCardsFirst() {
        // The answer lists the one-card player first and the three-card player second; the screen
        // must show Tres at position 1, so the order comes from the card counts, not from the
        // answer.
        TestApplication.answers.put("amonestacion", "{\"status\":\"OK\",\"datos\":["
                + "{\"id_jugador\":10105,\"nombre_jugador\":\"Uno\",\"id_equipo\":101,\"nombre_equipo\":\"C.D. Arenal\",\"amonestaciones\":1,\"totalAmarillas\":1,\"totalRojas\":0,\"doble_amarillas\":0},"
                + "{\"id_jugador\":10205,\"nombre_jugador\":\"Tres\",\"id_equipo\":102,\"nombre_equipo\":\"U.D. Valle Verde\",\"amonestaciones\":3,\"totalAmarillas\":3,\"totalRojas\":0,\"doble_amarillas\":0}]}");
        Fragment stats = tab(R.id.ic4, StatsFragment.class);
        stats.getView().findViewById(R.id.amonestacionesOption).performClick();
        RecyclerView cards = list(stats, R.id.admonitionsRecyclerview, 2);
        assertEquals("Tres", Journey.text(Journey.row(cards, 0), R.id.nombreJugadorTextView));
        assertEquals("1", Journey.text(Journey.row(cards, 0), R.id.textPosicion));
    }

    @Test
    public void goalkeepersOfACategoryWithNoRankingShowItsMessage() {
        // The zamora-19 resource replaces the default goalkeepers answer; the screen must show the
        // error_ranking_futbol8 string in txtOutZamora and open no error dialog.
        TestApplication.answers.put("zamora", TestApplication.read("/net/zamora-19.json"));
        Fragment stats = tab(R.id.ic4, StatsFragment.class);
        stats.getView().findViewById(R.id.porterosOption).performClick();
        View noData = stats.getView().findViewById(R.id.contentNotDataPor);
        TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.error_ranking_futbol8), Journey.text(stats.getView(), R.id.txtOutZamora));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resolutionsShowTheCommitteesPageWhosePdfsOpenInAViewer() {
        Fragment stats = tab(R.id.ic4, StatsFragment.class);
        stats.getView().findViewById(R.id.resolucionesOption).performClick();
        Journey.idle();
        WebView page = stats.getView().findViewById(R.id.webViewComites);
        assertEquals(ConstantPrivadas.URL_COMITES, shadowOf(page).getLastLoadedUrl());

        // Robolectric's WebView does not fire page events itself, so onPageFinished is called by
        // hand: for the committees page the client must load a javascript: URL, and for a PDF
        // address it must start a viewer.
        shadowOf(page).getWebViewClient().onPageFinished(page, ConstantPrivadas.URL_COMITES);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
        String pdf = ConstantPrivadas.URL_BASE + "resoluciones/acta-7.pdf";
        shadowOf(page).getWebViewClient().onPageFinished(page, pdf);
        Intent viewer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(pdf, viewer.getDataString());
    }

    // ---------------------------------------------------------------- 8. fair play

    @Test
    public void fairPlayTabShowsTheTable() {
        RecyclerView table = list(tab(R.id.ic5, FairPlayFragment.class), R.id.fairRecyclerView, 10);
        assertEquals("C.D. Los Robles", Journey.text(Journey.row(table, 0), R.id.textNombreEquipo));
        assertEquals("1", Journey.text(Journey.row(table, 0), R.id.textPos));
        assertEquals("1.0", Journey.text(Journey.row(table, 0), R.id.textCoeficiente));
    }

    @Test
    public void aFailedFairPlayRetriesFromTheErrorDialog() {
        // The fair play failure dialog is checked against connectivity_error_scorers, the text
        // this screen uses.
        TestApplication.answers.put("fairPlay", "null");
        Fragment screen = tab(R.id.ic5, FairPlayFragment.class);
        retry(errorDialog(R.string.connectivity_error_scorers), "fairPlay");
        list(screen, R.id.fairRecyclerView, 10);
    }

    // ---------------------------------------------------------------- helpers

    /** Taps a low bar cell (the parent of its icon) and waits for its screen. */
    private Fragment tab(int icon, Class<? extends Fragment> screen) {
        ((View) home.findViewById(icon).getParent()).performClick();
        // Idling first runs the click and the fragment change it posts before the wait starts
        // polling.
        Journey.idle();
        return Journey.waitForScreen(home, screen);
    }

    /**
     * Waits for the exact count, not a minimum, so a list that ends with more or fewer rows fails
     * on the ten-second timeout.
     */
    private static RecyclerView list(Fragment screen, int id, int rows) {
        RecyclerView list = screen.getView().findViewById(id);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    /**
     * Waits for a showing dialog, then reads content_text from the dialog's content view and
     * checks it against the expected string.
     */
    private Dialog errorDialog(int description) {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(description), Journey.text(dialog.findViewById(android.R.id.content), R.id.content_text));
        return dialog;
    }

    /**
     * Removing the override first makes the repeated request fall back to the tag's resource file.
     */
    private static void retry(Dialog dialog, String tag) {
        TestApplication.answers.remove(tag);
        // Counting the tag's requests before confirming lets the wait require exactly one new
        // request, for example from 1 to 2 after the failed one.
        int asked = Collections.frequency(TestApplication.asked, tag);
        dialog.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> Collections.frequency(TestApplication.asked, tag) == asked + 1);
    }

    /** The round header the sticky decoration draws over the row at this position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String header(RecyclerView list, int position) {
        StickyHeaderAdapter headers = (StickyHeaderAdapter) list.getAdapter();
        RecyclerView.ViewHolder holder = headers.onCreateHeaderViewHolder(list);
        // Binding the header for a position gives the text of the round that position belongs to.
        headers.onBindHeaderViewHolder(holder, position);
        return Journey.text(holder.itemView, R.id.headerTextView);
    }

}
