/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class ProgramInfo4000Event {

    private List<Object> data;

    public ProgramInfo4000Event(List<Object> data) {
        this.data = data;
    }


    /**
     * A null list is swapped for an empty list that is kept, so the result is never null.
     */
    public List<Object>data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
