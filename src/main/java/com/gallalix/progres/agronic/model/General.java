package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class General {

    @SerializedName("IDKEquipo")
    @Expose
    private Integer iDKEquipo;
    /**
     * The getter here is getID. GeneralEdit maps the same ID key through getId, so code copying
     * between the two classes must use each class's own accessor.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Nombre")
    @Expose
    private String nombre;
    /**
     * All numeric keys map to Integer. Gson accepts 12 or 12.0, but rejects 12.5 and fails the
     * whole parse rather than rounding it.
     */
    @SerializedName("TipoPivot")
    @Expose
    private Integer tipoPivot;
    @SerializedName("LongitudTotal")
    @Expose
    private Integer longitudTotal;
    @SerializedName("Velocidad")
    @Expose
    private Integer velocidad;
    @SerializedName("Caudal")
    @Expose
    private Integer caudal;
    @SerializedName("SalidaVelocidad")
    @Expose
    private Integer salidaVelocidad;
    @SerializedName("Direccion")
    @Expose
    private Integer direccion;
    @SerializedName("FrecuenciaDeDias")
    @Expose
    private Integer frecuenciaDeDias;
    /**
     * There are seven keys, Lunes through Domingo, each stored as sent with no range check.
     */
    @SerializedName("Lunes")
    @Expose
    private Integer lunes;
    @SerializedName("Martes")
    @Expose
    private Integer martes;
    @SerializedName("Miercoles")
    @Expose
    private Integer miercoles;
    @SerializedName("Jueves")
    @Expose
    private Integer jueves;
    @SerializedName("Viernes")
    @Expose
    private Integer viernes;
    @SerializedName("Sabado")
    @Expose
    private Integer sabado;
    @SerializedName("Domingo")
    @Expose
    private Integer domingo;
    @SerializedName("DiasFrecuencia")
    @Expose
    private Integer diasFrecuencia;
    @SerializedName("HoraInicio")
    @Expose
    private Integer horaInicio;
    @SerializedName("RiegoPorPasadasTiempo")
    @Expose
    private Integer riegoPorPasadasTiempo;
    @SerializedName("Pasadas")
    @Expose
    private Integer pasadas;
    @SerializedName("TiempoDeRiego")
    @Expose
    private Integer tiempoDeRiego;
    @SerializedName("RetornoSinRiego")
    @Expose
    private Integer retornoSinRiego;
    @SerializedName("NumAreasRiego")
    @Expose
    private Integer numAreasRiego;
    @SerializedName("NumAreasExteriores")
    @Expose
    private Integer numAreasExteriores;
    /**
     * The X-prefixed keys from here to the end are only held by this class, never combined or
     * checked. stateReadeable reads xEstado alone.
     */
    @SerializedName("XAreaRiego")
    @Expose
    private Integer xAreaRiego;
    @SerializedName("XPasada")
    @Expose
    private Integer xPasada;
    @SerializedName("XEstado")
    @Expose
    private Integer xEstado;
    /**
     * stateReadeable reads this field. It expects a value from 0 to 15 and fails if the field is
     * null.
     */
    @SerializedName("XAreaExterior")
    @Expose
    private Integer xAreaExterior;
    @SerializedName("XSector")
    @Expose
    private Integer xSector;
    /**
     * This is the only X-prefixed value kept as a String. Gson fills it from the JSON as given,
     * and nothing here parses it.
     */
    @SerializedName("XPosicion")
    @Expose
    private String xPosicion;
    @SerializedName("XAnguloRespectoNorte")
    @Expose
    private Integer xAnguloRespectoNorte;
    @SerializedName("XMotivoInicio")
    @Expose
    private Integer xMotivoInicio;
    @SerializedName("XMotivoAplazado")
    @Expose
    private Integer xMotivoAplazado;
    @SerializedName("XTiempoRiego")
    @Expose
    private Integer xTiempoRiego;
    @SerializedName("XDireccion")
    @Expose
    private Integer xDireccion;
    @SerializedName("XVelocidad")
    @Expose
    private Integer xVelocidad;
    @SerializedName("XDiasFrecuencia")
    @Expose
    private Integer xDiasFrecuencia;
    @SerializedName("XRiego")
    @Expose
    private Integer xRiego;
    @SerializedName("XFertilizante")
    @Expose
    private Integer xFertilizante;
    @SerializedName("XTiempoEnManual")
    @Expose
    private Integer xTiempoEnManual;
    @SerializedName("XTiempoFinRiego")
    @Expose
    private Integer xTiempoFinRiego;
    @SerializedName("XTiempoPasada")
    @Expose
    private Integer xTiempoPasada;
    @SerializedName("XPrecipitacion")
    @Expose
    private Integer xPrecipitacion;
    /**
     * These two fields start with a capital X, unlike the rest. The annotation fixes the key, so
     * the JSON name is XAlero either way, and the accessors are still getXAlero and setXAlero.
     */
    @SerializedName("XAlero")
    @Expose
    private Integer XAlero;
    @SerializedName("XPistola")
    @Expose
    private Integer XPistola;

    /**
     * @return The iDKEquipo
     */
    public Integer getIDKEquipo() {
        // The accessors below pass references straight through. A null from the JSON comes back as
        // null, and the setters accept null too.
        return iDKEquipo;
    }

    /**
     * @param iDKEquipo The IDKEquipo
     */
    public void setIDKEquipo(Integer iDKEquipo) {
        this.iDKEquipo = iDKEquipo;
    }

    /**
     * @return The iD
     */
    public Integer getID() {
        return iD;
    }

    /**
     * @param iD The ID
     */
    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     * @return The nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @param nombre The Nombre
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * @return The tipoPivot
     */
    public Integer getTipoPivot() {
        return tipoPivot;
    }

    /**
     * @param tipoPivot The TipoPivot
     */
    public void setTipoPivot(Integer tipoPivot) {
        this.tipoPivot = tipoPivot;
    }

    /**
     * @return The longitudTotal
     */
    public Integer getLongitudTotal() {
        return longitudTotal;
    }

    /**
     * @param longitudTotal The LongitudTotal
     */
    public void setLongitudTotal(Integer longitudTotal) {
        this.longitudTotal = longitudTotal;
    }

    /**
     * @return The velocidad
     */
    public Integer getVelocidad() {
        return velocidad;
    }

    /**
     * @param velocidad The Velocidad
     */
    public void setVelocidad(Integer velocidad) {
        this.velocidad = velocidad;
    }

    /**
     * @return The caudal
     */
    public Integer getCaudal() {
        return caudal;
    }

    /**
     * @param caudal The Caudal
     */
    public void setCaudal(Integer caudal) {
        this.caudal = caudal;
    }

    /**
     * @return The salidaVelocidad
     */
    public Integer getSalidaVelocidad() {
        return salidaVelocidad;
    }

    /**
     * @param salidaVelocidad The SalidaVelocidad
     */
    public void setSalidaVelocidad(Integer salidaVelocidad) {
        this.salidaVelocidad = salidaVelocidad;
    }

    /**
     * @return The direccion
     */
    public Integer getDireccion() {
        return direccion;
    }

    /**
     * @param direccion The Direccion
     */
    public void setDireccion(Integer direccion) {
        this.direccion = direccion;
    }

    /**
     * @return The frecuenciaDeDias
     */
    public Integer getFrecuenciaDeDias() {
        return frecuenciaDeDias;
    }

    /**
     * @param frecuenciaDeDias The FrecuenciaDeDias
     */
    public void setFrecuenciaDeDias(Integer frecuenciaDeDias) {
        this.frecuenciaDeDias = frecuenciaDeDias;
    }

    /**
     * @return The lunes
     */
    public Integer getLunes() {
        return lunes;
    }

    /**
     * @param lunes The Lunes
     */
    public void setLunes(Integer lunes) {
        this.lunes = lunes;
    }

    /**
     * @return The martes
     */
    public Integer getMartes() {
        return martes;
    }

    /**
     * @param martes The Martes
     */
    public void setMartes(Integer martes) {
        this.martes = martes;
    }

    /**
     * @return The miercoles
     */
    public Integer getMiercoles() {
        return miercoles;
    }

    /**
     * @param miercoles The Miercoles
     */
    public void setMiercoles(Integer miercoles) {
        this.miercoles = miercoles;
    }

    /**
     * @return The jueves
     */
    public Integer getJueves() {
        return jueves;
    }

    /**
     * @param jueves The Jueves
     */
    public void setJueves(Integer jueves) {
        this.jueves = jueves;
    }

    /**
     * @return The viernes
     */
    public Integer getViernes() {
        return viernes;
    }

    /**
     * @param viernes The Viernes
     */
    public void setViernes(Integer viernes) {
        this.viernes = viernes;
    }

    /**
     * @return The sabado
     */
    public Integer getSabado() {
        return sabado;
    }

    /**
     * @param sabado The Sabado
     */
    public void setSabado(Integer sabado) {
        this.sabado = sabado;
    }

    /**
     * @return The domingo
     */
    public Integer getDomingo() {
        return domingo;
    }

    /**
     * @param domingo The Domingo
     */
    public void setDomingo(Integer domingo) {
        this.domingo = domingo;
    }

    /**
     * @return The diasFrecuencia
     */
    public Integer getDiasFrecuencia() {
        return diasFrecuencia;
    }

    /**
     * @param diasFrecuencia The DiasFrecuencia
     */
    public void setDiasFrecuencia(Integer diasFrecuencia) {
        this.diasFrecuencia = diasFrecuencia;
    }

    /**
     * @return The horaInicio
     */
    public Integer getHoraInicio() {
        return horaInicio;
    }

    /**
     * @param horaInicio The HoraInicio
     */
    public void setHoraInicio(Integer horaInicio) {
        this.horaInicio = horaInicio;
    }

    /**
     * @return The riegoPorPasadasTiempo
     */
    public Integer getRiegoPorPasadasTiempo() {
        return riegoPorPasadasTiempo;
    }

    /**
     * @param riegoPorPasadasTiempo The RiegoPorPasadasTiempo
     */
    public void setRiegoPorPasadasTiempo(Integer riegoPorPasadasTiempo) {
        this.riegoPorPasadasTiempo = riegoPorPasadasTiempo;
    }

    /**
     * @return The pasadas
     */
    public Integer getPasadas() {
        return pasadas;
    }

    /**
     * @param pasadas The Pasadas
     */
    public void setPasadas(Integer pasadas) {
        this.pasadas = pasadas;
    }

    /**
     * @return The tiempoDeRiego
     */
    public Integer getTiempoDeRiego() {
        return tiempoDeRiego;
    }

    /**
     * @param tiempoDeRiego The TiempoDeRiego
     */
    public void setTiempoDeRiego(Integer tiempoDeRiego) {
        this.tiempoDeRiego = tiempoDeRiego;
    }

    /**
     * @return The retornoSinRiego
     */
    public Integer getRetornoSinRiego() {
        return retornoSinRiego;
    }

    /**
     * @param retornoSinRiego The RetornoSinRiego
     */
    public void setRetornoSinRiego(Integer retornoSinRiego) {
        this.retornoSinRiego = retornoSinRiego;
    }

    /**
     * @return The numAreasRiego
     */
    public Integer getNumAreasRiego() {
        return numAreasRiego;
    }

    /**
     * @param numAreasRiego The NumAreasRiego
     */
    public void setNumAreasRiego(Integer numAreasRiego) {
        this.numAreasRiego = numAreasRiego;
    }

    /**
     * @return The numAreasExteriores
     */
    public Integer getNumAreasExteriores() {
        return numAreasExteriores;
    }

    /**
     * @param numAreasExteriores The NumAreasExteriores
     */
    public void setNumAreasExteriores(Integer numAreasExteriores) {
        this.numAreasExteriores = numAreasExteriores;
    }

    /**
     * @return The xAreaRiego
     */
    public Integer getXAreaRiego() {
        return xAreaRiego;
    }

    /**
     * @param xAreaRiego The XAreaRiego
     */
    public void setXAreaRiego(Integer xAreaRiego) {
        this.xAreaRiego = xAreaRiego;
    }

    /**
     * @return The xPasada
     */
    public Integer getXPasada() {
        return xPasada;
    }

    /**
     * @param xPasada The XPasada
     */
    public void setXPasada(Integer xPasada) {
        this.xPasada = xPasada;
    }

    /**
     * @return The xEstado
     */
    public Integer getXEstado() {
        return xEstado;
    }

    /**
     * @param xEstado The XEstado
     */
    public void setXEstado(Integer xEstado) {
        this.xEstado = xEstado;
    }

    /**
     * @return The xAreaExterior
     */
    public Integer getXAreaExterior() {
        return xAreaExterior;
    }

    /**
     * @param xAreaExterior The XAreaExterior
     */
    public void setXAreaExterior(Integer xAreaExterior) {
        this.xAreaExterior = xAreaExterior;
    }

    /**
     * @return The xSector
     */
    public Integer getXSector() {
        return xSector;
    }

    /**
     * @param xSector The XSector
     */
    public void setXSector(Integer xSector) {
        this.xSector = xSector;
    }

    /**
     * @return The xPosicion
     */
    public String getXPosicion() {
        return xPosicion;
    }

    /**
     * @param xPosicion The XPosicion
     */
    public void setXPosicion(String xPosicion) {
        this.xPosicion = xPosicion;
    }

    /**
     * @return The xAnguloRespectoNorte
     */
    public Integer getXAnguloRespectoNorte() {
        return xAnguloRespectoNorte;
    }

    /**
     * @param xAnguloRespectoNorte The XAnguloRespectoNorte
     */
    public void setXAnguloRespectoNorte(Integer xAnguloRespectoNorte) {
        this.xAnguloRespectoNorte = xAnguloRespectoNorte;
    }

    /**
     * @return The xMotivoInicio
     */
    public Integer getXMotivoInicio() {
        return xMotivoInicio;
    }

    /**
     * @param xMotivoInicio The XMotivoInicio
     */
    public void setXMotivoInicio(Integer xMotivoInicio) {
        this.xMotivoInicio = xMotivoInicio;
    }

    /**
     * @return The xMotivoAplazado
     */
    public Integer getXMotivoAplazado() {
        return xMotivoAplazado;
    }

    /**
     * @param xMotivoAplazado The XMotivoAplazado
     */
    public void setXMotivoAplazado(Integer xMotivoAplazado) {
        this.xMotivoAplazado = xMotivoAplazado;
    }

    /**
     * @return The xTiempoRiego
     */
    public Integer getXTiempoRiego() {
        return xTiempoRiego;
    }

    /**
     * @param xTiempoRiego The XTiempoRiego
     */
    public void setXTiempoRiego(Integer xTiempoRiego) {
        this.xTiempoRiego = xTiempoRiego;
    }

    /**
     * @return The xDireccion
     */
    public Integer getXDireccion() {
        return xDireccion;
    }

    /**
     * @param xDireccion The XDireccion
     */
    public void setXDireccion(Integer xDireccion) {
        this.xDireccion = xDireccion;
    }

    /**
     * @return The xVelocidad
     */
    public Integer getXVelocidad() {
        return xVelocidad;
    }

    /**
     * @param xVelocidad The XVelocidad
     */
    public void setXVelocidad(Integer xVelocidad) {
        this.xVelocidad = xVelocidad;
    }

    /**
     * @return The xDiasFrecuencia
     */
    public Integer getXDiasFrecuencia() {
        return xDiasFrecuencia;
    }

    /**
     * @param xDiasFrecuencia The XDiasFrecuencia
     */
    public void setXDiasFrecuencia(Integer xDiasFrecuencia) {
        this.xDiasFrecuencia = xDiasFrecuencia;
    }

    /**
     * @return The xRiego
     */
    public Integer getXRiego() {
        return xRiego;
    }

    /**
     * @param xRiego The XRiego
     */
    public void setXRiego(Integer xRiego) {
        this.xRiego = xRiego;
    }

    /**
     * @return The xFertilizante
     */
    public Integer getXFertilizante() {
        return xFertilizante;
    }

    /**
     * @param xFertilizante The XFertilizante
     */
    public void setXFertilizante(Integer xFertilizante) {
        this.xFertilizante = xFertilizante;
    }

    /**
     * @return The xTiempoEnManual
     */
    public Integer getXTiempoEnManual() {
        return xTiempoEnManual;
    }

    /**
     * @param xTiempoEnManual The XTiempoEnManual
     */
    public void setXTiempoEnManual(Integer xTiempoEnManual) {
        this.xTiempoEnManual = xTiempoEnManual;
    }

    /**
     * @return The xTiempoFinRiego
     */
    public Integer getXTiempoFinRiego() {
        return xTiempoFinRiego;
    }

    /**
     * @param xTiempoFinRiego The XTiempoFinRiego
     */
    public void setXTiempoFinRiego(Integer xTiempoFinRiego) {
        this.xTiempoFinRiego = xTiempoFinRiego;
    }

    /**
     * @return The xTiempoPasada
     */
    public Integer getXTiempoPasada() {
        return xTiempoPasada;
    }

    /**
     * @param xTiempoPasada The XTiempoPasada
     */
    public void setXTiempoPasada(Integer xTiempoPasada) {
        this.xTiempoPasada = xTiempoPasada;
    }

    /**
     * @return The xPrecipitacion
     */
    public Integer getXPrecipitacion() {
        return xPrecipitacion;
    }

    /**
     * @param xPrecipitacion The XPrecipitacion
     */
    public void setXPrecipitacion(Integer xPrecipitacion) {
        this.xPrecipitacion = xPrecipitacion;
    }

    /**
     * @return The XAlero
     */
    public Integer getXAlero() {
        return XAlero;
    }

    /**
     * @param XAlero The XAlero
     */
    public void setXAlero(Integer XAlero) {
        this.XAlero = XAlero;
    }

    /**
     * @return The XPistola
     */
    public Integer getXPistola() {
        return XPistola;
    }

    /**
     * @param XPistola The XPistola
     */
    public void setXPistola(Integer XPistola) {
        this.XPistola = XPistola;
    }

    /**
     * Turns the numeric xEstado into a fixed Catalan label for display. Codes 0 through 15 each
     * have their own text. Every other value, negative ones included, returns "---". The labels
     * are string literals, so they do not follow the device language. Callers comparing against
     * them must use the exact text, accents included.
     */
    public String stateReadeable() {
        // xEstado is an Integer compared with int literals, so it is unboxed here. Calling this
        // while xEstado is null, for example when the XEstado key was absent, throws
        // NullPointerException before any branch is chosen.
        if (xEstado == 0) {
            return "Parat";
        } else if (xEstado == 1) {
            return "Automàtic masrxa";
        } else if (xEstado == 2) {
            return "Manual marxa amb temps";
        } else if (xEstado == 3) {
            return "Manual paro amb temps";
        } else if (xEstado == 4) {
            return "Manual marxa sense temps";
        } else if (xEstado == 5) {
            return "Manual paro sense temps";
        } else if (xEstado == 6) {
            return "Ajornat en espera de poder entrar en curs";
        } else if (xEstado == 7) {
            return "Reg ajornat";
        } else if (xEstado == 8) {
            return "Paro definitiu";
        } else if (xEstado == 9) {
            return "Dora de servei";
        } else if (xEstado == 10) {
            return "Aparca el pivot";
        } else if (xEstado == 11) {
            return "Surt d'aparcat";
        } else if (xEstado == 12) {
            return "Obert reg pero sense moure i espera pressió";
        } else if (xEstado == 13) {
            return "Tepmoritzxa avançament motor 1";
        } else if (xEstado == 14) {
            return "Regant en porteria";
        } else if (xEstado == 15) {
            // Code 15 still gets a label of its own, so it never falls through to the default.
            return "No s'utilitza";
        } else {
            // Reached only for values below 0 or above 15, for example 16 or -1.
            return "---";
        }
    }

}
