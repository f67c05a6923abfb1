/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class HistoricSectorDayEvent {

    private List<Object> data;

    public HistoricSectorDayEvent(List<Object> data) {
        this.data = data;
    }


    /**
     * A null list is replaced by a stored empty list, so callers never get null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
