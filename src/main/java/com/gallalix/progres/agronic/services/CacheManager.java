/*
 * Holds one shared reference to each of eight activity screens so any code can reach them through
 * a single process-wide object. getInstance creates that object on first use and returns it
 * afterwards. Each setter replaces the stored reference, and the matching getter returns whatever
 * was last set, or null if nothing has been.
 */
package com.gallalix.progres.agronic.services;

import com.gallalix.progres.agronic.ConditioningActivity;
import com.gallalix.progres.agronic.DashboardActivity;
import com.gallalix.progres.agronic.HistoricalActivity;
import com.gallalix.progres.agronic.PlotsActivity;
import com.gallalix.progres.agronic.ProblemsActivity;
import com.gallalix.progres.agronic.ProgramsActivity;
import com.gallalix.progres.agronic.SectorsActivity;
import com.gallalix.progres.agronic.SensorsActivity;

public class CacheManager {

    /**
     * Stays null until the first getInstance call, then holds the one instance for the rest of the
     * process.
     */
    private static CacheManager instance = null;
    /**
     * Each activity field starts null and keeps its reference until its setter is called again,
     * for example with null.
     */
    private SectorsActivity sectors;
    private ProgramsActivity programs;
    private PlotsActivity plots;
    private HistoricalActivity historial;
    private ProblemsActivity problems;
    private DashboardActivity dashboard;
    private SensorsActivity sensors;
    private ConditioningActivity conditionant;

    public static CacheManager getInstance() {

        // Only the first call builds the object; every later call returns the same one, so values
        // set by one caller are seen by all.
        if (instance == null)
            instance = new CacheManager();
        return instance;
    }

    /**
     * Returns null when setSectors has not been called yet, so callers must check before use; the
     * other getters behave the same way.
     */
    public SectorsActivity getSectors() {
        return sectors;
    }

    public void setSectors(SectorsActivity sectors) {
        this.sectors = sectors;
    }

    public ProgramsActivity getPrograms() {
        return programs;
    }

    public void setPrograms(ProgramsActivity programs) {
        this.programs = programs;
    }

    public PlotsActivity getPlots() {
        return plots;
    }

    public void setPlots(PlotsActivity plots) {
        this.plots = plots;
    }

    public HistoricalActivity getHistorial() {
        return historial;
    }

    public void setHistorial(HistoricalActivity historial) {
        this.historial = historial;
    }

    public ProblemsActivity getProblems() {
        return problems;
    }

    public void setProblems(ProblemsActivity problems) {
        this.problems = problems;
    }

    public DashboardActivity getDashboard() {
        return dashboard;
    }

    public void setDashboard(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    public SensorsActivity getSensors() {
        return sensors;
    }

    public void setSensors(SensorsActivity sensors) {
        this.sensors = sensors;
    }

    public ConditioningActivity getConditionant() {
        return conditionant;
    }

    public void setConditionant(ConditioningActivity conditionant) {
        this.conditionant = conditionant;
    }
}
