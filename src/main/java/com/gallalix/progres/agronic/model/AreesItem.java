/*
 * Holds the same six JSON keys as Aree, but in primitive int fields and without @Expose. Gson
 * therefore leaves a missing or null key at 0, and a real 0 cannot be told apart from an absent
 * value.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.SerializedName;

public class AreesItem {

    @SerializedName("ActivarFertilizante")
    private int activarFertilizante;

    @SerializedName("PosicionFinal")
    private int posicionFinal;

    @SerializedName("ID")
    private int iD;

    @SerializedName("IDSector")
    private int iDSector;

    @SerializedName("Velocidad")
    private int velocidad;

    @SerializedName("ActivarRiego")
    private int activarRiego;

    public void setActivarFertilizante(int activarFertilizante){
        this.activarFertilizante = activarFertilizante;
    }

    public int getActivarFertilizante(){
        return activarFertilizante;
    }

    public void setPosicionFinal(int posicionFinal){
        this.posicionFinal = posicionFinal;
    }

    public int getPosicionFinal(){
        return posicionFinal;
    }

    public void setID(int iD){
        this.iD = iD;
    }

    public int getID(){
        return iD;
    }

    public void setIDSector(int iDSector){
        this.iDSector = iDSector;
    }

    public int getIDSector(){
        return iDSector;
    }

    public void setVelocidad(int velocidad){
        this.velocidad = velocidad;
    }

    public int getVelocidad(){
        return velocidad;
    }

    public void setActivarRiego(int activarRiego){
        this.activarRiego = activarRiego;
    }

    public int getActivarRiego(){
        return activarRiego;
    }
}
