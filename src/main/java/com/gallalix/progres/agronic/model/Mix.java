/*
 * Holds one mixing reading, either built from explicit values or filled from a JSON object whose
 * keys are mapped onto fields. The JSON path only overwrites fields whose key is present, and
 * stateValue turns the numeric state into a localized label through the given Context's string
 * resources. The accessors have no side effects, and nothing in the class validates ranges.
 */
package com.gallalix.progres.agronic.model;

import android.content.Context;

import com.gallalix.progres.agronic.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Mix {

    /**
     * Numeric state code, read by stateValue; codes 0 to 6 have labels and any other code yields
     * an empty string.
     */
    private int state;
    private int program;
    private String val1;
    private String val2;
    private int alarm;
    /**
     * Kept as the raw string from the JSON, with no numeric parsing.
     */
    private String value;
    private String reference;

    public Mix(int state, int program, String val1, String val2, int alarm, String value, String reference) {
        this.state = state;
        this.program = program;
        this.val1 = val1;
        this.val2 = val2;
        this.alarm = alarm;
        this.value = value;
        this.reference = reference;
    }

    /**
     * Fields start at their defaults (0 or null) and then take only the values loadFromJSON finds,
     * so a JSON with no known keys leaves state 0, which stateValue reports as the first label.
     */
    public Mix(JSONObject jsonObject) {
        loadFromJSON(jsonObject);
    }

    /**
     * Each key is checked with has before it is read, so absent keys keep the previous field
     * value. A JSONException, for example a non-numeric XNPrograma, is printed and ends the method
     * there, so fields assigned earlier in this sequence keep their new values and later ones do
     * not.
     */
    public void loadFromJSON(JSONObject jsonObject) {
        try {
            if (jsonObject.has("XNPrograma")) {
                this.program = jsonObject.getInt("XNPrograma");
            }
            if (jsonObject.has("XAberturaVM1")) {
                this.val1 = jsonObject.getString("XAberturaVM1");
            }
            if (jsonObject.has("XAberturaVM2")) {
                this.val2 = jsonObject.getString("XAberturaVM2");
            }
            if (jsonObject.has("XEstadoAlarma")) {
                this.alarm = jsonObject.getInt("XEstadoAlarma");
            }
            if (jsonObject.has("XValor")) {
                this.value = jsonObject.getString("XValor");
            }
            if (jsonObject.has("Referencia")) {
                this.reference = jsonObject.getString("Referencia");
            }
            if (jsonObject.has("XEstado")) {
                this.state = jsonObject.getInt("XEstado");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProgram() {
        return program;
    }

    public void setProgram(int program) {
        this.program = program;
    }

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }

    public int getAlarm() {
        return alarm;
    }

    /**
     * Codes 4 and 5 share the same label. The switch has no default, so a code such as 7 or -1
     * falls through to the empty string.
     */
    public String stateValue(Context context) {
        switch (state){
            case 0:
                return context.getString(R.string.parada);
            case 1:
                return context.getString(R.string.espera_inifial);
            case 2:
                return context.getString(R.string.integracion);
            case 3:
                return context.getString(R.string.regulando);
            case 4:
                return context.getString(R.string.pos_final);
            case 5:
                return context.getString(R.string.pos_final);
            case 6:
                return context.getString(R.string.en_pausa);
        }
        return "";
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
