/*
 * Stores one history row as sector, time text, volume text and day, fixed at construction.
 * hasValue separates rows with a real time.
 */
package com.gallalix.progres.agronic.model;

public class Historic {

    private String time;
    private int sector;
    private String volume;
    private int day;


    public Historic(int sector,String time, String volume, int day) {

        this.sector = sector;
        this.time=time;
        this.volume=volume;
        this.day=day;
    }

    /**
     * Day is left at 0 here.
     */
    public Historic(int sector, String time, String volume) {

        this.sector = sector;
        this.time=time;
        this.volume=volume;
    }

    public int getSector() {
        return sector;
    }

    public String getTime() {
        return time;
    }

    public String getVolume() {
        return volume;
    }

    public int getDay() {
        return day;
    }

    /**
     * Case is ignored, and a null time counts as no value.
     */
    public boolean hasValue(){
        return time!=null && !time.equalsIgnoreCase("00:00");
    }
}
