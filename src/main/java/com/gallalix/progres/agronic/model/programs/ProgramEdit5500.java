/*
 * Holds one editable irrigation program: scheduling, fertilizer, pH/CE regulation and a list of
 * ProgramEdit5500Sector entries. The JSON constructor fills the fields from an object, and toJSON
 * writes them back as a one-element JSON array. The fertilizer, reference and sector methods turn
 * stored integers into display strings, choosing the unit and decimal count from the Unidades* and
 * Decimales* fields. The program's irrigation unit, decimals and volume/time settings are copied
 * onto each sector as it is loaded or added. The sector list only exists after the JSON
 * constructor or setSectors, so either must run before any sector method.
 */
package com.gallalix.progres.agronic.model.programs;

import com.gallalix.progres.agronic.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mutable value object; the integer fields keep Java's default of 0 until loadFromJSON or a setter
 * assigns them, and the String fields stay null until then.
 */
public class ProgramEdit5500 {


    private String nombre;
    /**
     * Read from and written to the JSON key spelled FrecuenciaDeDias, not the field's own
     * spelling.
     */
    private int FrequenciaDeDias;
    private int TipoInicio;
    private int HoraInicio1;
    private int HoraInicio2;
    private int HoraInicio3;
    private int Secuencial;
    private int Lunes;
    private int Martes;
    private int Miercoles;
    private int Jueves;
    private int Viernes;
    private int Sabado;
    private int Domingo;
    private int DiasFrecuencia;
    private int Activaciones;
    private int ActivacionesFrec;
    private int TipoFertilizacion;


    private int pHRegulacion;
    private int CERegulacion;


    private int OpcionMezcla;
    private int CEEntrada;
    private int PostRiego;
    private int PreRiego;

    /**
     * Selects the branch in getSectorValue and getPostPrePreRiego, and is copied onto every sector
     * by loadFromJSON and addSector.
     */
    private int UnidadesRiego;
    private int UnidadesFertilizante;
    private int UnidadesFertilizanteF5;
    private int DecimalesRiego;

    /**
     * Number of decimals used for fertilizer values 1 to 4 when shown as litres or l/ha;
     * DecimalesFertF5 plays the same role for fertilizer 5.
     */
    private int DecimalesFert;
    private int DecimalesFertF5 ;
    private int DecimalesCEReg;
    private int DecimalesPHReg;
    private int DecimalesCEEnt;
    private int EnterospHReg;
    private int EnterosCEReg;
    private int EnterosCEEnt;

    /**
     * Filled only by loadFromJSON, where a text value of null in any letter case is turned into an
     * empty string.
     */
    private String UnidadesCEEnt;
    private String UnidadesCEReg;

    private String UnidadespHReg;

    /**
     * Fertilizer amounts are kept as decimal integer text, because getFertilizanteValue and
     * getFertilizante5Value parse them with Integer.parseInt before formatting.
     */
    private String Fertilizante1;
    private String Fertilizante2;
    private String Fertilizante3;
    private String Fertilizante4;
    private String Fertilizante5;
    private int VolumenTiempo;

    /**
     * The three Referencia* values are scaled integers; getReferenciaCEValue, getReferenciapHValue
     * and getReferenciaMixValue divide them by 10 or 100 for display.
     */
    private int ReferenciaCE;
    private int ReferenciapH;
    private int ReferenciaMezcla;
    /**
     * Null after the no-argument constructor until setSectors is called; the JSON constructor
     * starts it as an empty list.
     */
    private List<ProgramEdit5500Sector> sectors;
    private int IDKEquipo;
    /**
     * IDKEquipo and ID are written by toJSON but never read by loadFromJSON, so they stay 0 unless
     * their setters are called.
     */
    private int ID;

    /**
     * Filled from the keys MostrarPreRiego and MostrarPostRiego; toJSON does not write them back.
     */
    private int MostarPreRiego;
    private int MostarPostRiego;


