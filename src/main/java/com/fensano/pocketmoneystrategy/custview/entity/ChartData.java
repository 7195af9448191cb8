package com.fensano.pocketmoneystrategy.custview.entity;

/** One slice of JerryChartView: colour, share of the ring (1 = whole ring), label colour, whether to label it. */
public class ChartData {
    public final int color;
    public final float fraction;
    public final int textColor;
    public final boolean showText;

    public ChartData(int color, float fraction, int textColor, boolean showText) {
        this.color = color;
        this.fraction = fraction;
        this.textColor = textColor;
        this.showText = showText;
    }
}
