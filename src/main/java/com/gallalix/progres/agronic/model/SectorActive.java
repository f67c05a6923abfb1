/*
 * Reads the active program and sector ids from one JSON object. A missing "XNPrograma" or "Sector"
 * key leaves that field at 0, and a non-integer value is only printed.
 */
package com.gallalix.progres.agronic.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SectorActive {
    private int program;
    private int id;

    public SectorActive(JSONObject sector) {
        try {
            if (sector.has("XNPrograma")) {
                program = sector.getInt("XNPrograma");
            }
            if (sector.has("Sector")) {
                id = sector.getInt("Sector");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public int getProgram() {
        return program;
    }
}
