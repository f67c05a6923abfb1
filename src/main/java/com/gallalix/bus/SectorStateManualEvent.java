/*
 * Event wrapping an untyped list together with a manual flag; both are set once, at construction.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class SectorStateManualEvent {

    private List<Object> data;
    private boolean manual;

    public SectorStateManualEvent(List<Object> data, boolean manual) {
        this.data = data;
        this.manual = manual;
    }

    public boolean isManual() {
        return manual;
    }


    /**
     * A null list is replaced on the first call by an empty list that is kept, so this never
     * returns null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
