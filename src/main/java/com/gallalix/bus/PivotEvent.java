/*
 * Event pairing a Pivot with an int position; both are fixed at construction and read back through
 * data() and position().
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.Pivot;

public class PivotEvent {

    private Pivot data;
    private int position;

    public PivotEvent(Pivot data, int position) {
        this.position = position;
        this.data = data;
    }


    public Pivot data() {
        return this.data;
    }

    public int position(){
        return this.position;
    }


}
