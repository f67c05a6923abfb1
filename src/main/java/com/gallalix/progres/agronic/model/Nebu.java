/*
 * Models a misting unit and its sensors, loaded from JSON whose keys map to the scalar fields plus
 * a Sensores array turned into NebuSensor objects. stateValue combines the state code with the
 * manual/automatic flag to choose a label. The three boolean helpers read only the manual flag and
 * the run/stop flag.
 */
package com.gallalix.progres.agronic.model;

import android.content.Context;

import com.gallalix.progres.agronic.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Nebu {

    private String nombre;
    private int xEstado;
    private int xManualAutomatico;
    private int xParoMarcha;
    private int xTiempo;
    private int xSalidaEnCurso;
    /**
     * Initialised here, so getSensors never returns null; it is the same live list, not a copy.
     */
    private List<NebuSensor> sensors = new ArrayList<>();

    public String getNombre() {
        return nombre;
    }

    public int getxEstado() {
        return xEstado;
    }

    public int getxManualAutomatico() {
        return xManualAutomatico;
    }

    public int getxParoMarcha() {
        return xParoMarcha;
    }

    public int getxTiempo() {
        return xTiempo;
    }

    public int getxSalidaEnCurso() {
        return xSalidaEnCurso;
    }

    public List<NebuSensor> getSensors() {
        return sensors;
    }

    /**
     * A null object leaves every field at its default and the sensor list empty.
     */
    public Nebu(JSONObject jsonObject) {
        if (jsonObject != null) {
            loadFromJSON(jsonObject);
        }
    }

    /**
     * Fields are only overwritten when their key is present; a JSONException is printed and ends
     * parsing at that point.
     */
    public void loadFromJSON(JSONObject jsonObject) {
        try {
            if (jsonObject.has("Nombre")) {
                this.nombre = jsonObject.getString("Nombre");
            }
            if (jsonObject.has("XEstado")) {
                this.xEstado = jsonObject.getInt("XEstado");
            }
            if (jsonObject.has("XManualAutomatico")) {
                this.xManualAutomatico = jsonObject.getInt("XManualAutomatico");
            }
            if (jsonObject.has("XParoMarcha")) {
                this.xParoMarcha = jsonObject.getInt("XParoMarcha");
            }
            if (jsonObject.has("XTiempo")) {
                this.xTiempo = jsonObject.getInt("XTiempo");
            }
            if (jsonObject.has("XSalidaEnCurso")) {
                this.xSalidaEnCurso = jsonObject.getInt("XSalidaEnCurso");
            }
            if (jsonObject.has("Sensores")) {
                // Each element is appended to the existing list, so calling loadFromJSON again
                // adds to the sensors already held rather than replacing them. If element 3 fails
                // to parse, elements 0 to 2 stay in the list.
                JSONArray sensors = jsonObject.getJSONArray("Sensores");
                for (int i = 0; i < sensors.length(); i++) {
                    JSONObject sensor = sensors.getJSONObject(i);
                    NebuSensor s = new NebuSensor(sensor);
                    this.sensors.add(s);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * For states 0 and 1 the label depends on xManualAutomatico: a value of 1 picks the manual
     * variant. States 2 to 4 ignore that flag, and any other state returns an empty string.
     */
    public String stateValue(Context context) {
        if(xEstado==0){
            if (xManualAutomatico==1){
                return context.getString(R.string.manual_paro);
            }
            return context.getString(R.string.parada);
        }
        if(xEstado==1){
            if (xManualAutomatico==1){
                return context.getString(R.string.manual_marcha);
            }
            return  context.getString(R.string.activo);

        }
        if(xEstado==2){
            return context.getString(R.string.en_espera);
        }
        if(xEstado==3){
            return context.getString(R.string.paro_def);
        }
        if(xEstado==4){
            return context.getString(R.string.estado_paro_condicional);
        }
        return "";
    }
    /**
     * Only 0 counts as automatic; any other value, including 1, is not.
     */
    public boolean isAutomatico(){
        return xManualAutomatico==0;
    }
    /**
     * isMarcha and isParo both require xManualAutomatico equal to 1, so in automatic mode both are
     * false. For example, 1 and 0 gives isParo true and isMarcha false, while a run/stop value of
     * 2 makes both false.
     */
    public boolean isMarcha(){
        return xManualAutomatico==1&&xParoMarcha==1;
    }
    public boolean isParo(){
        return xManualAutomatico==1&&xParoMarcha==0;
    }
}
