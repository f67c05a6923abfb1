/*
 * Maps a JSON object with keys ID, IDSector, PosicionFinal, Velocidad, ActivarRiego and
 * ActivarFertilizante onto boxed Integer fields through Gson annotations. @Expose matters only
 * when Gson is set to skip fields that lack it.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aree {

    /**
     * Boxed Integer keeps a missing or null JSON key as null, so callers can tell it apart from 0.
     * Unboxing a null getter result into an int throws NullPointerException.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("IDSector")
    @Expose
    private Integer iDSector;
    @SerializedName("PosicionFinal")
    @Expose
    private Integer posicionFinal;
    @SerializedName("Velocidad")
    @Expose
    private Integer velocidad;
    @SerializedName("ActivarRiego")
    @Expose
    private Integer activarRiego;
    @SerializedName("ActivarFertilizante")
    @Expose
    private Integer activarFertilizante;

    public Integer getID() {
        return iD;
    }

    /**
     * Stores any Integer as given, null included, with no range check.
     */
    public void setiD(Integer iD) {
        this.iD = iD;
    }

    public Integer getIDSector() {
        return iDSector;
    }

    public void setiDSector(Integer iDSector) {
        this.iDSector = iDSector;
    }

    public Integer getPosicionFinal() {
        return posicionFinal;
    }

    public void setPosicionFinal(Integer posicionFinal) {
        this.posicionFinal = posicionFinal;
    }

    public Integer getVelocidad() {
        return velocidad;
    }

    public void setVelocidad(Integer velocidad) {
        this.velocidad = velocidad;
    }

    public Integer getActivarRiego() {
        return activarRiego;
    }

    public void setActivarRiego(Integer activarRiego) {
        this.activarRiego = activarRiego;
    }

    public Integer getActivarFertilizante() {
        return activarFertilizante;
    }

    public void setActivarFertilizante(Integer activarFertilizante) {
        this.activarFertilizante = activarFertilizante;
    }
}
