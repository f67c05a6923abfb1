// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), NOT the real library.
// Written from this app's callers (GraphActivity, ChartManager, ChartDataRetrievedEvent, ActivityGraphBinding),
// with only the members the app calls plus what this simple implementation needs internally.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private int fillColor = 0xFF8CEAFF;
    private boolean drawFilled;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { this.fillColor = color; }

    @Override
    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawFilled(boolean enabled) { this.drawFilled = enabled; }

    @Override
    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircles(boolean enabled) { this.drawCircles = enabled; }
}
