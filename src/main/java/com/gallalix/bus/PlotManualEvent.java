/*
 * Event holding a PlotState and, when built from a list, that list as well.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.PlotState;

import java.util.ArrayList;
import java.util.List;

public class PlotManualEvent {

    private List<Object> data = new ArrayList<>();
    private PlotState state;

    /**
     * Keeps the initial empty list, so data() returns an empty list.
     */
    public PlotManualEvent(PlotState state) { this.state = state; }

    /**
     * The first element must be a PlotState, or the cast throws ClassCastException. A null or
     * empty list leaves state null. A null list also replaces the initial empty list until data()
     * puts a new one in its place.
     */
    public PlotManualEvent(List<Object> data) {
        if (data != null) {
            if(data.size() > 0) {
                state = (PlotState) data.get(0);
            }
        }
        this.data = data;
    }

    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public PlotState getState() {
        return state;
    }
}
