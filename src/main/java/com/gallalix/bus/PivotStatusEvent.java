/*
 * Event wrapping a list of PivotStatus entries.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.PivotStatus;

import java.util.List;

public class PivotStatusEvent {

    private List<PivotStatus> data;

    public PivotStatusEvent(List<PivotStatus> data) {
        this.data = data;
    }


    /**
     * Does not replace null, so this returns null when null was passed in.
     */
    public List<PivotStatus> data() {
        return this.data;
    }
}
