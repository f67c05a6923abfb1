/*
 * Parses the status of one program from JSON into scalar fields, a sector list and four factor
 * strings, and maps the numeric state to a localized label. Sector entries use the same
 * ProgramInfo5500Sector parser as the 5500 model, keeping only positive sector numbers. Unlike
 * ProgramInfo5500, every key is read without a has check, and getStatusValue uses its own code
 * table.
 */
package com.gallalix.progres.agronic.model.programs;

import com.gallalix.progres.agronic.AgronicApplication;
import com.gallalix.progres.agronic.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramInfo7000 {

    private String nombre;
    private int estado;
    private int SectoresPorGrupo;
    private String XPreRiego;
    private int MostrarPostRiego;
    private int MostrarPreRiego;
    private int MostrarActivaciones;
    private int XActivaciones;
    private String XTiempoActivaciones;
    private String XPostRiego;
    private int MostrarFrecuenciaDias;
    /**
     * Rebuilt on every load; sectors numbered 0 or less are left out.
     */
    private List<ProgramInfo5500Sector> sectors;
    private String Riego;
    private String Fertilizante;
    private String CE;
    /**
     * Filled from the Factores key Frecuencia.
     */
    private String Frequencia;

    public ProgramInfo7000(JSONObject jsonObject) {
        loadFromJSON(jsonObject);
    }

    /**
     * Everything runs in one try block with Sectores read first: if it is missing, the load stops
     * before Nombre or Estado are read, leaving them null and 0 on a first load. Any later missing
     * key likewise stops parsing and leaves the remaining fields unchanged, so for example a
     * missing MostrarFrecuenciaDias also leaves the four factor strings unset.
     */
    public void loadFromJSON(JSONObject jsonObject){

        // Reset before parsing so a failed or repeated load never keeps sectors from earlier data.
        sectors = new ArrayList<>();

        try {
            JSONArray sectorsArray = jsonObject.getJSONArray("Sectores");

                for(int i=0;i<sectorsArray.length();i++){
                    JSONObject sectorObject = sectorsArray.getJSONObject(i);

                    ProgramInfo5500Sector sector = new ProgramInfo5500Sector(sectorObject);
                    // Skips sectors without a positive number, including entries whose Sector key
                    // was absent and so stayed 0.
                    if(sector.getSector() > 0){
                        sectors.add(sector);
                    }
                }

                nombre = jsonObject.getString("Nombre");
                estado = jsonObject.getInt("Estado");
                SectoresPorGrupo = jsonObject.getInt("SectoresPorGrupo");
                XPreRiego = jsonObject.getString("XPreRiego");
                MostrarPostRiego = jsonObject.getInt("MostrarPostRiego");
                MostrarPreRiego = jsonObject.getInt("MostrarPreRiego");
                MostrarActivaciones = jsonObject.getInt("MostrarActivaciones");
                XActivaciones = jsonObject.getInt("XActivaciones");
                XTiempoActivaciones = jsonObject.getString("XTiempoActivaciones");
                XPostRiego = jsonObject.getString("XPostRiego");
                MostrarFrecuenciaDias = jsonObject.getInt("MostrarFrecuenciaDias");

                // With org.json a missing or non-object Factores throws here, so the four factor
                // strings below stay unset; they are read in the order Riego, Fertilizante, CE,
                // Frecuencia.
                JSONObject factores = jsonObject.getJSONObject("Factores");
                if(factores != null){
                    Riego = factores.getString("Riego");
                    Fertilizante = factores.getString("Fertilizante");
                    CE = factores.getString("CE");
                    Frequencia = factores.getString("Frecuencia");
                }

        } catch (JSONException e) {

        }
    }

    public String getNombre() {
        return nombre;
    }

    public int getEstado() {
        return estado;
    }

    /**
     * Maps estado codes 0 to 17 to localized strings through a table that differs from
     * ProgramInfo5500: here code 1 is estado_inicio_manual and 15 is estado_inicio_horario. Codes
     * outside 0 to 17 give an empty string, and AgronicApplication.context must be set.
     */
    public String getStatusValue(){
        String result = "";

        switch (estado){
            case 0:
                result = AgronicApplication.context.getString(R.string.parado);
                break;
            case 1:
                result = AgronicApplication.context.getString(R.string.estado_inicio_manual);
                break;
            case 2:
                result = AgronicApplication.context.getString(R.string.estado_realiza_riego_seguridad);
                break;
            case 3:
                result = AgronicApplication.context.getString(R.string.estado_regando);
                break;
            case 4:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_paro_condicional);
                break;
            case 5:     //filtro
                result = AgronicApplication.context.getString(R.string.estado_aplazado_filtros);
                break;
            case 6:
                result = AgronicApplication.context.getString(R.string.estado_preagit);
                break;
            case 7:
                result = AgronicApplication.context.getString(R.string.estado_mezcla_agua);
                break;
            case 8:
                result = AgronicApplication.context.getString(R.string.estado_programa_fuera);
                break;
            case 9:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_tiempo_stop);
                break;
            case 10:
                result = AgronicApplication.context.getString(R.string.estado_equipo_fuera);
                break;
            case 11:
                result = AgronicApplication.context.getString(R.string.estado_alarma_ph);
                break;
            case 12:
                result = AgronicApplication.context.getString(R.string.estado_averia_ce);
                break;
            case 13:
                result = AgronicApplication.context.getString(R.string.estado_averia);
                break;
            case 14:
                result = AgronicApplication.context.getString(R.string.estado_prioridad);
                break;
            case 15:
                result = AgronicApplication.context.getString(R.string.estado_inicio_horario);
                break;
            case 16:
                result = AgronicApplication.context.getString(R.string.estado_periodo_no_activo);
                break;
            case 17:
                result = AgronicApplication.context.getString(R.string.estado_dia_no_activo);
                break;
            default:
                result = "";
        }
        return result;
    }

    public int getSectoresPorGrupo() {
        return SectoresPorGrupo;
    }

    public String getXPreRiego() {
        return XPreRiego;
    }

    public int getMostrarPostRiego() {
        return MostrarPostRiego;
    }

    public int getMostrarPreRiego() {
        return MostrarPreRiego;
    }

    public String getXPostRiego() {
        return XPostRiego;
    }

    public int getMostrarActivaciones() {
        return MostrarActivaciones;
    }

    public int getXActivaciones() {
        return XActivaciones;
    }

    public String getXTiempoActivaciones() {
        return XTiempoActivaciones;
    }

    /**
     * Returns the list built by the last load, not a copy.
     */
    public List<ProgramInfo5500Sector> getSectors() {
        return sectors;
    }

    public String getRiego() {
        return Riego;
    }

    public String getFertilizante() {
        return Fertilizante;
    }

    public String getCE() {
        return CE;
    }

    public String getFrequencia() {
        return Frequencia;
    }

    public int getMostrarFrecuenciaDias() {
        return MostrarFrecuenciaDias;
    }
}
