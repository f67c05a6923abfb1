/*
 * Holds one program's settings as int fields plus lists of sector and fertilizer entries, filled
 * from a JSON object and written back as a one-element JSON array string. The JSON constructor
 * creates both lists and then loadFromJSON copies each key that is present. toJSON writes every
 * scalar and hands the lists to getSectorsJSON, which renumbers and pads the sectors, and to
 * getFertilizersJSON. The display helpers turn stored integers into text according to
 * UnidadesRiego, UnidadesFertilizante or Proporcional, so those fields decide the output format.
 * The add and update methods match entries by id and change the shared lists in place.
 */
package com.gallalix.progres.agronic.model.programs;

import com.gallalix.progres.agronic.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Field names differ from JSON keys in three places: nombre is "Nombre", ReferenchaPH is
 * "ReferenciaPH" and sectors is "Sectores"; loadFromJSON and toJSON both depend on that mapping.
 */
public class ProgramEdit7000 {

    private int ID;
    private int IDKEquipo;
    /**
     * Lunes to Domingo are plain ints copied to and from JSON keys of the same names; no method
     * here checks their range.
     */
    private int Lunes;
    private int Martes;
    private int Miercoles;
    private int Jueves;
    private int Viernes;
    private int Sabado;
    private int Domingo;
    private int DiasFrecuencia;
    private int FactorManual;
    /**
     * After a JSON load this holds only sectors whose Valor is above zero; it stays null after the
     * no-argument constructor.
     */
    private List<ProgramEdit7000Sector> sectors;
    /**
     * Kept in JSON order with no filtering, so valueFertilizerUnit's index i matches the position
     * in the loaded array.
     */
    private List<ProgramEdit7000Fertilizer> Fertilizantes;
    /**
     * Six independent start values, each read and written under key Inicio1 to Inicio6 with no
     * validation.
     */
    private int Inicio1;
    private int Inicio2;
    private int Inicio3;
    private int Inicio4;
    private int Inicio5;
    private int Inicio6;
    private String nombre;
    private int NumFertilizantes; //Almacena la configuración de los canales de abono que se usarán en el programa
    private int NumFertilizantesCE; //Almacena la configuración de los canales en función de la conductividad que se usarán en el programa
    private int PorDiasPausa;
    private int PostRiego;/* Time */
    /**
     * valueFertilizerUnit treats only the value 1 as proportional; any other value falls through
     * to the unit formats.
     */
    private int Proporcional; //Indica si se va a usar dosificación proporcional o no
    /**
     * PuntoEntrada and PuntoReferencia values are stored in tenths; their ...String getters divide
     * by 10 and append " mS".
     */
    private int PuntoEntrada1;
    private int PuntoEntrada2;
    private int PuntoReferencia1;
    private int PuntoReferencia2;
    /**
     * Stored in tenths under the JSON key ReferenciaPH; getRefPhValue divides it by 10 for
     * display.
     */
    private int ReferenchaPH;
    private int RegularEntradaCE;
    private int SectoresPorGrupo;
    /**
     * Chooses the non-proportional format in valueFertilizerUnit: 0 through
     * DateUtils.minutesToHHMM, 1 as two zero-padded numbers with ' and '' marks, 2 with "l", 3
     * with "cl", anything else "-".
     */
    private int UnidadesFertilizante;
    /**
     * Chooses the branch in getPostRiegoValue, getSectorValue, getSectorPreRegValue and
     * getFertUnitsValue; values outside 0 to 3 give "-".
     */
    private int UnidadesRiego; //0 = MM; 1 = SS; 2 = m3; 3 = Litros

    /**
     * Leaves sectors and Fertilizantes null, so setSectors and setFertilizantes must run before
     * addSector, the update methods, toJSON or valueFertilizerUnit, which all dereference the
     * lists.
     */
    public ProgramEdit7000() {

    }

    /**
     * Both lists are created before loading because loadFromJSON appends to them rather than
     * assigning new ones.
     */
    public ProgramEdit7000(JSONObject jsonObject){
        sectors = new ArrayList<>();
        Fertilizantes = new ArrayList<>();
        loadFromJSON(jsonObject);
    }

