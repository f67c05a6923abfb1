/*
 * Represents one event of a piece of equipment, built either from plain values or from a JSON
 * object whose keys differ from the field names. The visibility, notification and alarm flags are
 * stored as ints.
 */
package com.gallalix.progres.agronic.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {
    private int iDKEquipo;
    private int iD;
    private String nombre;
    private int habilitada;//VisibleApp
    private int casillaVerificación;//NotificacionApp
    private int alarma;//alarm

    public Event(int idEquipo,int id, String nombre, int habilitada, int casilla, int AlarmaApp) {
        iDKEquipo = idEquipo;
        iD = id;
        this.nombre = nombre;
        this.habilitada=habilitada;
        this.casillaVerificación=casilla;
        this.alarma=AlarmaApp;
    }

    /**
     * Reads the keys in order and, on any JSONException such as a missing or non-integer key,
     * prints the stack trace and stops there. The caller then gets a partly filled Event instead
     * of an exception; for example, without Nombre both ids are set, the name stays null and every
     * flag stays 0.
     */
    public Event(JSONObject eventJobj)
    {
        try {
            iDKEquipo = eventJobj.getInt("IDKEquipo");
            iD = eventJobj.getInt("ID");
            nombre = eventJobj.getString("Nombre");
            habilitada = eventJobj.getInt("VisibleApp");
            casillaVerificación = eventJobj.getInt("NotificacionApp");
            // AlarmaApp is optional; when it is absent, alarma keeps its default of 0.
            if(eventJobj.has("AlarmaApp")) {
                alarma = eventJobj.getInt("AlarmaApp");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getIDKEquipo() {
        return iDKEquipo;
    }

    public void setIDKEquipo(int iDKEquipo) {
        this.iDKEquipo = iDKEquipo;
    }

    public int getId() {
        return iD;
    }

    public void setId(int id) {
        this.iD = id;
    }

    public String getName() {
        return nombre;
    }

    public void setName(String name) {
        this.nombre = name;
    }

    public int getVisible() {
        return habilitada;
    }

    public void setVisible(int visible) {
        this.habilitada = visible;
    }
    public void setAlarma(int alarma) {
        this.alarma = alarma;
    }
    public int getAlarma() {
        return alarma;
    }

    public int getNotification() {
        return casillaVerificación;
    }

    public void setNotification(int notification) {
        this.casillaVerificación = notification;
    }

}
