/*
 * Event wrapping one ProgramEdit7000 value, which is stored and returned as passed in, including
 * null.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.programs.ProgramEdit7000;

public class ProgramEdition7000Event {

    private ProgramEdit7000 data;


    public ProgramEdition7000Event(ProgramEdit7000 data) {
        this.data = data;
    }


    public ProgramEdit7000 data() {
        return data;
    }
}
