/*
 * Event wrapping one ProgramEdit5500 value, which is stored and returned unchanged, including
 * null.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.programs.ProgramEdit5500;

public class ProgramEdition5500Event {

    private ProgramEdit5500 data;


    public ProgramEdition5500Event(ProgramEdit5500 data) {
        this.data = data;
    }


    public ProgramEdit5500 data() {
        return data;
    }
}
