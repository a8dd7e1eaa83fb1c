/*
 * Drives the home activity end to end under Robolectric: it waits for the home screen, opens the
 * left drawer with the toolbar button found by its content description, picks the news entry and
 * then goes back to check that the home screen returns. The settle helper moves the main looper on
 * by a second and forces a scroll step, so the drawer's slide has ended before its state is read.
 */
package com.velvenex.asturfutbol.jobs;

import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from whatever reset leaves behind.
        TestApplication.reset();
    }

    @Test
    public void splashOpensHomeAndDrawerOpensNewsAndBackReturns() {
        HomeActivity home = Journey.home();
        Journey.waitForScreen(home, HomeFragment.class);
        // The toolbar's menu button opens the left drawer.
        ArrayList<View> button = new ArrayList<>();
        home.findViewById(R.id.toolbar).findViewsWithText(button, home.getString(R.string.nav_abrir_menu), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // get(0) needs the search to have found at least one view with that description; an empty
        // list throws IndexOutOfBoundsException.
        button.get(0).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Journey.click(home, R.id.nav_noticias);
        Journey.waitForScreen(home, NewsFragment.class);
        // Settled again so the drawer's closing slide has ended before Back is pressed.
        settle(drawer);
        home.onBackPressed();
        Journey.idle();
        assertTrue(Journey.screen(home) instanceof HomeFragment);
    }

    /** A drawer slides over the frames of the next second: time passes and a frame is drawn. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll steps the drawer's drag helper; looper time alone, with no drawn frame,
        // would leave the drawer mid-slide.
        drawer.computeScroll();
        Journey.idle();
    }
}
