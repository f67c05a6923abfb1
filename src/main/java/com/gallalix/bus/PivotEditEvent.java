/*
 * Event wrapping one PivotEdit value; data() returns it unchanged, including null.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.PivotEdit;

public class PivotEditEvent {
    private PivotEdit data;

    public PivotEditEvent(PivotEdit data) {
        this.data = data;
    }


    public PivotEdit data() {
        return this.data;
    }

}
