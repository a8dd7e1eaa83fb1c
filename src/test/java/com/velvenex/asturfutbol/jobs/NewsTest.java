/*
 * Runs the news screens against the local site that Site serves. The site is started before every
 * test and stopped after it, and the test reads rows, WebView data, started intents, dialogs and
 * TextToSpeech through Robolectric shadows. Helpers open the list from the drawer and wait for its
 * first page, tap the first row to reach an article, and read a row's text once it is laid out.
 * Another helper swipes to the end of the list to load the next page. Tests that pause and resume
 * the app launch from the splash to keep the ActivityController, which Journey.home() does not
 * return.
 */
package com.velvenex.asturfutbol.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragment;
import com.velvenex.asturfutbol.view.fragments.news_details.DetalleNewsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import site.Site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news list from the site, its next page, and an article with sharing and reading aloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class NewsTest {

    /**
     * The first article's URL. The share tests expect it unchanged in every link and text.
     */
    private static final String FIRST = "http://localhost:8765/noticias/final-copa-federacion-2024/";

    @Before
    public void setUp() {
        TestApplication.reset();
        // The site is started here and stopped in the @After method. JUnit runs that method even
        // when the test fails, so the port is released for the next test.
        startSite();
    }

    @After
    public void tearDown() {
        Site.stop();
    }

    @Test
    public void drawerNewsListsTheSiteAndARowOpensItsArticle() {
        HomeActivity home = Journey.home();
        RecyclerView list = openNews(home);
        // The first page holds 3 rows. Row 0 uses a different layout, so its title is read from
        // newsFirstTitulo, while later rows use newsTitulo.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("El Club Deportivo Llanera gana la final de la Copa Federación", text(list, 0, R.id.newsFirstTitulo));
        assertEquals("Abierto el plazo de inscripción del curso de entrenador de nivel 1", text(list, 1, R.id.newsTitulo));

        WebView article = openFirstArticle(home, list);
        // The article body goes into the WebView as data, which the shadow records as its last
        // loadData call.
        assertTrue(shadowOf(article).getLastLoadData().data.contains("se proclamó campeón de la Copa Federación"));
        assertEquals("El Club Deportivo Llanera gana la final de la Copa Federación",
                ((TextView) home.findViewById(R.id.newsDetaTitulo)).getText().toString());
    }

    @Test
    public void reachingTheEndOfTheListLoadsTheNextPage() {
        HomeActivity home = Journey.home();
        RecyclerView list = openNews(home);
        // Swiping to the end appends the second page, so the count grows from 3 to 6. Position 3
        // is the first row of page 2.
        swipeUp(list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("Jornada de puertas abiertas del Comité de Árbitros", text(list, 3, R.id.newsTitulo));

        // An article, then Back: the list starts again from page 1.
        openFirstArticle(home, list);
        home.onBackPressed();
        Journey.waitForScreen(home, NewsFragment.class);
        // The list is looked up again instead of reusing the earlier reference. The test then
        // waits for exactly 3 rows, which means only page 1 is shown.
        RecyclerView again = home.findViewById(R.id.swipe_target);
        TestSupport.waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        assertEquals("El Club Deportivo Llanera gana la final de la Copa Federación", text(again, 0, R.id.newsFirstTitulo));
    }

    @Test
    public void leavingTheAppAfterTheNextPageKeepsBothPagesOnce() {
        // This launch is made from the splash so the controller can pause and resume the activity.
        Journey.prefs().edit().putBoolean("tipoInicial", false).commit();
        ActivityController<HomeActivity> app = Journey.fromSplash(null);
        HomeActivity home = app.get();
        RecyclerView list = openNews(home);
        swipeUp(list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 6);

        // The user goes to another app and comes back: the last page is asked again.
        RecyclerView.Adapter<?> before = list.getAdapter();
        app.pause().resume();
        TestSupport.waitFor(() -> list.getAdapter() != before);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("El Club Deportivo Llanera gana la final de la Copa Federación", text(list, 0, R.id.newsFirstTitulo));
        assertEquals("Jornada de puertas abiertas del Comité de Árbitros", text(list, 3, R.id.newsTitulo));
    }

    @Test
    public void aListThatCannotBeFetchedOffersARetry() {
        // The site is stopped before the drawer tap, so the list request fails and the
        // connectivity error dialog shows.
        Site.stop();
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_noticias);
        Dialog error = waitForDialog();
        assertEquals(home.getString(R.string.connectivity_error_tit), ((TextView) error.findViewById(R.id.title_text)).getText().toString());

        // The site is started again before the confirm tap, so the retry succeeds and loads the 3
        // rows of page 1.
        startSite();
        error.findViewById(R.id.confirm_button).performClick();
        RecyclerView list = home.findViewById(R.id.swipe_target);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void articleIsSharedOnFacebookTwitterWhatsappAndOtherApps() {
        HomeActivity home = Journey.home();
        openFirstArticle(home, openNews(home));

        Journey.click(home, R.id.contentFacebook);
        Intent facebook = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        // The Facebook link is the sharer URL with the article URL appended raw after u=.
        assertEquals(Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + FIRST), facebook.getData());

        Journey.click(home, R.id.contentTwitter);
        Intent twitter = shadowOf(home).getNextStartedActivity();
        // The test compares only the part before '?'. getQueryParameter decodes the url parameter,
        // so it equals FIRST.
        assertEquals("https://twitter.com/intent/tweet", twitter.getData().toString().split("\\?")[0]);
        assertEquals(FIRST, twitter.getData().getQueryParameter("url"));

        Journey.click(home, R.id.contentWhatsapp);
        // While no com.whatsapp package is installed, the tap only toasts error_whatsapp. Once the
        // package is installed through the shadow package manager, the tap starts a chooser that
        // wraps an intent for that package, and the intent's text ends with the URL.
        assertEquals(home.getString(R.string.error_whatsapp), ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(home.getPackageManager()).installPackage(whatsapp);
        Journey.click(home, R.id.contentWhatsapp);
        Intent toWhatsapp = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", toWhatsapp.getPackage());
        assertTrue(toWhatsapp.getStringExtra(Intent.EXTRA_TEXT).endsWith(FIRST));

        Journey.click(home, R.id.contentMore);
        // More wraps an ACTION_SEND intent in a chooser, with the URL as its whole text.
        Intent more = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        assertEquals(FIRST, more.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playReadsTheTitleAndTheArticleAloudAlsoAfterLeavingTheApp() {
        Journey.prefs().edit().putBoolean("tipoInicial", false).commit();
        ActivityController<HomeActivity> app = Journey.fromSplash(null);
        HomeActivity home = app.get();
        openFirstArticle(home, openNews(home));

        // Play speaks the title first and the body second, and the button's text becomes the pause
        // string.
        Journey.click(home, R.id.iconPlayDetaNews);
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        List<String> spoken = speech.getSpokenTextList();
        assertEquals("El Club Deportivo Llanera gana la final de la Copa Federación", spoken.get(0));
        assertTrue(spoken.get(1).contains("se proclamó campeón de la Copa Federación"));
        assertEquals(home.getString(R.string.pause), ((TextView) home.findViewById(R.id.iconPlayDetaNews)).getText().toString());

        // The user goes to another app and comes back: reading aloud still works.
        app.pause().resume();
        // After pause and resume, Journey.idle lets the posted work run. A second tap must then
        // reach a TextToSpeech instance that is not shut down and speaks the body again.
        Journey.idle();
        Journey.click(home, R.id.iconPlayDetaNews);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertFalse(shadowOf(engine).isShutdown());
        assertTrue(shadowOf(engine).getLastSpokenText().contains("se proclamó campeón de la Copa Federación"));
    }

    private static void startSite() {
        // The checked IOException is rethrown as an AssertionError so setUp and the tests need not
        // declare it, and a failed start fails the test at that point.
        try {
            Site.start(Site.PORT);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog waitForDialog() {
        // The wait ends only when the latest dialog both exists and is showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Drawer "Noticias", then waits for the first page of the list. */
    private static RecyclerView openNews(HomeActivity home) {
        Journey.click(home, R.id.nav_noticias);
        Journey.waitForScreen(home, NewsFragment.class);
        RecyclerView list = home.findViewById(R.id.swipe_target);
        // The adapter is set some time after the fragment appears, so the wait also covers a null
        // adapter.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the first row and waits for the article's body. */
    private static WebView openFirstArticle(HomeActivity home, RecyclerView list) {
        // The tap target is newsFirstRelative, which exists only in row 0's layout.
        Journey.row(list, 0).findViewById(R.id.newsFirstRelative).performClick();
        Journey.waitForScreen(home, DetalleNewsFragment.class);
        WebView article = home.findViewById(R.id.newsDetaContent);
        // getLastLoadData stays null until the article body has arrived and been loaded.
        TestSupport.waitFor(() -> shadowOf(article).getLastLoadData() != null);
        return article;
    }

    private static String text(RecyclerView list, int position, int id) {
        // A late answer can leave the list with updates not yet laid out, so the row is waited for.
        TestSupport.waitFor(() -> {
            // The list scrolls on every poll so that the row gets bound and has a view holder.
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return Journey.text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** A long finger swipe upwards: the list scrolls to its end and settles there. */
    static void swipeUp(RecyclerView list) {
        // The swipe starts at mid-width, 10 px above the bottom. It makes 20 moves spaced 10 ms
        // apart, each 400 px higher than the last, so the twentieth move is 8000 px up at t+200.
        // The UP event comes at t+300 at that same point, and Journey.idle lets the scroll and any
        // page request run.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float bottom = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, bottom - i * 400, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, bottom - 8000, 0));
        Journey.idle();
    }
}
