/*
 * Event carrying one boolean value, fixed when it is created.
 */
package com.gallalix.bus;

public class PivotPostEvent {

    private boolean data;

    public PivotPostEvent(boolean data) {
        this.data = data;
    }


    public boolean data() {
        return this.data;
    }

}
