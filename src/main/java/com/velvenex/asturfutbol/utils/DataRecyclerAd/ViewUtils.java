/*
 * Tests whether a point lies inside a view's bounds once those bounds are shifted by the view's
 * current translation.
 */
package com.velvenex.asturfutbol.utils.DataRecyclerAd;

import android.view.View;

public class ViewUtils {

    public static boolean hitTest(View view, int x, int y) {
        final float tx = view.getTranslationX();
        final float ty = view.getTranslationY();

        // Each edge adds the translation plus 0.5, cast to int, and edges count as inside; for
        // example, left 10 with tx 2.6 gives 13.
        final int left = view.getLeft() + (int) (tx + (float) 0.5);
        final int right = view.getRight() + (int) (tx + (float) 0.5);
        final int top = view.getTop() + (int) (ty + (float) 0.5);
        final int bottom = view.getBottom() + (int) (ty + (float) 0.5);

        return x >= left && x <= right && y >= top && y <= bottom;
    }

}
