/*
 * Holds one sensor entry read from JSON: a reference, the reading kept as a string, its units and
 * three integer format fields. Only keys present in the object are copied, and a JSONException is
 * printed and stops the load.
 */
package com.gallalix.progres.agronic.model;

import org.json.JSONException;
import org.json.JSONObject;

public class NebuSensor {
    private String referencia;
    /**
     * The reading stays a string, so any use of enteros, decimales or signo for formatting happens
     * in the caller.
     */
    private String xvalor;
    private String unidades;
    private int enteros;
    private int decimales;
    private int signo;

    /**
     * A null object leaves strings null and integers at 0.
     */
    public NebuSensor(JSONObject jsonObject) {
        if (jsonObject != null) {
            loadFromJSON(jsonObject);
        }
    }

    public void loadFromJSON(JSONObject jsonObject) {
        try {
            if (jsonObject.has("Referencia")) {
                this.referencia = jsonObject.getString("Referencia");
            }
            if (jsonObject.has("XValor")) {
                this.xvalor = jsonObject.getString("XValor");
            }
            if (jsonObject.has("Unidades")) {
                this.unidades = jsonObject.getString("Unidades");
            }
            if (jsonObject.has("Enteros")) {
                this.enteros = jsonObject.getInt("Enteros");
            }
            if (jsonObject.has("Decimales")) {
                this.decimales = jsonObject.getInt("Decimales");
            }
            if (jsonObject.has("Signo")) {
                this.signo = jsonObject.getInt("Signo");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getReferencia() {
        return referencia;
    }

    public String getXvalor() {
        return xvalor;
    }

    public String getUnidades() {
        return unidades;
    }

    public int getEnteros() {
        return enteros;
    }

    public int getDecimales() {
        return decimales;
    }

    public int getSigno() {
        return signo;
    }
}
