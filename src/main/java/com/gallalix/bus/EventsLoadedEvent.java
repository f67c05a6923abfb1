/*
 * Mutable event holding a JSON array that can be replaced after construction.
 */
package com.gallalix.bus;

import android.util.Log;

import org.json.JSONArray;

public class EventsLoadedEvent {

    private JSONArray data;

    public EventsLoadedEvent() { }

    /**
     * The array must not be null, because its text is written to the verbose log during
     * construction.
     */
    public EventsLoadedEvent(JSONArray data) {
        this.data = data;
        Log.v("ESDEVENIMENTS", data.toString());
    }

    public JSONArray getData() {
        return data;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }
}
