/*
 * Event wrapping one ProgramEdition value, which data() returns as passed in, including null.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.ProgramEdition;

public class ProgramEdition4000Event {

    private ProgramEdition data;

    public ProgramEdition4000Event(ProgramEdition data) {
        this.data = data;
    }


    public ProgramEdition data() {
        return data;
    }


}
