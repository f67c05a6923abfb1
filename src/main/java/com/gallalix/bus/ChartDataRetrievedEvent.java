/*
 * Mutable event that carries bar chart data, line chart data and an int chart type together in one
 * object. A subscriber can read all three values from the event, and any of them can be replaced
 * after construction through the setters.
 */
package com.gallalix.bus;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

public class ChartDataRetrievedEvent {

    private BarData dataB;
    private LineData dataL;
    /**
     * Package-private, so classes in com.gallalix.bus can read it directly.
     */
    int chartType;

    /**
     * Both data arguments are stored as passed in, with no null check, so either getter can return
     * null.
     */
    public ChartDataRetrievedEvent(BarData dataB, LineData dataL, int chartType){
        this.dataB = dataB;
        this.dataL = dataL;
        this.chartType = chartType;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public BarData getDataB() {
        return dataB;
    }

    public void setDataB(BarData dataB) {
        this.dataB = dataB;
    }

    public LineData getDataL() {
        return dataL;
    }

    public void setDataL(LineData dataL) {
        this.dataL = dataL;
    }
}
