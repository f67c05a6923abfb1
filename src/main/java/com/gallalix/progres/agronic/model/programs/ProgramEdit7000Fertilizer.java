/*
 * Holds one fertilizer entry of four ints, built directly or from a JSON object, and overwritten
 * field by field through copy. ProgramEdit7000 loads a list of these from "Fertilizantes", formats
 * them by index and writes them back with IDs renumbered from 1.
 */
package com.gallalix.progres.agronic.model.programs;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramEdit7000Fertilizer {
    private int ID;
    private int ProporcionCE;
    private int ProporcionFert;
    private int ProporcionRiego;

    public ProgramEdit7000Fertilizer(int ID, int proporcionCE, int proporcionFert, int proporcionRiego) {
        this.ID = ID;
        ProporcionCE = proporcionCE;
        ProporcionFert = proporcionFert;
        ProporcionRiego = proporcionRiego;
    }

    /**
     * Reads each key only if present; getInt throws on a non-numeric value, which prints the stack
     * trace and leaves that field and every later one at 0, e.g. a bad ProporcionFert leaves
     * ProporcionFert and ProporcionRiego at 0.
     */
    public ProgramEdit7000Fertilizer(JSONObject jsonObjectFertilizante) {
        try {
            if (jsonObjectFertilizante.has("ID"))
                this.ID = jsonObjectFertilizante.getInt("ID");
            if (jsonObjectFertilizante.has("ProporcionCE"))
                this.ProporcionCE = jsonObjectFertilizante.getInt("ProporcionCE");
            if (jsonObjectFertilizante.has("ProporcionFert"))
                this.ProporcionFert = jsonObjectFertilizante.getInt("ProporcionFert");
            if (jsonObjectFertilizante.has("ProporcionRiego"))
                this.ProporcionRiego = jsonObjectFertilizante.getInt("ProporcionRiego");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites all four fields including ID, so the entry that updateFert matched keeps matching
     * the same ID afterwards.
     */
    public void copy(ProgramEdit7000Fertilizer fert){
        this.ID = fert.getID();
        this.ProporcionCE = fert.getProporcionCE();
        this.ProporcionFert = fert.getProporcionFert();
        this.ProporcionRiego = fert.getProporcionRiego();
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getProporcionCE() {
        return ProporcionCE;
    }

    public void setProporcionCE(int proporcionCE) {
        ProporcionCE = proporcionCE;
    }

    public int getProporcionFert() {
        return ProporcionFert;
    }

    public void setProporcionFert(int proporcionFert) {
        ProporcionFert = proporcionFert;
    }

    public int getProporcionRiego() {
        return ProporcionRiego;
    }

    public void setProporcionRiego(int proporcionRiego) {
        ProporcionRiego = proporcionRiego;
    }
}
