package com.gallalix.progres.agronic.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.SectorMap;

/**
 * Shares the current plot and list selections across screens through one instance plus static
 * fields.
 */
public class SelectionsManager {

    private static SelectionsManager instance;

    public Plot plot;

    /**
     * These static fields belong to the class, not the instance, so they start at 0 (and
     * sector_map at null) and keep their values for the whole process.
     */
    public static int programs_program = 0;
    public static int programs_subprogram = 0;
    public static int sectors_sector = 0;
    public static int plot_list_position = 0;
    public static SectorMap sector_map;

    public static SelectionsManager getInstance() {
        if (instance == null) {
            instance = new SelectionsManager();
        }
        return instance;
    }

    /**
     * Besides returning the shared instance, reads "plot_id" and "plot_type" from private
     * preferences; a missing key reads as 0. With no plot in memory (a fresh start), the saved
     * one is restored; with none saved, none is set.
     */
    public static SelectionsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SelectionsManager();
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("AGRONIC.PREFS", Context.MODE_PRIVATE);
        int plot_id = sharedPreferences.getInt("plot_id", 0);
        int plot_type = sharedPreferences.getInt("plot_type", 0);
        if (instance.plot == null && (plot_id != 0 || plot_type != 0))
            instance.setPlot(new Plot(plot_id, plot_type, ""));

        return instance;
    }

    /**
     * Returns the shared field, which is null until a plot has been set.
     */
    public Plot currentPlot() {
        if (instance == null) {
            instance = new SelectionsManager();
        }
        return plot;
    }

    public void setPlot(Plot plot) {
        this.plot = plot;
    }
}
