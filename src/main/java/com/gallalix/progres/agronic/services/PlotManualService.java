/*
 * Keeps the latest PlotState on one lazily created shared instance; the getter returns null until
 * setCurrentPlotState first stores a value.
 */
package com.gallalix.progres.agronic.services;

import com.gallalix.progres.agronic.model.PlotState;

public class PlotManualService {

    private static PlotManualService instance = null;
    private PlotState currentPlotState;

    public static PlotManualService getInstance(){
        if (instance == null) instance = new PlotManualService();
        return instance;
    }

    public PlotState getCurrentPlotState() {
        return currentPlotState;
    }

    public void setCurrentPlotState(PlotState currentPlotState) {
        this.currentPlotState = currentPlotState;
    }
}
