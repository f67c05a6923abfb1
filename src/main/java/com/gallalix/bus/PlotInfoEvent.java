/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class PlotInfoEvent {

    private List<Object> data;

    public PlotInfoEvent(List<Object> data) {
        this.data = data;
    }


    /**
     * A null list is replaced by a kept empty list, so this never returns null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
