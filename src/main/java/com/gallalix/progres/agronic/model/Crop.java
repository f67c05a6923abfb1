/*
 * Carries a crop record that Gson fills from the keys ID, Nombre, Sectores, Area, Activo and
 * Manual. All fields are boxed, so absent keys stay null rather than 0. The class is Serializable,
 * so an instance can be written with Java serialization, for example as an Intent extra.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Crop implements Serializable {

    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Nombre")
    @Expose
    private String nombre;
    @SerializedName("Sectores")
    @Expose
    private Integer sectores;
    @SerializedName("Area")
    @Expose
    private Integer area;
    @SerializedName("Activo")
    @Expose
    private Integer activo;
    @SerializedName("Manual")
    @Expose
    private Integer manual;

    /**
     * Used when fields are filled afterwards, as Gson does; every field starts null.
     */
    public Crop() {}

    /**
     * Stores each argument as given, without checks; any of them may be null, and the matching
     * getter then returns null.
     */
    public Crop(Integer iD, String nombre, Integer sectores, Integer area, Integer activo, Integer manual) {
        this.iD = iD;
        this.nombre = nombre;
        this.sectores = sectores;
        this.area = area;
        this.activo = activo;
        this.manual = manual;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Integer getSectores() {
        return sectores;
    }

    public void setSectores(Integer sectores) {
        this.sectores = sectores;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public Integer getActivo() {
        return activo;
    }

    public void setActivo(Integer activo) {
        this.activo = activo;
    }

    public Integer getManual() {
        return manual;
    }

    public void setManual(Integer manual) {
        this.manual = manual;
    }
}
