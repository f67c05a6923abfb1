/*
 * Keeps one ProgramManualState on a shared instance created on the first getInstance call; the
 * getter returns null until a value is set, and each set replaces the previous value.
 */
package com.gallalix.progres.agronic.services;

import com.gallalix.progres.agronic.model.ProgramManualState;

public class ProgramsManualService {

    private static ProgramsManualService instance = null;
    private ProgramManualState currentProgramManualState;

    public static ProgramsManualService getInstance(){
        if (instance == null) instance = new ProgramsManualService();
        return instance;
    }

    public ProgramManualState getCurrentManualProgramState() {
        return currentProgramManualState;
    }

    public void setCurrentProgramManualState(ProgramManualState currentProgramManualState) {
        this.currentProgramManualState = currentProgramManualState;
    }

}
