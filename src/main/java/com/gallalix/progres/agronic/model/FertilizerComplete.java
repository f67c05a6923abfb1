/*
 * Parses a nested fertilizer setup JSON object into strings, ints and three maps keyed F1 to F8:
 * fertilizer values, percentages and units. The loader reads the General, Sondas and Fertilizantes
 * sections in that order. General has to come first because its counts and TipoFertilizacion
 * decide how the Fertilizantes values are split. That split also depends on the plot currently
 * selected in SelectionsManager, so the result differs by plot type. Parse errors are caught and
 * printed, which can leave the object partly filled.
 */
package com.gallalix.progres.agronic.model;

import com.gallalix.progres.agronic.managers.SelectionsManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FertilizerComplete {

    /**
     * Holds the raw strings under keys F1 to F8 of Fertilizantes. Percentages and units are read
     * from those same keys, so one string can appear in more than one map.
     */
    private Map<String, String>     fertilizers;

    private String                  lecturaRegulacionCE;
    private String                  lecturaRegulacionPH;

    private String                  referenciaCE;
    private String                  referenciapH;

    private String                  xInyeccionCE;
    private String                  xInyeccionph;

    /**
     * Only loadFromJSON creates these two maps, so after the no-argument constructor their getters
     * return null.
     */
    private Map<String, String>     percentages;
    private Map<String, String>     units;

    /**
     * These counts come from General and default to 0; with 0, the 7000 loops below run no
     * iterations.
     */
    private int                     numFertilizantesCE;
    private int                     numFertilizantesUni;
    private int                     numProgramaCE;
    private int                     xNumPrograma;

    private String seguridadCE;
    private String seguridadPH;
    private String entradaCE;
    private String LecturaCESeg;
    private String LecturaCEEnt;
    private String LecturaPHSeg;

    private int TipoFertilizacion;

    private int XAlarmaDefCE;
    private int XAlarmaDefPH;
    private int XAlarmaTempCE;
    private int XAlarmaTempPH;
    private int XPausaCE;
    private int XPausaPH;

    public FertilizerComplete(JSONObject fertilizerJObj) {
        this.loadFromJSON(fertilizerJObj);
    }

    /**
     * Creates only the fertilizers map, so getFertilizer works before any load; percentages and
     * units stay null.
     */
    public FertilizerComplete() {
        this.fertilizers = new HashMap<>();
    }

    /**
     * Each call replaces all three maps, dropping entries from an earlier load. Scalar fields
     * whose keys are absent from the new JSON keep their previous values.
     */
    public void loadFromJSON(JSONObject fertilizerJobj) {

        this.fertilizers = new HashMap<>();
        this.percentages = new HashMap<>();
        this.units = new HashMap<>();

        JSONObject subJObject;
        // Load the object
        try {
            // Every key in General is optional; an absent key leaves its field at the current
            // value, which is 0 or null on the first load.
            if (fertilizerJobj.has("General")) {
                subJObject = fertilizerJobj.getJSONObject("General");

                if (subJObject.has("NumFertilizantesCE")) {
                    this.numFertilizantesCE = subJObject.getInt("NumFertilizantesCE");
                }

                if (subJObject.has("TipoFertilizacion")) {
                    this.TipoFertilizacion = subJObject.getInt("TipoFertilizacion");
                }

                if (subJObject.has("NumFertilizantesUni")) {
                    this.numFertilizantesUni = subJObject.getInt("NumFertilizantesUni");
                }

                if (subJObject.has("XNumProgramaCE")) {
                    this.numProgramaCE = subJObject.getInt("XNumProgramaCE");
                }

                if (subJObject.has("LecturaRegulacionCE")) {
                    this.lecturaRegulacionCE = subJObject.getString("LecturaRegulacionCE");
                }

                if (subJObject.has("LecturaRegulacionPH")) {
                    this.lecturaRegulacionPH = subJObject.getString("LecturaRegulacionPH");
                }

                if (subJObject.has("ReferenciaCE")) {
                    this.referenciaCE = subJObject.getString("ReferenciaCE");
                }

                if (subJObject.has("ReferenciaPH")) {
                    this.referenciapH = subJObject.getString("ReferenciaPH");
                }

                if (subJObject.has("XInyeccionCE")) {
                    this.xInyeccionCE = subJObject.getString("XInyeccionCE");
                }

                if (subJObject.has("XInyeccionPH")) {
                    this.xInyeccionph = subJObject.getString("XInyeccionPH");
                }

                if (subJObject.has("XNumPrograma")) {
                    this.xNumPrograma = subJObject.getInt("XNumPrograma");
                }

                if (subJObject.has("XNumProgramaCE")) {
                    this.numProgramaCE = subJObject.getInt("XNumProgramaCE");
                }

                if (subJObject.has("XAlarmaDefCE")) {
                    this.XAlarmaDefCE = subJObject.getInt("XAlarmaDefCE");
                }

                if (subJObject.has("XAlarmaDefPH")) {
                    this.XAlarmaDefPH = subJObject.getInt("XAlarmaDefPH");
                }

                if (subJObject.has("XAlarmaTempCE")) {
                    this.XAlarmaTempCE = subJObject.getInt("XAlarmaTempCE");
                }

                if (subJObject.has("XAlarmaTempPH")) {
                    this.XAlarmaTempPH = subJObject.getInt("XAlarmaTempPH");
                }

                if (subJObject.has("XPausaPH")) {
                    this.XPausaPH = subJObject.getInt("XPausaPH");
                }

                if (subJObject.has("XPausaCE")) {
                    this.XPausaCE = subJObject.getInt("XPausaCE");
                }

            }

            // The probe values in Sondas are all stored as strings.
            if (fertilizerJobj.has("Sondas")) {
                subJObject = fertilizerJobj.getJSONObject("Sondas");

                if (subJObject.has("CESeguridad")) {
                    this.seguridadCE = subJObject.getString("CESeguridad");
                }

                if (subJObject.has("CEEntrada")) {
                    this.entradaCE = subJObject.getString("CEEntrada");
                }

                if (subJObject.has("PHSeguridad")) {
                    this.seguridadPH = subJObject.getString("PHSeguridad");
                }

                if (subJObject.has("LecturaCESeg")) {
                    this.LecturaCESeg = subJObject.getString("LecturaCESeg");
                }

                if (subJObject.has("LecturaCEEnt")) {
                    this.LecturaCEEnt = subJObject.getString("LecturaCEEnt");
                }

                if (subJObject.has("LecturaPHSeg")) {
                    this.LecturaPHSeg = subJObject.getString("LecturaPHSeg");
                }

            }

            // Only F1 through F8 are copied one by one into fertilizers; any higher key is left
            // out of that map.
            if (fertilizerJobj.has("Fertilizantes")) {

                subJObject = fertilizerJobj.getJSONObject("Fertilizantes");

                if (subJObject.has("F1")) {
                    String fertilizer = subJObject.getString("F1");

                    this.fertilizers.put("F1", fertilizer);
                }

                if (subJObject.has("F2")) {
                    String fertilizer = subJObject.getString("F2");

                    this.fertilizers.put("F2", fertilizer);
                }

                if (subJObject.has("F3")) {
                    String fertilizer = subJObject.getString("F3");

                    this.fertilizers.put("F3", fertilizer);
                }

                if (subJObject.has("F4")) {
                    String fertilizer = subJObject.getString("F4");

                    this.fertilizers.put("F4", fertilizer);
                }

                if (subJObject.has("F5")) {
                    String fertilizer = subJObject.getString("F5");

                    this.fertilizers.put("F5", fertilizer);
                }

                if (subJObject.has("F6")) {
                    String fertilizer = subJObject.getString("F6");

                    this.fertilizers.put("F6", fertilizer);
                }

                if (subJObject.has("F7")) {
                    String fertilizer = subJObject.getString("F7");

                    this.fertilizers.put("F7", fertilizer);
                }

                if (subJObject.has("F8")) {
                    String fertilizer = subJObject.getString("F8");

                    this.fertilizers.put("F8", fertilizer);
                }

                // The plot lookup happens only when Fertilizantes is present, and the plot type
                // chosen there decides the split.
                Plot activePlot = SelectionsManager.getInstance().currentPlot();

                // In the 7000 case, percentages take keys F1 through F numFertilizantesCE. A
                // missing key makes getString throw, which jumps to the catch and leaves the
                // remaining entries unfilled.
                if (activePlot.is7000()) {

                    // Extract the percentages from the JSON
                    for (int index = 1; index <= this.numFertilizantesCE; index++) {
                        String percentage = subJObject.getString("F" + index);

                        if (percentage != null) {
                            this.percentages.put("F" + index, percentage);
                        }
                    }

                    // Set the units for the fertilizers
                    int fertilizersTotal = this.fertilizers.keySet().size();

                    for (int index = 0; index < this.numFertilizantesUni; index++) {
                        String unitAux = subJObject.getString("F" + (fertilizersTotal - index));

                        if (unitAux != null) {
                            this.units.put("F" + (index + 1), unitAux);
                        }
                    }

                } else if (activePlot.is5500()) {

                    // The bound is the total number of keys in Fertilizantes, so the loop expects
                    // them to run F1 to Fn with no gaps; a gap makes getString throw. When
                    // TipoFertilizacion is 0, F1 to F4 go to percentages and later keys go to
                    // units under their own numbers; for example, 6 keys give percentages F1 to F4
                    // and units F5 and F6. When it is 1, every key goes to units. Any other value
                    // stores nothing.
                    for (int index = 1; index <= subJObject.length(); index++) {
                        if (this.getTipoFertilizacion() == 0) {
                            String percUnit = subJObject.getString("F" + index);

                            if (index <= 4) {
                                this.percentages.put("F" + index, percUnit);
                            } else {
                                this.units.put("F" + index, percUnit);
                            }
                        } else if (this.getTipoFertilizacion() == 1) {
                            String percUnit = subJObject.getString("F" + index);

                            if (percUnit != null) {
                                this.units.put("F" + index, percUnit);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for any key that was not loaded.
     */
    public String getFertilizer(String key) {
        return this.fertilizers.get(key);
    }

    /**
     * Returns the live map rather than a copy, so caller changes alter this object.
     */
    public Map<String, String> getPercentages() {
        return percentages;
    }

    public Map<String, String> getUnits() {
        return units;
    }

    public Map<String, String> getFertilizers() {
        return fertilizers;
    }

    public int getNumFertilizantesCE() {
        return numFertilizantesCE;
    }

    public int getNumFertilizantesUni() {
        return numFertilizantesUni;
    }

    public int getNumProgramaCE() {
        return numProgramaCE;
    }

    public String getLecturaRegulacionCE() {
        return lecturaRegulacionCE;
    }

    public String getLecturaRegulacionPH() {
        return lecturaRegulacionPH;
    }

    public String getReferenciaCE() {
        return referenciaCE;
    }

    public String getReferenciapH() {
        return referenciapH;
    }

    public String getxInyeccionCE() {
        return xInyeccionCE;
    }

    public String getxInyeccionph() {
        return xInyeccionph;
    }

    public String getSeguridadCE() {
        return seguridadCE;
    }

    public String getSeguridadPH() {
        return seguridadPH;
    }

    public String getEntradaCE() {
        return entradaCE;
    }

    public int getxNumPrograma() {
        return xNumPrograma;
    }

    public String getLecturaCESeg() {
        return this.LecturaCESeg;
    }

    public String getLecturaCEEnt() {
        return this.LecturaCEEnt;
    }

    public String getLecturaPHSeg() {
        return this.LecturaPHSeg;
    }

    /**
     * In the 5500 case, this value picks how the fertilizer keys are split.
     */
    public int getTipoFertilizacion() {
        return this.TipoFertilizacion;
    }

    /**
     * The alarm and pause values stay 0 when General lacks their keys.
     */
    public int getXAlarmaDefCE() {
        return XAlarmaDefCE;
    }

    public int getXAlarmaDefPH() {
        return XAlarmaDefPH;
    }

    public int getXAlarmaTempCE() {
        return XAlarmaTempCE;
    }

    public int getXAlarmaTempPH() {
        return XAlarmaTempPH;
    }

    public int getXPausaCE() {
        return XPausaCE;
    }

    public int getXPausaPH() {
        return XPausaPH;
    }
}
