/*
 * Robolectric tests for the contact e-mail dialog, the YouTube channel link and the removal of
 * ads. Contact tests open the dialog, then subjectOfSentMail picks a subject and sends; the tests
 * check the recorded mail Intent or, with no app to resolve it, the error toast. The ad tests
 * install LoadedInterstitial in place of InterstitialAd through @Config. It reports an ad as
 * always loaded and counts show calls in a static counter that setUp zeroes, so ad shows can be
 * counted before and after ads are turned off in RESTModelRepository.
 */
package com.velvenex.asturfutbol.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.ConstantPrivadas;
import com.velvenex.asturfutbol.model.RESTModelRepository;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.results.ResultsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact e-mail, removing the ads and the YouTube channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ContactAdsYoutubeTest {

    /** An interstitial that is always loaded, counting the times it is shown. */
    @Implements(InterstitialAd.class)
    public static class LoadedInterstitial {
        /**
         * The count is static and so outlives a test; setUp sets it back to 0 before each one.
         */
        static int shown;

        @Implementation
        protected boolean isLoaded() {
            // The ad always reports as loaded, so whenever the app checks before showing, the show
            // path is taken and any skipped show comes from the app's own choice.
            return true;
        }

        @Implementation
        protected void show() {
            // The call is counted, and nothing is displayed.
            shown++;
        }
    }

    @Before
    public void setUp() {
        TestApplication.reset();
        LoadedInterstitial.shown = 0;
    }

    /**
     * The caller has just opened the contact dialog, so the latest dialog is it. Tapping a subject
     * must collapse the subject list, and sending must close the dialog. The subject's text is
     * returned so callers can compare it with the mail's subject.
     */
    private static String subjectOfSentMail(HomeActivity home, int subjectId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView subject = dialog.findViewById(subjectId);
        subject.performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.contactSubjectsLayout).getVisibility());
        dialog.findViewById(R.id.contactEnviarTextView).performClick();
        Journey.idle();
        assertFalse(dialog.isShowing());
        return subject.getText().toString();
    }

    @Test
    public void contactFromTheDrawerWritesAnEmailWithTheChosenSubject() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_contacto);
        String subject = subjectOfSentMail(home, R.id.contactAplicacionTextView);

        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes to the app's contact address through SENDTO with a mailto: URI, and its
        // subject is the chosen subject followed by the version in brackets.
        assertEquals("mailto:" + home.getString(R.string.contacto_email), mail.getDataString());
        assertEquals(subject + " (versi\u00f3n 1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void contactFromHomeWithNoMailAppSaysSo() {
        HomeActivity home = Journey.home();
        // With checkActivities on, the shadow starts only activities that resolve; nothing handles
        // mailto here, so no intent is recorded and the app shows its error toast.
        shadowOf(home.getApplication()).checkActivities(true);
        Journey.click(home, R.id.contactContainer);
        subjectOfSentMail(home, R.id.contactOtrosTextView);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.error_email_intent_problem), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youtubeChannelOpensFromTheDrawerAndTheHomeIcon() {
        HomeActivity home = Journey.home();
        String channel = "https://www.youtube.com/channel/" + ConstantPrivadas.idCanalYoutube;
        // The drawer entry and the home icon must both open the same channel URL and leave the
        // home screen in place.
        for (int id : new int[]{R.id.nav_canal_youtube, R.id.icon5}) {
            Journey.click(home, id);
            Intent view = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(channel, view.getDataString());
            assertTrue(Journey.screen(home) instanceof HomeFragment);
        }
        // No app to open it: the tap does nothing.
        shadowOf(home.getApplication()).checkActivities(true);
        Journey.click(home, R.id.icon5);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Opens the followed group from the home list, as the competition tab shows it. */
    private static void openFollowedGroup(HomeActivity home) {
        Journey.click(home, R.id.contentEquipoFav);
        Journey.waitForScreen(home, ResultsFragment.class);
    }

    @Test
    @Config(shadows = LoadedInterstitial.class)
    public void removingTheAdsStopsTheInterstitials() {
        // Results' help overlay animates for ever, which a test's looper would run for ever: seen already.
        Journey.prefs().edit().putInt(ConstantHelper.PARAM_TYPE_HOME, 2).putString(ConstantHelper.PARAM_TEMPORADA, "2024-2025")
                .putBoolean(ConstantHelper.PARAM_HELPERS_RESULTS, false).commit();
        // The followed group is stored through the app's own helper, with competition, phase and
        // group ids 1, 11 and 111 and the names joined by "###".
        ConstantHelper.addCompeticionToPreferences(new FavouriteEntity(1, 11, 111,
                "Liga Regional S\u00e9nior###Primera fase###Grupo 1"), Journey.prefs());
        HomeActivity home = Journey.home();
        openFollowedGroup(home);
        // While ads are on, opening the group shows at least one interstitial.
        assertTrue(LoadedInterstitial.shown > 0);
        home.onBackPressed();
        Journey.waitForScreen(home, HomeFragment.class);

        // "No" keeps them; the home icon and the drawer ask the same.
        Journey.click(home, R.id.iconDeletePublic);
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog title identifies the remove-ads question.
        assertEquals(home.getString(R.string.titu_quitar_public), ((TextView) ask.findViewById(R.id.title_text)).getText().toString());
        ask.findViewById(R.id.cancel_button).performClick();
        // Cancel leaves ads on in the repository.
        assertTrue(RESTModelRepository.getInstance().isPublic());
        Journey.click(home, R.id.nav_publicidad);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Journey.idle();
        // Confirming from the drawer turns ads off in the repository and hides the ad container at
        // once.
        assertFalse(RESTModelRepository.getInstance().isPublic());
        assertEquals(View.GONE, home.findViewById(R.id.contenedorPublicidad).getVisibility());

        // The count is saved so that reopening the same group can be checked to show no further
        // interstitial.
        int shown = LoadedInterstitial.shown;
        openFollowedGroup(home);
        assertEquals(shown, LoadedInterstitial.shown);

        // Started again, the app keeps the ad space hidden.
        TestApplication.reset();
        assertEquals(View.GONE, Journey.home().findViewById(R.id.contenedorPublicidad).getVisibility());
    }

    @Test
    @Config(shadows = LoadedInterstitial.class)
    public void withTheAdsRemovedAPlayerNotificationStillOpensThePlayerCard() {
        // Ads are already off and the initial home-type choice is already made before the splash
        // sees the notification.
        Journey.prefs().edit().putBoolean(ConstantHelper.IS_PUBLIC, false).putBoolean(ConstantHelper.PARAM_TYPE_HOME_INICIAL, false).commit();
        Intent push = new Intent();
        // Notification type "4" carries a player id together with competition, phase and group
        // ids.
        push.putExtra("notification_type", "4");
        push.putExtra("player_id", "10109");
        push.putExtra("competicion_id", "1");
        push.putExtra("fase_id", "11");
        push.putExtra("group_id", "111");
        HomeActivity home = Journey.fromSplash(push).get();
        TestSupport.waitFor(() -> {
            // The main looper advances 500 ms on each poll, so delayed posts run until the player
            // card appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return home.findViewById(R.id.contentDataJugador).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentModalJugador).getVisibility());
        assertTrue(((TextView) home.findViewById(R.id.textNombrePlayer)).getText().toString().contains("Samuel"));
        assertEquals(View.GONE, home.findViewById(R.id.cargandoNotifi).getVisibility());
        // No interstitial is shown, even though the shadow reports the ad as loaded, so the zero
        // comes from ads being off.
        assertEquals(0, LoadedInterstitial.shown);
        assertTrue(((Application) home.getApplication()).mInterstitialAd.isLoaded());
    }
}
