package org.eazegraph.lib;

/**
 * Stand-in for the touch callback of the modified eazegraph build the app was written against
 * (no served eazegraph has it, so all of eazegraph is replaced here): told when a finger starts
 * touching a {@link org.eazegraph.lib.charts.ValueLineChart}, moves over it and leaves it.
 */
public interface GraphTouchListener {

    void viewShouldDisappear();

    void viewShouldAppear();

    /** @param x the finger's x in the chart's coordinates */
    void moveViewToX(float x);
}
