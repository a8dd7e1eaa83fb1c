package su.levenetc.android.textsurface.contants;

/**
 * Stand-in for TextSurface's alignment constants (the library is served by no registry here):
 * where a text is placed on its surface.
 */
public final class Align {

    /** Centred on the surface. */
    public static final int SURFACE_CENTER = 1;
    /** Ending where another text starts, on the same baseline. */
    public static final int LEFT_OF = 2;
    /** Starting where another text ends, on the same baseline. */
    public static final int RIGHT_OF = 3;

    private Align() {
    }
}