    /**
     * Each key is read only if present, so missing keys keep the field default (0 or null).
     * A null or non-numeric value also keeps the current field value.
     */
    private void loadFromJSON(JSONObject jsonObject){

        // Scalar fields use optInt, so a bad value keeps the field as it was. A null Sectores is
        // skipped; any other JSONException from the sector or fertilizer arrays ends parsing
        // silently.
        try {
            if (jsonObject.has("ID"))
                this.ID = jsonObject.optInt("ID", this.ID);
            if (jsonObject.has("IDKEquipo"))
                this.IDKEquipo = jsonObject.optInt("IDKEquipo", this.IDKEquipo);
            if (jsonObject.has("Lunes"))
                this.Lunes = jsonObject.optInt("Lunes", this.Lunes);
            if (jsonObject.has("Martes"))
                this.Martes = jsonObject.optInt("Martes", this.Martes);
            if (jsonObject.has("Miercoles"))
                this.Miercoles = jsonObject.optInt("Miercoles", this.Miercoles);
            if (jsonObject.has("Jueves"))
                this.Jueves = jsonObject.optInt("Jueves", this.Jueves);
            if (jsonObject.has("Viernes"))
                this.Viernes = jsonObject.optInt("Viernes", this.Viernes);
            if (jsonObject.has("Sabado"))
                this.Sabado = jsonObject.optInt("Sabado", this.Sabado);
            if (jsonObject.has("Domingo"))
                this.Domingo = jsonObject.optInt("Domingo", this.Domingo);
            if (jsonObject.has("DiasFrecuencia"))
                this.DiasFrecuencia = jsonObject.optInt("DiasFrecuencia", this.DiasFrecuencia);
            if (jsonObject.has("FactorManual"))
                this.FactorManual = jsonObject.optInt("FactorManual", this.FactorManual);
            if (jsonObject.has("Nombre"))
                this.nombre = jsonObject.optString("Nombre", this.nombre);
            if (jsonObject.has("NumFertilizantes"))
                this.NumFertilizantes = jsonObject.optInt("NumFertilizantes", this.NumFertilizantes);
            if (jsonObject.has("NumFertilizantesCE"))
                this.NumFertilizantesCE = jsonObject.optInt("NumFertilizantesCE", this.NumFertilizantesCE);
            if (jsonObject.has("PorDiasPausa"))
                this.PorDiasPausa = jsonObject.optInt("PorDiasPausa", this.PorDiasPausa);
            if (jsonObject.has("PostRiego"))
                this.PostRiego = jsonObject.optInt("PostRiego", this.PostRiego);
            if (jsonObject.has("Proporcional"))
                this.Proporcional = jsonObject.optInt("Proporcional", this.Proporcional);
            if (jsonObject.has("PuntoEntrada1"))
                this.PuntoEntrada1 = jsonObject.optInt("PuntoEntrada1", this.PuntoEntrada1);
            if (jsonObject.has("PuntoEntrada2"))
                this.PuntoEntrada2 = jsonObject.optInt("PuntoEntrada2", this.PuntoEntrada2);
            if (jsonObject.has("PuntoReferencia1"))
                this.PuntoReferencia1 = jsonObject.optInt("PuntoReferencia1", this.PuntoReferencia1);
            if (jsonObject.has("PuntoReferencia2"))
                this.PuntoReferencia2 = jsonObject.optInt("PuntoReferencia2", this.PuntoReferencia2);
            // The key is ReferenciaPH while the field is ReferenchaPH; renaming either side breaks
            // the round trip with toJSON.
            if (jsonObject.has("ReferenciaPH"))
                this.ReferenchaPH = jsonObject.optInt("ReferenciaPH", this.ReferenchaPH);
            if (jsonObject.has("RegularEntradaCE"))
                this.RegularEntradaCE = jsonObject.optInt("RegularEntradaCE", this.RegularEntradaCE);

            if (jsonObject.has("Inicio1"))
                this.Inicio1 = jsonObject.optInt("Inicio1", this.Inicio1);
            if (jsonObject.has("Inicio2"))
                this.Inicio2 = jsonObject.optInt("Inicio2", this.Inicio2);
            if (jsonObject.has("Inicio3"))
                this.Inicio3 = jsonObject.optInt("Inicio3", this.Inicio3);
            if (jsonObject.has("Inicio4"))
                this.Inicio4 = jsonObject.optInt("Inicio4", this.Inicio4);
            if (jsonObject.has("Inicio5"))
                this.Inicio5 = jsonObject.optInt("Inicio5", this.Inicio5);
            if (jsonObject.has("Inicio6"))
                this.Inicio6 = jsonObject.optInt("Inicio6", this.Inicio6);

            if (jsonObject.has("UnidadesRiego"))
                this.UnidadesRiego = jsonObject.optInt("UnidadesRiego", this.UnidadesRiego);
            if (jsonObject.has("UnidadesFertilizante"))
                this.UnidadesFertilizante = jsonObject.optInt("UnidadesFertilizante", this.UnidadesFertilizante);
            if (jsonObject.has("SectoresPorGrupo"))
                this.SectoresPorGrupo = jsonObject.optInt("SectoresPorGrupo", this.SectoresPorGrupo);

            // Arrays are read after every scalar, so a failure here keeps the scalars already set;
            // because sectors come first, a bad sector entry also stops the fertilizers from
            // loading.
            if (jsonObject.has("Sectores") && !jsonObject.isNull("Sectores")){
                JSONArray arrSectors = jsonObject.getJSONArray("Sectores");

                for (int i = 0; i < arrSectors.length(); i++) {
                    // getJSONObject throws for a non-object element, which ends the whole load;
                    // sectors already added stay in the list.
                    JSONObject jsonObjectSector = arrSectors.getJSONObject(i);
                    // A sector missing one of its keys keeps 0 for that key and those after it, so
                    // a missing Valor makes the sector fail the next check.
                    ProgramEdit7000Sector sector = new ProgramEdit7000Sector(jsonObjectSector);
                    // Sectors with Valor 0 or below are skipped. This also drops the all-zero
                    // padding rows that getSectorsJSON appends, so a toJSON then load round trip
                    // returns only the real sectors; Valor 5 is kept, Valor 0 is not.
                    if (sector.getValor() > 0)
                        sectors.add(sector);
                }
            }

            // Every fertilizer is added, zero entries included, in array order.
            if (jsonObject.has("Fertilizantes")){
                JSONArray arrFertilizantes = jsonObject.getJSONArray("Fertilizantes");

                for (int i = 0; i < arrFertilizantes.length(); i++) {
                    JSONObject jsonObjectFertilizante = arrFertilizantes.getJSONObject(i);
                    ProgramEdit7000Fertilizer fertilizer = new ProgramEdit7000Fertilizer(jsonObjectFertilizante);
                    Fertilizantes.add(fertilizer);
                }
            }

        } catch (JSONException e) {
        }

    }


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIDKEquipo() {
        return IDKEquipo;
    }

