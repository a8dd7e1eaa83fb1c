package androidx.core.view;
import android.view.KeyEvent;
/** Gone from androidx.core (and from support-compat 28), still called by slider 1.1.5's ViewPagerEx after jetifying. */
public final class KeyEventCompat {
  private KeyEventCompat() {}
  public static boolean hasNoModifiers(KeyEvent e) { return e.hasNoModifiers(); }
  public static boolean hasModifiers(KeyEvent e, int modifiers) { return e.hasModifiers(modifiers); }
}
