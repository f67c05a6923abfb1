/*
 * Event wrapping a JSON array that is stored as given, so data() can also return null.
 */
package com.gallalix.bus;

import org.json.JSONArray;

public class DashboardHistorialEvent {

    private JSONArray data;

    public DashboardHistorialEvent(JSONArray data) {
        this.data = data;
    }

    public JSONArray data() { return this.data; }
}
