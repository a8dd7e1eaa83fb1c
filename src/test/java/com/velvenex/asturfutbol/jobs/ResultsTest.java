/*
 * Drives the results screen of group 111 through the app's own UI under Robolectric. setUp resets
 * the test application, clears group 111's stored state and turns off the help overlays, then
 * waits for home. Each test opens the group with openGroup111, which also stores the matches list
 * and the day picker in fields that the other helpers reuse. Before moving the picker, a test puts
 * a canned body under the "matches" tag in TestApplication.answers, and then polls with waitFor
 * until the list shows it. After a trip to another screen, backToResults looks the list up again
 * from the results screen instead of keeping the old reference.
 */
package com.velvenex.asturfutbol.jobs;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragment;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragment;
import com.velvenex.asturfutbol.view.fragments.preview.PreviewFragment;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragment;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragment;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The results of a match day, the day picker, and a match row's Acta, Previo and team. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ResultsTest {

    /** Round 8: one match still to play. */
    private static final String DAY_8 = "{\"status\":\"OK\",\"datos\":[{\"id_partido\":8001,\"id_local\":102,\"id_visitante\":101,"
            + "\"id_estadio\":302,\"nombre_local\":\"U.D. Valle Verde\",\"nombre_visitante\":\"C.D. Arenal\",\"resultado_local\":-1,"
            + "\"resultado_visitante\":-1,\"estado_partido\":\"Pendiente\",\"acta_subida\":0,\"url_escudo_local\":\"\","
            + "\"url_escudo_visitante\":\"\",\"fecha\":\"2024-10-27 17:00:00\"}]}";

    /**
     * Home activity for the whole test, opened in setUp after the reset so it starts from the
     * prefs written there.
     */
    private HomeActivity home;
    /**
     * Set by openGroup111 and replaced by backToResults, so it always points at the list of the
     * results screen most recently found.
     */
    private RecyclerView matches;
    /**
     * Set only by openGroup111; the tests move it by adapter position, where index 6 is Jornada 7.
     */
    private DiscreteScrollView picker;

    @Before
    public void setUp() throws Exception {
        TestApplication.reset();
        // Every test opens group 111, and resultsTabComesBackToTheDayLastViewed shows that the
        // last day viewed is kept, so this clears it and each test starts on the default day.
        ConstantHelper.deleteJornadaGrupo(111);
        // A returning user: the help overlays (animations that run until tapped) are not shown again.
        Journey.prefs().edit().putBoolean("helperResults", false).putBoolean("helperPrevio", false)
                .putBoolean("helperTeam", false).putBoolean("helperClasificaion", false).commit();
        home = Journey.home();
        Journey.waitForScreen(home, HomeFragment.class);
    }

    @Test
    public void pickerOpensOnTheLastDayWithItsMatchesAndAnotherDayShowsItsOwn() {
        openGroup111();
        assertEquals("Liga Regional S\u00e9nior (Grupo 1)", Journey.text(home.findViewById(R.id.fragmentContainer), R.id.competicionTitleTextView));
        // The picker holds 18 days and opens at zero-based index 6, which is Jornada 7, the row
        // checked next.
        assertEquals(18, picker.getAdapter().getItemCount());
        assertEquals(6, picker.getCurrentItem());
        assertEquals("Jornada 7\n20/10/2024", Journey.text(Journey.row(picker, 6), R.id.txtNumJornada));
        // Day 7 has five matches. Rows 2 and 3 show the postponed and suspended strings in place
        // of a date, and row 4 shows its date as day/month hour:minute.
        assertEquals(5, matches.getAdapter().getItemCount());
        assertEquals("C.D. Arenal", Journey.text(Journey.row(matches, 0), R.id.nombreLocal));
        assertEquals("2 - 1", Journey.text(Journey.row(matches, 0), R.id.resultado));
        assertEquals(home.getString(R.string.aplazado), Journey.text(Journey.row(matches, 2), R.id.fecha));
        assertEquals(home.getString(R.string.suspendido), Journey.text(Journey.row(matches, 3), R.id.fecha));
        assertEquals("21/10 20:30", Journey.text(Journey.row(matches, 4), R.id.fecha));

        // The answer has to be in place before scrolling, because reaching position 7 is what asks
        // for that day's matches; the wait then sees the count fall from 5 to 1.
        TestApplication.answers.put("matches", DAY_8);
        picker.smoothScrollToPosition(7);
        TestSupport.waitFor(() -> matches.getAdapter().getItemCount() == 1);
        assertEquals(7, picker.getCurrentItem());
        assertEquals("U.D. Valle Verde", Journey.text(Journey.row(matches, 0), R.id.nombreLocal));
        // The stored time 2024-10-27 17:00:00 in DAY_8 is shown as 27/10 17:00, the same format as
        // row 4 of day 7.
        assertEquals("27/10 17:00", Journey.text(Journey.row(matches, 0), R.id.fecha));
    }

    @Test
    public void matchRowOpensItsActaPreviewAndTeam() {
        openGroup111();
        // Row 1's Acta button is disabled, while row 0's opens the match record below.
        assertFalse(Journey.row(matches, 1).findViewById(R.id.actaButton).isEnabled());
        clickInRow(0, R.id.actaButton);
        Journey.waitForScreen(home, MatchRecordFragment.class);
        // After Back, backToResults waits for the five rows again, so the next click never lands
        // in a list that is still empty.
        home.onBackPressed();
        backToResults();
        clickInRow(0, R.id.previoButton);
        Journey.waitForScreen(home, PreviewFragment.class);
        home.onBackPressed();
        backToResults();
        clickInRow(0, R.id.nombreVis);
        Journey.waitForScreen(home, TeamFragment.class);
        // TestApplication.asked records the tag of each request, so this proves the team page
        // actually asked for its data.
        assertTrue(TestApplication.asked.contains("team"));
    }

    @Test
    public void aDayWithNoMatchesToastsAndAFailedDayRetriesFromTheErrorDialog() {
        openGroup111();
        // The empty body gives a day with no matches, which the screen reports with a toast and
        // not a dialog.
        TestApplication.answers.put("matches", TestApplication.read("/net/matches-empty.json"));
        picker.smoothScrollToPosition(7);
        TestSupport.waitFor(() -> home.getString(R.string.no_matches_for_selected_day).equals(ShadowToast.getTextOfLatestToast()));

        // A literal "null" body stands for a failed load; for the matches request it brings up the
        // connectivity dialog checked below.
        TestApplication.answers.put("matches", "null");
        picker.smoothScrollToPosition(8);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.connectivity_error_results), ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        // The answer is swapped before tapping confirm, so the retry gets DAY_8 and the list
        // settles on its single match.
        TestApplication.answers.put("matches", DAY_8);
        dialog.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> matches.getAdapter().getItemCount() == 1);
    }

    @Test
    public void resultsTabComesBackToTheDayLastViewed() {
        openGroup111();
        TestApplication.answers.put("matches", DAY_8);
        picker.smoothScrollToPosition(7);
        TestSupport.waitFor(() -> matches.getAdapter().getItemCount() == 1);
        // Leaving through the classification tab and coming back through ic1 builds a new
        // ResultsFragment, which must reopen on index 7, day 8.
        lowBar(R.id.ic2);
        Journey.waitForScreen(home, ClassificationFragment.class);
        lowBar(R.id.ic1);
        ResultsFragment results = Journey.waitForScreen(home, ResultsFragment.class);
        DiscreteScrollView again = results.getView().findViewById(R.id.picker);
        // The new picker gets its adapter asynchronously, so the wait checks that it is set before
        // reading the current item.
        TestSupport.waitFor(() -> again.getAdapter() != null && again.getCurrentItem() == 7);
    }

    /** Taps a low bar cell, the parent of its icon. */
    private void lowBar(int icon) {
        ((View) home.findViewById(icon).getParent()).performClick();
        Journey.idle();
    }

    private void backToResults() {
        Journey.idle();
        ResultsFragment results = Journey.waitForScreen(home, ResultsFragment.class);
        matches = results.getView().findViewById(R.id.resultadosRecyclerView);
        // Five is the match count of day 7, the day the screen opens on, so this waits until the
        // list has been loaded again.
        TestSupport.waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getItemCount() == 5);
    }

    private void clickInRow(int position, int id) {
        // Journey.row gives the view of a laid-out row, so the click goes to the real button
        // inside it.
        Journey.row(matches, position).findViewById(id).performClick();
        Journey.idle();
    }

    /** Right menu: competition 1, phase 11, group 111, then Buscar. */
    private void openGroup111() {
        Journey.click(home, R.id.slidingRightButton);
        // Each pick opens a selector, taps its first row and names the list to wait for next; the
        // group step passes 0 because nothing follows it.
        Journey.pick(home, R.id.seleccioneCompeticionTextView, R.id.listadoCompeticiones, R.id.listadoFases);
        Journey.pick(home, R.id.seleccioneFaseTextView, R.id.listadoFases, R.id.listadoGrupos);
        Journey.pick(home, R.id.seleccioneGrupoTextView, R.id.listadoGrupos, 0);
        Journey.click(home, R.id.buscarTextView);
        ResultsFragment results = Journey.waitForScreen(home, ResultsFragment.class);
        matches = results.getView().findViewById(R.id.resultadosRecyclerView);
        picker = results.getView().findViewById(R.id.picker);
        // The adapter check comes first, so the count is read only once the list has been given an
        // adapter.
        TestSupport.waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getItemCount() == 5);
    }

}
