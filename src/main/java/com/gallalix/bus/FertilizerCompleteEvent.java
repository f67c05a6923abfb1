/*
 * Event wrapping one FertilizerComplete value.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.FertilizerComplete;

public class FertilizerCompleteEvent {

    private FertilizerComplete data;

    public FertilizerCompleteEvent(FertilizerComplete data) {
        this.data = data;
    }

    public FertilizerComplete getData() {
        return data;
    }


    /**
     * True only when a non-null value was given; check this before using getData().
     */
    public boolean validData() {
        return this.data != null;
    }

}
