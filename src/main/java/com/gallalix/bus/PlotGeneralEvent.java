/*
 * Event wrapping one PlotGeneral value, which is stored and returned as passed in.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.PlotGeneral;

public class PlotGeneralEvent {

    private PlotGeneral data;

    public PlotGeneralEvent(PlotGeneral data) {
        this.data = data;
    }

    public PlotGeneral getData() {
        return data;
    }

}
