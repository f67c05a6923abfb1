/*
 * Event carrying a list of CropProgram entries.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.CropProgram;

import java.util.ArrayList;
import java.util.List;

public class CropIrrigationEvent {

    private List<CropProgram> data;

    public CropIrrigationEvent(List<CropProgram> data) {
        this.data = data;
    }


    /**
     * A null list is replaced by an empty one that is kept in the field, so later calls return
     * that same list.
     */
    public List<CropProgram> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

}
