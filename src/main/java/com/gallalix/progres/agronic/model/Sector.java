/*
 * Holds one irrigation sector's data: its id, descriptive text, a display state, a separate
 * irrigation state with manual and stop flags, the programs attached to it and optional
 * coordinates. Each constructor fills a different subset of these fields. Only the two longest
 * constructors create the program list. The irrigation state is set only by the two-argument
 * constructor or by setState, and the manual and stop flags only by setState.
 */
package com.gallalix.progres.agronic.model;

import com.gallalix.progres.agronic.AgronicApplication;
import com.gallalix.progres.agronic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase que representa un Sector
 */
public class Sector {

    /**
     * Display state read by getStateValue; codes 0 to 5 have a label and any other code shows
     * dashes.
     */
    private int state;
    /**
     * Kept apart from state; isIrrigating looks only at this field and treats the value 1 as
     * irrigating.
     */
    private int stateIrrigation;
    private int id;
    private String name;
    private String crop;
    private String size;
    private List<Program> programs;
    private String value;
    private int xnPrograma;
    private int manual;
    private int stop;
    private String lat;
    private String lon;

    public Sector(int id) {
        this.id = id;
    }

    public Sector(int id, int stateIrrigation) {
        this.id = id;
        this.stateIrrigation = stateIrrigation;
    }

    public Sector(int id, String name, String crop, String size, int state, int xprograma, String value) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.crop = crop;
        this.size = size;
        this.xnPrograma = xprograma;
        this.value = value;
        this.programs = new ArrayList<>();
    }

    public Sector(int id, String name, String crop, String size, int state, int xprograma, String value, String lat, String lon) {
        this.id = id;
        this.name = name;
        this.state = state;
        this.crop = crop;
        this.size = size;
        this.xnPrograma = xprograma;
        this.value = value;
        this.programs = new ArrayList<>();
        this.lat = lat;
        this.lon = lon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    /**
     * Maps state to a label: codes 0 to 3 come from string resources through the application
     * context, 4 and 5 are fixed Spanish text, and any other code, e.g. -1 or 6, gives "----".
     */
    public String getStateValue() {
        switch (state) {
            case 0:
                return AgronicApplication.context.getString(R.string.parado);
            case 1:
                return AgronicApplication.context.getString(R.string.activo);
            case 2:
                return AgronicApplication.context.getString(R.string.manual_marcha);
            case 3:
                return AgronicApplication.context.getString(R.string.manual_paro);
            case 4:
                return "En espera";
            case 5:
                return "Espera post-riego";
            default:
                return "----";
        }
    }


    public String getValue() {
        return value;
    }

    public String getCrop() {
        return crop;
    }

    public String getSize() {
        return size;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public void addProgram(Program prog) {
        // Null programs are dropped silently; the list exists only when one of the two longest
        // constructors was used.
        if (prog != null)
            programs.add(prog);
    }

    /**
     * Overwrites the irrigation state and its manual and stop flags together, and leaves the
     * display state unchanged.
     */
    public void setState(int stateIrrigation, int manual, int stop) {
        this.stateIrrigation = stateIrrigation;
        this.manual = manual;
        this.stop = stop;
    }

    public int getStateIrrigation() {
        return stateIrrigation;
    }

    public int getManual() {
        return manual;
    }

    public int getStop() {
        return stop;
    }

    public int getXNPrograma() {
        return xnPrograma;
    }

    public String getLatitude() {
        return lat;
    }

    public String getLongitude() {
        return lon;
    }

    /**
     * The copy gets a new, empty program list and carries neither the coordinates nor the
     * irrigation, manual and stop values.
     */
    public Sector copy() {
        return new Sector(this.id, this.name, this.crop, this.size, this.state, this.xnPrograma, this.value);
    }

    public boolean isIrrigating() {
        return this.getStateIrrigation() == 1;
    }

    public void setCoordinates(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

}