    public void setIDKEquipo(int IDKEquipo) {
        this.IDKEquipo = IDKEquipo;
    }

    public int getDiasFrecuencia() {
        return DiasFrecuencia;
    }

    public void setDiasFrecuencia(int diasFrecuencia) {
        DiasFrecuencia = diasFrecuencia;
    }

    public int getFactorManual() {
        return FactorManual;
    }

    public void setFactorManual(int factorManual) {
        FactorManual = factorManual;
    }

    public List<ProgramEdit7000Fertilizer> getFertilizantes() {
        return Fertilizantes;
    }

    public void setFertilizantes(List<ProgramEdit7000Fertilizer> fertilizantes) {
        Fertilizantes = fertilizantes;
    }

    /**
     * i must be a valid index into Fertilizantes or get throws. With Proporcional 1 the text is
     * ProporcionRiego/ProporcionFert, e.g. 3 and 2 give "3/2"; otherwise ProporcionFert alone is
     * formatted according to UnidadesFertilizante.
     */
    public String valueFertilizerUnit(int i){
        if (getProporcional() == 1){
            int riego = Fertilizantes.get(i).getProporcionRiego();
            int fertilizante = Fertilizantes.get(i).getProporcionFert();
            return String.format("%s/%s", riego, fertilizante);
        }else{
            int fertilizante = Fertilizantes.get(i).getProporcionFert();
            if (UnidadesFertilizante == 0) {
                return DateUtils.minutesToHHMM(fertilizante);
            }else if (UnidadesFertilizante == 1) {
                // Integer division gives the first number and % the remainder: 135 gives 2 and 15,
                // printed "02' 15''" with two-digit padding.
                int horas = (int) Math.floor(fertilizante / 60);
                int minutos = fertilizante % 60;
                return String.format("%02d' %02d''", horas, minutos);
            }else if (UnidadesFertilizante == 2) {
                return String.format("%d l", fertilizante);
            }else if (UnidadesFertilizante == 3) {
                return String.format("%d cl", fertilizante);
            }
        }

        // Reached only when Proporcional is not 1 and UnidadesFertilizante is outside 0 to 3.
        return "-";
    }

