package com.velvenex.asturfutbol.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of one height and colour below each row of a RecyclerView, inset left and right by
 * the padding. Each row gets room for its line below it. Built with {@link Builder}.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final int padding;
    private final Paint paint;

    private DividerDecoration(int height, int padding, int color) {
        this.height = height;
        this.padding = padding;
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line follows the row while it moves (translation), under its bottom margin.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    /**
     * Collects the height (a dimension resource), the side padding (pixels) and the colour (a
     * colour resource). Unset values give a 1-pixel black line without padding.
     */
    public static class Builder {

        private final Context context;
        private int height = 1;
        private int padding = 0;
        private int color = 0xFF000000;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Height of the line, read from a dimension resource and rounded to whole pixels, at
         * least 1.
         */
        public Builder setHeight(@DimenRes int dimenRes) {
            this.height = Math.max(1, context.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        /**
         * Inset of the line on both sides, in pixels.
         */
        public Builder setPadding(float pixels) {
            this.padding = Math.round(pixels);
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, padding, color);
        }
    }
}
