/*
 * Holds static lists of plots, sectors and sector map entries shared across the process. Each
 * getter creates an empty list when none is stored, so it never returns null; setting null makes
 * the next get start afresh.
 */
package com.gallalix.progres.agronic.services;

import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.Sector;
import com.gallalix.progres.agronic.model.SectorMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Guarda las listas de elementos usados con frecuencia en la aplicación.
 */
public class ManagerContent {

    private static List<Plot> plots;
    private static List<Sector> sectors;
    private static List<SectorMap> sectorsMap;

    /**
     * Callers receive the stored list itself, so changes they make are seen by every other caller.
     */
    public static List<Plot> getPlots() {
        if (plots == null) plots = new ArrayList<>();
        return plots;
    }

    public static void setPlots(List<Plot> plots) {
        ManagerContent.plots = plots;
    }


    public static List<Sector> getSectors() {
        if (sectors == null) sectors = new ArrayList<>();
        return sectors;
    }

    public static void setSectors(List<Sector> sectors) {
        ManagerContent.sectors = sectors;
    }

    public static List<SectorMap> getSectorsMap() {
        if (sectorsMap == null) sectorsMap = new ArrayList<>();
        return sectorsMap;
    }

    public static void setSectorsMap(List<SectorMap> sectorsMap) {
        ManagerContent.sectorsMap = sectorsMap;
    }
}