    /**
     * Builds one JSON object from the getters and returns it wrapped in a JSONArray as text, or an
     * empty string if org.json throws a JSONException while building it.
     */
    public String toJSON(){
        JSONArray Data=new JSONArray();
        JSONObject jsonObject=new JSONObject();
        try {

            jsonObject.put("IDKEquipo",getIDKEquipo());
            jsonObject.put("ID",getID());

            jsonObject.put("Nombre", getNombre());
            // getSectorsJSON numbers the stored sectors from 1 and pads the array with zero
            // entries up to nine.
            jsonObject.put("Sectores", getSectorsJSON());
            // Always sent as the constant 1; no field backs this key.
            jsonObject.put("SectoresPorGrupo",1);
            jsonObject.put("TipoInicio",getTipoInicio());
            jsonObject.put("TipoFertilizacion",getTipoFertilizacion());
            jsonObject.put("FrecuenciaDeDias",getFrequenciaDeDias());
            jsonObject.put("DiasFrecuencia",getDiasFrecuencia());
            jsonObject.put("Secuencial",getSecuencial());
            jsonObject.put("Lunes",getLunes());
            jsonObject.put("Martes",getMartes());
            jsonObject.put("Miercoles",getMiercoles());
            jsonObject.put("Jueves",getJueves());
            jsonObject.put("Viernes",getViernes());
            jsonObject.put("Sabado",getSabado());
            jsonObject.put("Domingo",getDomingo());
            jsonObject.put("Activaciones",getActivaciones());
            jsonObject.put("ActivacionesFrec",getActivacionesFrec());
            jsonObject.put("HoraInicio1",getHoraInicio1());
            jsonObject.put("HoraInicio2",getHoraInicio2());
            jsonObject.put("HoraInicio3",getHoraInicio3());
            jsonObject.put("UnidadesRiego",getUnidadesRiego());
            jsonObject.put("UnidadesFertilizante",getUnidadesFertilizante());

            jsonObject.put("DecimalesRiego",getDecimalesRiego());
            jsonObject.put("DecimalesFert",getDecimalesFert());

            jsonObject.put("UnidadesFertilizanteF5",getUnidadesFertilizanteF5());
            jsonObject.put("DecimalesFertF5",getDecimalesFertF5());


            // getFertilizante1 strips the text " l." from the field and stores the result, so
            // Fertilizante1 must be non-null before toJSON runs, or a NullPointerException escapes
            // the JSONException catch.
            jsonObject.put("Fertilizante1",getFertilizante1());
            jsonObject.put("Fertilizante2",getFertilizante2());
            jsonObject.put("Fertilizante3",getFertilizante3());
            jsonObject.put("Fertilizante4",getFertilizante4());
            // The key FertilizanteF5 pairs with the Fertilizante5 field, the same key loadFromJSON
            // reads; getFertilizante5 turns a null field into "0" first.
            jsonObject.put("FertilizanteF5",getFertilizante5());
            jsonObject.put("CERegulacion", getCERegulacion());
            jsonObject.put("ReferenciaCE", getReferenciaCE());


            jsonObject.put("EnterosCEReg", getEnterosCEReg());
            jsonObject.put("DecimalesCEReg", getDecimalesCEReg());
            jsonObject.put("UnidadesCEReg",getUnidadesRiego());


            jsonObject.put("pHRegulacion", getpHRegulacion());
            jsonObject.put("ReferenciapH", getReferenciapH());
            jsonObject.put("EnterospHReg",getEnterospHReg());
            jsonObject.put("DecimalespHReg",getDecimalesPHReg());

            jsonObject.put("UnidadesCEReg", "mS");


            jsonObject.put("OpcionMezcla", getOpcionMezcla());
            jsonObject.put("CEEntrada", getCEEntrada());
            jsonObject.put("ReferenciaMezcla", getReferenciaMezcla());

            jsonObject.put("EnterosCEEnt", getEnterosCEEnt());
            jsonObject.put("DecimalesCEEnt",getDecimalesCEEnt());
            jsonObject.put("UnidadesCEEnt","mS");
            jsonObject.put("VolumenTiempo",getVolumenTiempo());


            // Pre- and post-irrigation go out as strings; loadFromJSON reads them back with
            // getInt, which org.json also accepts for numeric strings.
            jsonObject.put("PostRiego",String.valueOf(getPostRiego()));
            jsonObject.put("PreRiego",String.valueOf( getPreRiego()));

            // The caller receives an array holding exactly this one object, not the bare object.
            Data.put(jsonObject);
            return Data.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * The list must exist before loadFromJSON runs, because its sector loop calls addSector, which
     * appends to it.
     */
    public ProgramEdit5500(JSONObject jsonObject) {
        sectors = new ArrayList<ProgramEdit5500Sector>();
        loadFromJSON(jsonObject);
    }
    /**
     * Leaves sectors null, so setSectors must be called before addSector, getSectorsJSON,
     * getSector, updateSector or addOrUpdateSector.
     */
    public ProgramEdit5500() {
    }
    /**
     * Every key is optional, and a missing key leaves the field unchanged. A JSONException, such
     * as a value of the wrong type, ends the method silently, so fields read before the bad key
     * keep their new values and the rest keep their old ones.
     */
    private void loadFromJSON(JSONObject jsonObject) {
        try {

            // The three irrigation settings are read before the Sectores array because the sector
            // loop copies them onto each sector; moving these reads later would give every sector
            // 0.
            if (jsonObject.has("UnidadesRiego")) {
                UnidadesRiego = jsonObject.getInt("UnidadesRiego");
            }
            if (jsonObject.has("VolumenTiempo")) {
                VolumenTiempo = jsonObject.getInt("VolumenTiempo");
            }
            if (jsonObject.has("DecimalesRiego")) {
                DecimalesRiego = jsonObject.getInt("DecimalesRiego");
            }
            if (jsonObject.has("DecimalesCEReg")) {
                DecimalesCEReg = jsonObject.getInt("DecimalesCEReg");
            }
            if (jsonObject.has("DecimalespHReg")) {
                DecimalesPHReg = jsonObject.getInt("DecimalespHReg");
            }
            if (jsonObject.has("DecimalesCEEnt")) {
                DecimalesCEEnt = jsonObject.getInt("DecimalesCEEnt");
            }
            if (jsonObject.has("Fertilizante1")) {
                Fertilizante1 = jsonObject.getString("Fertilizante1");
            }
            if (jsonObject.has("Fertilizante2")) {
                Fertilizante2 = jsonObject.getString("Fertilizante2");
            }
            if (jsonObject.has("Fertilizante3")) {
                Fertilizante3 = jsonObject.getString("Fertilizante3");
            }
            if (jsonObject.has("Fertilizante4")) {
                Fertilizante4 = jsonObject.getString("Fertilizante4");
            }
            if (jsonObject.has("FertilizanteF5")) {
                Fertilizante5 = jsonObject.getString("FertilizanteF5");
            }
            // The JSON keys say Mostrar while the fields are named Mostar; the getters
            // getMostrarPreRiego and getMostrarPostRiego return these fields.
            if (jsonObject.has("MostrarPreRiego")) {
                MostarPreRiego= jsonObject.getInt("MostrarPreRiego");
            }
            if (jsonObject.has("MostrarPostRiego")) {
                MostarPostRiego = jsonObject.getInt("MostrarPostRiego");
            }
            if (jsonObject.has("PostRiego")) {
                PostRiego = jsonObject.getInt("PostRiego");
            }
            if (jsonObject.has("PreRiego")) {
                PreRiego = jsonObject.getInt("PreRiego");
            }

            // Each array element becomes a ProgramEdit5500Sector; a JSONException on one element
            // ends the whole load, not only that sector.
            if (jsonObject.has("Sectores")) {
                JSONArray sectores = jsonObject.getJSONArray("Sectores");
                for (int i = 0; i < sectores.length(); i++) {
                    JSONObject dt = sectores.getJSONObject(i);
                    ProgramEdit5500Sector sector=new ProgramEdit5500Sector(dt);
                    sector.setUnidadesRiego(UnidadesRiego);
                    sector.setVolumenTiempo(VolumenTiempo);
                    sector.setDecimalesRiego(DecimalesRiego);
                    // Entries whose sector number is 0 are dropped, which removes the zero padding
                    // that getSectorsJSON writes, so a toJSON/load round trip keeps only real
                    // sectors.
                    if (sector.getSector() != 0) {
                        addSector(sector);
                    }
                }
            }
            if (jsonObject.has("Nombre")) {
                nombre = jsonObject.getString("Nombre");
            }
            if (jsonObject.has("FrecuenciaDeDias")) {
                FrequenciaDeDias = jsonObject.getInt("FrecuenciaDeDias");
            }
            if (jsonObject.has("TipoInicio")) {
                TipoInicio = jsonObject.getInt("TipoInicio");
            }
            if (jsonObject.has("HoraInicio1")) {
                HoraInicio1 = jsonObject.getInt("HoraInicio1");
            }
            if (jsonObject.has("HoraInicio2")) {
                HoraInicio2 = jsonObject.getInt("HoraInicio2");
            }
            if (jsonObject.has("HoraInicio3")) {
                HoraInicio3 = jsonObject.getInt("HoraInicio3");
            }
            if (jsonObject.has("Secuencial")) {
                Secuencial = jsonObject.getInt("Secuencial");
            }
            if (jsonObject.has("Lunes")) {
                Lunes = jsonObject.getInt("Lunes");
            }
            if (jsonObject.has("Martes")) {
                Martes = jsonObject.getInt("Martes");
            }
            if (jsonObject.has("Miercoles")) {
                Miercoles = jsonObject.getInt("Miercoles");
            }
            if (jsonObject.has("Jueves")) {
                Jueves = jsonObject.getInt("Jueves");
            }
            if (jsonObject.has("Viernes")) {
                Viernes = jsonObject.getInt("Viernes");
            }
            if (jsonObject.has("Sabado")) {
                Sabado = jsonObject.getInt("Sabado");
            }
            if (jsonObject.has("Domingo")) {
                Domingo = jsonObject.getInt("Domingo");
            }
            if (jsonObject.has("DiasFrecuencia")) {
                DiasFrecuencia = jsonObject.getInt("DiasFrecuencia");
            }
            if (jsonObject.has("Activaciones")) {
                Activaciones = jsonObject.getInt("Activaciones");
            }
            if (jsonObject.has("ActivacionesFrec")) {
                ActivacionesFrec = jsonObject.getInt("ActivacionesFrec");
            }
            if (jsonObject.has("TipoFertilizacion")) {
                TipoFertilizacion = jsonObject.getInt("TipoFertilizacion");
            }
            if (jsonObject.has("UnidadesFertilizante")) {
                UnidadesFertilizante = jsonObject.getInt("UnidadesFertilizante");
            }
            if (jsonObject.has("UnidadesFertilizanteF5")) {
                UnidadesFertilizanteF5 = jsonObject.getInt("UnidadesFertilizanteF5");
            }
            if (jsonObject.has("DecimalesFert")) {
                DecimalesFert = jsonObject.getInt("DecimalesFert");
            }
            if (jsonObject.has("DecimalesFertF5")) {
                DecimalesFertF5 = jsonObject.getInt("DecimalesFertF5");
            }
            if (jsonObject.has("ReferenciapH")) {
                ReferenciapH = jsonObject.getInt("ReferenciapH");
            }
            if (jsonObject.has("CERegulacion")) {
                CERegulacion = jsonObject.getInt("CERegulacion");
            }
            if (jsonObject.has("ReferenciaCE")) {
                ReferenciaCE = jsonObject.getInt("ReferenciaCE");
            }
            if (jsonObject.has("pHRegulacion")) {
                pHRegulacion = jsonObject.getInt("pHRegulacion");
            }
            if (jsonObject.has("OpcionMezcla")) {
                OpcionMezcla = jsonObject.getInt("OpcionMezcla");
            }
            if (jsonObject.has("CEEntrada")) {
                CEEntrada = jsonObject.getInt("CEEntrada");
            }
            if (jsonObject.has("ReferenciaMezcla")) {
                ReferenciaMezcla = jsonObject.getInt("ReferenciaMezcla");
            }
            if (jsonObject.has("EnterosCEEnt")) {
                EnterosCEEnt = jsonObject.getInt("EnterosCEEnt");
            }
            if (jsonObject.has("EnterosCEReg")) {
                EnterosCEReg = jsonObject.getInt("EnterosCEReg");
            }
            if (jsonObject.has("EnterospHReg")) {
                EnterospHReg = jsonObject.getInt("EnterospHReg");
            }
            if (jsonObject.has("EnterosCEEnt")) {
                EnterosCEEnt = jsonObject.getInt("EnterosCEEnt");
            }
            // A stored text of null, in any letter case, is replaced by an empty string so callers
            // can display the units without checking.
            if (jsonObject.has("UnidadespHReg")) {
                UnidadespHReg = jsonObject.getString("UnidadespHReg");
                if(UnidadespHReg==null){
                    UnidadespHReg="";
                }else if(UnidadespHReg.equalsIgnoreCase("null")){
                    UnidadespHReg="";
                }
            }
            if (jsonObject.has("UnidadesCEReg")) {
                UnidadesCEReg = jsonObject.getString("UnidadesCEReg");

                if(UnidadesCEReg==null){
                    UnidadesCEReg="";
                }else if(UnidadesCEReg.equalsIgnoreCase("null")){
                    UnidadesCEReg="";
                }

            }
            if (jsonObject.has("UnidadesCEEnt")) {
                UnidadesCEEnt = jsonObject.getString("UnidadesCEEnt");

                if(UnidadesCEEnt==null){
                    UnidadesCEEnt="";
                }
                if(UnidadesCEEnt.equalsIgnoreCase("null")){
                    UnidadesCEEnt="";
                }

            }

        }catch (JSONException e){

        }
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getFrequenciaDeDias() {
        return FrequenciaDeDias;
    }

    public int getTipoInicio() {
        return TipoInicio;
    }

    public int getHoraInicio1() {
        return HoraInicio1;
    }

    public int getHoraInicio2() {
        return HoraInicio2;
    }

    public int getHoraInicio3() {
        return HoraInicio3;
    }

    public int getSecuencial() {
        return Secuencial;
    }

    public int getLunes() {
        return Lunes;
    }

    public int getMartes() {
        return Martes;
    }

    public int getMiercoles() {
        return Miercoles;
    }

    public int getJueves() {
        return Jueves;
    }

    public int getViernes() {
        return Viernes;
    }

    public int getSabado() {
        return Sabado;
    }

    public int getDomingo() {
        return Domingo;
    }

    public int getDiasFrecuencia() {
        return DiasFrecuencia;
    }

    public int getActivaciones() {
        return Activaciones;
    }

    public int getActivacionesFrec() {
        return ActivacionesFrec;
    }

    public int getTipoFertilizacion() {
        return TipoFertilizacion;
    }

    public int getUnidadesFertilizante() {
        return UnidadesFertilizante;
    }
    public int getUnidadesFertilizanteF5() {
        return UnidadesFertilizanteF5;
    }

    public int getDecimalesFert() {
        return DecimalesFert;
    }

    public int getMostrarPreRiego() {
        return MostarPreRiego;
    }
    public int getMostrarPostRiego() {
        return MostarPostRiego;
    }

    public int getDecimalesFertF5() {
        return DecimalesFertF5;
    }

    /**
     * Removes every " l." from the stored text and saves the result back in the field, so each
     * call changes state; a null field throws NullPointerException here.
     */
    public String getFertilizante1() {
        Fertilizante1 = Fertilizante1.replace(" l.", "");

        return Fertilizante1;
    }
    /**
     * Picks the stored text of fertilizer fe (1 to 5) and formats it as a display string.
     * TipoFertilizacion chooses between percentage and amount, and UnidadesFertilizante with
     * DecimalesFert choose the unit and precision.
     */
    public String getFertilizanteValue(int fe) {
        String Fertilizante="";
        if(fe==1){
            Fertilizante=getFertilizante1();
        }
        if(fe==2){
            Fertilizante=getFertilizante2();
        }
        if(fe==3){
            Fertilizante=getFertilizante3();
        }
        if(fe==4){
            Fertilizante=getFertilizante4();
        }
        if(fe==5){
            Fertilizante=getFertilizante5();
        }



        int Minutes = 0, Seconds = 0;
        String Salida = "-";
        // Parsing happens before any branch, so a fe outside 1 to 5 leaves the text empty and
        // throws NumberFormatException, and so does any non-numeric stored text, even on the
        // percentage path.
        int FertilizanteInt = Integer.parseInt(Fertilizante);
        float Unidad = 0;
        // Type 0 shows the raw stored text followed by a percent sign, for example "35" becomes
        // "35%".
        if ((this.TipoFertilizacion== 0)) {
            Salida = Fertilizante + "%";
        } else {
            if ((this.UnidadesFertilizante == 0)) {
                // The amount is passed to DateUtils.secondsToHHMM as a count of seconds.
                Salida = DateUtils.secondsToHHMM( Integer.valueOf(Fertilizante));
            } else {
                if ((this.UnidadesFertilizante == 1)) {
                    int secs = Integer.valueOf(Fertilizante);
                    // Splits seconds into minutes and remaining seconds without zero padding, for
                    // example 125 becomes 2' 5''.
                    Minutes = (int)Math.floor(secs/60);
                    Seconds = secs%60;
                    Salida = String.format("%d' %d''", Minutes, Seconds , Locale.getDefault());
                } else if ((this.UnidadesFertilizante == 2)) {
                    String.valueOf(FertilizanteInt);
                    // Stored amounts in litres are in hundredths, so 1250 becomes 12.5.
                    Unidad = FertilizanteInt / 100.0f;
                    if ((DecimalesFert== 0)) {
                        // With no decimals the hundredths are rounded to whole litres, for example
                        // 1250 becomes round(12.5) = 13 and shows "13 l"; a DecimalesFert outside
                        // 0 to 3 leaves "-".
                        FertilizanteInt = Math.round(FertilizanteInt / 100.0f);
                        Salida = String.format("%d l", FertilizanteInt);
                    } else if ((DecimalesFert == 1)) {
                        // String.format without a Locale uses the default locale, so the decimal
                        // separator can be a comma.
                        Salida = String.format("%.1f l", Unidad);
                    } else if ((DecimalesFert== 2)) {
                        Salida = String.format("%.2f l", Unidad);
                    } else if ((DecimalesFert == 3)) {
                        Salida = String.format("%.3f l", Unidad);
                    }
                } else if ((this.UnidadesFertilizante == 3)) {

                    Unidad = FertilizanteInt / 100.0f;
                    if ((this.getDecimalesFert() == 0)) {
                        // Integer division here truncates rather than rounds, so 1299 shows "12
                        // l/ha".
                        FertilizanteInt =FertilizanteInt / 100;
                        Salida = FertilizanteInt+ " l/ha";
                    } else {
                        Unidad = FertilizanteInt / 100.0f;
                        if ((this.getDecimalesFert() == 1)) {
                            // The width pads short numbers with a leading space, for example 534
                            // becomes 5.34 and shows " 5.3 l/ha".
                            Salida = String.format("%4.1f", Unidad)+" l/ha";
                        } else if ((this.getDecimalesFert() == 2)) {
                            Salida = String.format("%3.2f", Unidad)+ " l/ha";
                        }else if ((this.getDecimalesFert() == 3)) {
                            Salida = String.format("%1.3f", Unidad)+ " l/ha";
                        }
                    }
                }else {
                    // Any unit code other than 0 to 3 shows "-".
                    Salida="-";
                }
            }

        }

        return Salida;
    }
    /**
     * Formats fertilizer 5 the same way as the unit branches of getFertilizanteValue, but reads
     * UnidadesFertilizanteF5 and DecimalesFertF5 and never checks TipoFertilizacion, so it never
     * shows a percentage.
     */
    public String getFertilizante5Value() {
        String Fertilizante=getFertilizante5();
        int Minutes = 0, Seconds = 0;
        String Salida = "-";
        // getFertilizante5 turns a null field into "0", so an unset fertilizer 5 formats as zero
        // instead of failing to parse.
        int FertilizanteInt = Integer.parseInt(Fertilizante);
        float Unidad = 0;

            if ((this.UnidadesFertilizanteF5 == 0)) {
                Salida = DateUtils.secondsToHHMM( FertilizanteInt);
            } else {
                if ((this.UnidadesFertilizanteF5 == 1)) {
                    int secs = Integer.valueOf(Fertilizante);
                    Minutes = (int)Math.floor(secs/60);
                    Seconds = secs%60;
                    Salida = String.format("%d' %d''", Minutes, Seconds , Locale.getDefault());
                } else if ((this.UnidadesFertilizanteF5 == 2)) {
                    Unidad = FertilizanteInt / 100.0f;
                    if ((DecimalesFertF5== 0)) {
                        // Rounds hundredths to whole litres, for example 1250 shows "13 l".
                        FertilizanteInt = Math.round(FertilizanteInt / 100.0f);
                        Salida = String.format("%d l", FertilizanteInt);
                    } else if ((DecimalesFertF5 == 1)) {
                        Salida = String.format("%.1f l", Unidad);
                    } else if ((DecimalesFertF5 == 2)) {
                        Salida = String.format("%.2f l", Unidad);
                    } else if ((DecimalesFertF5 == 3)) {
                        Salida = String.format("%.3f l", Unidad);
                    }


                } else if ((this.UnidadesFertilizanteF5 == 3)) {

                    Unidad = FertilizanteInt / 100.0f;
                    if ((this.getDecimalesFertF5() == 0)) {
                        // Integer division truncates, for example 1299 shows "12 l/ha".
                        Salida = (FertilizanteInt / 100)+ " l/ha";
                    } else if ((this.getDecimalesFertF5() == 1)) {
                        Salida = String.format("%4.1f", Unidad)+" l/ha";
                    } else if ((this.getDecimalesFertF5() == 2)) {
                        Salida = String.format("%3.2f", Unidad)+ " l/ha";
                    }else if ((this.getDecimalesFertF5() == 3)) {
                        Salida = String.format("%1.3f", Unidad)+ " l/ha";
                    }

                }else {
                    Salida="-";
                }
            }

        return Salida;
    }
    public String getFertilizante2() {
        return Fertilizante2;
    }

    public String getFertilizante3() {
        return Fertilizante3;
    }

    public String getFertilizante4() {
        return Fertilizante4;
    }

    /**
     * Stores "0" in place of a null value, so after this call the field itself is no longer null.
     */
    public String getFertilizante5() {
        if(Fertilizante5==null){
            Fertilizante5="0";
        }
        return Fertilizante5;
    }

    public int getUnidadesRiego() {
        return UnidadesRiego;
    }

    public int getVolumenTiempo() {
        return VolumenTiempo;
    }

    public int getDecimalesRiego() {
        return DecimalesRiego;
    }

    public void setFrequenciaDeDias(int frequenciaDeDias) {
        FrequenciaDeDias = frequenciaDeDias;
    }

    public void setTipoInicio(int tipoInicio) {
        TipoInicio = tipoInicio;
    }

    public void setHoraInicio1(int horaInicio1) {
        HoraInicio1 = horaInicio1;
    }

    public void setHoraInicio2(int horaInicio2) {
        HoraInicio2 = horaInicio2;
    }

    public void setHoraInicio3(int horaInicio3) {
        HoraInicio3 = horaInicio3;
    }

    public void setSecuencial(int secuencial) {
        Secuencial = secuencial;
    }

    public void setLunes(int lunes) {
        Lunes = lunes;
    }

    public void setMartes(int martes) {
        Martes = martes;
    }

    public void setMiercoles(int miercoles) {
        Miercoles = miercoles;
    }

    public void setJueves(int jueves) {
        Jueves = jueves;
    }

    public void setViernes(int viernes) {
        Viernes = viernes;
    }

    public void setSabado(int sabado) {
        Sabado = sabado;
    }

    public void setDomingo(int domingo) {
        Domingo = domingo;
    }

    public void setDiasFrecuencia(int diasFrecuencia) {
        DiasFrecuencia = diasFrecuencia;
    }

    public void setActivaciones(int activaciones) {
        Activaciones = activaciones;
    }

    public void setActivacionesFrec(int activacionesFrec) {
        ActivacionesFrec = activacionesFrec;
    }

    public void setTipoFertilizacion(int tipoFertilizacion) {
        TipoFertilizacion = tipoFertilizacion;
    }

    public void setUnidadesFertilizante(int unidadesFertilizante) {
        UnidadesFertilizante = unidadesFertilizante;
    }
    public void setUnidadesFertilizanteF5(int unidadesFertilizanteF5) {
        UnidadesFertilizanteF5 = unidadesFertilizanteF5;
    }
    public void setDecimalesFert(int decimalesFert) {
        DecimalesFert = decimalesFert;
    }

    public void setDecimalesFertF5(int decimalesFertF5) {
        DecimalesFertF5 = decimalesFertF5;
    }

    public void setFertilizante1(String fertilizante1) {
        Fertilizante1 = fertilizante1;
    }

    public void setFertilizante2(String fertilizante2) {
        Fertilizante2 = fertilizante2;
    }

    public void setFertilizante3(String fertilizante3) {
        Fertilizante3 = fertilizante3;
    }

    public void setFertilizante4(String fertilizante4) {
        Fertilizante4 = fertilizante4;
    }

    public void setFertilizante5(String fertilizante5) {
        Fertilizante5 = fertilizante5;
    }

    public void setUnidadesRiego(int unidadesRiego) {
        UnidadesRiego = unidadesRiego;
    }

    public void setVolumenTiempo(int volumenTiempo) {
        VolumenTiempo = volumenTiempo;
    }

    public void setDecimalesRiego(int decimalesRiego) {
        DecimalesRiego = decimalesRiego;
    }
    public int getCERegulacion() {
        return CERegulacion;
    }

    public void setCERegulacion(int CERegulacion) {
        this.CERegulacion = CERegulacion;
    }

    public int getReferenciaCE() {
        return ReferenciaCE;
    }

    public void setReferenciaCE(int referenciaCE) {
        ReferenciaCE = referenciaCE;
    }


    public int getpHRegulacion() {
        return pHRegulacion;
    }

    public void setpHRegulacion(int pHRegulacion) {
        this.pHRegulacion = pHRegulacion;
    }

    public int getReferenciapH() {
        return ReferenciapH;
    }
    /**
     * Divides the stored pH reference by 10 when DecimalesPHReg is 1 and by 100 for any other
     * value, including 0, 2 and 3.
     */
    public String getReferenciapHValue() {
        int ref=1;
        if (this.getDecimalesPHReg() == 1) {
            ref=10;
        }else{
            ref=100;
        }
        // For example 65 with one decimal and 650 with two both give 6.5; String.valueOf on a
        // float always uses a dot separator.
        float valor=(float)this.getReferenciapH() /ref;
        return String.valueOf(valor);
    }
    /**
     * Same scaling as getReferenciapHValue, but driven by DecimalesCEReg: 1 divides by 10,
     * anything else by 100.
     */
    public String getReferenciaCEValue() {
        int ref=1;
        if (this.getDecimalesCEReg() == 1) {
            ref=10;
        }else{
            ref=100;
        }
        float valor=(float)this.getReferenciaCE() /ref;
        return String.valueOf(valor);
    }
    /**
     * Scales ReferenciaMezcla using DecimalesCEEnt: 1 divides by 10, anything else by 100.
     */
    public String getReferenciaMixValue() {
        int ref=1;
        if (this.getDecimalesCEEnt() == 1) {
            ref=10;
        }else{
            ref=100;
        }
        float valor=(float)this.getReferenciaMezcla() /ref;
        return String.valueOf(valor);
    }

    public void setReferenciapH(int referenciapH) {
        ReferenciapH = referenciapH;
    }

    public int getOpcionMezcla() {
        return OpcionMezcla;
    }

    public void setOpcionMezcla(int opcionMezcla) {
        OpcionMezcla = opcionMezcla;
    }

    public int getCEEntrada() {
        return CEEntrada;
    }

    public void setCEEntrada(int CEEntrada) {
        this.CEEntrada = CEEntrada;
    }
    public int getReferenciaMezcla() {
        return ReferenciaMezcla;
    }

    public void setReferenciaMezcla(int referenciaMezcla) {
        ReferenciaMezcla = referenciaMezcla;
    }
    public void setPostRiego(int postRiego) {
        PostRiego = postRiego;
    }

    public void setPreRiego(int preRiego) {
        PreRiego = preRiego;
    }

    public int getPostRiego() {
        return PostRiego;
    }

    public int getPreRiego() {
        return PreRiego;
    }


    /**
     * Returns the live list, so changes made by callers show up in this program and in toJSON.
     */
    public List<ProgramEdit5500Sector> getSectors() {
        return sectors;
    }

    /**
     * Serialises the sectors in list order with IDs 1, 2, 3 and so on, then appends zero entries
     * until there are nine. A list longer than nine is written in full, with no trimming.
     */
    public JSONArray getSectorsJSON() {
        int x=1;
        JSONArray Data=new JSONArray();
        for(ProgramEdit5500Sector sector:this.getSectors()){
            try {
                JSONObject Object= new JSONObject();
                Object.put("ID",x);
                Object.put("Sector",sector.getSector());
                Object.put("TiempoMaximoRiego",sector.getTiempoMaximoRiego());
                Object.put("Valor",sector.getValor());
                Data.put(Object);
            }catch (JSONException e){

            }
            // The counter advances even when an entry failed and was skipped, so later IDs keep
            // their list positions.
            x++;
        }
        // Pad with empty sector entries up to 9
        try {
            // The padding entries all have sector 0, which loadFromJSON drops when it reads them
            // back.
            while (Data.length() < 9) {
                JSONObject Object = new JSONObject();
                Object.put("ID", 0);
                Object.put("Sector", 0);
                Object.put("TiempoMaximoRiego", 0);
                Object.put("Valor", 0);
                Data.put(Object);
            }
        }catch (JSONException e){

        }
        return Data;
    }


    public void setSectors(List<ProgramEdit5500Sector> sectors) {
        this.sectors = sectors;
    }

    public int getDecimalesCEReg() {
        return DecimalesCEReg;
    }

    public int getDecimalesPHReg() {
        return DecimalesPHReg;
    }

    public int getDecimalesCEEnt() {
        return DecimalesCEEnt;
    }

    public int getEnterospHReg() {
        return EnterospHReg;
    }

    public int getEnterosCEReg() {
        return EnterosCEReg;
    }

    public int getEnterosCEEnt() {
        return EnterosCEEnt;
    }

    public String getUnidadespHReg() {
        return UnidadespHReg;
    }

    public String getUnidadesCEEnt() {
        return UnidadesCEEnt;
    }
    public String getUnidadesCEReg() {
        return UnidadesCEReg;
    }

    public int getIDKEquipo() {
        return IDKEquipo;
    }

    public void setIDKEquipo(int IDKEquipo) {
        this.IDKEquipo = IDKEquipo;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
    /**
     * Copies the program's irrigation decimals, units and volume/time setting onto the sector
     * before appending it, so each sector formats with the program's settings; duplicates are not
     * checked.
     */
    public void addSector(ProgramEdit5500Sector sector){
        sector.setDecimalesRiego(DecimalesRiego);
        sector.setUnidadesRiego(UnidadesRiego);
        sector.setVolumenTiempo(VolumenTiempo);
        this.sectors.add(sector);
    }

    /**
     * Returns the first stored sector whose number equals the parsed text, or null when none
     * matches.
     */
    public  ProgramEdit5500Sector getSector(String sectorString){
        for(ProgramEdit5500Sector programEdit5500Sector:sectors){
            // Parsed inside the loop, so an empty list returns null without parsing, while a
            // non-numeric string throws NumberFormatException once any sector exists.
            int val=Integer.valueOf(sectorString);

            if(programEdit5500Sector.getSector()==val) {
                return programEdit5500Sector;
            }
        }
        return null;
    }
    /**
     * Hands sSector to copy on every stored sector with the same number; nothing happens when none
     * match.
     */
    public void updateSector(ProgramEdit5500Sector sSector) {
        for (ProgramEdit5500Sector sector : sectors) {

            if(sector.getSector()==sSector.getSector())
                sector.copy(sSector);
        }
    }
    /**
     * Calls copy on each matching sector, and only when none matches appends sSector itself, not a
     * copy. Unlike addSector, it does not set the program's irrigation settings on the appended
     * sector.
     */
    public void addOrUpdateSector(final ProgramEdit5500Sector sSector) {
        boolean find=false;
        for (ProgramEdit5500Sector sector : sectors) {
            if(sector.getSector()==sSector.getSector()) {
                sector.copy(sSector);
                find=true;
            }
        }
        if(find==false) sectors.add(sSector);
    }
    /**
     * Formats an irrigation amount according to UnidadesRiego and DecimalesRiego. Volumes are
     * stored in thousandths of a cubic metre, and any unit code outside 0 to 4, or a decimal count
     * outside 0 to 2 in the volume branches, gives "---".
     */
    public String getSectorValue(int Get_value) {
             String Salida="---";
        int constante = 1000;
        int Minutes = 0;
        int Seconds = 0;
        float aux = Float.valueOf(Get_value);
        if (UnidadesRiego== 0) {
            // Unit 0 treats the value as seconds and passes it to DateUtils.secondsToHHMM.
            Salida = DateUtils.secondsToHHMM(Get_value);
        } else if (UnidadesRiego == 1) {
            if (DecimalesRiego== 0) {
                // Rounds to whole cubic metres and zero-pads to five digits, for example 2500
                // gives round(2.5) = 3 and shows "00003 m3".
                int Litros= Math.round(Get_value / 1000.0f);

                Salida = String.format("%05d m3", Litros);
            } else if (DecimalesRiego == 1) {
                Salida = String.format("%.1f m3", (aux / constante), Locale.getDefault());
            } else if (DecimalesRiego == 2) {
                // Rounds to two decimals by adding 0.5 to the hundredths and flooring, for example
                // 2500 gives 2.5 and shows "2.50 m3".
                Salida = String.format("%.2f m3", (float)(Math.floor((aux / constante) * 100 + 0.5) / 100), Locale.getDefault());
            }
        } else if (UnidadesRiego== 2) {
            if (DecimalesRiego== 0) {
                // Integer division runs before Math.round, so the value is truncated, for example
                // 2500 gives 2 and shows "00002 m3/ha".
                int Litros= Math.round(Get_value / constante);
                Salida = String.format("%05d m3/ha", Litros);
            } else if (DecimalesRiego== 1) {
                Salida = String.format("%.1f m3/ha", (aux / constante));
            } else if (DecimalesRiego== 2) {
                Salida = String.format("%.2f m3/ha", (float)(Math.floor((aux / constante) * 100 + 0.5) / 100), Locale.getDefault());
            }
        }else if (UnidadesRiego== 3) {
            // Unit 3 shows minutes and seconds padded to two digits, for example 125 shows "02'
            // 05''".
            Minutes = (int)Math.floor(Get_value/60);
            Seconds =Get_value%60;
            Salida = String.format("%02d' %02d''", Minutes, Seconds);
        }else if (UnidadesRiego== 4) {
            if (DecimalesRiego== 0) {
                // Same truncating division as unit 2 but without zero padding, for example 2500
                // shows "2 m3/ha".
                int Litros= Math.round(Get_value / constante);
                Salida = String.format("%d m3/ha", Litros);
            } else if (DecimalesRiego== 1) {
                Salida = String.format("%.1f m3/ha", (aux / constante));
            } else if (DecimalesRiego== 2) {
                Salida = String.format("%.2f m3/ha", (float)(Math.floor((aux / constante) * 100 + 0.5) / 100), Locale.getDefault());
            }
        }else{
            Salida="---";
        }
        return Salida;
    }
    /**
     * Formats pre- and post-irrigation amounts with exactly the same branches and examples as
     * getSectorValue, so a change to one needs the same change in the other to keep both displays
     * consistent.
     */
    public String getPostPrePreRiego(int Get_value) {
        String Salida="---";
        int constante = 1000;
        int Minutes = 0;
        int Seconds = 0;
        float aux = Float.valueOf(Get_value);
        if (UnidadesRiego== 0) {
            Salida = DateUtils.secondsToHHMM(Get_value);
        } else if (UnidadesRiego == 1) {
            if (DecimalesRiego== 0) {
                int Litros= Math.round(Get_value / 1000.0f);

                Salida = String.format("%05d m3", Litros);
            } else if (DecimalesRiego == 1) {
                Salida = String.format("%.1f m3", (aux / constante), Locale.getDefault());
            } else if (DecimalesRiego == 2) {
                Salida = String.format("%.2f m3", (float)(Math.floor((aux / constante) * 100 + 0.5) / 100), Locale.getDefault());
            }
        } else if (UnidadesRiego== 2) {
            if (DecimalesRiego== 0) {
                int Litros= Math.round(Get_value / constante);
                Salida = String.format("%05d m3/ha", Litros);
            } else if (DecimalesRiego== 1) {
                Salida = String.format("%.1f m3/ha", (aux / constante));
            } else if (DecimalesRiego== 2) {
                Salida = String.format("%.2f m3/ha", (float)(Math.floor((aux / constante) * 100 + 0.5) / 100), Locale.getDefault());
            }
        }else if (UnidadesRiego== 3) {
            Minutes = (int)Math.floor(Get_value/60);
            Seconds =Get_value%60;
            Salida = String.format("%02d' %02d''", Minutes, Seconds);
        }else if (UnidadesRiego== 4) {
            if (DecimalesRiego== 0) {
                int Litros= Math.round(Get_value / constante);
                Salida = String.format("%d m3/ha", Litros);
            } else if (DecimalesRiego== 1) {
                Salida = String.format("%.1f m3/ha", (aux / constante));
            } else if (DecimalesRiego== 2) {
                Salida = String.format("%.2f m3/ha", (float)(Math.floor((aux / constante) * 100 + 0.5) / 100), Locale.getDefault());
            }
        }else{
            Salida="---";
        }
        return Salida;
    }


}
