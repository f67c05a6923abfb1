/*
 * Event that reports a boolean outcome together with a ProgramManualState; fail() and success()
 * always return opposite values.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.ProgramManualState;

public class ManualProgramResultEvent {

    private boolean result;
    private ProgramManualState state;

    /**
     * The state is stored whatever the result is, and nothing in this class ties the two together.
     */
    public ManualProgramResultEvent(boolean result, ProgramManualState state) {
        this.result = result;
        this.state = state;
    }

    public boolean fail() { return !this.result; }

    public boolean success() { return this.result; }

    public ProgramManualState getProgramManualState() {
        return state;
    }


}
