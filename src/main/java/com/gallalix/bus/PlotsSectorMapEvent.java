/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class PlotsSectorMapEvent {

    private List<Object> data;

    public PlotsSectorMapEvent(List<Object> data) {
        this.data = data;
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
