package androidx.core.view;

import android.view.KeyEvent;

/**
 * Stand-in for androidx.core's KeyEventCompat, which is gone from androidx.core (and from
 * support-compat 28) but still called by the jetified slider's ViewPagerEx on key events: it asks
 * the KeyEvent itself.
 */
public final class KeyEventCompat {

    private KeyEventCompat() {
    }

    public static boolean hasNoModifiers(KeyEvent event) {
        return event.hasNoModifiers();
    }

    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return event.hasModifiers(modifiers);
    }
}
