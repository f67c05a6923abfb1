/*
 * Event that parses each object of a JSON array into a ProgramInfo5500 and keeps the models in
 * array order.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.programs.ProgramInfo5500;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramInfo5500Event {
    private List<ProgramInfo5500> data = new ArrayList<>();

    /**
     * The array must not be null. Parsing stops at the first failing entry: with four entries
     * where index 2 throws JSONException, the list holds the models for indexes 0 and 1, and index
     * 3 is never read.
     */
    public ProgramInfo5500Event(JSONArray arrayData) {
        try {
            for ( int i = 0; i < arrayData.length(); i++) {
                JSONObject json = arrayData.getJSONObject(i);
                ProgramInfo5500 model = new ProgramInfo5500(json);
                this.data.add(model);
            }
        } catch(JSONException ex ) {
            // keep the entries parsed before the malformed one
        }
    }

    public List<ProgramInfo5500> data() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }
}
