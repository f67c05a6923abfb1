/*
 * Describes one installation as Gson reads it from JSON, with each field bound to its JSON key
 * through SerializedName and included by Expose. The options block is held as a nested NewOptions.
 * All numeric fields are boxed, so an absent key gives null instead of 0 and unboxing such a value
 * throws. The class is Serializable, which needs every field type, including NewOptions, to be
 * Serializable too. The accessors only store and return values.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("SERIAL")
public class NewPlot implements Serializable {
    /**
     * Gson reads the JSON key ID into this field; the accessors are named getID and setID.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Nombre")
    @Expose
    private String nombre;
    @SerializedName("TipoEquipo")
    @Expose
    private Integer tipoEquipo;
    /**
     * Several flags, this one included, are Integer codes rather than booleans, so callers compare
     * values and must handle null.
     */
    @SerializedName("Anomalias")
    @Expose
    private Integer anomalias;
    @SerializedName("EstadoRiego")
    @Expose
    private Integer estadoRiego;
    @SerializedName("Conectado")
    @Expose
    private Integer conectado;
    @SerializedName("Averia")
    @Expose
    private Integer averia;
    @SerializedName("Manual")
    @Expose
    private Integer manual;
    /**
     * The coordinates are nullable Double values, so a device without coordinates in the JSON
     * yields null here, not 0.0.
     */
    @SerializedName("LatitudGPS")
    @Expose
    private Double latitudGPS;
    @SerializedName("LongitudGPS")
    @Expose
    private Double longitudGPS;
    @SerializedName("NivelAcceso")
    @Expose
    private Integer nivelAcceso;
    /**
     * Filled by Gson from the nested Opciones object, or null when that key is absent.
     */
    @SerializedName("Opciones")
    @Expose
    private NewOptions opciones;


    /**
     * Gson uses this constructor and then sets fields directly, so no defaults apply beyond null.
     */
    public NewPlot() {
    }

    /**
     * Stores every argument as given, nulls included, with no validation.
     */
    public NewPlot(Integer iD,
                   String nombre,
                   Integer tipoEquipo,
                   Integer anomalias,
                   Integer estadoRiego,
                   Integer conectado,
                   Integer averia,
                   Integer manual,
                   Double latitudGPS,
                   Double longitudGPS,
                   Integer nivelAcceso,
                   NewOptions opciones) {
        // Calls Object's constructor, which the compiler would insert anyway.
        super();
        this.iD = iD;
        this.nombre = nombre;
        this.tipoEquipo = tipoEquipo;
        this.anomalias = anomalias;
        this.estadoRiego = estadoRiego;
        this.conectado = conectado;
        this.averia = averia;
        this.manual = manual;
        this.latitudGPS = latitudGPS;
        this.longitudGPS = longitudGPS;
        this.nivelAcceso = nivelAcceso;
        this.opciones = opciones;
    }

    /**
     * @return The iD
     */
    public Integer getID() {
        return iD;
    }

    /**
     * @param iD The ID
     */
    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     * @return The nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @param nombre The Nombre
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * @return The tipoEquipo
     */
    public Integer getTipoEquipo() {
        return tipoEquipo;
    }

    /**
     * @param tipoEquipo The TipoEquipo
     */
    public void setTipoEquipo(Integer tipoEquipo) {
        this.tipoEquipo = tipoEquipo;
    }

    /**
     * @return The anomalias
     */
    public Integer getAnomalias() {
        return anomalias;
    }

    /**
     * @param anomalias The Anomalias
     */
    public void setAnomalias(Integer anomalias) {
        this.anomalias = anomalias;
    }

    /**
     * @return The estadoRiego
     */
    public Integer getEstadoRiego() {
        return estadoRiego;
    }

    /**
     * @param estadoRiego The EstadoRiego
     */
    public void setEstadoRiego(Integer estadoRiego) {
        this.estadoRiego = estadoRiego;
    }

    /**
     * @return The conectado
     */
    public Integer getConectado() {
        return conectado;
    }

    /**
     * @param conectado The Conectado
     */
    public void setConectado(Integer conectado) {
        this.conectado = conectado;
    }

    /**
     * @return The averia
     */
    public Integer getAveria() {
        return averia;
    }

    /**
     * @param averia The Averia
     */
    public void setAveria(Integer averia) {
        this.averia = averia;
    }

    /**
     * @return The manual
     */
    public Integer getManual() {
        return manual;
    }

    /**
     * @param manual The Manual
     */
    public void setManual(Integer manual) {
        this.manual = manual;
    }

    /**
     * @return The latitudGPS
     */
    public Double getLatitudGPS() {
        return latitudGPS;
    }

    /**
     * @param latitudGPS The LatitudGPS
     */
    public void setLatitudGPS(Double latitudGPS) {
        this.latitudGPS = latitudGPS;
    }

    /**
     * @return The longitudGPS
     */
    public Double getLongitudGPS() {
        return longitudGPS;
    }

    /**
     * @param longitudGPS The LongitudGPS
     */
    public void setLongitudGPS(Double longitudGPS) {
        this.longitudGPS = longitudGPS;
    }

    /**
     * Returned exactly as parsed; no range is enforced.
     */
    public Integer getNivelAcceso() {
        return nivelAcceso;
    }

    public void setNivelAcceso(Integer nivelAcceso) {
        this.nivelAcceso = nivelAcceso;
    }

    public NewOptions getOpciones() {
        return opciones;
    }

    /**
     * Replaces the nested options object; null is accepted.
     */
    public void setOpciones(NewOptions opciones) {
        this.opciones = opciones;
    }
}
