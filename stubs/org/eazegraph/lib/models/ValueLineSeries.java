package org.eazegraph.lib.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for eazegraph's line-chart series (eazegraph is replaced here, see
 * GraphTouchListener): points in order, drawn in one colour.
 */
public class ValueLineSeries {

    private final List<ValueLinePoint> series = new ArrayList<>();
    private int color = 0xFF000000;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void addPoint(ValueLinePoint point) {
        series.add(point);
    }

    public List<ValueLinePoint> getSeries() {
        return series;
    }
}
