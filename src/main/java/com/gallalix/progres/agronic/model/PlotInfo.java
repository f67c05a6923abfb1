/*
 * Immutable summary of one plot: name, sector count, area, and time text and volume figures for
 * today and yesterday, with an id and type code available through the longer constructor.
 */
package com.gallalix.progres.agronic.model;

public class PlotInfo {

    private int id;
    private String name;
    private int type;

    private int sectors;
    private float ha;
    /**
     * Times are kept as preformatted text while volumes are floats; nothing here parses or checks
     * either.
     */
    private String timeToday;
    private float volumeToday;
    private String timeYesterday;
    private float volumeYesterday;

    /**
     * This form leaves id and type at 0, so callers that need them must use the nine-argument
     * constructor.
     */
    public PlotInfo(String name, int sectors, float ha, String timeToday, float volumeToday, String timeYesterday, float volumeYesterday) {
        this.name = name;
        this.sectors = sectors;
        this.ha = ha;
        this.timeToday = timeToday;
        this.volumeToday = volumeToday;
        this.timeYesterday = timeYesterday;
        this.volumeYesterday = volumeYesterday;
    }

    public PlotInfo(int id, String name, int type, int sectors, float ha, String timeToday, float volumeToday, String timeYesterday, float volumeYesterday) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.sectors = sectors;
        this.ha = ha;
        this.timeToday = timeToday;
        this.volumeToday = volumeToday;
        this.timeYesterday = timeYesterday;
        this.volumeYesterday = volumeYesterday;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getSectors() {
        return sectors;
    }

    public float getHa() {
        return ha;
    }

    public String getTimeToday() {
        return timeToday;
    }

    public float getVolumeToday() {
        return volumeToday;
    }

    public String getTimeYesterday() {
        return timeYesterday;
    }

    public float getVolumeYesterday() {
        return volumeYesterday;
    }
}
