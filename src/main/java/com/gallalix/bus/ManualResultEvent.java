/*
 * Event that reports a boolean outcome together with a PlotState; fail() always returns the
 * opposite of success().
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.PlotState;

public class ManualResultEvent {

    private boolean result;
    private PlotState state;

    /**
     * The state is stored regardless of the result, with no null check.
     */
    public ManualResultEvent(boolean result, PlotState state) {
        this.result = result;
        this.state = state;
    }

    public boolean fail() { return !this.result; }

    public boolean success() { return this.result; }

    public PlotState getPlotState() {
        return state;
    }


}
