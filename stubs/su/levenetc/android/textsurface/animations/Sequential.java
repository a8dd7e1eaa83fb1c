package su.levenetc.android.textsurface.animations;

import su.levenetc.android.textsurface.Text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for TextSurface's sequence of animations (the library is served by no registry here):
 * runs the reveals one after another. The methods below are what TextSurface plays it with.
 */
public final class Sequential {

    private final List<ShapeReveal> steps;

    public Sequential(ShapeReveal... steps) {
        this.steps = Arrays.asList(steps);
    }

    /** The texts revealed, in order. */
    public List<Text> getTexts() {
        List<Text> texts = new ArrayList<>();
        for (ShapeReveal step : steps) {
            texts.add(step.text);
        }
        return texts;
    }

    public long getDuration() {
        long total = 0;
        for (ShapeReveal step : steps) {
            total += step.duration;
        }
        return total;
    }

    /** Sets every text to its state the given time after the start. */
    public void apply(long elapsed) {
        long start = 0;
        for (ShapeReveal step : steps) {
            float progress = step.duration == 0
                    ? (elapsed >= start ? 1f : 0f)
                    : Math.max(0f, Math.min(1f, (elapsed - start) / (float) step.duration));
            step.apply(progress);
            start += step.duration;
        }
    }
}
