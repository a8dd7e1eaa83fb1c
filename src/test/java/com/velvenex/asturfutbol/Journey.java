package com.velvenex.asturfutbol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.asturfutbol.view.activity.home.HomeActivity;
import com.velvenex.asturfutbol.view.activity.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as a user does: SplashActivity, then the HomeActivity it opens. */
public final class Journey {
    private Journey() {
    }

    public static SharedPreferences prefs() {
        Context app = Application.getInstance();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** From the splash to the home screen, past the first-run mode chooser. */
    public static HomeActivity home() {
        prefs().edit().putBoolean("tipoInicial", false).commit();
        return fromSplash(null).get();
    }

    /** Runs the splash (with the given extras) until it opens HomeActivity, and starts that. */
    public static ActivityController<HomeActivity> fromSplash(Intent extras) {
        Intent intent = new Intent(Application.getInstance(), SplashActivity.class);
        if (extras != null) intent.putExtras(extras);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        return home;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of the activity's window and lets the main looper run. */
    public static void click(HomeActivity home, int id) {
        View v = home.findViewById(id);
        if (v == null) throw new AssertionError("no view " + home.getResources().getResourceEntryName(id));
        v.performClick();
        idle();
    }

    public static Fragment screen(HomeActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public static <T> T waitForScreen(HomeActivity home, Class<T> type) {
        TestSupport.waitFor(() -> type.isInstance(screen(home)));
        return type.cast(screen(home));
    }

    /** Right menu: opens a selector's list, taps its first row and waits for the next list to fill (0: none). */
    public static void pick(HomeActivity home, int selector, int list, int next) {
        click(home, selector);
        ListView lv = home.findViewById(list);
        lv.getAdapter().getView(0, null, lv).performClick();
        idle();
        if (next != 0) {
            ListView nextList = home.findViewById(next);
            TestSupport.waitFor(() -> nextList.getAdapter() != null && nextList.getAdapter().getCount() > 0);
        }
    }

    /** The row at a position of a list, scrolled to if it is not laid out. */
    public static View row(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
