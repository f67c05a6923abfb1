/*
 * Event wrapping one Mix value, which is stored as passed in.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.Mix;

public class MixEvent {

    private Mix data;

    public MixEvent(Mix data) {
        this.data = data;
    }

    public Mix getData() {
        return data;
    }

}
