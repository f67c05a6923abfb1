/*
 * Builds a program's view from the first object of a JSON array, parsed the same way as in
 * Program2500, but it adds the running subprogram and requires more input. "NumFert",
 * "SubProgramaCurso" and "Fertilizantes" are required along with the name, status, value and
 * sectors. The status is kept and returned as the raw string, with no label lookup.
 */
package com.gallalix.progres.agronic.model.programs;

import com.gallalix.progres.agronic.model.Fertilizer;
import com.gallalix.progres.agronic.model.Sector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Program4000 {

    private List<Sector> sectors;
    private List<Fertilizer> fertilizers;
    private String name;
    private String status;
    private int numFertilizers;
    private int subprogramOn;
    private String value;

    public Program4000(JSONArray jsonArray) {
        load(jsonArray);
    }

    /**
     * Both lists are reset first. A missing required key raises JSONException, which is printed.
     * Fields read before the failing key keep their new values and those after it keep their
     * previous ones. Because fertilizers are read last, a missing "Fertilizantes" still leaves the
     * sectors loaded.
     */
    public void load(JSONArray jsonArray) {
        sectors = new ArrayList<>();
        fertilizers = new ArrayList<>();

        try {
            final JSONObject info2Program = (JSONObject) jsonArray.get(0);

            name = info2Program.getString("Nombre");
            status = info2Program.getString("Estado");
            numFertilizers = info2Program.getInt("NumFert");
            subprogramOn = info2Program.getInt("SubProgramaCurso");
            value = info2Program.getString("Valor");

            final JSONArray array = info2Program.getJSONArray("Sectores");
            // Only the first object of "Sectores" is used; an empty array throws JSONException
            // here.
            final JSONObject jsonSectors = array.getJSONObject(0);


            List<String> keys = new ArrayList<>();

            if (array != null) {
                Iterator<String> iter = jsonSectors.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    keys.add(key);
                }
            }

            // Keys are sorted as strings, so "S10" orders before "S2".
            Collections.sort(keys);

            // Each value is a sector id, and values of 0 or below are left out; e.g.
            // {"S1":4,"S2":0} gives one sector with id 4.
            for (String key : keys) {
                int xSector = jsonSectors.getInt(key);
                //no meto los sectores con 0
                if (xSector > 0) {
                    final Sector sector = new Sector(xSector);
                    sectors.add(sector);
                }
            }

            final JSONArray arrayFert = info2Program.getJSONArray("Fertilizantes");
            if (arrayFert != null) {
                // Only the first fertilizer object is read, in its own key order. Each value must
                // be a JSON string, or the cast throws a ClassCastException that is not caught.
                final JSONObject jsonFert = arrayFert.getJSONObject(0);
                Iterator<String> iter = jsonFert.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    String value = (String) jsonFert.get(key);
                    Fertilizer fertilizer = new Fertilizer(value, key);
                    fertilizers.add(fertilizer);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    //region getters and setters
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike Program2500.getStatus, this returns the stored code text unchanged.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the "NumFert" count, not the size of getFertilizers().
     */
    public int getNumFertilizers() {
        return numFertilizers;
    }

    public void setNumFertilizers(int numFertilizers) {
        this.numFertilizers = numFertilizers;
    }

    /**
     * The "SubProgramaCurso" integer as received.
     */
    public int getSubprogramOn() {
        return subprogramOn;
    }

    public void setSubprogramOn(int subprogramOn) {
        this.subprogramOn = subprogramOn;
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
