/*
 * Event carrying a list of NewPlot entries.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.NewPlot;

import java.util.ArrayList;
import java.util.List;

public class NewPlotsEvent {

    private List<NewPlot> data;

    public NewPlotsEvent(List<NewPlot> data) {
        this.data = data;
    }


    /**
     * A null list is replaced on the first call by an empty list that is kept, so the result is
     * never null.
     */
    public List<NewPlot> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

}
