package com.velvenex.asturfutbol.utils.DataRecyclerAd;

import android.graphics.drawable.Drawable;

public class DrawableUtils {

    private static final int[] EMPTY_STATE = new int[] {};

    /**
     * Resets the drawable's state set (pressed, focused and so on) to empty. A null drawable is
     * ignored.
     */
    public static void clearState(Drawable drawable) {
        if (drawable != null) {
            drawable.setState(EMPTY_STATE);
        }
    }
}