    /**
     * Returns a one-element array string such as "[{...}]", or an empty string if any put throws;
     * the keys written here must match those read in loadFromJSON for a round trip.
     */
    public String toJSON(){
        JSONArray json = new JSONArray();

        JSONObject tmp = new JSONObject();
        try {
            tmp.put("IDKEquipo", getIDKEquipo());
            tmp.put("ID", getID());
            tmp.put("Nombre", getNombre());
            tmp.put("Lunes", getLunes());
            tmp.put("Martes", getMartes());
            tmp.put("Miercoles", getMiercoles());
            tmp.put("Jueves", getJueves());
            tmp.put("Viernes", getViernes());
            tmp.put("Sabado", getSabado());
            tmp.put("Domingo", getDomingo());
            tmp.put("DiasFrecuencia", getDiasFrecuencia());
            tmp.put("FactorManual", getFactorManual());
            tmp.put("Inicio1", getInicio1());
            tmp.put("Inicio2", getInicio2());
            tmp.put("Inicio3", getInicio3());
            tmp.put("Inicio4", getInicio4());
            tmp.put("Inicio5", getInicio5());
            tmp.put("Inicio6", getInicio6());
            tmp.put("NumFertilizantes", getNumFertilizantes());
            tmp.put("NumFertilizantesCE", getNumFertilizantesCE());
            tmp.put("PorDiasPausa", getPorDiasPausa());
            tmp.put("PostRiego", getPostRiego());
            tmp.put("Proporcional", getProporcional());
            tmp.put("PuntoEntrada1", getPuntoEntrada1());
            tmp.put("PuntoEntrada2", getPuntoEntrada2());
            tmp.put("PuntoReferencia1", getPuntoReferencia1());
            tmp.put("PuntoReferencia2", getPuntoReferencia2());
            tmp.put("ReferenciaPH", getReferenchaPH());
            tmp.put("RegularEntradaCE", getRegularEntradaCE());
            tmp.put("UnidadesFertilizante", getUnidadesFertilizante());
            tmp.put("UnidadesRiego", getUnidadesRiego());
            tmp.put("SectoresPorGrupo", getSectoresPorGrupo());
            // The sector array is padded to at least 32 rows and renumbered, so the IDs sent are
            // list positions, not the sectors' own id values.
            tmp.put("Sectores", getSectorsJSON());
            tmp.put("Fertilizantes", getFertilizersJSON());

            json.put(tmp);
        } catch (JSONException e) {
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();

            return "";
        }

        return json.toString();
    }

    /**
     * Builds one object per sector with ID set to its 1-based list position, then appends all-zero
     * rows until there are 32; a list longer than 32 is written in full, not cut. Example: three
     * sectors give IDs 1, 2, 3 followed by 29 zero rows.
     */
    public JSONArray getSectorsJSON(){
        JSONArray json = new JSONArray();

        int i = 1;

        List<ProgramEdit7000Sector> secs = getSectors();

        for (ProgramEdit7000Sector sec : secs){

            try {
                System.out.println("Sector " + sec.getSector() + " i=" + i + " valor=" + sec.getValor());

                JSONObject tmp = new JSONObject();
                // The post-increment numbers rows 1, 2, 3 in list order, ignoring sec.getId().
                tmp.put("ID", i++);
                tmp.put("PreRiego", sec.getPreRiego());
                tmp.put("Sector", sec.getSector());
                tmp.put("Valor", sec.getValor());
                json.put(tmp);
            } catch (JSONException e) {

            }
        }

        // The controller expects 32 sector entries; pad with empty ones
        try {
            while (json.length() < 32){
                JSONObject tmp = new JSONObject();
                tmp.put("ID", 0);
                tmp.put("PreRiego", 0);
                tmp.put("Sector", 0);
                tmp.put("Valor", 0);
                json.put(tmp);
            }
        } catch (JSONException e) {
        }

        return json;
    }

