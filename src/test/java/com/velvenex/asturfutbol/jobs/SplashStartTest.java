/*
 * Checks the splash screen's start-up. It asks for the initial data under the tag
 * "datosIniciales", stores the season, and starts HomeActivity only once that data has arrived and
 * a minimum time has passed. Time is driven by advance, which idles the main looper for a given
 * span, so the tests decide when delayed tasks run. A failure is simulated by a "null" body, which
 * raises the SweetAlert error dialog found by errorDialog; its confirm button asks again, and its
 * cancel button sends the task to the back. The last test opens home directly with an older stored
 * season and checks that followed teams are cleared.
 */
package com.velvenex.asturfutbol.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.activity.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash opens HomeActivity once the initial data is in and its minimum time is over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class SplashStartTest {

    @Before
    public void setUp() throws Exception {
        TestApplication.reset();
    }

    private static void advance(long millis) {
        // Runs the main-looper tasks that fall due within the given span, which is how the
        // splash's waiting time passes in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int asked() {
        // Counts how many times the initial data has been requested since the reset.
        return Collections.frequency(TestApplication.asked, "datosIniciales");
    }

    /** The splash's error dialog, once it is up. */
    private static Dialog errorDialog() {
        // The instanceof check also covers the case where no dialog has been shown yet.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(dialog.getContext().getString(R.string.connectivity_error_tit), ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        return dialog;
    }

    @Test
    public void splashOpensHomeOnlyWithDataAndAfterItsMinimumTime() throws Exception {
        // An image Glide kept from an earlier run: the first start clears its cache.
        File cached = new File(TestApplication.getInstance().getCacheDir(), "image_manager_disk_cache/old.0");
        // Both calls must succeed: mkdirs returns false if the directory already exists, and
        // createNewFile returns false if the file does.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        // The start time is taken before setup, so the following advances are measured from the
        // splash's launch.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getSupportActionBar());
        // The answer is in (its season is stored) before 3 s have passed: the splash still waits.
        TestSupport.waitFor(() -> "2024-2025".equals(Journey.prefs().getString("temporada", null)));
        // Advances the clock to 2800 ms after start, whatever the wait above used, and no activity
        // may have started yet.
        advance(start + 2800 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // 400 ms more brings the total to 3200 ms, past 3 s, so HomeActivity starts and the splash
        // finishes.
        advance(400);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The cache is cleared asynchronously, so the test polls until the old file is gone.
        TestSupport.waitFor(() -> !cached.exists());
    }

    @Test
    public void aLinkOpensHomeOnceWhenTheSplashComesBackFromTheBackground() {
        // The url extra given to the splash must reach HomeActivity unchanged, as checked at the
        // end of this test.
        Intent intent = new Intent(TestApplication.getInstance(), SplashActivity.class).putExtra("url", "http://localhost:8765/");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        SplashActivity splash = controller.get();
        TestSupport.waitFor(() -> "2024-2025".equals(Journey.prefs().getString("temporada", null)));
        controller.pause();
        advance(3500);
        // While paused, the splash starts nothing, even though 3.5 s have passed and the data is
        // in.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Resuming starts home at once. The second getNextStartedActivity returning null proves
        // that it starts home only once.
        controller.resume();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://localhost:8765/", started.getStringExtra("url"));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedRequestOffersRetryWhichOpensHomeOnceAnswered() {
        TestApplication.answers.put("datosIniciales", "null");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = errorDialog();
        // With the request failed, even 10 s pass without home starting.
        advance(10000);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        TestApplication.answers.remove("datosIniciales");
        // The override is removed before confirming, so the retried request succeeds.
        dialog.findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> {
            // Each poll also moves time by 500 ms, so the minimum-time wait can end while the test
            // waits for the activity.
            advance(500);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        // Two requests were made: the failed first one and the retry.
        assertEquals(2, asked());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noOnTheErrorDialogSendsTheAppToTheBackground() {
        TestApplication.answers.put("datosIniciales", "null");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        errorDialog().findViewById(R.id.cancel_button).performClick();
        // Time is advanced after the tap so that whatever the cancel button sets off can run
        // before the checks.
        advance(1000);
        assertTrue(shadowOf(splash).isTaskMovedToBack());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Cancelling does not retry, so the data was asked for only once.
        assertEquals(1, asked());
    }

    @Test
    public void newSeasonWipesTheFollowedListsAndHomeSaysSo() {
        // The stored season 2023-2024 differs from the 2024-2025 answer, which is the case in
        // which home clears the followed lists.
        Journey.prefs().edit().putString(ConstantHelper.PARAM_TEMPORADA, "2023-2024").commit();
        RESTTeamsFind.Equipo team = new RESTTeamsFind.Equipo(101);
        team.team_name = "C.D. Arenal";
        ConstantHelper.addEquipoToPreferences(team, Journey.prefs());

        HomeActivity home = Journey.home();
        assertTrue(ConstantHelper.readEquipoPreferences(Journey.prefs()).isEmpty());
        // After the clear, the season from the answer is stored in place of the old one.
        assertEquals("2024-2025", Journey.prefs().getString(ConstantHelper.PARAM_TEMPORADA, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
        assertEquals(home.getString(R.string.txt_cambio_temp), ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
    }
}
