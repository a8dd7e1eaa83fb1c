package org.eazegraph.lib.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.eazegraph.lib.models.PieModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for eazegraph's pie chart (eazegraph is replaced here, see
 * org.eazegraph.lib.GraphTouchListener): draws the slices it is given as a centred pie, each
 * slice's share of the circle being its share of the total, with the slice's label written in it
 * in the legend colour. The pie can be turned and can grow in with an animation.
 */
public class PieChart extends View {

    private final List<PieModel> slices = new ArrayList<>();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int animationTime = 1000;
    private int rotation;
    private float grown = 1f;
    private ValueAnimator animator;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        legendPaint.setColor(0xFF000000);
        legendPaint.setTextAlign(Paint.Align.CENTER);
        legendPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void addPieSlice(PieModel slice) {
        slices.add(slice);
        invalidate();
    }

    /** Nothing is ever selected in this pie, so this changes nothing. */
    public void setAutoCenterInSlice(boolean autoCenter) {
    }

    /** @param millis how long {@link #startAnimation()} takes */
    public void setAnimationTime(int millis) {
        animationTime = Math.max(0, millis);
    }

    /** Colour of the slice labels. */
    public void setLegendColor(int color) {
        legendPaint.setColor(color);
        invalidate();
    }

    /** Grows the slices from nothing to their full size. */
    public void startAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationTime);
        animator.addUpdateListener(a -> {
            grown = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** @param degrees clockwise turn of the whole pie */
    public void setPieRotation(int degrees) {
        rotation = degrees;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        grown = 1f;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieModel slice : slices) {
            total += Math.max(0f, slice.getValue());
        }
        if (total <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.max(0f, Math.min(width, height) / 2f);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float start = rotation - 90f;
        for (PieModel slice : slices) {
            float sweep = 360f * Math.max(0f, slice.getValue()) / total * grown;
            slicePaint.setColor(slice.getColor());
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            if (sweep > 0 && slice.getLegendLabel() != null) {
                double middle = Math.toRadians(start + sweep / 2f);
                float x = cx + (float) Math.cos(middle) * radius * 0.6f;
                float y = cy + (float) Math.sin(middle) * radius * 0.6f - (legendPaint.ascent() + legendPaint.descent()) / 2f;
                canvas.drawText(slice.getLegendLabel(), x, y, legendPaint);
            }
            start += sweep;
        }
    }
}
