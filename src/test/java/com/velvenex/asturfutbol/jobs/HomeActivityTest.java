package com.velvenex.asturfutbol.jobs;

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

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestApplication.reset();
    }

    @Test
    public void splashOpensHomeAndDrawerOpensNewsAndBackReturns() {
        HomeActivity home = Journey.home();
        Journey.waitForScreen(home, HomeFragment.class);
        Journey.click(home, R.id.nav_noticias);
        Journey.waitForScreen(home, NewsFragment.class);
        home.onBackPressed();
        Journey.idle();
        assertTrue(Journey.screen(home) instanceof HomeFragment);
    }
}
