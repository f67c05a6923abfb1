/*
 * Holds one sector entry of four ints, set directly or loaded from a JSON object, with copy and
 * value-based equals and hashCode. ProgramEdit7000 keeps only sectors whose valor is above zero
 * and matches them by id when merging edits.
 */
package com.gallalix.progres.agronic.model.programs;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramEdit7000Sector {
    private int id;
    private int PreRiego;
    private int sector;
    private int valor;

    public ProgramEdit7000Sector() {
    }

    public ProgramEdit7000Sector(int id, int PreRiego, int sector, int valor){
        this.id = id;
        this.PreRiego = PreRiego;
        this.sector = sector;
        this.valor = valor;
    }

    public ProgramEdit7000Sector(JSONObject jsonObjectSector) {
        loadFromJSON(jsonObjectSector);
    }

    /**
     * Reads the four keys in order with getInt; a missing or non-numeric key stops reading there,
     * so earlier fields are set and later ones keep their values (0 for a new object). For
     * example, no "Sector" key leaves sector and valor at 0.
     */
    public void loadFromJSON(JSONObject jsonObjectSector){
        try {
            this.id = jsonObjectSector.getInt("ID");
            this.PreRiego = jsonObjectSector.getInt("PreRiego");
            this.sector = jsonObjectSector.getInt("Sector");
            this.valor = jsonObjectSector.getInt("Valor");
        } catch (JSONException e) {
        }
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPreRiego() {
        return PreRiego;
    }

    public void setPreRiego(int PreRiego) {
        this.PreRiego = PreRiego;
    }

    public int getSector() {
        return sector;
    }

    public void setSector(int sector) {
        this.sector = sector;
    }

    public int getValor() {
        return valor;
    }

    public void setValor(int valor) {
        this.valor = valor;
    }

    /**
     * Copies all four fields including id, so a matched sector becomes field-for-field equal to
     * the source.
     */
    public void copy(ProgramEdit7000Sector sector){
        this.id = sector.getId();
        this.PreRiego = sector.getPreRiego();
        this.sector = sector.getSector();
        this.valor = sector.getValor();
    }
    /**
     * Equal only when id, PreRiego, sector and valor all match; all four have setters, so a sector
     * changed after insertion into a hash-based collection may no longer be found there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProgramEdit7000Sector that = (ProgramEdit7000Sector) o;

        if (id != that.id) return false;
        if (PreRiego != that.PreRiego) return false;
        if (sector != that.sector) return false;
        return valor == that.valor;
    }

    /**
     * Combines the same fields that equals compares, so equal sectors give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + PreRiego;
        result = 31 * result + sector;
        result = 31 * result + valor;
        result = 31 * result + id;
        return result;
    }
}
