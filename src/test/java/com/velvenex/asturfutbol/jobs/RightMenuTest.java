/*
 * Exercises the right-hand menu, where competition, phase and group are chosen in that order, each
 * choice loading the next list, and Buscar opens the results of the chosen group. setUp resets the
 * test application, hides the results help and opens the menu, so every test starts with the
 * selectors showing. The choose helper opens a selector and taps one row. When given a next list,
 * it waits for that list to hold the expected count, and a nextList of 0 skips the wait. The
 * outcomes are checked through RESTModelRepository's selected group, through toasts and through
 * the SweetAlert error dialog.
 */
package com.velvenex.asturfutbol.jobs;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The right menu chooses competition, phase and group, opens them and keeps favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RightMenuTest {

    /**
     * Opened in setUp, whose last step opens the right menu, so the selectors are already visible
     * when each test begins.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestApplication.reset();
        // A returning user: the results help (an animation that runs until tapped) is not shown again.
        Journey.prefs().edit().putBoolean("helperResults", false).commit();
        home = Journey.home();
        Journey.waitForScreen(home, HomeFragment.class);
        Journey.click(home, R.id.slidingRightButton);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void chosenGroupOpensWithBuscar() {
        // Eight groups: on a 360x640dp phone the open list shows several and scrolls to the others.
        StringBuilder groups = new StringBuilder("{\"status\":\"OK\",\"datos\":[{\"id\":111,\"nombre\":\"Grupo 1\"}");
        // Appends groups 2 to 8 after Grupo 1. For i = 2 the string "11" plus 2 gives id 112 with
        // the name "Grupo 2", and the last is id 118, "Grupo 8".
        for (int i = 2; i <= 8; i++) groups.append(",{\"id\":11").append(i).append(",\"nombre\":\"Grupo ").append(i).append("\"}");
        TestApplication.answers.put("groups", groups + "]}");
        choose(R.id.seleccioneCompeticionTextView, R.id.listadoCompeticiones, 0, R.id.listadoFases, 2);
        // The phase choice must load all eight groups, the count the wait expects.
        choose(R.id.seleccioneFaseTextView, R.id.listadoFases, 0, R.id.listadoGrupos, 8);
        Journey.click(home, R.id.seleccioneGrupoTextView);
        ListView list = home.findViewById(R.id.listadoGrupos);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The list's top in the window plus its height must fit within the screen height while at
        // least four rows are laid out. This means the open list stays on screen rather than
        // running past it.
        assertTrue(list.getChildCount() >= 4 && at[1] + list.getHeight() <= home.getResources().getDisplayMetrics().heightPixels);
        // A list that can still scroll down has rows beyond the visible ones.
        assertTrue(list.canScrollVertically(1));
        // Adapter row 1 is "Grupo 2", id 112, which is the selected group checked after Buscar.
        list.getAdapter().getView(1, null, list).performClick();
        Journey.idle();
        assertEquals("Grupo 2", text(R.id.seleccioneGrupoTextView));

        Journey.click(home, R.id.buscarTextView);
        Journey.waitForScreen(home, ResultsFragment.class);
        assertEquals(112, RESTModelRepository.getInstance().getSelectedGroup());
    }

    @Test
    public void starKeepsTheGroupInFavouritesWhoseRowOpensItAndUnstarRemovesIt() {
        // Chooses Grupo 1, id 111, loading competition and phase first because the groups list is
        // still empty.
        chooseGroup(0);
        CheckBox star = home.findViewById(R.id.navRightCheck);
        star.performClick();
        Journey.idle();
        assertEquals(home.getString(R.string.add_favorite_ok), ShadowToast.getTextOfLatestToast());
        chooseGroup(1);
        // The star follows the current group: the second group is not a favourite, so the same
        // checkbox is now unchecked.
        assertFalse(star.isChecked());

        ListView favourites = favourites();
        assertEquals(1, favourites.getAdapter().getCount());
        View row = favourites.getAdapter().getView(0, null, favourites);
        // The favourite row joins the competition, phase and group names with spaces.
        assertEquals("Liga Regional S\u00e9nior Primera fase Grupo 1", ((TextView) row.findViewById(R.id.grupoNameTextView)).getText().toString());
        row.performClick();
        Journey.waitForScreen(home, ResultsFragment.class);
        assertEquals(111, RESTModelRepository.getInstance().getSelectedGroup());
        // Opening from the favourite sets group 111 and titles the results as competition followed
        // by the group in brackets.
        assertEquals("Liga Regional S\u00e9nior (Grupo 1)", text(R.id.competicionTitleTextView));

        Journey.click(home, R.id.slidingRightButton);
        Journey.click(home, R.id.filtrosOption);
        // The menu reopens on the favourites tab, so the filters tab is selected again before
        // Grupo 1 is chosen; its star is checked because it is still a favourite.
        choose(R.id.seleccioneGrupoTextView, R.id.listadoGrupos, 0, 0, 0);
        assertTrue(star.isChecked());
        star.performClick();
        Journey.idle();
        assertEquals(home.getString(R.string.remove_favorite_ok), ShadowToast.getTextOfLatestToast());
        // Unstarring removes the only favourite, so the list is empty again.
        assertEquals(0, favourites().getAdapter().getCount());
    }

    @Test
    public void aSinglePhaseAndGroupAreChosenByThemselves() {
        TestApplication.answers.put("phases", TestApplication.read("/net/phases-one.json"));
        TestApplication.answers.put("groups", TestApplication.read("/net/groups-one.json"));
        // With one phase and one group, choosing competition row 1 fills the groups list directly
        // with its single row, and the selectors show both names without being opened.
        choose(R.id.seleccioneCompeticionTextView, R.id.listadoCompeticiones, 1, R.id.listadoGrupos, 1);
        assertEquals("Fase final", text(R.id.seleccioneFaseTextView));
        assertEquals("Grupo \u00fanico", text(R.id.seleccioneGrupoTextView));
        Journey.click(home, R.id.seleccioneFaseTextView);
        // With only one phase, tapping its selector shows a toast instead of a list.
        assertEquals(home.getString(R.string.solounafase), ShadowToast.getTextOfLatestToast());

        Journey.click(home, R.id.buscarTextView);
        Journey.waitForScreen(home, ResultsFragment.class);
        // The selected group is the single group's id, even though the group selector was never
        // opened.
        assertEquals(211, RESTModelRepository.getInstance().getSelectedGroup());
    }

    @Test
    public void buscarBeforeChoosingToastsTheMissingStep() {
        // Nothing is chosen yet, so Buscar asks for a competition first.
        Journey.click(home, R.id.buscarTextView);
        assertEquals(home.getString(R.string.comp_primero), ShadowToast.getTextOfLatestToast());
        choose(R.id.seleccioneCompeticionTextView, R.id.listadoCompeticiones, 0, R.id.listadoFases, 2);
        choose(R.id.seleccioneFaseTextView, R.id.listadoFases, 0, R.id.listadoGrupos, 2);
        Journey.click(home, R.id.buscarTextView);
        // Competition and phase are chosen but no group, so the toast asks for the group, and home
        // stays on screen.
        assertEquals(home.getString(R.string.grupo_primero), ShadowToast.getTextOfLatestToast());
        assertTrue(Journey.screen(home) instanceof HomeFragment);
    }

    @Test
    public void failedPhasesAndGroupsShowTheErrorDialogWhoseRetryAsksAgain() {
        TestApplication.answers.put("phases", "null");
        // The next list is 0 because the failed load leaves the phases list empty, so there is no
        // count to wait for.
        choose(R.id.seleccioneCompeticionTextView, R.id.listadoCompeticiones, 0, 0, 0);
        retryInErrorDialog("phases");
        // Once the override is removed, the retry gets the usual phases answer, which the wait
        // expects to hold two rows.
        TestSupport.waitFor(() -> count(R.id.listadoFases) == 2);

        TestApplication.answers.put("groups", "null");
        choose(R.id.seleccioneFaseTextView, R.id.listadoFases, 0, 0, 0);
        retryInErrorDialog("groups");
        // The same failure and retry is repeated one step later for the groups request.
        TestSupport.waitFor(() -> count(R.id.listadoGrupos) == 2);
    }

    /** Waits for the connection error dialog, lets the tag answer again and taps its retry button. */
    private void retryInErrorDialog(String tag) {
        // The instanceof check is false while no dialog exists, so it also covers a null latest
        // dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.connectivity_error_tit), ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        // Removing the override must happen before the click, so the retried request gets the
        // normal answer and does not fail again.
        TestApplication.answers.remove(tag);
        // Counting earlier requests for the tag first lets the wait detect exactly one new request
        // caused by the retry.
        int asked = Collections.frequency(TestApplication.asked, tag);
        dialog.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> Collections.frequency(TestApplication.asked, tag) == asked + 1);
    }

    private void chooseGroup(int row) {
        // The groups list is loaded only on the first call; later calls reuse it and just pick
        // another row.
        if (count(R.id.listadoGrupos) == 0) {
            choose(R.id.seleccioneCompeticionTextView, R.id.listadoCompeticiones, 0, R.id.listadoFases, 2);
            choose(R.id.seleccioneFaseTextView, R.id.listadoFases, 0, R.id.listadoGrupos, 2);
        }
        choose(R.id.seleccioneGrupoTextView, R.id.listadoGrupos, row, 0, 0);
    }

    private ListView favourites() {
        Journey.click(home, R.id.favoritosOption);
        return home.findViewById(R.id.favoritosListView);
    }

    private int count(int list) {
        ListView lv = home.findViewById(list);
        // A list that was never filled has no adapter yet and counts as 0 rows.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount();
    }

    /** Opens a selector, taps a row and waits for the next list to hold the given number of rows. */
    private void choose(int selector, int list, int row, int nextList, int nextRows) {
        Journey.click(home, selector);
        ListView lv = home.findViewById(list);
        // A visible list proves the selector click actually opened it.
        assertEquals(View.VISIBLE, lv.getVisibility());
        // The row view is built from the adapter and clicked directly, so the row need not be laid
        // out on screen.
        lv.getAdapter().getView(row, null, lv).performClick();
        Journey.idle();
        if (nextList != 0) {
            ListView next = home.findViewById(nextList);
            // The adapter check comes first, so the count is read only once the next list has one.
            TestSupport.waitFor(() -> next.getAdapter() != null && next.getAdapter().getCount() == nextRows);
        }
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