    /**
     * Numbers fertilizers from 1 in list order, ignoring getID(); unlike sectors the array is not
     * padded, so an empty list gives [].
     */
    public JSONArray getFertilizersJSON(){
        JSONArray json = new JSONArray();

        int i = 1;

        List<ProgramEdit7000Fertilizer> fertilizantes = getFertilizantes();

        for (ProgramEdit7000Fertilizer fert : fertilizantes){
            try {
                JSONObject tmp = new JSONObject();
                tmp.put("ID", i++);
                tmp.put("ProporcionCE", fert.getProporcionCE());
                tmp.put("ProporcionFert", fert.getProporcionFert());
                tmp.put("ProporcionRiego", fert.getProporcionRiego());
                json.put(tmp);
            } catch (JSONException e) {

            }
        }


        return json;
    }

    public int getInicio1() {
        return Inicio1;
    }

    public void setInicio1(int inicio1) {
        Inicio1 = inicio1;
    }

    public int getInicio2() {
        return Inicio2;
    }

    public void setInicio2(int inicio2) {
        Inicio2 = inicio2;
    }

    public int getInicio3() {
        return Inicio3;
    }

    public void setInicio3(int inicio3) {
        Inicio3 = inicio3;
    }

    public int getInicio4() {
        return Inicio4;
    }

    public void setInicio4(int inicio4) {
        Inicio4 = inicio4;
    }

    public int getInicio5() {
        return Inicio5;
    }

    public void setInicio5(int inicio5) {
        Inicio5 = inicio5;
    }

    public int getInicio6() {
        return Inicio6;
    }

    public void setInicio6(int inicio6) {
        Inicio6 = inicio6;
    }

    public int getLunes() {
        return Lunes;
    }

    public void setLunes(int lunes) {
        Lunes = lunes;
    }

    public int getMartes() {
        return Martes;
    }

    public void setMartes(int martes) {
        Martes = martes;
    }

    public int getMiercoles() {
        return Miercoles;
    }

    public void setMiercoles(int miercoles) {
        Miercoles = miercoles;
    }

    public int getJueves() {
        return Jueves;
    }

    public void setJueves(int jueves) {
        Jueves = jueves;
    }

    public int getViernes() {
        return Viernes;
    }

    public void setViernes(int viernes) {
        Viernes = viernes;
    }

    public int getSabado() {
        return Sabado;
    }

    public void setSabado(int sabado) {
        Sabado = sabado;
    }

    public int getDomingo() {
        return Domingo;
    }

