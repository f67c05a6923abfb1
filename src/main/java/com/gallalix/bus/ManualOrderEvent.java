/*
 * Event carrying one int order value, fixed at construction.
 */
package com.gallalix.bus;

public class ManualOrderEvent {

    private int order;

    public ManualOrderEvent(int order) {
        this.order = order;
    }


    public int order() { return this.order; }
}
