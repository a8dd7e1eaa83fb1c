/*
 * Robolectric tests that walk HomeActivity through the drawer to the clinics and circulars
 * screens, backed by a local Site server that setUp starts and tearDown stops around each test.
 * Each test opens a screen with Journey and waits for a fixed row count with waitForRows. It then
 * taps row views and checks the Intent the shadow activity recorded (map navigation, dial, PDF
 * view), or the toast and dialog shown. The retry tests stop the server before opening the screen
 * so the first fetch fails. They restart it before pressing the dialog's confirm button, and the
 * order matters because the retry must reach a running server.
 */
package com.velvenex.asturfutbol.jobs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.circulars.CircularsFragment;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.Site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The collaborating clinics with map and dial, the circulars and their PDFs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ClinicsCircularsTest {

    @Before
    public void setUp() {
        // App state is reset before the server starts, so every test begins online with a clean
        // app; the failure tests stop the server themselves.
        TestApplication.reset();
        startSite();
    }

    @After
    public void tearDown() {
        // The server is stopped after every test so the next setUp can start it again with
        // Site.PORT.
        Site.stop();
    }

    @Test
    public void drawerClinicsListsThemWithMapAndDial() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_clinicas);
        Journey.waitForScreen(home, ClinicsFragment.class);
        // The server's clinic list gives exactly five rows; row 0 is the one whose name, address
        // and phone are checked below.
        RecyclerView list = waitForRows(home, R.id.recyclerviewClinic, 5);
        assertEquals("Clínica Traumatológica del Centro", text(list, 0, R.id.clinicaNameTextView));
        assertEquals("Calle Uría 12, 33003 Oviedo", text(list, 0, R.id.clinicaDireccionTextView));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentPlaceClinic).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call after the phone
        // tap sees only the dial intent.
        Intent map = shadowOf(home).getNextStartedActivity();
        // The address goes into the navigation URI as shown, with spaces and accents, and the
        // intent is bound to the Maps component.
        assertEquals(Uri.parse("google.navigation:q=Calle Uría 12, 33003 Oviedo"), map.getData());
        assertEquals(new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity"), map.getComponent());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentPhone).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data keeps a space after "tel:", so it is compared as a string rather than as a
        // parsed Uri.
        assertEquals("tel: 985 210 010", dial.getData().toString());
    }

    @Test
    public void withoutTelephonyThePhoneOnlySaysSo() {
        HomeActivity home = Journey.home();
        // The phone type is set to NONE before the screen opens, so the phone tap takes the toast
        // path and starts no activity.
        shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        Journey.click(home, R.id.nav_clinicas);
        RecyclerView list = waitForRows(home, R.id.recyclerviewClinic, 5);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.contentPhone).performClick();
        assertEquals(home.getString(R.string.nollamadas), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void clinicsThatCannotBeFetchedOfferARetry() {
        // The server goes down before the screen opens, so the first clinics request fails and the
        // retry dialog appears.
        Site.stop();
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_clinicas);
        // The dialog may be posted after the failed request, so the test polls until it is both
        // created and showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The server must be running before confirm is pressed, or the retry fails in the same
        // way.
        startSite();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitForRows(home, R.id.recyclerviewClinic, 5);
    }

    @Test
    public void drawerCircularsListsThemAndADownloadOpensItsPdf() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_circulares);
        Journey.waitForScreen(home, CircularsFragment.class);
        // The circulars list lives in the view with id swipe_target and holds exactly three rows
        // from the server.
        RecyclerView list = waitForRows(home, R.id.swipe_target, 3);
        // The first of the two requests of opening is cancelled by the second: that is no error.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Circular 12 - Normas de inscripción de equipos para la temporada 2024-2025", text(list, 0, R.id.circularTitleTextView));
        // The date shows as day/month/year.
        assertEquals("09/05/2024", text(list, 0, R.id.circularFechaTextView));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.downloadButton).performClick();
        Intent pdf = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The download starts ACTION_VIEW on the absolute PDF URL on localhost, not on a locally
        // saved file.
        assertEquals(Uri.parse("http://localhost:8765/circulares/circular-12-2024.pdf"), pdf.getData());
    }

    @Test
    public void circularsThatCannotBeFetchedOfferARetry() {
        Site.stop();
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_circulares);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        startSite();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitForRows(home, R.id.swipe_target, 3);
    }

    @Test
    public void circularsShowOnceAfterThePdfViewerAndAfterAnotherScreen() {
        // The preference is stored before the splash runs, and the controller is kept so the
        // activity can be paused and resumed.
        Journey.prefs().edit().putBoolean("tipoInicial", false).commit();
        ActivityController<HomeActivity> app = Journey.fromSplash(null);
        HomeActivity home = app.get();
        Journey.click(home, R.id.nav_circulares);
        RecyclerView list = waitForRows(home, R.id.swipe_target, 3);

        // The PDF opens in another app; coming back resumes the screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.downloadButton).performClick();
        // Pausing and resuming stands in for coming back from the PDF app; waitForRows then
        // demands exactly three rows, so a reload that appended a second copy would fail.
        app.pause().resume();
        waitForRows(home, R.id.swipe_target, 3);

        Journey.click(home, R.id.nav_clinicas);
        Journey.waitForScreen(home, ClinicsFragment.class);
        // Back from clinics returns to circulars, which must again hold three rows, not six.
        home.onBackPressed();
        Journey.waitForScreen(home, CircularsFragment.class);
        waitForRows(home, R.id.swipe_target, 3);
    }

    @Test
    public void reachingTheEndOfTheCircularsEndsTheirLoading() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_circulares);
        RecyclerView list = waitForRows(home, R.id.swipe_target, 3);
        // Swiping up at the end of the list asks for more; the loading view must hide and the list
        // must still hold only the three rows.
        NewsTest.swipeUp(list);
        TestSupport.waitFor(() -> home.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        waitForRows(home, R.id.swipe_target, 3);
    }

    /**
     * The IOException from Site.start becomes an AssertionError, so setUp and the tests need no
     * throws clause and a failed start fails the test.
     */
    private static void startSite() {
        try {
            Site.start(Site.PORT);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the list shows exactly that many rows, and a little longer to see it stays so. */
    private static RecyclerView waitForRows(HomeActivity home, int id, int rows) {
        // Phase one polls until the adapter exists and reports the wanted count; a missing list or
        // adapter simply keeps the wait going.
        TestSupport.waitFor(() -> {
            RecyclerView list = home.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        // Phase two idles the looper for one wall-clock second, so a count that reaches 3 and then
        // grows to 6 from a second load fails the assertion below.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            Journey.idle();
        }
        RecyclerView list = home.findViewById(id);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // only visible rows such as row 0 can be read this way.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
