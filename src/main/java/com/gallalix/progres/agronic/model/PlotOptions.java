/*
 * Reads five integer option flags from a JSON object once, at construction, and exposes them
 * through getters; there are no setters.
 */
package com.gallalix.progres.agronic.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PlotOptions {

    private int OpcionFertilizantes;
    private int OpcionCondicionantes;
    private int OpcionNebulizacion;
    private int OpcionMezcla;
    private int OpcionPivots;

    public PlotOptions(JSONObject json) {
        loadFromJSON(json);
    }

    /**
     * Keys are read in a fixed order and getInt throws when a key is missing or not convertible to
     * an int; the exception is printed and every field after it stays 0.
     */
    private void loadFromJSON(JSONObject json) {
        try {

            this.OpcionFertilizantes = json.getInt("OpcionFertilitzantes");
            this.OpcionCondicionantes = json.getInt("OpcionCondicionantes");
            this.OpcionNebulizacion = json.getInt("OpcionNebulizacion");
            this.OpcionMezcla = json.getInt("OpcionMezcla");
            this.OpcionPivots = json.getInt("OpcionPivots");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getOpcionFertilizantes() {
        return OpcionFertilizantes;
    }

    public int getOpcionCondicionantes() {
        return OpcionCondicionantes;
    }

    public int getOpcionNebulizacion() {
        return OpcionNebulizacion;
    }

    public int getOpcionMezcla() {
        return OpcionMezcla;
    }

    public int getOpcionPivots() {
        return OpcionPivots;
    }
}
