/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class SensorsEvent {

    private List<Object> data;

    public SensorsEvent(List<Object> data) {
        this.data = data;
    }

    /**
     * A null list is replaced by a kept empty list, so the result is never null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
