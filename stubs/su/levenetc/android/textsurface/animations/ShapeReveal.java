package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

/**
 * Stand-in for TextSurface's shape-reveal animation (the library is served by no registry here):
 * uncovers a text from one side over the given time.
 */
public final class ShapeReveal {

    final Text text;
    final long duration;
    private final SideCut sideCut;
    private final boolean hideWhenDone;

    private ShapeReveal(Text text, long duration, SideCut sideCut, boolean hideWhenDone) {
        this.text = text;
        this.duration = duration;
        this.sideCut = sideCut;
        this.hideWhenDone = hideWhenDone;
    }

    /** @param hideWhenDone true hides the text again once it is fully shown */
    public static ShapeReveal create(Text text, int duration, SideCut sideCut, boolean hideWhenDone) {
        return new ShapeReveal(text, Math.max(0, duration), sideCut, hideWhenDone);
    }

    /** @param progress 0 before the reveal, 1 after it */
    void apply(float progress) {
        text.reveal(hideWhenDone && progress >= 1f ? 0f : progress, sideCut.fromLeft);
    }
}
