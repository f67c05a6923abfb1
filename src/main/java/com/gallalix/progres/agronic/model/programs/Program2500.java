/*
 * Builds a program's view from the first object of a JSON array: its name, status code, sector
 * count, value, optional fertilizer and pre/post irrigation fields, the ids of the sectors it uses
 * and its fertilizer entries. The constructor runs load, which can also be called again to refresh
 * the same instance. getStatus turns the stored status code into a label. It picks one of three
 * code tables according to the plot SelectionsManager reports as current, so the same code reads
 * differently by plot type. The Mostrar flags are never read from JSON and change only through
 * their setters.
 */
package com.gallalix.progres.agronic.model.programs;

import com.gallalix.progres.agronic.AgronicApplication;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Fertilizer;
import com.gallalix.progres.agronic.model.Sector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Program2500 {

    /**
     * Filled from the optional "Fertilizante" and "ValorFert" keys. When a load lacks these keys
     * they keep their earlier values, or 0 and null on the first load.
     */
    private int bit_fertilizer;
    private String bit_fertilizer_value;
    /**
     * Taken from the optional "XPreRiego" and "XPostRiego" keys, with the same keep-previous rule
     * as the fertilizer fields.
     */
    private String XPreRiego;
    /**
     * MostrarPreRiego and MostrarPostRiego are not touched by load and stay 0 until their setters
     * are called.
     */
    private int MostrarPreRiego;
    private String XPostRiego;
    private int MostrarPostRiego;

    /**
     * Replaced with new lists on every load, so a list obtained from getSectors or getFertilizers
     * before a reload no longer tracks this instance.
     */
    private List<Sector> sectors;
    private List<Fertilizer> fertilizers;
    private String name;
    private String status;
    /**
     * From the optional "NumFert" key; it is not derived from the fertilizers list, so the two can
     * differ.
     */
    private int fertilizersNum;
    /**
     * From the required "SectoresPrograma" key, independent of how many sectors pass the zero
     * filter.
     */
    private int sectorsProgram;
    private String value;

    public Program2500(JSONArray jsonArray) {
        load(jsonArray);
    }

    /**
     * Only the first element of jsonArray is read, and the keys "Nombre", "Estado",
     * "SectoresPrograma", "Valor" and "Sectores" are required. When one is missing, the
     * JSONException is caught and printed. Both lists are already empty by then, and fields read
     * after the failing key keep their previous values.
     */
    public void load(JSONArray jsonArray) {
        sectors = new ArrayList<>();
        fertilizers = new ArrayList<>();

        try {
            // An empty array throws JSONException. A first element that is not a JSONObject throws
            // ClassCastException, which the catch below does not handle.
            final JSONObject info2Program = (JSONObject) jsonArray.get(0);

            name = info2Program.getString("Nombre");
            status = info2Program.getString("Estado");
            sectorsProgram = info2Program.getInt("SectoresPrograma");
            value = info2Program.getString("Valor");
            if (info2Program.has("NumFert")) fertilizersNum = info2Program.getInt("NumFert");
            if (info2Program.has("Fertilizante")) bit_fertilizer = info2Program.getInt("Fertilizante");
            if (info2Program.has("ValorFert")) bit_fertilizer_value = info2Program.getString("ValorFert");
            if (info2Program.has("XPreRiego")) XPreRiego = info2Program.getString("XPreRiego");
            if (info2Program.has("XPostRiego")) XPostRiego = info2Program.getString("XPostRiego");

            List<String> keys = new ArrayList<>();

            final JSONArray array = info2Program.getJSONArray("Sectores");
            // Only the first object of "Sectores" is used, and the integer stored under each of
            // its keys is taken as a sector id.
            final JSONObject jsonSectors = array.getJSONObject(0);
            if (array != null) {
                Iterator<String> iter = jsonSectors.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    keys.add(key);
                }
            }

            // Keys are sorted as strings, character by character, so "S10" comes before "S2", and
            // the sector list follows this order.
            Collections.sort(keys);

            // Example: {"S1":3,"S2":0,"S3":7} yields sectors with ids 3 and 7. Negative values are
            // dropped too, since the test is > 0. A non-integer value throws JSONException and
            // stops the load.
            for (String key : keys) {
                int xSector = jsonSectors.getInt(key);
                //no meto los sectores con 0
                if (xSector > 0) {
                    // These sectors use the id-only constructor, so their program list is null and
                    // their other fields are unset.
                    final Sector sector = new Sector(xSector);
                    sectors.add(sector);
                }
            }


            // Fertilizers are optional here; without the key the list stays empty.
            if (info2Program.has("Fertilizantes")) {
                final JSONArray arrayFert = info2Program.getJSONArray("Fertilizantes");
                if (arrayFert != null) {
                    // Only the first object is read, and its keys are taken in the JSONObject's
                    // own order rather than sorted like the sectors.
                    final JSONObject jsonFert = arrayFert.getJSONObject(0);
                    Iterator<String> iter = jsonFert.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // Each value must be a JSON string, since any other type throws
                        // ClassCastException, which is not caught. The Fertilizer receives the
                        // value first and the key second.
                        String value = (String) jsonFert.get(key);
                        Fertilizer fertilizer = new Fertilizer(value, key);
                        fertilizers.add(fertilizer);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setBITFertilizerValue(String value) {
        this.bit_fertilizer_value = value;
    }

    public String getBITFertilizerValue() {
        return bit_fertilizer_value;
    }

    public void setBITFertilizer(int bit) {
        this.bit_fertilizer = bit;
    }

    public int getBITFertilizer() {
        return bit_fertilizer;
    }

    public int getMostrarPostRiego() {
        return MostrarPostRiego;
    }

    public void setMostrarPostRiego(int mostrarPostRiego) {
        MostrarPostRiego = mostrarPostRiego;
    }

    public int getMostrarPreRiego() {
        return MostrarPreRiego;
    }

    public void setMostrarPreRiego(int mostrarPreRiego) {
        MostrarPreRiego = mostrarPreRiego;
    }

    public String getXPreRiego() {
        return XPreRiego;
    }

    public void setXPreRiego(String preRiego) {
        XPreRiego = preRiego;
    }

    public String getXPostRiego() {
        return XPostRiego;
    }

    public void setXPostRiego(String postRiego) {
        XPostRiego = postRiego;
    }

    //region getters and setters
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Parses status as an integer, so non-numeric text throws NumberFormatException. It then looks
     * the code up in the table for the current plot, checked as 4000 first, then 2500, then BIT.
     * For example, code 1 gives estado_inicio_manual on a 4000 plot but estado_inicio_horario on
     * 2500 and BIT plots. A null status, a code outside the matching table or a plot of none of
     * these types gives "---".
     */
    public String getStatus() {
        if (status != null) {
            Integer statusInt = Integer.valueOf(status);
            // currentPlot is queried on each call, so the label follows the plot selected when
            // getStatus runs, not the one selected when load ran.
            if (SelectionsManager.getInstance().currentPlot().is4000()) {
                // The 4000 table covers codes 0 to 17 and returns "---" directly for anything
                // else.
                switch (statusInt) {
                    case 0:
                        return AgronicApplication.context.getString(R.string.parado);
                    case 1:
                        return AgronicApplication.context.getString(R.string.estado_inicio_manual);
                    case 2:
                        return AgronicApplication.context.getString(R.string.estado_inicio_entrada);
                    case 3:
                        return AgronicApplication.context.getString(R.string.estado_inicio_sms);
                    case 4:
                        return AgronicApplication.context.getString(R.string.estado_inicio_secuencial);
                    case 5:
                        return AgronicApplication.context.getString(R.string.estado_inicio_condicionante);
                    case 6:
                        return AgronicApplication.context.getString(R.string.estado_inicio_horario);
                    case 7:
                        return AgronicApplication.context.getString(R.string.estado_fuera_servicio);
                    case 8:
                        return AgronicApplication.context.getString(R.string.estado_paro_condicional);
                    case 9:
                        return AgronicApplication.context.getString(R.string.estado_paro_arranque_diesel);
                    case 10:
                        return AgronicApplication.context.getString(R.string.estado_paro_solape);
                    case 11:
                        return AgronicApplication.context.getString(R.string.estado_paro_filtros);
                    case 12:
                        return AgronicApplication.context.getString(R.string.estado_paro_espera_prioridad);
                    case 13:
                        return AgronicApplication.context.getString(R.string.estado_paro_tiempo_seguridad);
                    case 14:
                        return AgronicApplication.context.getString(R.string.estado_dia_no_activo);
                    case 15:
                        return AgronicApplication.context.getString(R.string.estado_inicio_horario);
                    case 16:
                        return AgronicApplication.context.getString(R.string.estado_periodo_no_activo);
                    case 17:
                        return AgronicApplication.context.getString(R.string.estado_en_riego);
                    default:
                        return "---";
                }
            } else if (SelectionsManager.getInstance().currentPlot().is2500()) {
                // The 2500 table covers codes 0 to 20; unmatched codes break out to the final
                // return.
                switch (statusInt) {
                    case 0:
                        return AgronicApplication.context.getString(R.string.parado);
                    case 1:
                        return AgronicApplication.context.getString(R.string.estado_inicio_horario);
                    case 2:
                        return AgronicApplication.context.getString(R.string.estado_inicio_secuencial);
                    case 3:
                        return AgronicApplication.context.getString(R.string.estado_inicio_condicionante);
                    case 4:
                        return AgronicApplication.context.getString(R.string.estado_inicio_manual);
                    case 5:
                        return AgronicApplication.context.getString(R.string.estado_paro_definitivo);
                    case 6:
                        return AgronicApplication.context.getString(R.string.estado_fuera_servicio);
                    case 7:
                        return AgronicApplication.context.getString(R.string.estado_esperando_activaciones);
                    case 8:
                        return AgronicApplication.context.getString(R.string.estado_suspendido);
                    case 9:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_limpiez_filtros);
                    case 10:
                        return AgronicApplication.context.getString(R.string.estado_paro_solape);
                    case 11:
                        return AgronicApplication.context.getString(R.string.estado_limite_sectores);
                    case 12:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_tiempo_inicios);
                    case 13:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_tiempo_stop);
                    case 14:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_paro_condicional);
                    case 15:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_sector_activo);
                    case 16:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_sector_manual);
                    case 17:
                        return AgronicApplication.context.getString(R.string.estado_paro_definitivo);
                    case 18:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_horario_activo);
                    case 19:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_secuencial_activo);
                    case 20:
                        return AgronicApplication.context.getString(R.string.estado_paro_arranque_diesel);
                    default:
                        break;
                }
            } else if (SelectionsManager.getInstance().currentPlot().isBIT()) {
                // The BIT table covers codes 0 to 18. It matches the 2500 table for codes 0 to 8
                // and differs from code 9 onward, e.g. code 11 here gives the text that code 12
                // gives on 2500.
                switch (statusInt) {
                    case 0:
                        return AgronicApplication.context.getString(R.string.parado);
                    case 1:
                        return AgronicApplication.context.getString(R.string.estado_inicio_horario);
                    case 2:
                        return AgronicApplication.context.getString(R.string.estado_inicio_secuencial);
                    case 3:
                        return AgronicApplication.context.getString(R.string.estado_inicio_condicionante);
                    case 4:
                        return AgronicApplication.context.getString(R.string.estado_inicio_manual);
                    case 5:
                        return AgronicApplication.context.getString(R.string.estado_paro_definitivo);
                    case 6:
                        return AgronicApplication.context.getString(R.string.estado_fuera_servicio);
                    case 7:
                        return AgronicApplication.context.getString(R.string.estado_esperando_activaciones);
                    case 8:
                        return AgronicApplication.context.getString(R.string.estado_suspendido);
                    case 9:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_grupo_riego);
                    case 10:
                        return AgronicApplication.context.getString(R.string.estado_paro_solape);
                    case 11:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_tiempo_inicios);
                    case 12:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_tiempo_stop);
                    case 13:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_paro_condicional);
                    case 14:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_sector_activo);
                    case 15:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_sector_manual);
                    case 16:
                        return AgronicApplication.context.getString(R.string.estado_paro_definitivo);
                    case 17:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_horario_activo);
                    case 18:
                        return AgronicApplication.context.getString(R.string.estado_aplazado_secuencial_activo);
                    default:
                        break;
                }
            }
        }
        return "---";
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the "NumFert" count, not the size of getFertilizers().
     */
    public int getNumFertilizers() {
        return fertilizersNum;
    }

    public void setNumFertilizers(int numFertilizers) {
        this.fertilizersNum = numFertilizers;
    }

    public int getSectorsProgram() {
        return sectorsProgram;
    }

    /**
     * Setting this does not change the sector list.
     */
    public void setSectorsProgram(int sectorsProgram) {
        this.sectorsProgram = sectorsProgram;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<Sector> getSectors() {
        return sectors;
    }

    /**
     * The given list is stored as is and replaced again by the next load.
     */
    public void setSectors(List<Sector> sectors) {
        this.sectors = sectors;
    }

    public List<Fertilizer> getFertilizers() {
        return fertilizers;
    }

    public void setFertilizers(List<Fertilizer> fertilizers) {
        this.fertilizers = fertilizers;
    }
    //endregion
}
