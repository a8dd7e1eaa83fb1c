/*
 * Robolectric tests that open the home activity through the Journey helpers and reach the Twitter,
 * store and status screens from the drawer or the home store button. Each test waits for the
 * expected fragment, then checks its views, the intent it started, or the WebView's shadow. Every
 * test starts after TestApplication.reset(), so no state carries over from an earlier test.
 */
package com.velvenex.asturfutbol.jobs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.status.StatusFragment;
import com.velvenex.asturfutbol.view.fragments.store.StoreFragment;
import com.velvenex.asturfutbol.view.fragments.twitter.TwitterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Twitter screen, the store page and the status screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class TwitterStoreStatusTest {

    /**
     * The URL the store page should load first; the link test builds its sub-page by appending
     * "camiseta/" to it.
     */
    private static final String STORE = "http://localhost:8765/tienda/";

    @Before
    public void setUp() {
        // Runs before every test, so each journey starts from the reset application state.
        TestApplication.reset();
    }

    @Test
    public void drawerTwitterShowsTheTimelineAndComposesToTheAccount() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_twitter);
        Journey.waitForScreen(home, TwitterFragment.class);
        assertTrue(((ListView) home.findViewById(R.id.listViewTwitter)).getAdapter() instanceof TweetTimelineListAdapter);
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentTwitterLogin).getVisibility());
        // No session: no follow label to tap.
        assertEquals(View.GONE, home.findViewById(R.id.imgBtnSeguir).getVisibility());

        Journey.click(home, R.id.tweetFragmentSendTweet);
        // The compose button's click should start a send intent whose text is the account handle,
        // ready to tweet to.
        Intent compose = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, compose.getAction());
        assertEquals("@federacion", compose.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFailedSignInKeepsOfferingIt() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_twitter);
        Journey.waitForScreen(home, TwitterFragment.class);
        // No session is ever created, so tapping sign-in leaves the login content showing and the
        // Twitter screen in place.
        Journey.click(home, R.id.twitter_login_button);
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentTwitterLogin).getVisibility());
        assertTrue(Journey.screen(home) instanceof TwitterFragment);
    }

    @Test
    public void homeStoreButtonOpensTheStoreAndItsLinksStayInside() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.storeContainer);
        Journey.waitForScreen(home, StoreFragment.class);
        WebView page = home.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(STORE, shadow.getLastLoadedUrl());

        // A true return means the store's WebViewClient handled the link itself, and the following
        // check shows it loaded the link in this same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, STORE + "camiseta/"));
        assertEquals(STORE + "camiseta/", shadow.getLastLoadedUrl());
        // The back button walks the pages the WebView has shown (Robolectric keeps no history itself).
        shadow.pushEntryToHistory(STORE);
        // The sub-page is pushed last, so it is the current entry and going back should land on
        // STORE.
        shadow.pushEntryToHistory(STORE + "camiseta/");
        Journey.click(home, R.id.backButton);
        assertEquals(STORE, page.getUrl());
    }

    @Test
    public void drawerStatusShowsTheStatusScreenAndBackReturnsHome() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.nav_estado);
        Journey.waitForScreen(home, StatusFragment.class);
        assertTrue(shows(Journey.screen(home).getView(), home.getString(R.string.status_titulo)));
        // Going back from the status screen must bring the home fragment back.
        home.onBackPressed();
        Journey.waitForScreen(home, HomeFragment.class);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given text exactly;
     * a title nested inside a layout is found by recursing into each child, and any other
     * non-group view returns false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
