/*
 * Event wrapping a JSON array; data() returns null if null was passed in.
 */
package com.gallalix.bus;

import org.json.JSONArray;

public class DashboardEvent {

    private JSONArray data;

    public DashboardEvent(JSONArray data) {
        this.data = data;
    }

    public JSONArray data() { return this.data; }
}
