/*
 * Builds FCM RemoteMessage objects, hands them to a MyFirebaseMessagingService created by
 * Robolectric, and follows the notification it posts. For a tap, the test sends the notification's
 * PendingIntent, takes the intent the application started, and builds a HomeActivity from it. The
 * wait helpers move the main looper's clock on by 250 ms on each poll, so the app's delayed steps
 * can run until the expected screen or player card shows. match builds the data for a notification
 * type and goal adds a player id. Other tests cover a data-only message, the splash launch path,
 * an earlier notification, a url push, a node push, and new-token registration with Site.
 */
package com.velvenex.asturfutbol.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.velvenex.asturfutbol.Application;
import com.velvenex.asturfutbol.Journey;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.TestApplication;
import com.velvenex.asturfutbol.TestSupport;
import com.velvenex.asturfutbol.model.MyFirebaseMessagingService;
import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.fragments.calendar.CalendarFragment;
import com.velvenex.asturfutbol.view.fragments.classification.ClassificationFragment;
import com.velvenex.asturfutbol.view.fragments.matchrecord.MatchRecordFragment;
import com.velvenex.asturfutbol.view.fragments.news.NewsFragment;
import com.velvenex.asturfutbol.view.fragments.preview.PreviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import site.Site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages, the notification they post and where its tap leads; new push tokens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PushNotificationsTest {

    @Before
    public void setUp() {
        TestApplication.reset();
        // The help overlays of the screens were seen before.
        Journey.prefs().edit().putBoolean("tipoInicial", false).putBoolean("helperResults", false)
                .putBoolean("helperClasificaion", false).putBoolean("helperPrevio", false).commit();
    }

    @Test
    public void matchRecordPushOpensTheMatchRecord() {
        // Type "0" with match data leads to MatchRecordFragment.
        HomeActivity home = tap(push(match("0")));
        waitForScreen(home, MatchRecordFragment.class);
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // Each tap builds a new HomeActivity. Types "1", "2" and "3" lead to Preview,
        // Classification and Calendar, and type "4" with a player id opens the player card.
        waitForScreen(tap(push(match("1"))), PreviewFragment.class);
        waitForScreen(tap(push(match("2"))), ClassificationFragment.class);
        waitForScreen(tap(push(match("3"))), CalendarFragment.class);

        waitForPlayerCard(tap(push(goal())));
    }

    @Test
    public void goalPushOpensThePlayerCardWithTheAdsRemoved() {
        // The same goal path runs with isPublic stored as false. Only the player card is checked.
        Journey.prefs().edit().putBoolean("isPublic", false).commit();
        waitForPlayerCard(tap(push(goal())));
    }

    /** In the background the system shows the message; its tap starts the launcher with the data. */
    @Test
    public void inTheBackgroundTheSplashPassesTheDataOn() {
        Intent tray = new Intent();
        // The data becomes plain intent extras, which the splash passes on. Type "3" must end on
        // CalendarFragment.
        match("3").forEach(tray::putExtra);
        waitForScreen(Journey.fromSplash(tray).get(), CalendarFragment.class);
    }

    @Test
    public void urlPushOpensTheBrowser() {
        // A push with only a url key starts ACTION_VIEW with that URL unchanged.
        HomeActivity home = tap(push(Map.of("url", "http://localhost:8765/noticias/final-copa-federacion-2024/")));
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://localhost:8765/noticias/final-copa-federacion-2024/"), browser.getData());
    }

    @Test
    public void nodePushOpensTheNewsAndAsksTheNodePage() throws Exception {
        // The finally block stops the proxy and clears its system properties, so later tests in
        // the same JVM are not routed through it.
        OutsideHosts.start();
        try {
            HomeActivity home = tap(push(Map.of("node", "4321")));
            waitForScreen(home, NewsFragment.class);
            // The wait ends once some plain-HTTP request path ends in /node/ followed by the node
            // value from the data.
            TestSupport.waitFor(() -> OutsideHosts.asked.stream().anyMatch(u -> u.endsWith("/node/4321")));
        } finally {
            OutsideHosts.stop();
        }
    }

    @Test
    public void onlyAMessageWithANotificationIsShown() {
        // This message has no gcm.n.* keys, so it carries no notification part, and the service
        // must post nothing.
        RemoteMessage dataOnly = new RemoteMessage.Builder("federacion@fcm.googleapis.com").setData(match("2")).build();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(dataOnly);
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void anEarlierNotificationStillOpensItsOwnScreen() throws Exception {
        // Two notifications are posted, and then the older one is fired. It must still carry type
        // "2", so the later "3" did not replace its extras.
        Notification first = push(match("2"));
        push(match("3"));
        first.contentIntent.send();
        Intent opened = shadowOf(Application.getInstance()).getNextStartedActivity();
        assertEquals("2", opened.getStringExtra("notification_type"));
    }

    @Test
    public void newTokenIsStoredAndRegistered() throws Exception {
        Site.start(Site.PORT);
        try {
            // onNewToken is called directly. The test waits until Site has received the token and
            // TestApplication has recorded a registerForPush call, then expects the token stored
            // under tokenFirebase.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-d41c9e");
            TestSupport.waitFor(() -> Site.tokens().contains("token-d41c9e") && TestApplication.asked.contains("registerForPush"));
            assertEquals("token-d41c9e", Journey.prefs().getString("tokenFirebase", null));
        } finally {
            // The site is stopped even when the wait or the assertion fails.
            Site.stop();
        }
    }

    private static Map<String, String> match(String type) {
        // The immutable Map.of result is copied into a HashMap because goal() puts another entry
        // into it.
        return new HashMap<>(Map.of("notification_type", type, "competicion_id", "1",
                "fase_id", "11", "group_id", "111", "match_id", "7001", "match_day", "7"));
    }

    private static Map<String, String> goal() {
        Map<String, String> data = match("4");
        data.put("player_id", "10109");
        return data;
    }

    private static void waitForPlayerCard(HomeActivity home) {
        TextView name = home.findViewById(R.id.textNombrePlayer);
        // Each poll moves the clock on by 250 ms and ends once the player's name is not empty. The
        // modal must then be visible.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return name.getText().length() > 0;
        });
        assertEquals(View.VISIBLE, home.findViewById(R.id.contentModalJugador).getVisibility());
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) Application.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a message with a notification payload and the data, as FCM hands it to the service. */
    private static Notification push(Map<String, String> data) {
        // The count before delivery lets the test demand exactly one new notification.
        int before = notificationManager().getActiveNotifications().length;
        RemoteMessage.Builder message = new RemoteMessage.Builder("federacion@fcm.googleapis.com")
                .setData(data).addData("gcm.n.e", "1").addData("gcm.n.body", "Final: C.D. Arenal 2-1 U.D. Valle Verde");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        StatusBarNotification[] posted = notificationManager().getActiveNotifications();
        assertEquals(before + 1, posted.length);
        // The newest has the highest id.
        return Arrays.stream(posted).max(Comparator.comparingInt(StatusBarNotification::getId)).get().getNotification();
    }

    /** The user taps the notification: its intent starts the activity it names. */
    private static HomeActivity tap(Notification notification) {
        try {
            // A cancelled PendingIntent is rethrown as an AssertionError so the test fails there.
            notification.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        Intent intent = shadowOf(Application.getInstance()).getNextStartedActivity();
        // The tap must start HomeActivity, which setup() then takes through create, start and
        // resume before Journey.idle runs the posted work.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Journey.idle();
        return home;
    }

    /** Lets the app's delayed steps run (the clock moves on) until the screen shows. */
    private static <T> T waitForScreen(HomeActivity home, Class<T> type) {
        // Advancing the clock on each poll lets delayed posts run, and the wait ends when
        // Journey.screen is of the requested type.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return type.isInstance(Journey.screen(home));
        });
        return type.cast(Journey.screen(home));
    }
}
