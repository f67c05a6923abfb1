/*
 * Event wrapping one Nebu value, which is stored and returned unchanged.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.Nebu;

public class NebuInfoEvent {

    private Nebu data;

    public NebuInfoEvent(Nebu data) {
        this.data = data;
    }

    public Nebu getData() {
        return data;
    }

}
