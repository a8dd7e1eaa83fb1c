package su.levenetc.android.textsurface;

import android.graphics.Paint;

/**
 * Stand-in for TextSurface's text (the library is served by no registry here): a string with its
 * paint, size (sp), colour, alpha and position, built by {@link TextBuilder} and drawn by
 * {@link TextSurface}. An animation reveals it by showing a growing part of it.
 */
public final class Text {

    final String value;
    final Paint paint;
    final float size;
    final int color;
    final int align;
    final Text relativeTo;
    int alpha;
    /** Part of the width shown, 0..1; a text outside any animation is shown whole. */
    float shown = 1f;
    boolean shownFromLeft = true;

    Text(String value, Paint paint, float size, int alpha, int color, int align, Text relativeTo) {
        this.value = value;
        this.paint = paint;
        this.size = size;
        this.alpha = alpha;
        this.color = color;
        this.align = align;
        this.relativeTo = relativeTo;
    }

    /**
     * Shows the given part of the text, cut at the side it is revealed from, fully opaque once any
     * of it is shown (alpha 0 while nothing is). Used by the animations.
     */
    public void reveal(float part, boolean fromLeft) {
        shown = Math.max(0f, Math.min(1f, part));
        shownFromLeft = fromLeft;
        alpha = shown > 0f ? 255 : 0;
    }
}
