/*
 * Parses one sector entry of a program from JSON into its number, state and value string, read
 * once by the constructor.
 */
package com.gallalix.progres.agronic.model.programs;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramInfo7000Sector {

    private int sector;
    private int estado;
    private String valor;

    public ProgramInfo7000Sector(JSONObject jsonObject){
        loadFromJSON(jsonObject);
    }

    /**
     * Reads Sector, Estado and Valor in that order; the first missing key stops parsing and leaves
     * the later fields unset.
     */
    public void loadFromJSON(JSONObject jsonObject){
        try {
            sector = jsonObject.getInt("Sector");
            estado = jsonObject.getInt("Estado");
            valor = jsonObject.getString("Valor");
        } catch (JSONException e) {

        }
    }

    public int getSector() {
        return sector;
    }

    public int getEstado() {
        return estado;
    }

    public String getValor() {
        return valor;
    }
}
