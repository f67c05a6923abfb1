/*
 * Holds one program's settings read from a JSON object, with each field stored under the key it
 * came from and exposed through plain getters and setters. The JSON constructor calls load, and
 * load can be called again later to refresh the same instance. getStatusHuman turns the stored
 * numeric status into display text. It reads the current plot from the shared SelectionsManager
 * each time it is called, so the same stored code can give different text depending on which plot
 * is selected.
 */
package com.gallalix.progres.agronic.model.programs;

import com.gallalix.progres.agronic.AgronicApplication;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.managers.SelectionsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Program 4000 data model.
 */
public class Program4000Sub0 {

    /**
     * Raw status code as received; what each value means depends on the plot type checked in
     * getStatusHuman.
     */
    private int status;
    /**
     * Both factors are kept as strings exactly as the JSON gives them and are never parsed to
     * numbers here.
     */
    private String name,irrigationFactor, fertFactor;
    private int subprograma_on,programation_type;

    /**
     * XDiasActivacion and XDiasActivacionFrecuencia have getters but no setters, so only load
     * changes them.
     */
    private int XDiasActivacion,XDiasActivacionFrecuencia,DiasFrecuencia,XDiasFrecuencia,Activaciones,ActivacionesFrec;
    private int FactorManual;
    private int preRiego;
    private int postRiego;

    /**
     * If a key is missing, construction still succeeds: fields that were not read stay at 0 or
     * null.
     */
    public Program4000Sub0(JSONObject json) {
        load(json);
    }

    /**
     * Loads the data from a json.
     * @param p json containing a 4000 program.
     */
    public void load(JSONObject p){
        // Every key is read inside one try block, so the first missing or unconvertible key stops
        // reading at that point. Fields read before it keep their new values, and the rest keep
        // what they held before (0 or null on the first load). The method then returns normally.
        try {

            status = p.getInt("Estado");
            name = p.getString("Nombre");
            irrigationFactor = p.getString("FactorRiego");
            fertFactor = p.getString("FactorFert");
            subprograma_on = p.getInt("SubProgramaCurso");

            programation_type = p.getInt("TipoProgramacion");
            XDiasActivacion = p.getInt("XDiasActivacion");
            XDiasActivacionFrecuencia = p.getInt("XDiasActivacionFrecuencia");
            DiasFrecuencia = p.getInt("DiasFrecuencia");
            XDiasFrecuencia = p.getInt("XDiasFrecuencia");
            Activaciones = p.getInt("Activaciones");
            ActivacionesFrec = p.getInt("ActivacionesFrec");

            FactorManual = p.getInt("FactorManual");
            preRiego = p.getInt("PreRiego");
            postRiego = p.getInt("PostRiego");


        } catch (JSONException e) {
            // The failure is only printed, so callers get no signal and a partly loaded object
            // looks the same as a complete one.
            e.printStackTrace();
        }
    }

    public int getFactorManual() {
        return FactorManual;
    }
    public void setFactorManual(int p_num) {
        FactorManual = p_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActivaciones() {
        return Activaciones;
    }
    public void setActivaciones(int p_num) {
        Activaciones = p_num;
    }

    public int getActivacionesFrec() {
        return ActivacionesFrec;
    }
    public void setActivacionesFrec(int p_num) {
        ActivacionesFrec = p_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFertFactor() {
        return fertFactor;
    }

    public void setFertFactor(String fertFactor) {
        this.fertFactor = fertFactor;
    }

    public String getIrrigationFactor() {
        return irrigationFactor;
    }

    public void setIrrigationFactor(String irrigationFactor) {
        this.irrigationFactor = irrigationFactor;
    }

    public int getDiasFrecuencia() {
        return DiasFrecuencia;
    }
    public void setDiasFrecuencia(int p_num) {
        this.DiasFrecuencia = p_num;
    }


    public int getXDiasFrecuencia() {
        return XDiasFrecuencia;
    }
    public void setXDiasFrecuencia(int p_num) {
        this.XDiasFrecuencia = p_num;
    }

    public int getSubprogramaOn() {
        return subprograma_on;
    }

    public void setSubprograma_on(int subprograma_on) {
        this.subprograma_on = subprograma_on;
    }

    public int getProgramationType() {
        return programation_type;
    }

    public void setProgramation_type(int programation_type) {
        this.programation_type = programation_type;
    }

    public int getXDiasActivacionFrecuencia() {
        return XDiasActivacionFrecuencia;
    }

    public int getXDiasActivacion() {
        return XDiasActivacion;
    }

    public int getPreRiego() {
        return preRiego;
    }
    public void setPreRiego(int p_num) {
        preRiego = p_num;
    }

    public int getPostRiego() {
        return postRiego;
    }
    public void setPostRiego(int p_num) {
        postRiego = p_num;
    }

    /**
     * Picks a code table from the currently selected plot rather than from anything stored in this
     * object. The 4000 check comes first, so whenever is4000 is true the 2500 table is never
     * consulted.
     */
    public String getStatusHuman(){

        //4000
        if(SelectionsManager.getInstance().currentPlot().is4000()){
            // Codes 0 to 17 have text, and any other code returns the placeholder at once. For
            // example, status 17 gives the estado_en_riego text.
            switch (status){
                case 0:
                    // Every case reads its string through the static AgronicApplication.context.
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
        }

        //2500
        if(SelectionsManager.getInstance().currentPlot().is2500()){
            // Codes 0 to 20 have text. This switch has no default, so any other code falls out to
            // the final placeholder return. Status 1 here gives the horario text, while on a 4000
            // plot the same status 1 gives the manual start text.
            switch (status){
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
            }
        }

        // Reached when the selected plot is neither type, or when a 2500 code has no case.
        return "---";
    }
}
