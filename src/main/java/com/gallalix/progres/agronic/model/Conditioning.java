/*
 * Holds an int idequipo and a set of string fields, with two methods that turn numeric codes into
 * localized labels. origenReadeable reads the plot selected in SelectionsManager to choose between
 * a 14-code table for 5500 plots and a 4-code table for the rest. xEstadoReadeable maps state
 * codes 0 to 3. Both read string resources through the static AgronicApplication.context, so they
 * need that context, and origenReadeable also needs a selected plot.
 */
package com.gallalix.progres.agronic.model;

import com.gallalix.progres.agronic.AgronicApplication;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.managers.SelectionsManager;

public class Conditioning {

    /**
     * Fields are package-private, so code in the same package can change them directly without the
     * setters.
     */
    int idequipo;
    String id;

    String name;
    String funcion;
    String origen;
    String sensor;
    String xEstado;
    String xEstadoCaudal;

    public Conditioning(int idequipo, String id, String name, String funcion, String origen, String sensor, String xEstado, String xEstadoCaudal) {
        super();
        this.funcion = funcion;
        this.id = id;
        this.idequipo = idequipo;
        this.name = name;
        this.origen = origen;
        this.sensor = sensor;
        this.xEstado = xEstado;
        this.xEstadoCaudal = xEstadoCaudal;
    }

    public int getIdequipo() {
        return idequipo;
    }

    public void setIdequipo(int idequipo) {
        this.idequipo = idequipo;
    }

    public String getId() {
        return id;
    }

    public void setId2(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFuncion() {
        return funcion;
    }

    public void setFuncion(String funcion) {
        this.funcion = funcion;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    /**
     * Gets its result from the current plot's type, so the same origen can read differently
     * depending on the selection; with no plot selected, currentPlot returns null and the is5500
     * call throws.
     */
    public String origenReadeable() {
        if (SelectionsManager.getInstance().currentPlot().is5500()) {
            // Example: origen "3" gives the contador_caudal label on a 5500 plot and error_caudal
            // on any other plot. Non-numeric or null origen throws NumberFormatException, and
            // codes outside the table fall through to "-".
            switch (Integer.valueOf(origen)) {
                case 0:
                    return AgronicApplication.context.getString(R.string.digital);
                case 1:
                    return AgronicApplication.context.getString(R.string.analogic);
                case 2:
                    return AgronicApplication.context.getString(R.string.contador_acumulado);
                case 3:
                    return AgronicApplication.context.getString(R.string.contador_caudal);
                case 4:
                    return AgronicApplication.context.getString(R.string.error_caudal);
                case 5:
                    return AgronicApplication.context.getString(R.string.error_ce);
                case 6:
                    return AgronicApplication.context.getString(R.string.error_ph);
                case 7:
                    return AgronicApplication.context.getString(R.string.ce_100);
                case 8:
                    return AgronicApplication.context.getString(R.string.ph_100);
                case 9:
                    return AgronicApplication.context.getString(R.string.ce_seguridad);
                case 10:
                    return AgronicApplication.context.getString(R.string.ph_seguridad);
                case 11:
                    return AgronicApplication.context.getString(R.string.proporcion_ph);
                case 12:
                    return AgronicApplication.context.getString(R.string.error_ce_mezcla);
                case 13:
                    return AgronicApplication.context.getString(R.string.error_comunicacion);
            }
        } else {
            switch (Integer.valueOf(origen)) {
                case 0:
                    return AgronicApplication.context.getString(R.string.digital);
                case 1:
                    return AgronicApplication.context.getString(R.string.analogic);
                case 2:
                    return AgronicApplication.context.getString(R.string.contador);
                case 3:
                    return AgronicApplication.context.getString(R.string.error_caudal);

            }
        }
        return "-";
    }

    public String getSensor() {
        return sensor;
    }

    public void setSensor(String sensor) {
        this.sensor = sensor;
    }

    public String getxEstado() {
        return xEstado;
    }

    public String xEstadoReadeable() {
        // Both a real null and the text "null" give an empty label, as does any number outside 0
        // to 3; other non-numeric text throws NumberFormatException.
        if(xEstado!=null && !xEstado.equalsIgnoreCase("null")) {
            switch (Integer.valueOf(xEstado)) {
                case 0:
                    return AgronicApplication.context.getString(R.string.parado);
                case 1:
                    return AgronicApplication.context.getString(R.string.activo);
                case 2:
                    return AgronicApplication.context.getString(R.string.fuera_de_servicio);
                case 3:
                    return AgronicApplication.context.getString(R.string.error);
            }
        }
        return "";
    }

    public void setxEstado(String xEstado) {
        this.xEstado = xEstado;
    }

    public String getxEstadoCaudal() {
        return xEstadoCaudal;
    }

    public void setxEstadoCaudal(String xEstadoCaudal) {
        this.xEstadoCaudal = xEstadoCaudal;
    }

    public Conditioning copy() {
        // Builds a new object holding the same field values; since ints and Strings cannot be
        // changed in place, later setter calls on either object do not affect the other.
        return new Conditioning(idequipo, id, name, funcion, origen, sensor, xEstado, xEstadoCaudal);

    }

    @Override
    public String toString() {
        return "Conditioning [idequipo=" + idequipo + ", id=" + id + ", name=" + name + ", funcion=" + funcion + ", origen=" + origen + ", sensor=" + sensor + ", xEstado=" + xEstado + ", xEstadoCaudal=" + xEstadoCaudal + "]";
    }
}
