/*
 * Drawing works from the shared list of texts and one animator. play cancels any running animator,
 * adds the sequence's texts to the list while skipping duplicates, so texts from earlier plays
 * stay drawn until reset, and applies time 0. A linear ValueAnimator then runs from 0 to the
 * summed duration in milliseconds, applying each value and redrawing. onDraw clips each visible
 * text to its shown part. left and baseline follow relativeTo chains recursively.
 */
package su.levenetc.android.textsurface;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import su.levenetc.android.textsurface.animations.Sequential;
import su.levenetc.android.textsurface.contants.Align;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TextSurface, which no registry here serves: a View that draws texts at their
 * positions (centred, or left or right of another text), in their size, colour and alpha.
 * {@link #play(Sequential)} puts the sequence's texts on the surface and runs it, revealing one
 * text after the other; {@link #reset()} stops it and clears the surface.
 */
public class TextSurface extends View {

    private final List<Text> texts = new ArrayList<>();
    private ValueAnimator animator;

    public TextSurface(Context context) {
        super(context);
    }

    public TextSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void play(final Sequential sequence) {
        stop();
        for (Text text : sequence.getTexts()) {
            if (!texts.contains(text)) {
                texts.add(text);
            }
        }
        sequence.apply(0);
        invalidate();
        long duration = sequence.getDuration();
        animator = ValueAnimator.ofFloat(0f, duration);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            sequence.apply(((Float) a.getAnimatedValue()).longValue());
            invalidate();
        });
        animator.start();
    }

    public void reset() {
        stop();
        texts.clear();
        invalidate();
    }

    private void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Text text : texts) {
            if (text.alpha == 0 || text.shown == 0f) {
                continue;
            }
            Paint paint = prepare(text);
            float x = left(text);
            float baseline = baseline(text);
            float width = paint.measureText(text.value);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float cut = width * text.shown;
            canvas.save();
            if (text.shownFromLeft) {
                canvas.clipRect(x, baseline + fm.ascent, x + cut, baseline + fm.descent);
            } else {
                canvas.clipRect(x + width - cut, baseline + fm.ascent, x + width, baseline + fm.descent);
            }
            canvas.drawText(text.value, x, baseline, paint);
            canvas.restore();
        }
    }

    private Paint prepare(Text text) {
        Paint paint = text.paint;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, text.size,
                getResources().getDisplayMetrics()));
        paint.setColor(text.color);
        paint.setAlpha(text.alpha);
        return paint;
    }

    private float left(Text text) {
        float width = prepare(text).measureText(text.value);
        if (text.relativeTo != null && text.align == Align.LEFT_OF) {
            return left(text.relativeTo) - width;
        }
        if (text.relativeTo != null && text.align == Align.RIGHT_OF) {
            Text other = text.relativeTo;
            return left(other) + prepare(other).measureText(other.value);
        }
        return (getWidth() - width) / 2f;
    }

    private float baseline(Text text) {
        if (text.relativeTo != null && (text.align == Align.LEFT_OF || text.align == Align.RIGHT_OF)) {
            return baseline(text.relativeTo);
        }
        Paint.FontMetrics fm = prepare(text).getFontMetrics();
        return (getHeight() - fm.ascent - fm.descent) / 2f;
    }
}
