/*
 * Carries one crop program record between JSON and Java as a plain mutable bean. Gson matches each
 * field to the capitalized JSON key named in its SerializedName annotation, and every field
 * carries Expose, so it is kept when Gson is set to handle only annotated fields. The constructor
 * and setters store values as given with no checks, and every field is a boxed or String type, so
 * any of them can be null.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CropProgram {

    /**
     * The Java field names differ from the JSON keys, so renaming a field leaves the JSON format
     * unchanged, while editing a SerializedName value changes which key is read and written.
     */
    @SerializedName("IDKEquipo")
    @Expose
    private Integer iDKEquipo;
    @SerializedName("TipoEquipo")
    @Expose
    private Integer tipoEquipo;
    @SerializedName("Equipo")
    @Expose
    private String equipo;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Programa")
    @Expose
    private String programa;
    @SerializedName("Subprograma")
    @Expose
    private Integer subprograma;
    @SerializedName("MateixCultiu")
    @Expose
    private Integer mateixCultiu;
    @SerializedName("UnidadesRiego")
    @Expose
    private Integer unidadesRiego;
    @SerializedName("IDKUsuario")
    @Expose
    private Integer iDKUsuario;

    /**
     * Arguments are assigned by position, so callers passing the many Integer values must keep
     * this exact order; swapped arguments still compile.
     */
    public CropProgram(Integer idkEquipo, Integer tipoEquipo, String equipo, Integer ID,
            String programa, Integer subprograma, Integer mateixCultiu, Integer unidadesRiego,
            Integer idkUsuario) {
        this.iDKEquipo = idkEquipo;
        this.tipoEquipo = tipoEquipo;
        this.equipo = equipo;
        this.iD = ID;
        this.programa = programa;
        this.subprograma = subprograma;
        this.mateixCultiu = mateixCultiu;
        this.unidadesRiego = unidadesRiego;
        this.iDKUsuario = idkUsuario;
    }

    /**
     * Gson reads and writes the fields directly rather than through these accessors, so their
     * uppercase names do not affect the JSON mapping.
     */
    public Integer getIDKEquipo() {
        return iDKEquipo;
    }

    public void setIDKEquipo(Integer iDKEquipo) {
        this.iDKEquipo = iDKEquipo;
    }

    public Integer getTipoEquipo() {
        return tipoEquipo;
    }

    public void setTipoEquipo(Integer tipoEquipo) {
        this.tipoEquipo = tipoEquipo;
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public Integer getID() {
        return iD;
    }

    public void setID(Integer ID) {
        this.iD = ID;
    }

    public String getPrograma() {
        return programa;
    }

    public void setPrograma(String programa) {
        this.programa = programa;
    }

    public Integer getSubprograma() {
        return subprograma;
    }

    public void setSubprograma(Integer subprograma) {
        this.subprograma = subprograma;
    }

    public Integer getMateixCultiu() {
        return mateixCultiu;
    }

    public void setMateixCultiu(Integer mateixCultiu) {
        this.mateixCultiu = mateixCultiu;
    }

    public Integer getUnidadesRiego() {
        return unidadesRiego;
    }

    public void setUnidadesRiego(Integer unidadesRiego) {
        this.unidadesRiego = unidadesRiego;
    }

    public Integer getIDKUsuario() {
        return iDKUsuario;
    }

    public void setIDKUsuario(Integer iDKUsuario) {
        this.iDKUsuario = iDKUsuario;
    }
}
