/*
 * Every series is drawn against one vertical scale from the smallest to the largest value across
 * all series, widened by 1 each way when all values are equal, with points placed by index.
 * Touches, focus and the indicator use only the first series. Unlike eazegraph's chart, it draws
 * no legend labels under the points and no standard values.
 */
package org.eazegraph.lib.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import org.eazegraph.lib.GraphTouchListener;
import org.eazegraph.lib.communication.IOnPointFocusedListener;
import org.eazegraph.lib.models.ValueLinePoint;
import org.eazegraph.lib.models.ValueLineSeries;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for eazegraph's line chart (eazegraph is replaced here, see GraphTouchListener): draws
 * each series it is given as a line through its points, spread evenly across the width and scaled
 * between the smallest and largest value, optionally smoothed and filled below.
 * <p>
 * Touching it tells the {@link GraphTouchListener} (appear, move, disappear) and focuses the point
 * nearest the finger: the {@link IOnPointFocusedListener} hears of each newly focused point, and
 * with the indicator shown a line and the value (with its unit) mark it while the finger is down.
 */
public class ValueLineChart extends View {

    private static final long ANIMATION_MS = 1000;

    private final List<ValueLineSeries> seriesList = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private boolean useCubic;
    private boolean showDecimal;
    private boolean useOverlapFill;
    private boolean showIndicator;
    private int indicatorTextColor = 0xFF000000;
    private int indicatorLineColor = 0xFF000000;
    private float indicatorTextSize = 12;
    private String indicatorTextUnit = "";
    private IOnPointFocusedListener onPointFocusedListener;
    private GraphTouchListener graphTouchListener;

    private int focusedPoint = -1;
    private boolean touching;
    private float revealed = 1f;
    private ValueAnimator animator;

    public ValueLineChart(Context context) {
        super(context);
        init();
    }

    public ValueLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ValueLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /** true joins the points with smooth curves, false with straight lines. */
    public void setUseCubic(boolean useCubic) {
        this.useCubic = useCubic;
        invalidate();
    }

    /** Whether the indicator shows the value with one decimal. */
    public void setShowDecimal(boolean showDecimal) {
        this.showDecimal = showDecimal;
        invalidate();
    }

    public void setIndicatorTextColor(int color) {
        indicatorTextColor = color;
        invalidate();
    }

    public void setIndicatorLineColor(int color) {
        indicatorLineColor = color;
        invalidate();
    }

    /** No legend is drawn, so this changes nothing. */
    public void setLegendTextSize(float size) {
    }

    /** @param size in sp; 0 draws no indicator text */
    public void setIndicatorTextSize(float size) {
        indicatorTextSize = size;
        invalidate();
    }

    /** true fills the area below each line with a light shade of its colour. */
    public void setUseOverlapFill(boolean useOverlapFill) {
        this.useOverlapFill = useOverlapFill;
        invalidate();
    }

    public void setGraphTouchListener(GraphTouchListener listener) {
        graphTouchListener = listener;
    }

    public void setOnPointFocusedListener(IOnPointFocusedListener listener) {
        onPointFocusedListener = listener;
    }

    /** Written after the value in the indicator. */
    public void setIndicatorTextUnit(String unit) {
        indicatorTextUnit = unit != null ? unit : "";
        invalidate();
    }

    /** The indicator is a thin line here, so this changes nothing. */
    public void setIndicatorWidth(float width) {
    }

    /** This chart does not zoom, so this changes nothing. */
    public void setMaxZoomX(float zoom) {
    }

    /** This chart does not zoom, so this changes nothing. */
    public void setMaxZoomY(float zoom) {
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        invalidate();
    }

    public void addSeries(ValueLineSeries series) {
        seriesList.add(series);
        invalidate();
    }

    /** Removes all series. */
    public void clearChart() {
        stopAnimation();
        seriesList.clear();
        focusedPoint = -1;
        revealed = 1f;
        invalidate();
    }

    /** No standard (reference) values are ever added, so there is nothing to clear. */
    public void clearStandardValues() {
    }

