/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class SectorsEvent {

    private List<Object> data;

    public SectorsEvent(List<Object> data) {
        this.data = data;
    }


    /**
     * A null list is swapped for a stored empty list, so this never returns null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
