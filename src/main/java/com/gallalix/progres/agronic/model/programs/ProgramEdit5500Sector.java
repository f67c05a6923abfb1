/*
 * Holds one sector's settings for a program edit: sector number, maximum irrigation time and a
 * value kept as text. Unit, decimals and volume are set only through setters. The JSON path and
 * copy touch just the first three fields.
 */
package com.gallalix.progres.agronic.model.programs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Program 5500 sectors data model.
 */
public class ProgramEdit5500Sector {
    private int sector;
    private int TiempoMaximoRiego;
    private String valor;
    private int VolumenTiempo;
    private int UnidadesRiego;
    private int DecimalesRiego;

    public ProgramEdit5500Sector(){
        UnidadesRiego = 0;
        VolumenTiempo = 0;
        DecimalesRiego = 0;
        sector = 0;
        TiempoMaximoRiego = 0;
        valor = "0";
    }

    /**
     * The unit, decimals and volume fields are not read from the JSON, so they stay at 0 and
     * riegoisHHMM returns true until setUnidadesRiego is called.
     */
    public ProgramEdit5500Sector(JSONObject json) {
        loadFromJSON(json);
    }


    /**
     * Loads the sector from a json.
     * @param json Contains the sector data.
     */
    public void loadFromJSON(JSONObject json){
        // A missing or bad key is swallowed silently: fields read before it are set, and later
        // ones keep their earlier values.
        try {
            sector = json.getInt("Sector");
            TiempoMaximoRiego = json.getInt("TiempoMaximoRiego");
            valor = json.getString("Valor");

        } catch (JSONException e) {

        }
    }

    public int getSector() {
        return sector;
    }

    public void setSector(int sector) {
        this.sector = sector;
    }

    public int getTiempoMaximoRiego() {
        return TiempoMaximoRiego;
    }

    public void setTiempoMaximoRiego(int tiempoMaximoRiego) {
        TiempoMaximoRiego = tiempoMaximoRiego;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    /**
     * This object's unit, decimals and volume are left as they were.
     */
    public void copy(ProgramEdit5500Sector orig) {
        sector =  orig.getSector();
        TiempoMaximoRiego = orig.getTiempoMaximoRiego();
        valor =  orig.getValor();
    }


    /**
     * Each check compares the unit code with one value from 0 to 4, so any other code makes all
     * five checks false.
     */
    public boolean riegoisHHMM(){
        return UnidadesRiego == 0;
    }

    public boolean riegoisM3(){
        return UnidadesRiego == 1;
    }
    public boolean riegoism3ha(){
        return UnidadesRiego == 2;
    }
    public boolean riegoismmss(){
        return UnidadesRiego == 3;
    }
    public boolean riegoishmha(){
        return UnidadesRiego == 4;
    }

    public void setDecimalesRiego(int decimalesRiego) {
        DecimalesRiego = decimalesRiego;
    }

    public void setUnidadesRiego(int unidadesRiego) {
        UnidadesRiego = unidadesRiego;
    }
    public void setVolumenTiempo(int volumenTiempo) {
        VolumenTiempo = volumenTiempo;
    }

}
