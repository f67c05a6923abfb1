/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class ProgramInfo2500Event {

    private List<Object> data;

    public ProgramInfo2500Event(List<Object> data) {
        this.data = data;
    }


    /**
     * A null list is replaced by a stored empty list on the first call, so this never returns
     * null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
