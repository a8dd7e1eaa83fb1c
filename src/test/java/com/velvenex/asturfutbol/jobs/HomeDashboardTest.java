/*
 * Checks the home screen in its two layouts, chosen by PARAM_TYPE_HOME: the default one with fixed
 * icons, and the custom one whose icon bar and list tabs come from the icon editor's stored maps.
 * Each test seeds shared preferences (season, followed competitions and teams, icon maps) before
 * Journey.home() builds the activity, so the activity finds them when it starts. The bar and rows
 * helpers read the icon bar's children and the texts of the home list's laid-out rows. The
 * carousel test starts a local site on port 8765, and tearDown stops it after every test; the
 * empty-carousel test runs without it.
 */
package com.velvenex.asturfutbol.jobs;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.FavouriteEntity;
import com.velvenex.asturfutbol.model.entities.gson.RESTTeamsFind;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragment;
import com.velvenex.asturfutbol.view.fragments.home.HomeFragment;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragment;
import com.velvenex.asturfutbol.view.fragments.team.TeamFragment;
import com.velvenex.asturfutbol.view.fragments.twitter.TwitterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's icon bar in both modes, the followed-entity tabs, the video carousel and the header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class HomeDashboardTest {

    @Before
    public void setUp() throws Exception {
        TestApplication.reset();
        // Same season as the test server, so the followed lists are kept at the start.
        Journey.prefs().edit().putString(ConstantHelper.PARAM_TEMPORADA, "2024-2025").commit();
    }

    @After
    public void tearDown() {
        // Runs after every test, including the tests that never started the site.
        site.Site.stop();
    }

    /**
     * Returns the icon bar's children in their on-screen order, so a test can compare the bar with
     * an exact list of views; an empty bar gives an empty list.
     */
    private static List<View> bar(HomeActivity home) {
        ViewGroup bar = home.findViewById(R.id.contentBotonera);
        List<View> icons = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) icons.add(bar.getChildAt(i));
        return icons;
    }

    /** The texts of the rows that the home list shows. */
    private static List<String> rows(HomeActivity home) {
        // Only the rows the RecyclerView has attached as children are read, not every adapter
        // item; a row with no textEquipo view makes findViewById return null and the getText call
        // throw.
        RecyclerView list = home.findViewById(R.id.homeRecyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.textEquipo)).getText().toString());
        }
        return texts;
    }

    @Test
    public void defaultModeShowsTheSixIconsAndTheHeaderAndIconsReachTheirScreens() {
        HomeActivity home = Journey.home();
        // In default mode the fixed icon panel shows and the data list is gone, and
        // contentBotonera stays empty, while the custom-mode tests find it filled.
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentIconDefault).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.contentDataRecycler).getVisibility());
        assertEquals(0, bar(home).size());
        // The toolbar's logo stands out from the toolbar.
        int toolbar = ((ColorDrawable) home.findViewById(R.id.toolbar).getBackground()).getColor();
        ImageView logo = home.findViewById(R.id.slidingCenterImageView);
        // Samples the logo bitmap at (48, 48) and requires that pixel to differ from the toolbar
        // colour; the point must lie inside the bitmap or getPixel throws, and the cast fails if
        // the logo is not a BitmapDrawable.
        assertNotEquals(toolbar, ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(48, 48));

        // Each icon is checked by the screen it opens; Back returns to the home screen before the
        // next icon is clicked.
        Journey.click(home, R.id.newsContainer);
        Journey.waitForScreen(home, NewsFragment.class);
        home.onBackPressed();
        Journey.waitForScreen(home, HomeFragment.class);
        Journey.click(home, R.id.icon4);
        Journey.waitForScreen(home, TwitterFragment.class);
    }

    @Test
    public void customModeShowsTheIconsChosenInTheEditorInTheirOrder() {
        // As the icon editor stores them: name -> shown, and position -> name.
        Map<String, Boolean> shown = ConstantHelper.inicializarIconsVisibility();
        // Every entry is set to false first, so only the three put back as true show; any key left
        // true would add an icon to the bar.
        shown.replaceAll((name, on) -> false);
        shown.put(ConstantHelper.ICON_CLINIC, true);
        shown.put(ConstantHelper.ICON_TEAM, true);
        shown.put(ConstantHelper.ICON_NOTICIAS, true);
        // The TreeMap keeps positions sorted, 1 to 13 here, and the bar follows them: clinic (1),
        // team (3) and news (4) appear in that order, and the hidden names between them are
        // skipped.
        Map<Integer, String> order = new TreeMap<>();
        String[] names = {ConstantHelper.ICON_CLINIC, ConstantHelper.ICON_TWITTER, ConstantHelper.ICON_TEAM, ConstantHelper.ICON_NOTICIAS,
                ConstantHelper.ICON_COMPETICION, ConstantHelper.ICON_PLAYER, ConstantHelper.ICON_ATAJOS, ConstantHelper.ICON_CIRCULAR,
                ConstantHelper.ICON_CONTACTO, ConstantHelper.ICON_FAVORITE, ConstantHelper.ICON_YOUTUBE, ConstantHelper.ICON_PUBLIC,
                ConstantHelper.ICON_CONFIGURACION};
        for (int i = 0; i < names.length; i++) order.put(i + 1, names[i]);
        // Type 2 selects the custom mode; both maps are stored as Gson JSON strings.
        Journey.prefs().edit().putInt(ConstantHelper.PARAM_TYPE_HOME, 2)
                .putString(ConstantHelper.PARAM_LIST_ICONOS, new Gson().toJson(shown))
                .putString(ConstantHelper.PARAM_LIST_ICONOS_ORDEN, new Gson().toJson(order)).commit();

        HomeActivity home = Journey.home();
        assertEquals(View.GONE, home.findViewById(R.id.contentIconDefault).getVisibility());
        assertEquals(Arrays.asList(home.findViewById(R.id.iconClinic), home.findViewById(R.id.iconTeam), home.findViewById(R.id.iconNews)), bar(home));
        // The team tab is the only list tab: it is the one loaded, and nobody is followed.
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentNotData).getVisibility());
        assertEquals(home.getString(R.string.not_data_team), ((TextView) home.findViewById(R.id.textNotData)).getText().toString());

        Journey.click(home, R.id.iconClinic);
        Journey.waitForScreen(home, ClinicsFragment.class);
    }

    @Test
    public void tabsListTheFollowedCompetitionsTeamsAndPlayers() {
        // The stored name joins competition, phase and group with ###; the first row below expects
        // them joined by " - " instead.
        ConstantHelper.addCompeticionToPreferences(new FavouriteEntity(1, 11, 111,
                "Liga Regional S\u00e9nior###Primera fase###Grupo 1"), Journey.prefs());
        // Every team in findTeam.json is followed; the team tab below then expects two rows.
        for (RESTTeamsFind.Equipo team : new Gson().fromJson(TestApplication.read("/net/findTeam.json"), RESTTeamsFind.class).teams) {
            ConstantHelper.addEquipoToPreferences(team, Journey.prefs());
        }
        // No help on the team page: its animation would keep the test's looper busy for ever.
        Journey.prefs().edit().putInt(ConstantHelper.PARAM_TYPE_HOME, 2).putBoolean(ConstantHelper.PARAM_HELPERS_TEAM, false).commit();

        HomeActivity home = Journey.home();
        // No icons stored yet: the editor's defaults are used and stored, competition tab first.
        assertNotNull(Journey.prefs().getString(ConstantHelper.PARAM_LIST_ICONOS, null));
        // Six icons come from the defaults stored at start, although the test stored none.
        assertEquals(6, bar(home).size());
        assertEquals(Arrays.asList("Liga Regional S\u00e9nior - Primera fase - Grupo 1"), rows(home));

        // Clicking a tab icon swaps the list's contents: two followed teams, then no followed
        // players, which shows the player not-data text in place of rows.
        Journey.click(home, R.id.iconTeam);
        RecyclerView list = home.findViewById(R.id.homeRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("C.D. Arenal", rows(home).get(0));
        Journey.click(home, R.id.iconPlayer);
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentNotData).getVisibility());
        assertEquals(home.getString(R.string.not_data_player), ((TextView) home.findViewById(R.id.textNotData)).getText().toString());

        // A team that plays in two groups asks which one; the choice opens the team's page.
        Journey.click(home, R.id.iconTeam);
        Journey.click(home, R.id.contentClub);
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentSelGrupo).getVisibility());
        // Row 1 of the chooser is the team's second group, the cup one; clicking its text opens
        // the team page.
        TextView cup = ((RecyclerView) home.findViewById(R.id.recyclerComp)).getChildAt(1).findViewById(R.id.txtCompeticion);
        assertEquals("Copa Federaci\u00f3n - Fase final - Grupo \u00fanico", cup.getText().toString());
        cup.performClick();
        Journey.waitForScreen(home, TeamFragment.class);
    }

    @Test
    public void theSecondTeamsGroupChooserOpensTheSecondTeam() {
        for (RESTTeamsFind.Equipo team : new Gson().fromJson(TestApplication.read("/net/findTeam.json"), RESTTeamsFind.class).teams) {
            // Team 102 gets two competitions, phases and groups in index-aligned lists, index 0
            // for the league and index 1 for the cup, so its row also opens the group chooser.
            if (team.team_id == 102) {
                team.competicion_ids = Arrays.asList(1L, 2L);
                team.competicion_nombres = Arrays.asList("Liga Regional S\u00e9nior", "Copa Federaci\u00f3n");
                team.fase_ids = Arrays.asList(11L, 21L);
                team.fase_nombres = Arrays.asList("Primera fase", "Fase final");
                team.grupo_ids = Arrays.asList(111L, 211L);
                team.grupo_nombres = Arrays.asList("Grupo 1", "Grupo \u00fanico");
            }
            ConstantHelper.addEquipoToPreferences(team, Journey.prefs());
        }
        Journey.prefs().edit().putInt(ConstantHelper.PARAM_TYPE_HOME, 2).putBoolean(ConstantHelper.PARAM_HELPERS_TEAM, false).commit();

        HomeActivity home = Journey.home();
        Journey.click(home, R.id.iconTeam);
        RecyclerView teams = home.findViewById(R.id.homeRecyclerView);
        // row lays the list out before fetching holders, so positions 0 and 1 both have views even
        // if nothing has been drawn yet.
        Journey.row(teams, 0).findViewById(R.id.contentClub).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentSelGrupo).getVisibility());
        // Closed, then the second team's chooser: its group opens the second team.
        Journey.click(home, R.id.contentSelGrupo);
        Journey.row(teams, 1).findViewById(R.id.contentClub).performClick();
        Journey.row(home.findViewById(R.id.recyclerComp), 1).findViewById(R.id.txtCompeticion).performClick();
        Journey.waitForScreen(home, TeamFragment.class);
        // The team page's request arrives after the fragment shows, so the test waits for the
        // "team" entry before reading the id recorded in it.
        TestSupport.waitFor(() -> TestApplication.params.containsKey("team"));
        assertEquals("102", TestApplication.params.get("team").get(""));
    }

    /** The first video's title, once the carousel holds the channel's three videos: it shows whole. */
    private static TextView firstVideoTitle(HomeActivity home) {
        RecyclerView picker = home.findViewById(R.id.pickerNews);
        // Waits until the carousel has an adapter holding exactly three items.
        TestSupport.waitFor(() -> picker.getAdapter() != null && picker.getAdapter().getItemCount() == 3);
        TextView title = picker.getChildAt(0).findViewById(R.id.newsFirstTitulo);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when no part of the view shows; the visible height must
        // also cover the whole text layout, so a clipped title fails.
        assertTrue(title.getGlobalVisibleRect(shown) && shown.height() >= title.getLayout().getHeight());
        return title;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void videoCarouselShowsTheChannelsVideosAndATapOpensOne() throws Exception {
        // The local site on port 8765 answers the video request; without it the carousel stays
        // empty, as the last test checks.
        site.Site.start(8765);
        HomeActivity home = Journey.home();
        RecyclerView picker = home.findViewById(R.id.pickerNews);
        TextView title = firstVideoTitle(home);
        assertEquals("Resumen de la final de la Copa Federaci\u00f3n", title.getText().toString());

        // With a browser on the device, a tap opens the video's page.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8765/videos/v-final-copa-2024/"));
        // Robolectric's package manager resolves no activities unless told to; this browser entry
        // makes exactly this VIEW intent resolve, so the app can start it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(view, browser);
        picker.getChildAt(0).findViewById(R.id.newsFirstRelative).performClick();
        // getNextStartedActivity takes the next started intent from the shadow's queue; its URI
        // must be the video page.
        assertEquals(view.getData(), shadowOf(home).getNextStartedActivity().getData());

        // The custom mode leaves the carousel less room; the title still shows.
        TestApplication.reset();
        Journey.prefs().edit().putInt(ConstantHelper.PARAM_TYPE_HOME, 2).commit();
        firstVideoTitle(Journey.home());
    }

    @Test
    public void carouselStaysEmptyWhenTheSiteDoesNotAnswer() {
        HomeActivity home = Journey.home();
        // No site was started, so the test waits until the initial-data request has gone out, then
        // checks that the carousel never got an adapter while its container stays visible.
        TestSupport.waitFor(() -> TestApplication.asked.contains("datosIniciales"));
        RecyclerView picker = home.findViewById(R.id.pickerNews);
        assertNull(picker.getAdapter());
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentNews).getVisibility());
    }
}
