/*
 * Holds one history entry read from a JSONObject: a time string, a float volume and an integer
 * day, each filled only when its key is present.
 */
package com.gallalix.progres.agronic.model;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralHistorial {
    private String time;
    private float volume;
    private int day;

    public GeneralHistorial(JSONObject item) {
        loadFromJSON(item);

    }

    /**
     * Missing keys leave defaults (null time, 0 volume or day). A JSONException is printed, and
     * fields read before it stay set.
     */
    public void loadFromJSON(JSONObject item) {
        try {
            if (item.has("Tiempo")) this.time = item.getString("Tiempo");
            if (item.has("Volumen")) this.volume = (float) item.getDouble("Volumen");
            if (item.has("Dia")) this.day = item.getInt("Dia");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public float getVolume() {
        return volume;
    }
}
