/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class HistoricSectorsEvent {

    private List<Object> data;

    public HistoricSectorsEvent(List<Object> data) {
        this.data = data;
    }


    /**
     * A null list is swapped for an empty one that is kept, so this never returns null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
