/*
 * Builds a plot's general status from a JSON object: the first entry of the "Actual" array fills
 * the scalar status and failure fields, and each entry of "Activos" becomes a SectorActive
 * appended to sectorsActive. The getters expose those values, while sectors() and programs()
 * derive lists from sectorsActive. Fields whose keys are missing keep their Java defaults (0, 0.0f
 * or null).
 */
package com.gallalix.progres.agronic.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlotGeneral {

    private String name;
    private int plotType;
    private int serie;
    private String date;
    private int versionSoft;
    private int timezone;
    private int stopSystem;
    private int outService;
    private int failureGeneral;
    private int failureFlow;
    private int failureCounter;
    private int failureFert;
    private int failureFilter;
    private int failurePH;
    private int failureCE;
    private int stopPermanent;
    private String dateStopSystem;
    private String dateOutService;
    private int sectors;
    private float ha;
    private int manual;
    private int anomalies;

    private List<GeneralHistorial> historial = new ArrayList<>();
    private List<SectorActive> sectorsActive = new ArrayList<>();

    public PlotGeneral(JSONObject json) {
        loadFromJSON(json);
    }

    /**
     * Each key is optional and read only if present, so a partial object leaves earlier values
     * untouched; calling this again overwrites the scalars but appends to sectorsActive, so active
     * sectors accumulate across calls.
     */
    public void loadFromJSON(JSONObject json) {
        // Any JSONException, such as a value of the wrong type, is printed and ends parsing at
        // that point: fields set before it keep their new values and everything after, including
        // the remaining Activos entries, is skipped.
        try {

            if(json.has("Actual")) {

                JSONArray actual = json.getJSONArray("Actual");

                // Only index 0 of Actual is read; extra entries are ignored and an empty array
                // leaves all scalar fields unchanged.
                if(actual.length()>0) {

                    JSONObject jsonActual = actual.getJSONObject(0);

                    if(jsonActual.has("Nombre")) this.name = jsonActual.getString("Nombre");
                    if(jsonActual.has("TipoEquipo")) this.plotType = jsonActual.getInt("TipoEquipo");
                    if(jsonActual.has("NumSerie")) this.serie =  jsonActual.getInt("NumSerie");
                    if(jsonActual.has("Fecha")) this.date = jsonActual.getString("Fecha");
                    if(jsonActual.has("VersionSoft")) this.versionSoft = jsonActual.getInt("VersionSoft");
                    if(jsonActual.has("ParoSistema")) this.stopSystem = jsonActual.getInt("ParoSistema");
                    if(jsonActual.has("FueraServicio")) this.outService = jsonActual.getInt("FueraServicio");
                    if(jsonActual.has("AveriaGeneral")) this.failureGeneral = jsonActual.getInt("AveriaGeneral");
                    if(jsonActual.has("AveriaCaudal")) this.failureFlow = jsonActual.getInt("AveriaCaudal");
                    if(jsonActual.has("AveriaContador")) this.failureCounter = jsonActual.getInt("AveriaContador");
                    if(jsonActual.has("AveriaFertilizantes")) this.failureFert = jsonActual.getInt("AveriaFertilizantes");
                    if(jsonActual.has("AveriaFiltros")) this.failureFilter = jsonActual.getInt("AveriaFiltros");
                    if(jsonActual.has("AveriaPH")) this.failurePH = jsonActual.getInt("AveriaPH");
                    if(jsonActual.has("AveriaCE")) this.failureCE = jsonActual.getInt("AveriaCE");
                    if(jsonActual.has("ParoDefinitivo")) this.stopPermanent = jsonActual.getInt("ParoDefinitivo");
                    if(jsonActual.has("FechaParoSistema")) this.dateStopSystem = jsonActual.getString("FechaParoSistema");
                    if(jsonActual.has("FechaFueraServicio")) this.dateOutService = jsonActual.getString("FechaFueraServicio");
                    if(jsonActual.has("Sectores")) this.sectors = jsonActual.getInt("Sectores");
                    // Ha is read as a double and narrowed to float, so very precise values lose
                    // digits.
                    if(jsonActual.has("Ha")) this.ha = (float)jsonActual.getDouble("Ha");
                    if(jsonActual.has("Manual")) this.manual = jsonActual.getInt("Manual");
                    // Anomalias may arrive as JSON null; the isNull check skips it so getInt does
                    // not throw, and anomalies keeps its prior value.
                    if(jsonActual.has("Anomalias") && !jsonActual.isNull("Anomalias")) this.anomalies = jsonActual.getInt("Anomalias");

                }
            }

            if(json.has("Activos")) {

                JSONArray activos = json.getJSONArray("Activos");

                for(int i=0; i<activos.length(); i++) {

                    JSONObject active = activos.getJSONObject(i);
                    SectorActive sectorActive = new SectorActive(active);
                    sectorsActive.add(sectorActive);

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public int getSerie() {
        return serie;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the raw date text, or the empty string when no Fecha was loaded, so callers can
     * display it without a null check.
     */
    public String getDateFormat() {
        if(this.date != null) {
            return this.date;
        } else {
            return "";
        }
    }

    public int getVersionSoft() {
        return versionSoft;
    }

    public int getTimezone() {
        return timezone;
    }

    public int getStopSystem() {
        return stopSystem;
    }

    public int getOutService() {
        return outService;
    }

    public int getFailureGeneral() {
        return failureGeneral;
    }

    public int getFailureFlow() {
        return failureFlow;
    }

    public int getFailureCounter() {
        return failureCounter;
    }

    public int getFailureFert() {
        return failureFert;
    }

    public int getFailureFilter() {
        return failureFilter;
    }

    public int getFailurePH() {
        return failurePH;
    }

    public int getFailureCE() {
        return failureCE;
    }

    public int getStopPermanent() {
        return stopPermanent;
    }

    public String getDateStopSystem() {
        return dateStopSystem;
    }

    public String getDateOutService() {
        return dateOutService;
    }

    public int getSectors() {
        return sectors;
    }

    public float getHa() {
        return ha;
    }

    public int getManual() {
        return manual;
    }

    public int getAnomalies() {
        return anomalies;
    }

    public List<GeneralHistorial> getHistorial() {
        return historial;
    }

    /**
     * Returns the internal list itself, so changes made by a caller are seen by sectors() and
     * programs().
     */
    public List<SectorActive> getSectorsActive() {
        return sectorsActive;
    }

    /**
     * Collects the ids of active sectors whose program number is above zero, in list order; e.g.
     * entries (id 1, program 3), (id 2, program 0), (id 4, program 5) give [1, 4]. Duplicate ids
     * are kept.
     */
    public List<Integer> sectors() {

        List<Integer> sectors = new ArrayList<Integer>();

        for (SectorActive sector : this.sectorsActive) {

            if(sector.getProgram()>0) {
                sectors.add(sector.getId());
            }
        }

        return sectors;
    }

    /**
     * Lists distinct program numbers in first-seen order, including 0 unlike sectors(); e.g.
     * programs 3, 0, 3, 5 give [3, 0, 5]. The map is used only for its keys, to detect repeats.
     */
    public List<Integer> programs() {

        Map<Integer,SectorActive> programs = new HashMap<Integer, SectorActive>();
        List<Integer> result = new ArrayList<Integer>();

        for (SectorActive sector : this.sectorsActive) {

            if(!programs.containsKey(sector.getProgram())) {

                result.add(sector.getProgram());
                programs.put(Integer.valueOf(sector.getProgram()), sector);
            }
        }

        return result;
    }

    public void setName(String name) {
        this.name = name;
    }
}
