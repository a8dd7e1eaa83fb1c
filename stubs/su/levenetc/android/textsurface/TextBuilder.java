package su.levenetc.android.textsurface;

import android.graphics.Color;
import android.graphics.Paint;

import su.levenetc.android.textsurface.contants.Align;

/**
 * Stand-in for TextSurface's text builder (the library is served by no registry here). Defaults:
 * a new anti-aliased paint, 16 sp, opaque black, centred on the surface.
 */
public final class TextBuilder {

    private final String value;
    private Paint paint;
    private float size = 16;
    private int alpha = 255;
    private int color = Color.BLACK;
    private int align = Align.SURFACE_CENTER;
    private Text relativeTo;

    private TextBuilder(String value) {
        this.value = value;
    }

    public static TextBuilder create(String value) {
        return new TextBuilder(value);
    }

    /** The paint (typeface, anti-aliasing) is copied; size, colour and alpha are set on the copy. */
    public TextBuilder setPaint(Paint paint) {
        this.paint = paint;
        return this;
    }

    /** @param size in sp */
    public TextBuilder setSize(float size) {
        this.size = size;
        return this;
    }

    /** @param alpha 0..255 */
    public TextBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public TextBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /** @param align {@link Align#SURFACE_CENTER} */
    public TextBuilder setPosition(int align) {
        return setPosition(align, null);
    }

    /** @param align {@link Align#LEFT_OF} or {@link Align#RIGHT_OF} the other text */
    public TextBuilder setPosition(int align, Text other) {
        this.align = align;
        this.relativeTo = other;
        return this;
    }

    public Text build() {
        Paint copy = paint != null ? new Paint(paint) : new Paint(Paint.ANTI_ALIAS_FLAG);
        return new Text(value, copy, size, alpha, color, align, relativeTo);
    }
}
