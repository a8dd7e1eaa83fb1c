package com.velvenex.asturfutbol.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velvenex.asturfutbol.R;

/**
 * Indeterminate progress indicator: an arc of a quarter turn that spins once a second while the
 * view is shown. It only redraws while it is visible and attached, so a hidden wheel costs
 * nothing.
 */
public class ProgressWheel extends View {

    /**
     * Degrees turned per second.
     */
    private static final float SPEED = 360f;
    private static final float SWEEP = 90f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(4 * density);
        barPaint.setColor(ContextCompat.getColor(context, R.color.primary_color_acent));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wraps to 48dp when the layout gives no size.
        int wanted = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle is centred in the padded area, its stroke kept inside.
        float inset = barPaint.getStrokeWidth() / 2;
        int contentW = w - getPaddingLeft() - getPaddingRight();
        int contentH = h - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(contentW, contentH) - 2 * inset;
        float left = getPaddingLeft() + (contentW - diameter) / 2;
        float top = getPaddingTop() + (contentH - diameter) / 2;
        bounds.set(left, top, left + diameter, top + diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bounds.width() <= 0) {
            return;
        }
        // The angle comes from the clock, so the speed does not depend on the frame rate.
        float start = (SystemClock.uptimeMillis() % 1000L) * SPEED / 1000f - 90f;
        canvas.drawArc(bounds, start, SWEEP, false, barPaint);
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Drawing stops by itself when hidden; showing it again starts the loop.
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
