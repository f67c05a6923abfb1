// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), NOT the real library.
// Written from this app's callers (GraphActivity, ChartManager, ChartDataRetrievedEvent, ActivityGraphBinding),
// with only the members the app calls plus what this simple implementation needs internally.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Holds a list of entries, a label, a colour and whether values are drawn next to points. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    private boolean drawValues = true;

    protected DataSet(List<T> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<T>();
        this.label = label;
    }

    @Override
    public int getEntryCount() { return entries.size(); }

    @Override
    public T getEntryForIndex(int index) { return entries.get(index); }

    @Override
    public String getLabel() { return label; }

    @Override
    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    @Override
    public boolean isDrawValuesEnabled() { return drawValues; }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
}
