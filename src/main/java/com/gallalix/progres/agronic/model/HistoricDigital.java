package com.gallalix.progres.agronic.model;

/**
 * History of a digital (counter) sensor. The average is kept as the server's text, and the
 * adapter shows it with the units beside it.
 */
public class HistoricDigital extends HistoricSensor {

    private int IDSensor;
    private int max;
    private String media;
    private int min;
    private int formatoCaudal;
    private String sensorName;
    private String unidades;

    /**
     * The int parameters sit side by side, so keep call sites in this order.
     */
    public HistoricDigital(int IDSensor, int max, String media, int min, int formatoCaudal, String sensorName, String unidades) {
        this.IDSensor = IDSensor;
        this.max = max;
        this.media = media;
        this.min = min;
        this.formatoCaudal = formatoCaudal;
        this.sensorName = sensorName;
        this.unidades = unidades;
    }

    public int getIDSensor() {
        return IDSensor;
    }

    public String getAverage() {
        return media;
    }

    public String getName() {
        return sensorName;
    }

    public String getUnits() {
        return unidades;
    }
}
