/*
 * Event carrying an untyped list of results.
 */
package com.gallalix.bus;

import java.util.ArrayList;
import java.util.List;

public class ProgramInfo4000SubEvent {

    private List<Object> data;

    public ProgramInfo4000SubEvent(List<Object> data) {
        this.data = data;
    }

    /**
     * A null list is replaced on the first call by a stored empty list, so this never returns
     * null.
     */
    public List<Object> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
