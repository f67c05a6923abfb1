/*
 * Event that parses only the first object of a JSON array into a ProgramInfo7000 and ignores any
 * later entries.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.programs.ProgramInfo7000;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramInfo7000Event {

    private ProgramInfo7000 data;


    /**
     * The array must not be null. An empty array leaves data null, as a failing first entry does,
     * so callers of data() must handle null.
     */
    public ProgramInfo7000Event(JSONArray arrayData) {
        if ( arrayData.length() > 0) {
            JSONObject json = null;
            try {
                json = arrayData.getJSONObject(0);
                this.data = new ProgramInfo7000(json);
            } catch (JSONException ex ) {
                // data stays null when the entry is malformed
            }
        }
    }

    public ProgramInfo7000 data() {
        return data;
    }
}
