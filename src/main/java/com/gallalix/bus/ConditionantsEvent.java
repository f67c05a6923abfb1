/*
 * Event wrapping an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class ConditionantsEvent {

    private List<Object> data;

    public ConditionantsEvent(List<Object> data) {
        this.data = data;
    }


    /**
     * A null list is swapped for a new empty list on the first call, so this never returns null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
