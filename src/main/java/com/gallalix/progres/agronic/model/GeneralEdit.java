package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralEdit {

    /**
     * When writing, Gson leaves out null fields unless serializeNulls is enabled. An unset field
     * therefore produces no key at all rather than a null.
     */
    @SerializedName("IDKEquipo")
    @Expose
    private Integer iDKEquipo;
    /**
     * The field is id here but iD in General, with accessors getId/setId versus getID/setID. Both
     * map to the same ID key, so only the Java side differs.
     */
    @SerializedName("ID")
    @Expose
    private Integer id;
    @SerializedName("Nombre")
    @Expose
    private String nombre;
    /**
     * Declaration order differs from General. JSON objects are unordered, so matching is by key
     * name alone.
     */
    @SerializedName("FrecuenciaDeDias")
    @Expose
    private Integer frecuenciaDeDias;
    @SerializedName("RiegoPorPasadasTiempo")
    @Expose
    private Integer riegoPorPasadasTiempo;
    @SerializedName("NumAreasRiego")
    @Expose
    private Integer numAreasRiego;
    @SerializedName("HoraInicio")
    @Expose
    private Integer horaInicio;
    @SerializedName("DiasFrecuencia")
    @Expose
    private Integer diasFrecuencia;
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
    @SerializedName("Pasadas")
    @Expose
    private Integer pasadas;
    @SerializedName("TiempoDeRiego")
    @Expose
    private Integer tiempoDeRiego;
    @SerializedName("Direccion")
    @Expose
    private Integer direccion;
    @SerializedName("RetornoSinRiego")
    @Expose
    private Integer retornoSinRiego;
    /**
     * These three keys exist only in this class. Reading a General JSON object into it leaves them
     * null.
     */
    @SerializedName("RiegoEnPorteria")
    @Expose
    private Integer riegoEnPorteria;
    @SerializedName("PorteriaVirtualInicio")
    @Expose
    private Integer porteriaVirtualInicio;
    @SerializedName("PorteriaVirtualFinal")
    @Expose
    private Integer porteriaVirtualFinal;
    @SerializedName("Velocidad")
    @Expose
    private Integer velocidad;
    @SerializedName("Caudal")
    @Expose
    private Integer caudal;
    @SerializedName("LongitudTotal")
    @Expose
    private Integer longitudTotal;
    @SerializedName("SalidaVelocidad")
    @Expose
    private Integer salidaVelocidad;

    /**
     * @return The iDKEquipo
     */
    public Integer getIDKEquipo() {
        // Accessors store and return values as given. Null is allowed and nothing is
        // range-checked, so any validation must happen before the object is filled.
        return iDKEquipo;
    }

    /**
     * @param iDKEquipo The IDKEquipo
     */
    public void setIDKEquipo(Integer iDKEquipo) {
        this.iDKEquipo = iDKEquipo;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The ID
     */
    public void setId(Integer id) {
        this.id = id;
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
     * @return The riegoEnPorteria
     */
    public Integer getRiegoEnPorteria() {
        return riegoEnPorteria;
    }

    /**
     * @param riegoEnPorteria The RiegoEnPorteria
     */
    public void setRiegoEnPorteria(Integer riegoEnPorteria) {
        this.riegoEnPorteria = riegoEnPorteria;
    }

    /**
     * @return The porteriaVirtualInicio
     */
    public Integer getPorteriaVirtualInicio() {
        return porteriaVirtualInicio;
    }

    /**
     * @param porteriaVirtualInicio The PorteriaVirtualInicio
     */
    public void setPorteriaVirtualInicio(Integer porteriaVirtualInicio) {
        this.porteriaVirtualInicio = porteriaVirtualInicio;
    }

    /**
     * @return The porteriaVirtualFinal
     */
    public Integer getPorteriaVirtualFinal() {
        return porteriaVirtualFinal;
    }

    /**
     * @param porteriaVirtualFinal The PorteriaVirtualFinal
     */
    public void setPorteriaVirtualFinal(Integer porteriaVirtualFinal) {
        this.porteriaVirtualFinal = porteriaVirtualFinal;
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

}
