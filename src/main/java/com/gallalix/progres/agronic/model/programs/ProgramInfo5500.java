/*
 * Parses one program's status from a JSON object into plain fields and a list of sectors, and
 * turns the numeric state into a localized label. The constructor runs loadFromJSON once, and the
 * getters only read what it stored. Each sector entry is parsed by ProgramInfo5500Sector and kept
 * only if its number is positive. getStatus reads strings through AgronicApplication.context, so
 * that context must be set before it is called.
 */
package com.gallalix.progres.agronic.model.programs;

import com.gallalix.progres.agronic.AgronicApplication;
import com.gallalix.progres.agronic.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProgramInfo5500 {

    private String nombre;
    private int estado;
    private int SectoresPorGrupo;
    private int MostrarPostRiego;
    private int MostrarPreRiego;
    private String XPostRiego;
    private String XPreRiego;
    private int MostrarActivaciones;
    private int XActivaciones;
    private String XTiempoActivaciones;
    private int MostrarFrecuenciaDias;
    private int XDiasFrecuencia;
    /**
     * Rebuilt on every load; holds only sectors numbered above zero, in JSON order.
     */
    private List<ProgramInfo5500Sector> sectors;

    public ProgramInfo5500(JSONObject jsonObject){
        loadFromJSON(jsonObject);
    }

    /**
     * Reads keys in a fixed order inside one try block: Nombre, Estado, the optional Sectores
     * array, five required display fields, then five optional ones guarded by has. The first
     * missing or mistyped required key throws, and every later field keeps the value it had
     * before: 0 or null on a first load, or the previous data's value on a reload.
     */
    public void loadFromJSON(JSONObject jsonObject){

        // Reset before parsing so a reload never keeps sectors from an earlier call, even if
        // parsing then fails.
        sectors = new ArrayList<>();

        try {
            nombre = jsonObject.getString("Nombre");
            estado = jsonObject.getInt("Estado");

            // A program without Sectores still loads, leaving an empty sector list.
            if(jsonObject.has("Sectores")){
                JSONArray sectorsArray = jsonObject.getJSONArray("Sectores");

                for(int i=0;i<sectorsArray.length();i++){
                    JSONObject sectorObject = sectorsArray.getJSONObject(i);

                    ProgramInfo5500Sector sector = new ProgramInfo5500Sector(sectorObject);
                    // A sector whose Sector key was missing keeps 0 and is skipped here as well;
                    // for example numbers 3, 0, 5 yield a list of two sectors.
                    if(sector.getSector() > 0){
                        sectors.add(sector);
                    }
                }
            }

                // Required keys: a missing one ends the load here, so the optional fields below
                // are not read either.
                SectoresPorGrupo = jsonObject.getInt("SectoresPorGrupo");
                MostrarPostRiego = jsonObject.getInt("MostrarPostRiego");
                MostrarPreRiego = jsonObject.getInt("MostrarPreRiego");
                XPostRiego = jsonObject.getString("XPostRiego");
                XPreRiego = jsonObject.getString("XPreRiego");
                // Optional keys: when one is absent its field keeps its prior value instead of the
                // load stopping.
                if(jsonObject.has("MostrarActivaciones")) MostrarActivaciones = jsonObject.getInt("MostrarActivaciones");
                if(jsonObject.has("XActivaciones")) XActivaciones = jsonObject.getInt("XActivaciones");
                if(jsonObject.has("XTiempoActivaciones")) XTiempoActivaciones = jsonObject.getString("XTiempoActivaciones");
                if(jsonObject.has("XDiasFrecuencia")) XDiasFrecuencia = jsonObject.getInt("XDiasFrecuencia");
                if(jsonObject.has("MostrarFrecuenciaDias")) MostrarFrecuenciaDias = jsonObject.getInt("MostrarFrecuenciaDias");

        } catch (JSONException e) {
            // Missing fields leave the remaining values at their defaults
        }
    }

    public String getNombre() {
        return nombre;
    }

    public int getEstado() {
        return estado;
    }

    /**
     * Maps estado through a fixed table of codes 0 to 23 to localized strings; any other code,
     * including negatives, gives an empty string. For example estado 9 yields the text of
     * estado_aplazado_filtros. Codes 5 and 17 both map to estado_paro_definitivo.
     */
    public String getStatus() {

        String result = "";

        switch (estado){
            case 0:
                result = AgronicApplication.context.getString(R.string.parado);
                break;
            case 1:
                result = AgronicApplication.context.getString(R.string.estado_inicio_horario);
                break;
            case 2:
                result = AgronicApplication.context.getString(R.string.estado_inicio_secuencial);
                break;
            case 3:
                result = AgronicApplication.context.getString(R.string.estado_inicio_condicionante);
                break;
            case 4:
                result = AgronicApplication.context.getString(R.string.estado_inicio_manual);
                break;
            case 5:
                result = AgronicApplication.context.getString(R.string.estado_paro_definitivo);
                break;
            case 6:
                result = AgronicApplication.context.getString(R.string.estado_fuera_servicio);
                break;
            case 7:
                result = AgronicApplication.context.getString(R.string.estado_esperando_activaciones);
                break;
            case 8:
                result = AgronicApplication.context.getString(R.string.estado_suspendido);
                break;
            case 9:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_filtros);
                break;
            case 10:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_solape);
                break;
            case 11:
                result = AgronicApplication.context.getString(R.string.estado_prioridad);
                break;
            case 12:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_tiempo_inicios);
                break;
            case 13:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_tiempo_stop);
                break;
            case 14:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_paro_condicional);
                break;
            case 15:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_sector_activo);
                break;
            case 16:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_sector_manual);
                break;
            case 17:
                result = AgronicApplication.context.getString(R.string.estado_paro_definitivo);
                break;
            case 18:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_horario_activo);
                break;
            case 19:
                result = AgronicApplication.context.getString(R.string.estado_aplazado_secuencial_activo);
                break;
            case 20:
                result = AgronicApplication.context.getString(R.string.estado_paro_arranque_diesel);
                break;
            case 21:
                result = AgronicApplication.context.getString(R.string.estado_mezcla_agua);
                break;
            case 22:
                result = AgronicApplication.context.getString(R.string.estado_preagit);
                break;
            case 23:
                result = AgronicApplication.context.getString(R.string.estado_horari_no_activo);
                break;
            default:
                result = "";
        }
        return result;
    }

    public int getSectoresPorGrupo() {
        return SectoresPorGrupo;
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

    public String getXPreRiego() {
        return XPreRiego;
    }

    public int getMostrarActivaciones() {
        return MostrarActivaciones;
    }

    public int getMostrarFrequenciaDias(){
        return MostrarFrecuenciaDias;
    }

    public int getXActivaciones() {
        return XActivaciones;
    }

    public String getXTiempoActivaciones() {
        return XTiempoActivaciones;
    }

    public int getXDiasFrecuencia() {
        return XDiasFrecuencia;
    }

    /**
     * Returns the list itself, so changes made by callers show up here until the next load
     * replaces it.
     */
    public List<ProgramInfo5500Sector> getSectors() {
        return sectors;
    }
}
