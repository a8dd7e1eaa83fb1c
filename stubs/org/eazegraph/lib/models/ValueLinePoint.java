package org.eazegraph.lib.models;

/**
 * Stand-in for eazegraph's line-chart point (eazegraph is replaced here, see GraphTouchListener):
 * a value.
 */
public class ValueLinePoint {

    private final float value;

    public ValueLinePoint(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    /**
     * The number the point stands for on the chart's axis. The chart draws no axis labels, so it
     * is not kept.
     */
    public void setLegendLabelPosition(int position) {
    }
}
