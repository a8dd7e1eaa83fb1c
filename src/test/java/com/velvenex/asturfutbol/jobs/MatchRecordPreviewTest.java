/*
 * Tests the match record screen with its line-up, incidents and HTML report, and the match preview
 * with its stadium, map and calendar intents, all reached from the results of competition 1, phase
 * 11, group 111. openGroup111 walks the right menu through pick, which waits for each list to load
 * and clicks the chosen row, and resultsList then waits for matches. row forces a layout so
 * holders exist for off-screen rows. Tests replace single server answers through
 * TestApplication.answers to reach the error dialogs, and fresh() turns the help overlays off
 * before each test.
 */
package com.velvenex.asturfutbol.jobs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragment;
import com.velvenex.asturfutbol.view.fragments.preview.PreviewFragment;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragment;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match record and its report, and the match preview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class MatchRecordPreviewTest {

    @Before
    public void setUp() {
        fresh();
    }

    /** A new start of the app (TestApplication.reset) with no help overlays. */
    static void fresh() {
        TestApplication.reset();
        noHelp();
    }

    /** The help overlays pulse for ever; marks them as already seen. */
    private static void noHelp() {
        // All helper flags go into one editor and are committed at once, so they are written
        // before Journey.home() runs.
        SharedPreferences.Editor e = Journey.prefs().edit();
        // Each key must be the exact one the app checks; any other key leaves its overlay running
        // and the looper busy.
        for (String k : new String[]{"helperResults", "helperClasificaion", "helperStats", "helperPrevio", "helperTeam", "helperAtajos", "helperNotificaion"}) {
            e.putBoolean(k, false);
        }
        e.commit();
    }

    @Test
    public void actaOfMatch7001ShowsLineUpIncidentsAndReport() {
        HomeActivity home = Journey.home();
        RecyclerView results = openGroup111(home);
        // Match 7002 has no report.
        assertFalse(row(results, 1).findViewById(R.id.actaButton).isEnabled());
        row(results, 0).findViewById(R.id.actaButton).performClick();
        View v = Journey.waitForScreen(home, MatchRecordFragment.class).getView();
        RecyclerView lineUp = v.findViewById(R.id.lineUpRecyclerView);
        RecyclerView incidents = v.findViewById(R.id.partidoRecyclerView);
        // Both adapters are set only once their requests have answered; the counts below are read
        // after that.
        TestSupport.waitFor(() -> lineUp.getAdapter() != null && incidents.getAdapter() != null);
        assertEquals("2 - 1", text(v, R.id.resultado));
        assertEquals("C.D. Arenal", text(v, R.id.equipoLocalTextView));
        assertEquals("U.D. Valle Verde", text(v, R.id.equipoVisTextView));
        // 11 starters, 5 substitutes and 2 staff a side, side by side.
        assertEquals(18, lineUp.getAdapter().getItemCount());
        // partidoOption switches to the incidents tab; idle lets the switch finish before the
        // count is read.
        v.findViewById(R.id.partidoOption).performClick();
        Journey.idle();
        // 3 goals, 5 cards, 3 substitutions and a mark for the empty first quarter hour.
        assertEquals(12, incidents.getAdapter().getItemCount());

        // The report icon opens a confirm panel, and btnVerActa then loads the report into the
        // WebView.
        v.findViewById(R.id.iconActa).performClick();
        TestSupport.waitFor(() -> v.findViewById(R.id.contentAlertActa).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.btnVerActa).performClick();
        Journey.idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.contentActa).getVisibility());
        // The HTML is read from the WebView's last loadDataWithBaseURL call; it must hold the
        // group names, the home team and the stadium, and no #nombreLocal placeholder left
        // unreplaced.
        String html = shadowOf((WebView) v.findViewById(R.id.webViewActa)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Liga Regional S\u00e9nior") && html.contains("Primera fase") && html.contains("Grupo 1"));
        assertTrue(html.contains("C.D. Arenal") && html.contains("Campo Municipal El Arenal"));
        assertFalse(html.contains("#nombreLocal"));
    }

    @Test
    public void reportOfAMatchWhoseStadiumHasNoAddressIsShown() {
        // The stadium address in the preview answer becomes JSON null; the report must still show
        // the stadium name and replace its address placeholder.
        TestApplication.answers.put("match_preview", TestApplication.read("/net/match_preview.json")
                .replace("\"Calle del Campo, 1, 33400 Arenal\"", "null"));
        HomeActivity home = Journey.home();
        row(openGroup111(home), 0).findViewById(R.id.actaButton).performClick();
        View v = Journey.waitForScreen(home, MatchRecordFragment.class).getView();
        RecyclerView incidents = v.findViewById(R.id.partidoRecyclerView);
        TestSupport.waitFor(() -> incidents.getAdapter() != null);
        v.findViewById(R.id.iconActa).performClick();
        TestSupport.waitFor(() -> v.findViewById(R.id.contentAlertActa).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.btnVerActa).performClick();
        Journey.idle();
        String html = shadowOf((WebView) v.findViewById(R.id.webViewActa)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Campo Municipal El Arenal"));
        assertFalse(html.contains("#dirEstadio"));
    }

    @Test
    public void reportOfAMatchRecordWithNoItemsShowsTheErrorDialog() {
        // An OK status with an empty datos array gives an incidents list with zero items; asking
        // for the report then shows the match-record error dialog instead of the report.
        TestApplication.answers.put("match_record", "{\"status\": \"OK\", \"datos\": []}");
        HomeActivity home = Journey.home();
        row(openGroup111(home), 0).findViewById(R.id.actaButton).performClick();
        View v = Journey.waitForScreen(home, MatchRecordFragment.class).getView();
        RecyclerView incidents = v.findViewById(R.id.partidoRecyclerView);
        TestSupport.waitFor(() -> incidents.getAdapter() != null);
        assertEquals(0, incidents.getAdapter().getItemCount());
        v.findViewById(R.id.iconActa).performClick();
        SweetAlertDialog dialog = waitForDialog();
        assertEquals(home.getString(R.string.connectivity_error_descr_matchrecord_matchrecord), ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void lineUpHeadersNameTheirOwnSections() {
        HomeActivity home = Journey.home();
        row(openGroup111(home), 0).findViewById(R.id.actaButton).performClick();
        RecyclerView lineUp = Journey.waitForScreen(home, MatchRecordFragment.class).getView().findViewById(R.id.lineUpRecyclerView);
        TestSupport.waitFor(() -> lineUp.getAdapter() != null);
        // The sections start at rows 0, 11 and 16; the input lists local and visiting players one team after the other.
        assertEquals(home.getString(R.string.titulares), header(lineUp, 0));
        assertEquals(home.getString(R.string.suplentes), header(lineUp, 11));
        assertEquals(home.getString(R.string.cuerpo_tecnico), header(lineUp, 16));
    }

    @SuppressWarnings("unchecked")
    private static String header(RecyclerView list, int position) {
        // The unchecked cast holds only if the line-up adapter implements StickyHeaderAdapter; any
        // other adapter throws ClassCastException.
        StickyHeaderAdapter<RecyclerView.ViewHolder> adapter = (StickyHeaderAdapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(list);
        // Binding a new header holder at a position gives the title of the section that position
        // belongs to, without any drawing.
        adapter.onBindHeaderViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.headerTextView)).getText().toString();
    }

    @Test
    public void lineUpErrorShowsDialogAndCancelGoesHome() {
        // A "null" line-up answer brings up the line-up error dialog; its cancel button leaves the
        // match record for the home screen.
        TestApplication.answers.put("line_up", "null");
        HomeActivity home = Journey.home();
        row(openGroup111(home), 0).findViewById(R.id.actaButton).performClick();
        Journey.waitForScreen(home, MatchRecordFragment.class);
        SweetAlertDialog dialog = waitForDialog();
        assertEquals(home.getString(R.string.connectivity_error_descr_matchrecord_lineup), ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        dialog.findViewById(R.id.cancel_button).performClick();
        Journey.waitForScreen(home, HomeFragment.class);
    }

    @Test
    public void previewShowsTeamsDateRefereesStadiumAndIntents() {
        HomeActivity home = Journey.home();
        row(openGroup111(home), 0).findViewById(R.id.previoButton).performClick();
        View v = Journey.waitForScreen(home, PreviewFragment.class).getView();
        // The preview fills its texts after its request answers; a non-empty home team name marks
        // that point.
        TestSupport.waitFor(() -> text(v, R.id.equipoLocalTextView).length() > 0);
        assertEquals("C.D. Arenal", text(v, R.id.equipoLocalTextView));
        assertEquals("U.D. Valle Verde", text(v, R.id.equipoVisTextView));
        // Only the end of the date is compared, since the weekday at the start follows from the
        // date; the month name follows the test's locale.
        assertTrue(text(v, R.id.day_of_the_week).endsWith(" 20 de October a las 17:00"));
        assertTrue(text(v, R.id.arbitroPrincipalTextView).endsWith("Men\u00e9ndez Cuesta, Luis"));
        assertTrue(text(v, R.id.asistenteUnoTextView).endsWith("Prieto Vega, Carlos"));
        assertTrue(text(v, R.id.asistenteDosTextView).endsWith("Quir\u00f3s Llano, Andr\u00e9s"));
        // The location text is the stadium name and the town on two lines.
        assertEquals("Campo Municipal El Arenal\nArenal", text(v, R.id.location_textview));

        // The location icon asks for the stadium data and shows it in the detail panel; the map
        // button then starts a navigation intent built from name and town joined by a comma.
        v.findViewById(R.id.location_icon).performClick();
        TestSupport.waitFor(() -> text(v, R.id.textNombreEstadio).equals("Campo Municipal El Arenal"));
        assertEquals(View.VISIBLE, v.findViewById(R.id.contentDetallEstadio).getVisibility());
        assertEquals("1500", text(v, R.id.textDetAforo));
        v.findViewById(R.id.btnVerMapa).performClick();
        Intent map = shadowOf(home).getNextStartedActivity();
        assertEquals("google.navigation:q=Campo Municipal El Arenal,Arenal", map.getData().toString());

        // The calendar icon first asks for confirmation; its confirm button starts an ACTION_EDIT
        // intent titled "home vs away".
        v.findViewById(R.id.calendar_icon).performClick();
        Journey.idle();
        waitForDialog().findViewById(R.id.confirm_button).performClick();
        Journey.idle();
        Intent event = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("C.D. Arenal vs U.D. Valle Verde", event.getStringExtra("title"));
        long begin = event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
        // The event lasts 90 minutes: 90 * 60 * 1000 = 5,400,000 ms between end and begin.
        assertEquals(90 * 60 * 1000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - begin);
    }

    @Test
    public void stadiumRetryAsksAgainAndShowsTheStadium() {
        // The first stadium request fails and brings the retry dialog; removing the answer before
        // confirming lets the second request return the stadium.
        TestApplication.answers.put("dataStadium", "null");
        HomeActivity home = Journey.home();
        row(openGroup111(home), 0).findViewById(R.id.previoButton).performClick();
        View v = Journey.waitForScreen(home, PreviewFragment.class).getView();
        TestSupport.waitFor(() -> text(v, R.id.equipoLocalTextView).length() > 0);
        v.findViewById(R.id.location_icon).performClick();
        SweetAlertDialog dialog = waitForDialog();
        TestApplication.answers.remove("dataStadium");
        dialog.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> text(v, R.id.textNombreEstadio).equals("Campo Municipal El Arenal"));
    }

    @Test
    public void weatherIsAskedOnlyWithAnAemetCodeForAMatchLessThanSevenDaysAway() {
        HomeActivity home = Journey.home();
        openGroup111(home);
        // The AEMET task is held here, never run: that server is not reachable.
        List<Runnable> weather = new ArrayList<>();
        // AsyncTasks started from here on are collected into weather instead of run; a non-empty
        // list is taken to mean the weather task started.
        ShadowPausedAsyncTask.overrideExecutor(weather::add);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String inAWeek = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 7 * 86400000L));
        // Three cases: a match seven days away with a code, today with no code, and today with a
        // code; only the third (i == 2) may ask for the weather.
        String[][] cases = {{inAWeek, "\"33004\""}, {today, "null"}, {today, "\"33004\""}};
        for (int i = 0; i < cases.length; i++) {
            // Each pass rewrites the preview answer's date and code and opens row i of the
            // results, so the list needs at least three matches.
            TestApplication.answers.put("match_preview", TestApplication.read("/net/match_preview.json")
                    .replace("\"2024-10-20\"", "\"" + cases[i][0] + "\"").replace("\"codigo_aemet\": null", "\"codigo_aemet\": " + cases[i][1]));
            row(resultsList(home), i).findViewById(R.id.previoButton).performClick();
            View v = Journey.waitForScreen(home, PreviewFragment.class).getView();
            TestSupport.waitFor(() -> text(v, R.id.equipoLocalTextView).length() > 0);
            // weather is never cleared, so once case 2 adds a task the list stays non-empty; cases
            // 0 and 1 must add none before it.
            assertEquals(i == 2, !weather.isEmpty());
            // Back returns to the results list for the next row.
            home.onBackPressed();
        }
    }

    private static String text(View v, int id) {
        // An id missing from v makes findViewById return null and this line throw.
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static SweetAlertDialog waitForDialog() {
        // Waits until the latest dialog is a showing SweetAlertDialog, so a plain dialog shown
        // first is not returned.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Right menu: competition 1, phase 11, group 111, Buscar; returns the results list. */
    static RecyclerView openGroup111(HomeActivity home) {
        // The three picks take row 0 of competitions, phases and groups, and Buscar then opens the
        // results screen that resultsList waits for.
        Journey.click(home, R.id.nav_competicion);
        pick(home, R.id.seleccioneCompeticionTextView, R.id.listadoCompeticiones, 0);
        pick(home, R.id.seleccioneFaseTextView, R.id.listadoFases, 0);
        pick(home, R.id.seleccioneGrupoTextView, R.id.listadoGrupos, 0);
        Journey.click(home, R.id.buscarTextView);
        return resultsList(home);
    }

    /** The match list of the results screen, once it has rows. */
    static RecyclerView resultsList(HomeActivity home) {
        RecyclerView list = Journey.waitForScreen(home, ResultsFragment.class).getView().findViewById(R.id.resultadosRecyclerView);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void pick(HomeActivity home, int selector, int listId, int row) {
        ListView list = home.findViewById(listId);
        // Waits until the adapter holds more than row items, so the requested row exists.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > row);
        Journey.click(home, selector);
        // The row view is built straight from the adapter and is not part of the list, so the
        // click works only through listeners set on that view itself.
        list.getAdapter().getView(row, null, list).performClick();
        Journey.idle();
    }

    /** The row at a position, once the list has laid out its rows. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out at a fixed 1080 by 4000 pixels so holders exist for rows beyond
        // the screen; findViewHolderForAdapterPosition returns null for a row still not laid out,
        // and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
