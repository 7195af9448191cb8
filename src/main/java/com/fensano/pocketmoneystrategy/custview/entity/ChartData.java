/*
 * An immutable slice value handed to JerryChartView.setData.
 */
package com.fensano.pocketmoneystrategy.custview.entity;

/** One slice of JerryChartView: colour and share of the ring (1 = whole ring); the label arguments are not drawn. */
public class ChartData {
    public final int color;
    /**
     * No range check: 0.25 becomes a 90-degree arc, and values above 1 draw past a full turn.
     */
    public final float fraction;

    public ChartData(int color, float fraction, int textColor, boolean showText) {
        this.color = color;
        this.fraction = fraction;
    }
}
