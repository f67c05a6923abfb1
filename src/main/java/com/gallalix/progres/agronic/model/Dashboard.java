/*
 * Holds dashboard summary figures fixed at construction; there are no setters, so a changed
 * summary needs a new instance.
 */
package com.gallalix.progres.agronic.model;

public class Dashboard {

    private int               sectors;
    private int               problems;
    private int               ha;
    /**
     * Both irrigation values are kept as the strings passed in; nothing here parses or checks
     * them.
     */
    private String            irrigationToday;
    private String            irrigationYesterday;

    public Dashboard(int sectors, int problems, int ha, String irrigationToday,  String irrigationYesterday) {
        this.sectors = sectors;
        this.problems = problems;
        this.ha = ha;
        this.irrigationToday = irrigationToday;
        this.irrigationYesterday = irrigationYesterday;
    }

    public int getSectors() {
        return sectors;
    }

    public int getProblems() {
        return problems;
    }

    public int getHa() {
        return ha;
    }

    public String getIrrigationToday() {
        return irrigationToday;
    }

    public String getIrrigationYesterday() {
        return irrigationYesterday;
    }
}
