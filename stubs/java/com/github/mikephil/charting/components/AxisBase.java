// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), NOT the real library.
// Written from this app's callers (GraphActivity, ChartManager, ChartDataRetrievedEvent, ActivityGraphBinding),
// with only the members the app calls plus what this simple implementation needs internally.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/** Axis settings read by the chart when it draws: range, grid lines, labels and label formatter. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private boolean customMin;
    private boolean customMax;
    private float axisMinimum;
    private float axisMaximum;
    private IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawLabels(boolean enabled) { this.drawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    /** Fixes the lower end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        this.customMin = true;
        this.axisMinimum = min;
    }

    /** Fixes the upper end of the axis instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        this.customMax = true;
        this.axisMaximum = max;
    }

    /** Older name of {@link #setAxisMinimum(float)}. */
    public void setAxisMinValue(float min) { setAxisMinimum(min); }

    /** Older name of {@link #setAxisMaximum(float)}. */
    public void setAxisMaxValue(float max) { setAxisMaximum(max); }

    public boolean isAxisMinCustom() { return customMin; }

    public boolean isAxisMaxCustom() { return customMax; }

    public float getAxisMinimum() { return axisMinimum; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setValueFormatter(IAxisValueFormatter formatter) { this.valueFormatter = formatter; }

    /** The app's formatter, or a plain "#.##" one when none was set. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            final DecimalFormat format = new DecimalFormat("#.##");
            valueFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return format.format(value);
                }
            };
        }
        return valueFormatter;
    }
}
