/*
 * Draws a ring from a list of ChartData slices. setData swaps in the list and requests a redraw,
 * and onDraw lays each slice's arc right after the previous one, so the order of the list is the
 * order around the ring.
 */
package com.fensano.pocketmoneystrategy.custview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fensano.pocketmoneystrategy.custview.entity.ChartData;

import java.util.ArrayList;
import java.util.List;

/** A ring chart: the slices are drawn clockwise from the top, each over its fraction of the circle. */
public class JerryChartView extends View {
    /**
     * Starts empty so onDraw draws nothing before setData; setData keeps the caller's list itself,
     * not a copy.
     */
    private List<ChartData> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public JerryChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<ChartData> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is one fifth of the smaller side thick, and its stroke is centred on radius r
        // so the outer edge meets that side. For 200x100: size 100, stroke 20, r 40, outer edge
        // 50.
        float size = Math.min(getWidth(), getHeight()), stroke = size / 5, r = (size - stroke) / 2;
        // Canvas angles run clockwise from 3 o'clock, so -90 starts the first slice at the top.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, start = -90;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        for (ChartData d : data) {
            // A fraction of 0.25 sweeps 90 degrees; slices that add up to less than 1 leave the
            // rest of the ring blank.
            float sweep = d.fraction * 360;
            paint.setColor(d.color);
            canvas.drawArc(oval, start, sweep, false, paint);
            start += sweep;
        }
    }
}
