/*
 * Event wrapping an untyped list together with a checkState flag.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class ProgramManualStateEvent {

    private List<Object> data;
    private boolean checkState;

    /**
     * Leaves checkState at its default of false.
     */
    public ProgramManualStateEvent(List<Object> data) {
        this.data = data;
    }

    public ProgramManualStateEvent(List<Object> data, boolean checkState) {
        this.data = data;
        this.checkState = checkState;
    }

    public boolean checkState() {
        return checkState;
    }

    /**
     * A null list is swapped for a stored empty list, so this never returns null and later calls
     * return that same list.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
