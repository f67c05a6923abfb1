/*
 * Event carrying a list of Crop entries.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.Crop;

import java.util.ArrayList;
import java.util.List;

public class CropsEvent {

    private List<Crop> data;

    public CropsEvent(List<Crop> data) {
        this.data = data;
    }


    /**
     * Returns a new empty list when null was passed in and stores it, so the result is never null.
     */
    public List<Crop> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

}
