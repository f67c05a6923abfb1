/*
 * Represents a pivot as Gson reads it, with a General block and a list of areas, plus five state
 * fields that Gson does not fill. loadManualState derives those fields from general's state code,
 * so it must run after general is set. The fields then stay as they are until the next call or a
 * setter. isConfigurated and invalidManual treat a missing general as false.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pivot {

    @SerializedName("General")
    @Expose
    private General general;
    @SerializedName("Arees")
    @Expose
    private List<Aree> arees = null;

    /**
     * Not annotated; filled only by loadManualState or the setters.
     */
    private boolean ParoDefFS;
    private boolean Automatic;
    private boolean Actiu;
    private int ManualArea;
    private int ParoMarxa;

    public Pivot() {
    }

    public Pivot(General general, List<Aree> arees) {
        super();
        this.general = general;
        this.arees = arees;
    }

    /**
     * @return The general
     */
    public General getGeneral() {
        return general;
    }

    /**
     * False when general is null; otherwise true only for a positive SalidaVelocidad, so 0 or
     * below counts as not configured.
     */
    public boolean isConfigurated() {
        if (general == null) {
            return false;
        }
        return general.getSalidaVelocidad() > 0;
    }
    /**
     * @param general The General
     */
    public void setGeneral(General general) {
        this.general = general;
    }

    /**
     * @return The arees
     */
    public List<Aree> getArees() {
        return arees;
    }

    /**
     * @param arees The Arees
     */
    public void setArees(List<Aree> arees) {
        this.arees = arees;
    }

    /**
     * Does nothing when general is null. Each branch sets only some fields: for example, state 2
     * sets ParoMarxa to 1 but leaves Actiu and ManualArea from before, and states 8 and 9 set only
     * ParoDefFS. Codes not listed, such as 10, change nothing.
     */
    public void loadManualState() {
        if (general != null) {
            int state = general.getXEstado();
            if (state == 0) {
                this.ParoDefFS = false;
                this.Automatic = true;
                this.Actiu = false;
                this.ManualArea = 0;
            } else if (state == 1 || state == 6 || state == 7 || state == 12 || state == 14) {
                this.ParoDefFS = false;
                this.Automatic = true;
                this.Actiu = true;
                this.ManualArea = 0;
            } else if (state == 2 || state == 4) {
                this.ParoDefFS = false;
                this.Automatic = false;
                this.ParoMarxa = 1;
            } else if (state == 3 || state == 5) {
                this.ParoDefFS = false;
                this.Automatic = false;
                this.ManualArea = 0;
                this.ParoMarxa = 0;
            } else if (state == 8 || state == 9) {
                this.ParoDefFS = true;

            }
        }
    }

    /**
     * Reads general without a null check, so general must be set before this is called.
     */
    public boolean isFueraServicio() {
        return general.getXEstado() == 9;
    }

    /**
     * Codes 10, 11 and 13 count as invalid for manual use; a null general returns false.
     */
    public boolean invalidManual() {
        if (general != null) {
            int state = general.getXEstado();
            return state == 10 || state == 11 || state == 13;
        }
        return false;
    }

    public boolean isParoDefFS() {
        return ParoDefFS;
    }

    public void setParoDefFS(boolean paroDefFS) {
        ParoDefFS = paroDefFS;
    }

    public boolean isAutomatic() {
        return Automatic;
    }

    public void setAutomatic(boolean automatic) {
        Automatic = automatic;
    }

    public boolean isActiu() {
        return Actiu;
    }

    public void setActiu(boolean actiu) {
        Actiu = actiu;
    }

    /**
     * Despite the "is" prefix, it returns the int area value, which loadManualState sets to 0 in
     * the states it resets.
     */
    public int isManualArea() {
        return ManualArea;
    }

    public void setManualArea(int manualArea) {
        ManualArea = manualArea;
    }

    public int getParoMarxa() {
        return ParoMarxa;
    }

    public void setParoMarxa(int paroMarxa) {
        this.ParoMarxa = paroMarxa;
    }
}