    /** Draws the lines growing from left to right. */
    public void startAnimation() {
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            revealed = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        revealed = 1f;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pointCount() == 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touching = true;
                if (graphTouchListener != null) {
                    graphTouchListener.viewShouldAppear();
                }
                focus(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                focus(x);
                if (graphTouchListener != null) {
                    graphTouchListener.moveViewToX(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                if (graphTouchListener != null) {
                    graphTouchListener.viewShouldDisappear();
                }
                return true;
            default:
                return true;
        }
    }

    private void focus(float x) {
        int count = pointCount();
        int index = count == 1 ? 0 : Math.round((x - left()) / (right() - left()) * (count - 1));
        index = Math.max(0, Math.min(count - 1, index));
        if (index != focusedPoint) {
            focusedPoint = index;
            if (onPointFocusedListener != null) {
                onPointFocusedListener.onPointFocused(index);
            }
        }
        invalidate();
    }

    /** Points of the first series, the one touches refer to. */
    private int pointCount() {
        return seriesList.isEmpty() ? 0 : seriesList.get(0).getSeries().size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (seriesList.isEmpty()) {
            return;
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ValueLineSeries series : seriesList) {
            for (ValueLinePoint point : series.getSeries()) {
                min = Math.min(min, point.getValue());
                max = Math.max(max, point.getValue());
            }
        }
        if (min > max) {
            return;
        }
        if (max - min < 1e-6f) {
            min -= 1f;
            max += 1f;
        }
        canvas.save();
        canvas.clipRect(0, 0, left() + (getWidth() - left()) * revealed, getHeight());
        for (ValueLineSeries series : seriesList) {
            drawSeries(canvas, series, min, max);
        }
        canvas.restore();
        if (showIndicator && touching && focusedPoint >= 0 && focusedPoint < pointCount()) {
            drawIndicator(canvas, seriesList.get(0).getSeries().get(focusedPoint), min, max);
        }
    }

    private void drawSeries(Canvas canvas, ValueLineSeries series, float min, float max) {
        List<ValueLinePoint> points = series.getSeries();
        if (points.isEmpty()) {
            return;
        }
        path.reset();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < points.size(); i++) {
            float x = xOf(i, points.size());
            float y = yOf(points.get(i).getValue(), min, max);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (useCubic) {
                float midX = (prevX + x) / 2f;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (useOverlapFill && points.size() > 1) {
            Path fill = new Path(path);
            fill.lineTo(prevX, bottom());
            fill.lineTo(xOf(0, points.size()), bottom());
            fill.close();
            fillPaint.setColor(series.getColor());
            fillPaint.setAlpha(0x40);
            canvas.drawPath(fill, fillPaint);
        }
        linePaint.setColor(series.getColor());
        canvas.drawPath(path, linePaint);
        if (points.size() == 1) {
            fillPaint.setColor(series.getColor());
            canvas.drawCircle(prevX, prevY, dp(3), fillPaint);
        }
    }

    private void drawIndicator(Canvas canvas, ValueLinePoint point, float min, float max) {
        float x = xOf(focusedPoint, pointCount());
        indicatorPaint.setColor(indicatorLineColor);
        indicatorPaint.setStrokeWidth(dp(1));
        canvas.drawLine(x, top(), x, bottom(), indicatorPaint);
        if (indicatorTextSize > 0) {
            String text = (showDecimal
                    ? String.format(Locale.getDefault(), "%.1f", point.getValue())
                    : String.valueOf(Math.round(point.getValue()))) + indicatorTextUnit;
            indicatorPaint.setColor(indicatorTextColor);
            indicatorPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    indicatorTextSize, getResources().getDisplayMetrics()));
            float width = indicatorPaint.measureText(text);
            float textX = Math.max(left(), Math.min(right() - width, x - width / 2f));
            canvas.drawText(text, textX, yOf(point.getValue(), min, max) - dp(8), indicatorPaint);
        }
    }

    private float xOf(int index, int count) {
        return count == 1 ? (left() + right()) / 2f : left() + (right() - left()) * index / (count - 1);
    }

    private float yOf(float value, float min, float max) {
        return bottom() - (bottom() - top()) * (value - min) / (max - min);
    }

    private float left() {
        return getPaddingLeft() + dp(4);
    }

    private float right() {
        return Math.max(left() + 1, getWidth() - getPaddingRight() - dp(4));
    }

    private float top() {
        return getPaddingTop() + dp(24);
    }

    private float bottom() {
        return Math.max(top() + 1, getHeight() - getPaddingBottom() - dp(4));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
