/*
 * Carries one analog sensor's history summary: sensor id and name, reading count, min, max, mean
 * text, units, and two integer values named decimal and enteros. The constructor sets every field,
 * and each field can be changed later through its setter. The class extends an empty base so it
 * can be handled as a HistoricSensor.
 */
package com.gallalix.progres.agronic.model;

public class HistoricAnalogic extends HistoricSensor {

    /**
     * decimal and enteros are stored and returned unchanged; no code here reads them.
     */
    private int decimal;
    private int enteros;
    private int IDSensor;
    private int lecturas;
    private int max;
    /**
     * The mean is kept as text, unlike min and max, so callers receive it unparsed.
     */
    private String media;
    private int min;
    private String sensorName;
    private String unidades;


    /**
     * Arguments are stored as given, in this order, with no validation; null strings are accepted.
     */
    public HistoricAnalogic(int decimal, int enteros, int IDSensor, int lecturas, int max, String media, int min, String sensorName, String unidades) {
        this.decimal = decimal;
        this.enteros = enteros;
        this.IDSensor = IDSensor;
        this.lecturas = lecturas;
        this.max = max;
        this.media = media;
        this.min = min;
        this.sensorName = sensorName;
        this.unidades = unidades;
    }

    public int getDecimal() {
        return decimal;
    }

    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    public int getEnteros() {
        return enteros;
    }

    public void setEnteros(int enteros) {
        this.enteros = enteros;
    }

    public int getIDSensor() {
        return IDSensor;
    }

    public void setIDSensor(int IDSensor) {
        this.IDSensor = IDSensor;
    }

    public int getLecturas() {
        return lecturas;
    }

    public void setLecturas(int lecturas) {
        this.lecturas = lecturas;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public String getUnidades() {
        return unidades;
    }

    public void setUnidades(String unidades) {
        this.unidades = unidades;
    }
}
