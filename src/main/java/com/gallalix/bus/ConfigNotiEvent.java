/*
 * Event that builds a ConfigDevice from the first object of a JSON array and ignores any later
 * entries.
 */
package com.gallalix.bus;

import com.gallalix.progres.agronic.model.ConfigDevice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigNotiEvent {

    private ConfigDevice data;

    /**
     * A null or empty array leaves data null. A JSONException while reading the first entry also
     * leaves data null after its stack trace is printed, so callers of data() must check for null.
     */
    public ConfigNotiEvent(JSONArray data) {

        if (data != null ) {
            if(data.length() > 0) {
                try {
                    JSONObject json = (JSONObject) data.get(0);
                    this.data = new ConfigDevice(json);
                } catch (JSONException e ) {
                    e.printStackTrace();
                }
            }
        }
    }

    public ConfigDevice data() {
        return this.data;
    }
}
