/*
 * Reads the device's notification and alarm flags from a JSON object into two ints, which stay 0
 * until set.
 */
package com.gallalix.progres.agronic.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDevice {

    private int recibirNotificaciones;
    private int recibirAlarmas;

    public ConfigDevice() {
    }

    public ConfigDevice(JSONObject params) {
        loadFromJSON(params);
    }

    /**
     * An absent key leaves its field unchanged, and an explicit null sets it to 0. getInt also
     * accepts numeric strings; any other value throws JSONException, which is only printed, so a
     * bad RecibirNotificaciones also stops RecibirAlarmas from being read.
     */
    private void loadFromJSON(JSONObject params) {
        try {
            if (params.has("RecibirNotificaciones")) {
                if (params.isNull("RecibirNotificaciones")) {
                    recibirNotificaciones = 0;
                } else {
                    this.recibirNotificaciones = params.getInt("RecibirNotificaciones");
                }
            }
            if (params.has("RecibirAlarmas")) {
                if (params.isNull("RecibirAlarmas")) {
                    recibirAlarmas = 0;
                } else {
                    this.recibirAlarmas = params.getInt("RecibirAlarmas");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getRecibirNotificaciones() {
        return recibirNotificaciones;
    }

    public int getRecibirAlarmas() {
        return recibirAlarmas;
    }
}
