/*
 * Event wrapping one ProgramEdition value, which data() returns unchanged, including null.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.ProgramEdition;

public class ProgramEdition2500Event {

    private ProgramEdition data;


    public ProgramEdition2500Event(ProgramEdition data) {
        this.data = data;
    }

    public ProgramEdition data() {
        return data;
    }


}
