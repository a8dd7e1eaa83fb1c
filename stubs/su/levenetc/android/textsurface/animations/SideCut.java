package su.levenetc.android.textsurface.animations;

/**
 * Stand-in for TextSurface's side-cut reveal shape (the library is served by no registry here):
 * the side a text is uncovered from.
 */
public final class SideCut {

    final boolean fromLeft;

    private SideCut(boolean fromLeft) {
        this.fromLeft = fromLeft;
    }

    /** @param side 1 uncovers the text from its left edge, any other value from its right edge */
    public static SideCut show(int side) {
        return new SideCut(side == 1);
    }
}
