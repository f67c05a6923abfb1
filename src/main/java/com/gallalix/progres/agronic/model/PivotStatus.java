/*
 * A status record for one pivot that Gson fills by the JSON keys in SerializedName, with no
 * constructor other than the implicit default one. Every numeric field is a boxed Integer, so
 * absent keys remain null and must be checked before unboxing. Unlike NewPlot it does not
 * implement Serializable. The accessors only store and return values, and their names keep the
 * lowercase first letters: getiD, getiDKEquipo, getxEstado.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PivotStatus {
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("IDKEquipo")
    @Expose
    private Integer iDKEquipo;
    @SerializedName("Nombre")
    @Expose
    private String nombre;
    @SerializedName("TipoPivot")
    @Expose
    private Integer tipoPivot;
    /**
     * Raw state code, not translated to a label or flag anywhere in this class.
     */
    @SerializedName("XEstado")
    @Expose
    private Integer xEstado;
    @SerializedName("XAreaExterior")
    @Expose
    private Integer xAreaExterior;
    @SerializedName("XSector")
    @Expose
    private Integer xSector;
    @SerializedName("XRiego")
    @Expose
    private Integer xRiego;

    /**
     * Gson reads this value from the IDKEquipo key, separate from the ID key.
     */
    public Integer getiDKEquipo() {
        return iDKEquipo;
    }

    public void setiDKEquipo(Integer iDKEquipo) {
        this.iDKEquipo = iDKEquipo;
    }

    public Integer getiD() {
        return iD;
    }

    /**
     * The parameter is named ID but assigns the same iD field that Gson fills.
     */
    public void setiD(Integer ID) {
        this.iD = ID;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Integer getTipoPivot() {
        return tipoPivot;
    }

    public void setTipoPivot(Integer tipoPivot) {
        this.tipoPivot = tipoPivot;
    }

    public Integer getxEstado() {
        return xEstado;
    }

    public void setxEstado(Integer xEstado) {
        this.xEstado = xEstado;
    }

    public Integer getxAreaExterior() {
        return xAreaExterior;
    }

    public void setxAreaExterior(Integer xAreaExterior) {
        this.xAreaExterior = xAreaExterior;
    }

    public Integer getxSector() {
        return xSector;
    }

    public void setxSector(Integer xSector) {
        this.xSector = xSector;
    }

    public Integer getxRiego() {
        return xRiego;
    }

    public void setxRiego(Integer xRiego) {
        this.xRiego = xRiego;
    }
}