    public void setDomingo(int domingo) {
        Domingo = domingo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getNumFertilizantes() {
        return NumFertilizantes;
    }

    public void setNumFertilizantes(int numFertilizantes) {
        NumFertilizantes = numFertilizantes;
    }

    public int getNumFertilizantesCE() {
        return NumFertilizantesCE;
    }

    public void setNumFertilizantesCE(int numFertilizantesCE) {
        NumFertilizantesCE = numFertilizantesCE;
    }

    public int getPorDiasPausa() {
        return PorDiasPausa;
    }

    public void setPorDiasPausa(int porDiasPausa) {
        this.PorDiasPausa = porDiasPausa;
    }

    public int getPostRiego() {
        return PostRiego;
    }

    public void setPostRiego(int postRiego) {
        PostRiego = postRiego;
    }

    public int getProporcional() {
        return Proporcional;
    }

    public void setProporcional(int proporcional) {
        this.Proporcional = proporcional;
    }

    public int getPuntoEntrada1() {
        return PuntoEntrada1;
    }

    /**
     * Divides the tenths value by 10 and shows at most one decimal: 25 gives "2.5 mS", 20 gives "2
     * mS" because # drops a trailing zero; the decimal separator follows the default locale.
     */
    public String getPuntoEntrada1String() {
        DecimalFormat df = new DecimalFormat("##.#");
        return (df.format(getPuntoEntrada1() / 10.0f)) + " mS";
    }

    public void setPuntoEntrada1(int puntoEntrada1) {
        PuntoEntrada1 = puntoEntrada1;
    }

    public int getPuntoEntrada2() {
        return PuntoEntrada2;
    }

    /**
     * Same tenths-to-mS formatting as getPuntoEntrada1String, applied to PuntoEntrada2.
     */
    public String getPuntoEntrada2String() {
        DecimalFormat df = new DecimalFormat("##.#");
        return (df.format(getPuntoEntrada2() / 10.0f)) + " mS";
    }

    public void setPuntoEntrada2(int puntoEntrada2) {
        PuntoEntrada2 = puntoEntrada2;
    }

    public int getPuntoReferencia1() {
        return PuntoReferencia1;
    }

    /**
     * Same tenths-to-mS formatting as getPuntoEntrada1String, applied to PuntoReferencia1.
     */
    public String getPuntoReferenciaEntrada1String() {
        DecimalFormat df = new DecimalFormat("##.#");
        return (df.format(getPuntoReferencia1() / 10.0f)) + " mS";
    }

    public void setPuntoReferencia1(int puntoReferencia1) {
        PuntoReferencia1 = puntoReferencia1;
    }

    public int getPuntoReferencia2() {
        return PuntoReferencia2;
    }

    /**
     * Same tenths-to-mS formatting as getPuntoEntrada1String, applied to PuntoReferencia2.
     */
    public String getPuntoReferenciaEntrada2String() {
        DecimalFormat df = new DecimalFormat("##.#");
        return (df.format(getPuntoReferencia2() / 10.0f)) + " mS";
    }

    public void setPuntoReferencia2(int puntoReferencia2) {
        PuntoReferencia2 = puntoReferencia2;
    }

    public int getReferenchaPH() {
        return ReferenchaPH;
    }

    public void setReferenchaPH(int referenchaPH) {
        ReferenchaPH = referenchaPH;
    }

    public int getRegularEntradaCE() {
        return RegularEntradaCE;
    }

    public void setRegularEntradaCE(int regularEntradaCE) {
        this.RegularEntradaCE = regularEntradaCE;
    }

    public List<ProgramEdit7000Sector> getSectors() {
        return sectors;
    }

    public void setSectors(List<ProgramEdit7000Sector> sectors) {

        this.sectors = sectors;
    }

    public int getSectoresPorGrupo() {
        return SectoresPorGrupo;
    }

    public void setSectoresPorGrupo(int sectoresPorGrupo) {
        SectoresPorGrupo = sectoresPorGrupo;
    }

    public int getUnidadesFertilizante() {
        return UnidadesFertilizante;
    }

    public void setUnidadesFertilizante(int unidadesFertilizante) {
        this.UnidadesFertilizante = unidadesFertilizante;
    }

    public int getUnidadesRiego() {
        return UnidadesRiego;
    }

    public void setUnidadesRiego(int unidadesRiego) {
        this.UnidadesRiego = unidadesRiego;
    }

    /**
     * Formats the stored PostRiego by UnidadesRiego; in mode 0 it reads the value as minutes,
     * while the int overload below reads its argument as seconds, so the two give different text
     * for the same number in that mode.
     */
    public String getPostRiegoValue() {
        int value = getPostRiego();

        if (UnidadesRiego == 0) {
            return DateUtils.minutesToHHMM(value);
        }else if (UnidadesRiego == 1) {
            // Integer division and remainder split the value: 125 gives "2' 5''", without the zero
            // padding used in valueFertilizerUnit.
            int horas = (int) Math.floor(value / 60);
            int minutos = value % 60;
            return String.format("%d' %d''", horas, minutos);
        }else if (UnidadesRiego == 2) {
            return String.format("%d m3", value);
        }else if (UnidadesRiego == 3) {
            return String.format("%d l", value);
        }

        return "-";
    }

    /**
     * Formats any given value with the PostRiego branches except mode 0, which goes through
     * DateUtils.secondsToHHMM.
     */
    public String getPostRiegoValue(int value) {
        if (UnidadesRiego == 0) {
            return DateUtils.secondsToHHMM(value);
        }else if (UnidadesRiego == 1) {
            int horas = (int) Math.floor(value / 60);
            int minutos = value % 60;
            return String.format("%d' %d''", horas, minutos);
        }else if (UnidadesRiego == 2) {
            return String.format("%d m3", value);
        }else if (UnidadesRiego == 3) {
            return String.format("%d l", value);
        }

        return "-";
    }

    /**
     * Divides the tenths value by 10 and keeps one decimal: 65 gives "6.5"; String.format uses the
     * default locale's decimal separator.
     */
    public String getRefPhValue() {
        return String.format("%.01f", getReferenchaPH() / 10F);
    }

    /**
     * Formats a value by UnidadesRiego: mode 0 through minutesToHHMM, 1 as value/60 and value%60
     * with ' and '' marks, 2 with "m3", 3 with "l", otherwise "-".
     */
    public String getSectorValue(int value){
        if (UnidadesRiego == 0) {
            return DateUtils.minutesToHHMM(value);
        }else if (UnidadesRiego == 1) {
            int horas = (int) Math.floor(value / 60);
            int minutos = value % 60;
            return String.format("%d' %d''", horas, minutos);
        }else if (UnidadesRiego == 2) {
            return String.format("%d m3", value);
        }else if (UnidadesRiego == 3) {
            return String.format("%d l", value);
        }

        return "-";
    }

    /**
     * Produces exactly the same text as getSectorValue for every input.
     */
    public String getSectorPreRegValue(int value){
        if (UnidadesRiego == 0) {
            return DateUtils.minutesToHHMM(value);
        }else if (UnidadesRiego == 1) {
            int horas = (int) Math.floor(value / 60);
            int minutos = value % 60;
            return String.format("%d' %d''", horas, minutos);
        }else if (UnidadesRiego == 2) {
            return String.format("%d m3", value);
        }else if (UnidadesRiego == 3) {
            return String.format("%d l", value);
        }

        return "-";
    }

    /**
     * Branches on UnidadesRiego, not UnidadesFertilizante, and in mode 0 reads the value as
     * seconds; its output matches getPostRiegoValue(int) for every input.
     */
    public String getFertUnitsValue(int value) {
        if (UnidadesRiego == 0) {
            return DateUtils.secondsToHHMM(value);
        }else if (UnidadesRiego == 1) {
            int horas = (int) Math.floor(value / 60);
            int minutos = value % 60;
            return String.format("%d' %d''", horas, minutos);
        }else if (UnidadesRiego == 2) {
            return String.format("%d m3", value);
        }else if (UnidadesRiego == 3) {
            return String.format("%d l", value);
        }

        return "-";
    }

    /**
     * Appends without checking for an existing id, so duplicate ids can appear; addOrUpdateSector
     * merges instead.
     */
    public void addSector(ProgramEdit7000Sector sector) {
        sectors.add(sector);
    }

    /**
     * Copies sec into every sector with the same id; only when none matches is sec itself
     * appended, so the list then holds the caller's object and later changes to sec show up here.
     */
    public void addOrUpdateSector(ProgramEdit7000Sector sec) {
        // localizado stays true while no match is found and is cleared by any match, so true at
        // the end means append.
        boolean localizado = true;

        for (ProgramEdit7000Sector sector : sectors){
            if (sector.getId() == sec.getId()) {
                localizado = false;
                sector.copy(sec);
            }
        }

        if (localizado){
            sectors.add(sec);
        }
    }

    /**
     * Like addOrUpdateSector but never appends: an unknown id leaves the list unchanged.
     */
    public void updateSector(ProgramEdit7000Sector sec){
        for (ProgramEdit7000Sector sector : sectors){
            if (sector.getId() == sec.getId()) {
                sector.copy(sec);
            }
        }
    }

    /**
     * Copies fert into each fertilizer with the same ID; set stores back the object just changed,
     * so the list's length and order never change and an unknown ID does nothing.
     */
    public void updateFert(ProgramEdit7000Fertilizer fert) {
        for (int i = 0; i < getFertilizantes().size(); i++){
            ProgramEdit7000Fertilizer f = getFertilizantes().get(i);
            if (f.getID() == fert.getID()) {
                f.copy(fert);
                getFertilizantes().set(i, f);
            }
        }
    }
}
