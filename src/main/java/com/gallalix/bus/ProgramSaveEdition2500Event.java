/*
 * Event wrapping one ProgramEdition value, which data() returns unchanged, including null.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.ProgramEdition;

public class ProgramSaveEdition2500Event {

    private ProgramEdition data;

    public ProgramSaveEdition2500Event(ProgramEdition data) {
        this.data = data;
    }

    public ProgramEdition data() {
        return data;
    }

}
