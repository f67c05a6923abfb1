/*
 * Pairs a plot number with a long time value, both fixed at construction.
 */
package com.gallalix.progres.agronic.model.manual;

public class ManualItem {
    private int plot;
    private long time;

    public ManualItem(int plot, long time){
        this.plot = plot;
        this.time = time;
    }

    public int getPlot() {
        return plot;
    }

    public long getTime() {
        return time;
    }
}
