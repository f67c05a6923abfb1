// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), NOT the real library.
// Written from this app's callers (GraphActivity, ChartManager, ChartDataRetrievedEvent, ActivityGraphBinding),
// with only the members the app calls plus what this simple implementation needs internally.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws one bar per entry, 0.85 x-units wide, from 0 (or the axis bottom) to the entry's y. */
public class BarChart extends Chart<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stored only: this stand-in always leaves half a bar of room at both ends of the x axis. */
    public void setFitBars(boolean enabled) { this.fitBars = enabled; }

    @Override
    protected float xSpacePerSide() { return 0.5f; }

    @Override
    protected boolean yStartsAtZero() { return true; }

    @Override
    protected void drawData(Canvas canvas) {
        float base = py(Math.max(yMin, Math.min(0f, yMax)));
        float half = (px(xMin + 0.85f) - px(xMin)) / 2;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : getData().getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY());
                canvas.drawRect(x - half, Math.min(y, base), x + half, Math.max(y, base), paint);
            }
            drawValues(canvas, set);
        }
    }
}
