/*
 * Carries four option codes that Gson fills by the names in SerializedName. Expose makes them
 * count when Gson is built to exclude unexposed fields. The fields are boxed Integer, so a key
 * missing from the JSON leaves null rather than 0, and callers must check for null before
 * unboxing. Serializable is required because NewPlot, itself Serializable, keeps a NewOptions as a
 * field.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewOptions implements Serializable {
    @SerializedName("OpcionFertilitzantes")
    @Expose
    private Integer opcionFertilitzantes;
    @SerializedName("OpcionCondicionantes")
    @Expose
    private Integer opcionCondicionantes;
    @SerializedName("OpcionNebulizacion")
    @Expose
    private Integer opcionNebulizacion;
    @SerializedName("OpcionMezcla")
    @Expose
    private Integer opcionMezcla;


    /**
     * A no-argument constructor lets Gson create the object before it sets the fields.
     */
    public NewOptions() {
    }


    /**
     * Any argument may be null; nothing is checked.
     */
    public NewOptions(Integer opcionFertilitzantes, Integer opcionCondicionantes, Integer opcionNebulizacion, Integer opcionMezcla) {
        this.opcionFertilitzantes = opcionFertilitzantes;
        this.opcionCondicionantes = opcionCondicionantes;
        this.opcionNebulizacion = opcionNebulizacion;
        this.opcionMezcla = opcionMezcla;
    }
    public Integer getOpcionFertilitzantes() {
        return opcionFertilitzantes;
    }

    public void setOpcionFertilitzantes(Integer opcionFertilitzantes) {
        this.opcionFertilitzantes = opcionFertilitzantes;
    }

    public Integer getOpcionCondicionantes() {
        return opcionCondicionantes;
    }

    public void setOpcionCondicionantes(Integer opcionCondicionantes) {
        this.opcionCondicionantes = opcionCondicionantes;
    }

    public Integer getOpcionNebulizacion() {
        return opcionNebulizacion;
    }

    public void setOpcionNebulizacion(Integer opcionNebulizacion) {
        this.opcionNebulizacion = opcionNebulizacion;
    }

    public Integer getOpcionMezcla() {
        return opcionMezcla;
    }

    public void setOpcionMezcla(Integer opcionMezcla) {
        this.opcionMezcla = opcionMezcla;
    }

}
