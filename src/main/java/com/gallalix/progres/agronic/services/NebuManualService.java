/*
 * Holds one shared Nebu value on a lazily created instance: setInitialNebu stores it,
 * getInitialNebu returns it, and setRunning clears it to null whatever flag it receives.
 */
package com.gallalix.progres.agronic.services;

import com.gallalix.progres.agronic.model.Nebu;

public class NebuManualService {

    private static NebuManualService instance = null;
    private Nebu lastValidNebu;

    public static NebuManualService getInstance(){
        if (instance == null) instance = new NebuManualService();
        return instance;
    }

    public Nebu getInitialNebu() {
        return lastValidNebu;
    }

    public void setInitialNebu(Nebu nebu) {
        this.lastValidNebu = nebu;
    }

    public void setRunning(boolean running) {
        this.lastValidNebu = null;
    }
}
