/*
 * Parses the "Historial" array of a JSON object into a list of GeneralHistorial entries, one per
 * element in array order; a missing key leaves the list empty.
 */
package com.gallalix.progres.agronic.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlotGeneralHistorialRiego {

    private List<GeneralHistorial> historial = new ArrayList<>();

    public PlotGeneralHistorialRiego(JSONObject json) {
        loadFromJSON(json);
    }

    /**
     * A JSONException is printed and stops the loop, keeping the entries already added; a second
     * call appends rather than replaces.
     */
    public void loadFromJSON(JSONObject json) {
        try {

            if(json.has("Historial")) {

                JSONArray historial = json.getJSONArray("Historial");

                for(int j=0; j<historial.length(); j++) {
                    JSONObject jsonHistorial = historial.getJSONObject(j);
                    GeneralHistorial itemHistorial = new GeneralHistorial(jsonHistorial);
                    this.historial.add(itemHistorial);
                }

            }

        } catch (JSONException e) {
           e.printStackTrace();
        }
    }

    public List<GeneralHistorial> getHistorial() {
        return historial;
    }
}
