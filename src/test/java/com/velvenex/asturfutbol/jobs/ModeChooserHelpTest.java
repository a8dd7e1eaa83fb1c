/*
 * Drives HomeActivity under Robolectric through the Journey helpers to check two things: the
 * home-mode chooser shown on a launch from the splash, and the help overlay shown over a screen.
 * Every test begins after TestApplication.reset(). Results are read from view visibility, the
 * latest toast and the values stored in Journey.prefs(). The chooser tests launch through the
 * splash with no intent, while the help test starts from Journey.home().
 */
package com.velvenex.asturfutbol.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.customviews.helpers.HelpScoreViewGroup;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.stats.StatsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The first-run choice of home mode, and the help overlay of a screen's first visit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ModeChooserHelpTest {

    @Before
    public void setUp() {
        TestApplication.reset();
    }

    @Test
    public void firstRunAsksForTheHomeModeAndKeepsTheChoice() {
        HomeActivity home = Journey.fromSplash(null).get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentSelModo).getVisibility());
        // While the chooser is open, Journey.screen returns null, meaning no screen fragment is
        // shown under it.
        assertNull(Journey.screen(home));

        // Next reveals the button row that holds Save.
        Journey.click(home, R.id.btnSiguiente);
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentBtn).getVisibility());
        // Saving before any mode is picked only toasts modo_elige and leaves the chooser open.
        Journey.click(home, R.id.btnGuardar);
        assertEquals(home.getString(R.string.modo_elige), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentSelModo).getVisibility());

        // Default is tapped and then Other, so the test expects the last tap to be the one saved.
        Journey.click(home, R.id.btnDefault);
        Journey.click(home, R.id.btnOther);
        Journey.click(home, R.id.btnGuardar);
        assertEquals(View.GONE, home.findViewById(R.id.contentSelModo).getVisibility());
        // The defaults 0 and true mean that a key that was never written fails these checks. Here
        // Other was saved as 2 and the initial flag as false.
        assertEquals(2, Journey.prefs().getInt(ConstantHelper.PARAM_TYPE_HOME, 0));
        assertFalse(Journey.prefs().getBoolean(ConstantHelper.PARAM_TYPE_HOME_INICIAL, true));
        Journey.waitForScreen(home, HomeFragment.class);
        // In mode 2 the home screen keeps the six-icon block contentIconDefault hidden.
        assertEquals(View.GONE, home.findViewById(R.id.contentIconDefault).getVisibility());
    }

    @Test
    public void theDefaultModeShowsTheSixIcons() {
        HomeActivity home = Journey.fromSplash(null).get();
        Journey.click(home, R.id.btnSiguiente);
        Journey.click(home, R.id.btnDefault);
        Journey.click(home, R.id.btnGuardar);
        // Picking only Default saves 1, and the home screen then shows contentIconDefault.
        assertEquals(1, Journey.prefs().getInt(ConstantHelper.PARAM_TYPE_HOME, 0));
        Journey.waitForScreen(home, HomeFragment.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentIconDefault).getVisibility());
    }

    /**
     * Scans only the direct children of activity_container and returns the first
     * HelpScoreViewGroup found. It returns null when none is attached, which the tests read as the
     * overlay being closed.
     */
    private static HelpScoreViewGroup help(HomeActivity home) {
        ViewGroup content = home.findViewById(R.id.activity_container);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof HelpScoreViewGroup) return (HelpScoreViewGroup) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void helpShowsOnAScreensFirstVisitOnlyAndATapClosesIt() {
        HomeActivity home = Journey.home();
        Journey.click(home, R.id.estadisticasContainer);
        Journey.waitForScreen(home, StatsFragment.class);
        HelpScoreViewGroup help = help(home);
        // The overlay's text is the first child of its container, and on the stats screen it must
        // equal help_stats.
        assertEquals(home.getString(R.string.help_stats), ((TextView) help.container.getChildAt(0)).getText().toString());
        // The stats help flag is already stored as false while the overlay is still showing. With
        // the default true, a missing key would fail this check.
        assertFalse(Journey.prefs().getBoolean(ConstantHelper.PARAM_HELPERS_STATS, true));
        // Tapping the overlay's container detaches the overlay from activity_container.
        help.container.performClick();
        assertNull(help(home));

        // The test goes home and opens stats a second time. No overlay appears, so it showed on
        // the first visit only.
        home.onBackPressed();
        Journey.waitForScreen(home, HomeFragment.class);
        Journey.click(home, R.id.estadisticasContainer);
        Journey.waitForScreen(home, StatsFragment.class);
        assertNull(help(home));

        // The toolbar's question mark shows it again; Back closes it before leaving the screen.
        Journey.click(home, R.id.questionButton);
        assertTrue(help(home) != null);
        // Back with the overlay open removes the overlay but keeps StatsFragment. Journey.idle
        // lets the posted work run before the checks.
        home.onBackPressed();
        Journey.idle();
        assertNull(help(home));
        assertTrue(Journey.screen(home) instanceof StatsFragment);
    }
}
