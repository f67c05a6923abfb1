/*
 * Holds the settings of one irrigation program: its start, schedule days, irrigation amount,
 * fertilizer amounts and sectors. It converts between the integers stored on the device side and
 * the strings shown for editing. Either loader fills the fields from JSON. loadData2500 reads a
 * layout where most keys are required, and loadData4000 reads optional keys and takes the program
 * numbers from a Program. Display methods such as getIrrigationValue and fertilizerValue pair with
 * the parsers irrigationServerValue and fertilizerServerValue, and both sides choose their format
 * from plotType plus the unit and decimals codes. Neither loader sets plotType, so callers must
 * call setPlotType before formatting or parsing.
 */
package com.gallalix.progres.agronic.model;

import com.gallalix.progres.agronic.constants.Constants;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain mutable holder: setters store values exactly as given, with no range checks, except
 * setStart, which removes an offset.
 */
public class ProgramEdition {

    /**
     * Set only through setPlotID; neither loader touches it.
     */
    private int plotId;
    /**
     * Compared with Constants.is4000() and the other plot-type constants to pick the unit codes
     * and string formats; it keeps its default of 0 until setPlotType is called.
     */
    private int plotType;
    private int program;
    /**
     * loadData4000 reads the fertilizer and sector keys only when this is above zero.
     */
    private int subprogam;
    private int programationType;
    /**
     * Minutes, as inicioValue reads it; loadData2500 stores it after removing the offset in
     * setStart.
     */
    private int start;
    private int startDays;
    private int freqDays;
    private int actvations;
    private int activationsFreq;
    /**
     * Number of decimals shown for volume units; only 0, 1 and 2 have a format, and any other
     * value leaves the display at its default.
     */
    private int irrigationDecimals;
    private int irrigationTime;
    /**
     * Unit code whose meaning depends on plotType: for example, 1 is a volume on 2500 plots but
     * minutes-seconds on 4000 plots.
     */
    private int irrigationUnit;
    private int timeSuspended;
    private int numberActivations;
    private int numberFertilizers;
    /**
     * Raw irrigation amount that getIrrigationValue formats according to irrigationUnit and
     * irrigationDecimals.
     */
    private int value;
    private int manualFactor;
    /**
     * When 0, sectors 9 and 10 are loaded by loadData4000 and listed by getSectors.
     */
    private int optioPH;
    /**
     * When 1 on a 4000 plot, each fertilizer value is a ratio packed into two bytes instead of an
     * amount.
     */
    private int proportional;
    private int navarra;
    private int optioPlus;
    /**
     * Raw fertilizer amounts; fertilizerValue formats them by index 1 to 8 using fertUnit and
     * fertDecimals.
     */
    private int fert1;
    private int fert2;
    private int fert3;
    private int fert4;
    private int fert5;
    private int fert6;
    private int fert7;
    private int fert8;
    private int fertUnit;
    private int fertDecimals;
    private int numSectors;
    /**
     * Raw sector values; getSectorValue and setSectorValue address them by number 1 to 12.
     */
    private int sector1;
    private int sector2;
    private int sector3;
    private int sector4;
    private int sector5;
    private int sector6;
    private int sector7;
    private int sector8;
    private int sector9;
    private int sector10;
    private int sector11;
    private int sector12;
    private String nombre;
    /**
     * Day flags copied as integers from the Lunes to Domingo keys.
     */
    private int monday;
    private int tuesday;
    private int wednesday;
    private int thursday;
    private int friday;
    private int saturday;
    private int sunday;
    /**
     * Pre- and post-irrigation amounts in the same raw units as irrigation, shown through
     * getPostPrePreRiego.
     */
    private int PreRiego;
    private int PostRiego;

    /**
     * Kept only through its setter and getter; neither loader sets it.
     */
    private String inicio99value;
    private int Secuencial99;
    private int volumeTime;

    /**
     * Filled by loadData2500 when ValorFert, TiempoFert and Fertilizante are present;
     * bit_fert_time_value is shown as minutes by irrigationFerTimeMinutesValue.
     */
    private String bit_fert_value;
    private int bit_fert_time_value;
    private int bit_fert;

    public void setInicio99Value(String valor){
        inicio99value = valor;
    }

    public String getInicio99Value(){
        return inicio99value;
    }


    /**
     * Keys read with an unguarded getInt are required, and the ones behind has() are optional, so
     * a missing optional key keeps the field's previous value.
     */
    public void loadData2500(JSONObject jObj){
        try {
            // Keys are read in order, so the first missing required key stops loading and leaves
            // every later field as it was.
            setActvations(jObj.getInt("Activaciones"));
            setActivationsFreq(jObj.getInt("ActivacionesFrec"));
            setFreqDays(jObj.getInt("FrecuenciaDeDias"));
            setStartDays(jObj.getInt("DiasFrecuencia"));
            setNumberActivations(jObj.getInt("NActivaciones"));
            setProgramationType(jObj.getInt("TipoInicio"));
            setValue(jObj.getInt("Valor"));
            setMonday(jObj.getInt("Lunes"));
            setTuesday(jObj.getInt("Martes"));
            setWednesday(jObj.getInt("Miercoles"));
            setThursday(jObj.getInt("Jueves"));
            setFriday(jObj.getInt("Viernes"));
            setSaturday(jObj.getInt("Sabado"));
            setSunday(jObj.getInt("Domingo"));

            // Only Fertilizante1 to 4 are read in this layout; fert5 to fert8 are not touched.
            if (jObj.has("Nombre")) nombre = jObj.getString("Nombre");
            if (jObj.has("Fertilizante1")) setFert1(jObj.getInt("Fertilizante1"));
            if (jObj.has("Fertilizante2")) setFert2(jObj.getInt("Fertilizante2"));
            if (jObj.has("Fertilizante3")) setFert3(jObj.getInt("Fertilizante3"));
            if (jObj.has("Fertilizante4")) setFert4(jObj.getInt("Fertilizante4"));

            if (jObj.has("Secuencial99")) setSecuencial99(jObj.getInt("Secuencial99"));

            // Only sectors 1 to 4 come from this layout, while getSectors can list up to five
            // sectors for 2500 and BIT plots.
            setSector1(jObj.getInt("Sector1"));
            setSector2(jObj.getInt("Sector2"));
            setSector3(jObj.getInt("Sector3"));
            setSector4(jObj.getInt("Sector4"));
            setNumSectors(jObj.getInt("SectoresPrograma"));

            if (jObj.has("TiempoSuspendido")) setTimeSuspended(jObj.getInt("TiempoSuspendido"));
            if (jObj.has("VolumenTiempo")) setVolumeTime(jObj.getInt("VolumenTiempo"));

            // Goes through setStart, so a start above 5940 is stored with the offset removed.
            setStart(jObj.getInt("Inicio"));
            setIrrigationTime(jObj.getInt("TiempoRiego"));
            setIrrigationUnit(jObj.getInt("UnidadesRiego"));
            setIrrigationDecimals(jObj.getInt("DecimalesRiego"));
            setFertUnit(jObj.getInt("UnidadesFertilizante"));
            if (jObj.has("NumFertilizantes")) setNumberFertilizers(jObj.getInt("NumFertilizantes"));
            setFertDecimals(jObj.getInt("DecimalesFert"));
            setNumSectors(jObj.getInt("SectoresPrograma"));

            if (jObj.has("OpcionPLUS")) setOptioPlus(jObj.getInt("OpcionPLUS"));
            if (jObj.has("VersionNavarra")) setNavarra(jObj.getInt("VersionNavarra"));

            if (jObj.has("PreRiego")) setPreRiego(jObj.getInt("PreRiego"));
            if (jObj.has("PostRiego")) setPostRiego(jObj.getInt("PostRiego"));

            // ValorFert is read as a string, unlike the other fertilizer keys.
            if (jObj.has("ValorFert")) bit_fert_value  = jObj.getString("ValorFert");
            if (jObj.has("TiempoFert")) bit_fert_time_value = jObj.getInt("TiempoFert");
            if (jObj.has("Fertilizante")) bit_fert = jObj.getInt("Fertilizante") ;

        } catch (JSONException e) {
            // A missing required key or a non-integer value ends up here; the exception is printed
            // and the caller is not told that loading stopped partway.
            e.printStackTrace();
        }
    }

    /**
     * Every key before the subprogram check is optional. Fertilizante1 to 8 and Sector1 to 8
     * become required once the subprogram is positive.
     */
    public void loadData4000(JSONObject jObj, Program program2) {
        // The program numbers are copied before the try block, so they are set even if the JSON
        // turns out to be incomplete.
        this.setProgram(program2.getProgram());
        this.setSubprogam(program2.getSubprogram());
        try {

            if (jObj.has("Nombre"))
                nombre = jObj.getString("Nombre");
            if (jObj.has("NumFertilizantes"))
                this.setNumberFertilizers(jObj.getInt("NumFertilizantes"));
            if (jObj.has("Activaciones"))
                this.setActvations(jObj.getInt("Activaciones"));
            if (jObj.has("ActivacionesFrec"))
                this.setActivationsFreq(jObj.getInt("ActivacionesFrec"));
            // This layout uses TipoProgramacion and UnidadesFert where loadData2500 reads
            // TipoInicio and UnidadesFertilizante.
            if (jObj.has("TipoProgramacion"))
                this.setProgramationType(jObj.getInt("TipoProgramacion"));
            if (jObj.has("FactorManual"))
                this.setManualFactor(jObj.getInt("FactorManual"));
            // Uses setStart4000, so no offset is removed from the start value here.
            if (jObj.has("Inicio"))
                this.setStart4000(jObj.getInt("Inicio"));
            if (jObj.has("DiasFrecuencia"))
                this.setFreqDays(jObj.getInt("DiasFrecuencia"));
            if (jObj.has("TiempoRiego"))
                this.setIrrigationTime(jObj.getInt("TiempoRiego"));
            if (jObj.has("UnidadesRiego"))
                this.setIrrigationUnit(jObj.getInt("UnidadesRiego"));
            if (jObj.has("DecimalesRiego"))
                this.setIrrigationDecimals(jObj.getInt("DecimalesRiego"));
            if (jObj.has("UnidadesFert"))
                this.setFertUnit(jObj.getInt("UnidadesFert"));
            if (jObj.has("DecimalesFert"))
                this.setFertDecimals(jObj.getInt("DecimalesFert"));
            if (jObj.has("Proporcional"))
                this.setProportional(jObj.getInt("Proporcional"));
            // OpcionPH has to be read before the sector block, because the Sector9 and Sector10
            // check below depends on it.
            if (jObj.has("OpcionPH"))
                this.setOptioPH(jObj.getInt("OpcionPH"));
            if (jObj.has("Valor"))
                this.setValue(jObj.getInt("Valor"));
            if (jObj.has("Lunes"))
                this.setMonday(jObj.getInt("Lunes"));
            if (jObj.has("Martes"))
                this.setTuesday(jObj.getInt("Martes"));
            if (jObj.has("Miercoles"))
                this.setWednesday(jObj.getInt("Miercoles"));
            if (jObj.has("Jueves"))
                this.setThursday(jObj.getInt("Jueves"));
            if (jObj.has("Viernes"))
                this.setFriday(jObj.getInt("Viernes"));
            if (jObj.has("Sabado"))
                this.setSaturday(jObj.getInt("Sabado"));
            if (jObj.has("Domingo"))
                this.setSunday(jObj.getInt("Domingo"));

            if (jObj.has("PreRiego"))
                this.setPreRiego(jObj.getInt("PreRiego"));
            if (jObj.has("PostRiego"))
                this.setPostRiego(jObj.getInt("PostRiego"));

            // With a subprogram of zero or less, the method returns here, and the fertilizer and
            // sector fields keep their old values.
            if( !(subprogam>0) ) return;

            // These keys are read without has(), so a missing one throws and the remaining
            // fertilizer and sector fields are skipped.
            this.setFert1(jObj.getInt("Fertilizante1"));
            this.setFert2(jObj.getInt("Fertilizante2"));
            this.setFert3(jObj.getInt("Fertilizante3"));
            this.setFert4(jObj.getInt("Fertilizante4"));
            this.setFert5(jObj.getInt("Fertilizante5"));
            this.setFert6(jObj.getInt("Fertilizante6"));
            this.setFert7(jObj.getInt("Fertilizante7"));
            this.setFert8(jObj.getInt("Fertilizante8"));
            this.setSector1(jObj.getInt("Sector1"));
            this.setSector2(jObj.getInt("Sector2"));
            this.setSector3(jObj.getInt("Sector3"));
            this.setSector4(jObj.getInt("Sector4"));
            this.setSector5(jObj.getInt("Sector5"));
            this.setSector6(jObj.getInt("Sector6"));
            this.setSector7(jObj.getInt("Sector7"));
            this.setSector8(jObj.getInt("Sector8"));
            // The same optioPH rule decides whether getSectors lists sectors 9 and 10.
            if (optioPH == 0) {
                if (jObj.has("Sector9"))
                    this.setSector9(jObj.getInt("Sector9"));
                if (jObj.has("Sector10"))
                    this.setSector10(jObj.getInt("Sector10"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /* setters */
    public void setSecuencial99(int sn){
        // Set by loadData2500 only when Secuencial99 is present.
        this.Secuencial99 = sn;
    }
    public int getSecuencial99(){
        return this.Secuencial99;
    }

    public void setStart(int start){
        // Values above 5940 carry an offset of 5940
        if (start > 5940){
            // For example, 6000 is stored as 60, while 5940 itself is kept unchanged.
            this.start = start - 5940;
        } else {
            this.start = start;
        }

    }

    /**
     * Stores the value as given; loadData4000 uses this so that large start values are kept.
     */
    public void setStart4000(int start){
        this.start = start;
    }

    public void setStartDays(int startDays){
        this.startDays = startDays;
    }

    /**
     * Must be set before calling any formatter or parser here, because those branch on this value
     * and neither loader assigns it.
     */
    public void setPlotType(int plotType){
        this.plotType = plotType;
    }

    public void setProgram(int program){
        this.program = program;
    }

    public void setSubprogam(int subprogam){
        this.subprogam = subprogam;
    }

    public void setProgramationType(int programationType){
        this.programationType = programationType;
    }

    public void setActvations(int actvations){
        this.actvations = actvations;
    }

    public void setActivationsFreq(int activationsFreq){
        this.activationsFreq = activationsFreq;
    }

    public void setIrrigationDecimals(int irrigationDecimals){
        this.irrigationDecimals = irrigationDecimals;
    }

    public void setIrrigationTime(int irrigationTime){
        this.irrigationTime = irrigationTime;
    }

    public void setIrrigationUnit(int irrigationUnit){
        this.irrigationUnit = irrigationUnit;
    }

    public void setNumberActivations(int numberActivations){
        this.numberActivations = numberActivations;
    }

    public void setNumberFertilizers(int numberFertilizers){
        this.numberFertilizers = numberFertilizers;
    }

    public void setNombre(String nombre){
        this.nombre = nombre;
    }

    public String getNombre(){
        return nombre;
    }

    public void setValue(int value){
        this.value = value;
    }

    public void setManualFactor(int manualFactor){
        this.manualFactor = manualFactor;
    }

    public void setOptioPH(int optioPH){
        this.optioPH = optioPH;
    }

    public void setProportional(int proportional){
        this.proportional = proportional;
    }

    public void setNavarra(int navarra){
        this.navarra = navarra;
    }

    public void setOptioPlus(int optioPlus){
        this.optioPlus = optioPlus;
    }

    public void setFert1(int fert1){
        this.fert1 = fert1;
    }

    public void setFert2(int fert2){
        this.fert2 = fert2;
    }

    public void setFert3(int fert3){
        this.fert3 = fert3;
    }

    public void setFert4(int fert4){
        this.fert4 = fert4;
    }

    public void setFert5(int fert5){
        this.fert5 = fert5;
    }

    public void setFert6(int fert6){
        this.fert6 = fert6;
    }

    public void setFert7(int fert7){
        this.fert7 = fert7;
    }

    public void setFert8(int fert8){
        this.fert8 = fert8;
    }

    public void setFertUnit(int fertUnit){
        this.fertUnit = fertUnit;
    }

    public void setFertDecimals(int fertDecimals){
        this.fertDecimals = fertDecimals;
    }

    public int getNumSectors(){
        return this.numSectors;
    }

    public void setNumSectors(int numSectors){
        this.numSectors = numSectors;
    }

    public void setSector1(int sector1){
        this.sector1 = sector1;
    }

    public void setSector2(int sector2){
        this.sector2 = sector2;
    }

    public void setSector3(int sector3){
        this.sector3 = sector3;
    }

    public void setSector4(int sector4){
        this.sector4 = sector4;
    }

    public void setSector5(int sector5){
        this.sector5 = sector5;
    }

    public void setSector6(int sector6){
        this.sector6 = sector6;
    }

    public void setSector7(int sector7){
        this.sector7 = sector7;
    }

    public void setSector8(int sector8){
        this.sector8 = sector8;
    }

    public void setSector9(int sector9){
        this.sector9 = sector9;
    }

    public void setSector10(int sector10){
        this.sector10 = sector10;
    }

    public void setSector11(int sector11){
        this.sector11 = sector11;
    }

    public void setSector12(int sector12){
        this.sector12 = sector12;
    }

    public void setMonday(int monday){
        this.monday = monday;
    }

    public void setTuesday(int tuesday){
        this.tuesday = tuesday;
    }

    public void setWednesday(int wednesday){
        this.wednesday = wednesday;
    }

    public void setThursday(int thursday){
        this.thursday = thursday;
    }

    public void setFriday(int friday){
        this.friday = friday;
    }

    public void setSaturday(int saturday){
        this.saturday = saturday;
    }

    public void setSunday(int sunday){
        this.sunday = sunday;
    }

    public void setTimeSuspended(int timeSuspended){
        this.timeSuspended = timeSuspended;
    }

    public void setVolumeTime(int volumeTime){
        this.volumeTime = volumeTime;
    }

    public String getBitFertValue() { return bit_fert_value; }

    public void setBitFertValue(String bit_fert_value) { this.bit_fert_value = bit_fert_value; }

    public int getBitFertTimeValue() { return bit_fert_time_value; }

    public void setBitFertTimeValue(int bit_fert_time_value) { this.bit_fert_time_value = bit_fert_time_value; }

    public int getBitFert() { return bit_fert; }

    public void setBitFert(int bit_fert) { this.bit_fert = bit_fert; }


    /* getters */
    public int getStart(){
        return this.start;
    }

    // Returns start value formated as string
    public String inicioValue(){

        // Start is minutes, so m is seconds. For example, 135 gives m = 8100, h = 2 and s = 15,
        // which shows as "02:15". Hours do not wrap, so 1500 shows as "25:00".
        Integer m  = start * 60;
        Integer s     = (m % 3600) / 60;
        Integer h = m / 3600;
        return String.format("%02d:%02d", h, s);
    }

    public int getPlotType(){
        return this.plotType;
    }

    public int getProgram(){
        return this.program;
    }

    public int getSubprogam(){
        return this.subprogam;
    }

    public int getProgramationType(){
        return this.programationType;
    }

    public int getActvations(){
        return this.actvations;
    }

    public int getActivationsFreq(){
        return this.activationsFreq;
    }

    public int getIrrigationDecimals(){
        return this.irrigationDecimals;
    }

    /**
     * Filled only by loadData2500 when VolumenTiempo is present.
     */
    public int getVolumeTime(){
        return this.volumeTime;
    }

    public int getIrrigationTime(){
        return this.irrigationTime;
    }


    public int getPostRiego() {
        return PostRiego;
    }

    /**
     * Stores the raw amount; getPostPrePreRiego formats it with the current irrigation unit and
     * decimals.
     */
    public void setPostRiego(int postRiego) {
        PostRiego = postRiego;
    }

    public int getPreRiego() {
        return PreRiego;
    }

    public void setPreRiego(int preRiego) {
        PreRiego = preRiego;
    }

    /**
     * Formats a raw pre- or post-irrigation amount with the same unit rules as irrigation, and
     * returns "---" when no branch matches the unit and decimals combination.
     */
    public String getPostPrePreRiego(int postprePreRiego){
        String ret = "---";

        int unit = irrigationUnit;
        int decimals = irrigationDecimals;

        if(plotType==Constants.is4000() && (unit==1 || unit==2)){
            // 4000 uses 1 for minutes-seconds and 2 for m3, shown as stored like getIrrigationValue
            if(unit==1) return String.format("%02d' %02d''", postprePreRiego / 60, postprePreRiego % 60);
            // For example, 12 gives "0012 m3" and 125 under unit 1 gives "02' 05''". Other 4000
            // unit codes fall through to the general branches below.
            return String.format("%04d m3", postprePreRiego);
        }

        if(unit==0){
            // Same formatting as irrigation time
            ret = DateUtils.secondsToHHMM(postprePreRiego);
        }

        if(unit==1){
            // Volume units
            if(decimals==0){
                // Rounded to whole m3: 12600 gives "00013 m3".
                ret = String.format("%05d m3",Math.round(postprePreRiego/1000.0f));
            }
            else if(decimals==1){
                // For example, 12500 gives "12.5 m3"; the decimal separator follows the default
                // locale.
                ret = String.format("%.1f m3",Float.valueOf(postprePreRiego)/1000, Locale.getDefault());
            }
            else if(decimals==2){
                // Rounds to hundredths: 12346 gives floor(1234.6 + 0.5) / 100 = 12.35, shown as
                // "12.35 m3".
                ret = String.format("%.2f m3",(float) (Math.floor(Float.valueOf(postprePreRiego)/1000 * 100 + 0.5) / 100), Locale.getDefault());
            }
        }

        if(unit==2){
            // Integer division happens before rounding, so 12600 shows as "00012 m3/ha", whereas
            // unit 1 shows "00013 m3".
            if(decimals==0)ret = String.format("%05d m3/ha",Math.round(postprePreRiego/1000));
            else if(decimals==1)ret = String.format("%.1f m3/ha",Float.valueOf(postprePreRiego)/1000);
            else if(decimals==2)ret = String.format("%.2f m3/ha",(float) (Math.floor(Float.valueOf(postprePreRiego)/1000 * 100 + 0.5) / 100), Locale.getDefault());
        }

        if(unit==3){
            // Seconds split into minutes and seconds: 125 gives "02' 05''".
            int minutes = postprePreRiego / 60;
            int seconds = postprePreRiego % 60;
            ret = String.format("%02d' %02d''", minutes, seconds);

        }

        if(unit==4){
            // Truncates like unit 2 but without zero padding: 12600 gives "12 m3/ha".
            if(decimals==0)ret = String.format("%d m3/ha",Math.round(Integer.valueOf(postprePreRiego)/1000));
            else if(decimals==1)ret = String.format("%.1f m3/ha",Float.valueOf(postprePreRiego)/1000);
            else if(decimals==2)ret = String.format("%.2f m3/ha",(float) (Math.floor(Float.valueOf(postprePreRiego)/1000 * 100 + 0.5) / 100), Locale.getDefault());
        }

        // Stays "---" for unit codes outside 0 to 4 and for decimals outside 0 to 2 in the volume
        // units.
        return ret;
    }

    /**
     * Reads irrigationTime as seconds, while irrigationTimeMinutesValue below reads the same field
     * as minutes.
     */
    public String irrigationTimeValue(){
        return DateUtils.secondsToHHMM( irrigationTime);
    }


    public String irrigationTimeMinutesValue(){
        return DateUtils.minutesToHHMM(irrigationTime);
    }

    /**
     * Shows the fertilizer time read by loadData2500, taken as minutes.
     */
    public String irrigationFerTimeMinutesValue(){
        return DateUtils.minutesToHHMM(bit_fert_time_value);
    }

    /**
     * Turns an edited irrigation string back into the raw server value, undoing
     * getIrrigationValue. A malformed number throws NumberFormatException to the caller.
     */
    public String irrigationServerValue(String irrigation){
        String aux = "";
        // After lowercasing, every "m3", "l", "ha", "/" and "hm" is removed, so only the number is
        // left for most units. For example, "0012 m3/ha" becomes "0012".
        irrigation =  irrigation.toLowerCase().replaceAll("m3","").toLowerCase().replaceAll("l","").toLowerCase().replaceAll("ha","").toLowerCase().replaceAll("/","").toLowerCase().replaceAll("hm","").trim();

        if( plotType == Constants.is4000() ){
                switch (irrigationUnit) {
                    case 0:

                        // Unit 0 on 4000 plots is hours and minutes, returned as total minutes,
                        // which matches minutesToHHMM in getIrrigationValue.
                        aux = String.valueOf(DateUtils.minutesInHHMM(irrigation));
                        break;

                    case 1: // minutes-seconds format
                        // "2' 5''" splits into "2'" and "5''", giving 2 * 60 + 5 = 125. A string
                        // without a space throws ArrayIndexOutOfBoundsException.
                        int min = Integer.parseInt( irrigation.split(" ")[0].replaceAll("'","") );
                        int sec = Integer.parseInt( irrigation.split(" ")[1].replaceAll("''","") );
                        aux = String.valueOf(  min*60 +  sec );
                        break;

                    case 2:
                        // The number keeps its zero padding: "0012 m3" comes back as "0012".
                        aux = irrigation.replaceAll(" m3","");
                        break;

                    case 4:
                        aux = irrigation.replaceAll(" l","");
                        break;

                    case 8:
                        // The general strip removes the "l" of "cl" and leaves " c", which this
                        // case removes.
                        aux = irrigation.replaceAll(" c","");
                        break;

                    case 16:
                        aux = irrigation.replaceAll(" m3/ha","");
                        break;

                    case 20:
                        aux = irrigation.replaceAll(" m3/ha","");
                        break;

                    case 80:
                        // The general strip leaves " d" from "dl", which this case removes.
                        aux = irrigation.replaceAll(" d","");
                        break;

                }
            }

            else {
                // Unit codes not listed here, and 4000 codes not listed above, return an empty
                // string.
                int min;
                int sec;
                switch (irrigationUnit) {
                case 0:

                    // Unit 0 on non-4000 plots is returned in seconds, matching secondsToHHMM in
                    // getIrrigationValue.
                    aux = String.valueOf(DateUtils.secondsInHHMM(irrigation));

                    break;

                case 1:

                    // Digits are joined after removing the separator and then scaled to
                    // thousandths. "00013" with no decimals gives 13000, and "12.5" with one
                    // decimal gives 125 * 100 = 12500. The input must carry exactly that many
                    // decimal digits, because "12" with one decimal gives 1200.
                    if(irrigationDecimals==0) return String.valueOf((Integer.valueOf(irrigation.split(" ")[0]))*1000);
                    else if(irrigationDecimals==1) return String.valueOf((Integer.valueOf(irrigation.replaceAll(",","").replaceAll("\\.","").split(" ")[0]))*100);
                    else if(irrigationDecimals==2) return String.valueOf((Integer.valueOf(irrigation.replaceAll(",","").replaceAll("\\.","").split(" ")[0]))*10);

                case 2:

                    // Uses the same thousandths scaling as unit 1. With decimals other than 0 to
                    // 2, both unit 1 and unit 2 fall through to the minutes-seconds parsing below.
                    if(irrigationDecimals==0) return String.valueOf(Integer.parseInt(irrigation.split(" ")[0])*1000);
                    else if(irrigationDecimals==1) return String.valueOf(Integer.parseInt(irrigation.replaceAll(",","").replaceAll("\\.","").split(" ")[0])*100);
                    else if(irrigationDecimals==2) return String.valueOf(Integer.parseInt(irrigation.replaceAll(",","").replaceAll("\\.","").split(" ")[0])*10);

                    // Other decimals are read as minutes-seconds
                case 3: // minutes-seconds format

                    // Parses the "m' s''" form written by getIrrigationValue, so "2' 5''" gives
                    // 125.
                    min = Integer.parseInt( irrigation.split(" ")[0].replaceAll("'","") );
                    sec = Integer.parseInt( irrigation.split(" ")[1].replaceAll("'","") );
                    aux = String.valueOf(  min*60 +  sec );
                    break;

                case 4:

                    // The whole remaining text must be an integer, which is multiplied by 1000
                    // without regard to decimals: "12" gives "12000".
                    aux = String.valueOf(Integer.valueOf(irrigation)*1000);
                    break;


            }

        }

        return aux;
    }

    // Returns irrigation value formated as string
    public String getIrrigationValue(){
        // On 4000 plots, value is shown in the plot's own units with four-digit padding; on other
        // plots, it uses the thousandths scaling described below. Unit codes with no case give an
        // empty string.
        String ret = "";



        if(plotType==Constants.is4000() ){

            switch(irrigationUnit){
                // On 4000 plots, unit 0 is minutes: value is passed to minutesToHHMM, not
                // secondsToHHMM.
                case 0: ret = DateUtils.minutesToHHMM(value); break;
                // The result is not zero padded, so 125 gives "2' 5''", which
                // irrigationServerValue still parses.
                case 1: int minutes = (int) Math.floor(value / 60);
                           int seconds = value % 60;
                           ret = String.format("%d' %d''", minutes, seconds,Locale.getDefault()); break;
                // For example, 12 gives "0012 m3".
                case 2: ret = String.format("%04d m3",value,Locale.getDefault()); break;
                case 4: ret = String.format("%04d l",value,Locale.getDefault()); break;
                case 8: ret = String.format("%04d cl",value,Locale.getDefault()); break;
                case 16: ret = String.format("%04d m3/ha",value,Locale.getDefault()); break;
                case 20: ret = String.format("%04d l/ha",value,Locale.getDefault()); break;
                case 80: ret = String.format("%04d dl",value,Locale.getDefault()); break;

            }
        }
        else{

            switch (irrigationUnit) {
                case 0:
                    // On non-4000 plots, unit 0 is seconds.
                    ret = DateUtils.secondsToHHMM(value);
                        break;

                case 3:
                    int minutes = (int) Math.floor(value / 60);
                    int seconds = value % 60;
                    ret = String.format("%d' %d''", minutes, seconds);

                    break;

                // Uses the same scaling as getPostPrePreRiego. 12500 with one decimal shows "12.5
                // m3", and with no decimals it is rounded to "00013 m3".
                case 1:
                    // Volume units
                    if(irrigationDecimals==0) ret = String.format("%05d m3",Math.round(value/1000.0f));
                    else if(irrigationDecimals==1) ret = String.format("%.1f m3",Float.valueOf(value)/1000, Locale.getDefault());
                    else if(irrigationDecimals==2) ret = String.format("%.2f m3",(float) (Math.floor(Float.valueOf(value)/1000 * 100 + 0.5) / 100), Locale.getDefault());

                    break;

                case 2:

                    // Divides before rounding, so the fraction is dropped: 12600 gives "00012
                    // m3/ha".
                    if(irrigationDecimals==0) ret = String.format("%05d m3/ha",Math.round(value/1000));
                    else if(irrigationDecimals==1) ret = String.format("%.1f m3/ha",Float.valueOf(value)/1000);
                    else if(irrigationDecimals==2) ret = String.format("%.2f m3/ha",(float) (Math.floor(Float.valueOf(value)/1000 * 100 + 0.5) / 100), Locale.getDefault());
                break;

                case 4:

                    // Ignores irrigationDecimals and truncates: 12600 gives "12 m3/ha".
                    ret = String.format("%d m3/ha",Math.round(value/1000));
                    break;

            }

        }


        return ret;
    }



    public int getIrrigationUnit(){
        return this.irrigationUnit;
    }


    public int getNumberActivations(){
        return this.numberActivations;
    }

    public int getNumberFertilizers(){
        return this.numberFertilizers;
    }

    public int getValue(){
        return this.value;
    }


    public int getManualFactor(){
        return this.manualFactor;
    }

    public int getOptioPH(){
        return this.optioPH;
    }

    public int getProportional(){
        return this.proportional;
    }

    public int getStartDays(){
        return this.startDays;
    }


    /**
     * Set only by loadData2500 when VersionNavarra is present.
     */
    public int getNavarra(){
        return this.navarra;
    }

    public int getOptioPlus(){
        return this.optioPlus;
    }

    /**
     * Set only by loadData2500 when TiempoSuspendido is present.
     */
    public int getTimeSuspended(){
        return this.timeSuspended;
    }


    // Convert value from particular fertilizer format to server/internal format
    public int fertilizerServerValue(String fertilizer){

        // The input is trimmed and lowercased before unit suffixes are matched. Any unparseable
        // number throws NumberFormatException to the caller.
        fertilizer = fertilizer.trim().toLowerCase();

            int hours;
            int mins;
            if(plotType==Constants.is4000()){

                // A proportional value is given as "num/den". For example, "3/200" packs to 3 *
                // 256 + 200 = 968, and fertilizerValue unpacks it back to "003/200". Input without
                // a "/" throws ArrayIndexOutOfBoundsException.
                if( proportional==1){
                    String[] fertVal = fertilizer.split("/");
                    int den = Integer.valueOf(fertVal[1]);
                    int num = Integer.valueOf(fertVal[0]);
                    // Capping at 250 keeps the denominator within its low byte: "300/400" is
                    // stored as 250/250.
                    num =  (num>250)? 250 : num;
                    den =  (den>250)? 250 : den;
                    /* Both parts are capped at 250 and packed into two bytes */
                    return ( (num<<8)+ den );
                }
                switch(fertUnit){
                    case 1:
                        // Quote marks are removed and the two numbers are combined in base 60: "2'
                        // 5''" gives 125, the inverse of fertilizerValue's minutes and seconds
                        // split.
                        String[] time = fertilizer.replaceAll("'","").replaceAll("\"","").split(" ");
                        hours = Integer.valueOf(time[0]);
                        mins = Integer.valueOf(time[1]);
                        return ( (hours*60) + mins );
                    case 0:
                        // Unit 0 on 4000 plots is hours and minutes, returned as total minutes.
                        return DateUtils.minutesInHHMM(fertilizer);
                    case 8:
                        // The suffix is removed and the first token is parsed: "0012 cl" gives 12.
                        return Integer.valueOf(fertilizer.replaceAll("cl","").split(" ")[0]);
                    case 128:
                        return Integer.valueOf(fertilizer.replaceAll("dl","").split(" ")[0]);
                    case 4:
                        return Integer.valueOf(fertilizer.replaceAll("l","").split(" ")[0]);
                    case 2:
                        return Integer.valueOf(fertilizer.replaceAll("m3","").split(" ")[0]);
                    default:
                        // Unit codes not listed here must be a bare integer.
                        return Integer.valueOf(fertilizer);
                }
            }
            else{
                switch(fertUnit){
                    case 0:
                        // Unit 0 on other plots is converted to seconds, matching secondsToHHMM in
                        // fertilizerValue.
                        return DateUtils.secondsInFertilizerHHMMFormat(fertilizer);
                    case 1: // En litros

                        fertilizer = fertilizer.replaceAll("l","").replace('.', ',').trim();

                        // The result is in hundredths, the inverse of fertilizerValue: "12,5" with
                        // one decimal gives 125 * 10 = 1250. A dot, as fertilizerValue writes it in
                        // some locales, counts as the comma. Other decimals give -1.
                        if(fertDecimals==0) return (Integer.valueOf(fertilizer.replaceAll(",","")))*100;
                        else if(fertDecimals==1) return (Integer.valueOf(fertilizer.replaceAll(",",""))*10);
                        else if(fertDecimals==2) return Integer.valueOf(fertilizer.replaceAll(",",""));
                        else return -1;

                    case 2: // En l/ha

                        // Same hundredths scaling as litres: "12.5 l/ha" with one decimal becomes
                        // "12,5", which gives 125 * 10 = 1250.
                        String perHa = fertilizer.replaceAll("l/ha","").replace('.', ',').trim();

                        if(fertDecimals==0) return (Integer.valueOf(perHa.replaceAll(",","")))*100;
                        else if(fertDecimals==1) return (Integer.valueOf(perHa.replaceAll(",",""))*10);
                        else if(fertDecimals==2) return Integer.valueOf(perHa.replaceAll(",",""));

                        // Other decimals are read as minutes-seconds
                    case 3:
                        // Same base-60 parsing as on 4000 plots: "2' 5''" gives 125.
                        fertilizer = fertilizer.replaceAll("'","").trim().replaceAll("\"","");
                        String[] times = fertilizer.split(" ");
                        hours = Integer.valueOf(times[0]);
                        mins = Integer.valueOf(times[1]);
                        return ((hours*60) + mins);

                    default:
                        // Unit codes not listed here give -1 rather than throwing.
                        return -1;
        }

     }

     }


    // Return irrigation unit as string
    public String irrigationUnit(){
        // The same code names a different unit for each plot family. For example, 1 is M3 on 2500,
        // BIT and 5500 plots, but MS on 4000 and on any other type. A code with no match gives an
        // empty label.
        String un = "";

        if (plotType == Constants.is2500() || plotType == Constants.isBIT()){

            /* HM */
            if(irrigationUnit == 0) un = "HM";

            /* M3 */
            else if(irrigationUnit == 1) un = "M3";

            /* M3/Ha */
            else if(irrigationUnit == 2) un = "M3/Ha";

            /* MS */
            else if(irrigationUnit == 3) un = "MS";

            /* HM/Ha */
            else if(irrigationUnit == 4) un = "HM/Ha";

        }

        else if(plotType == Constants.is4000()){


            /* HM */
            if(irrigationUnit == 0) un = "HM";

            /* MS */
            else if(irrigationUnit == 1) un = "MS";

            /* M3 */
            else if(irrigationUnit == 2) un = "M3";

             /* L */
            else if(irrigationUnit == 4) un = "L";

            // M3/Ha
            else if(irrigationUnit == 16) un = "M3/Ha";

        }


        else if(plotType == Constants.is5500()){

            /* HM */
            if(irrigationUnit == 0) un = "HM";

            /* M3 */
            else if(irrigationUnit == 1) un = "M3";

            // M3/Ha
            else if(irrigationUnit == 2) un = "M3/Ha";

            /* MS */
            else if(irrigationUnit == 4) un = "MS";

            // HM/Ha
            else if(irrigationUnit == 5) un = "HM/Ha";

        }
        else {

            /* HM */
            if(irrigationUnit == 0) un = "HM";

            /* MS */
            else if(irrigationUnit == 1) un = "MS";

            // M3
            else if(irrigationUnit == 2) un = "M3";

            /* L */
            else if(irrigationUnit == 3) un = "L";

        }

      return un;
    }


    // Return fertilizer unit as string
    public String fertilizerUnit(){
        // On 4000 plots, the fertilizer codes are 0, 1, 2, 4, 8 and 128; other plots use 0 to 3.
        // Any other code gives an empty label.
        String un = "";

        if(plotType == Constants.is4000()){
            /* HM */
            if(fertUnit == 0) un = "HM";

            /* MS */
            else if(fertUnit == 1) un = "MS";

            /* M3 */
            else if(fertUnit == 2) un = "M3";

            /*  L = LITROS*/
            else if(fertUnit == 4) un = "L";

            /*  CL = CENTILITROS*/
            else if(fertUnit == 8) un = "CL";

            /*  DL = DECILITROS*/
            else if(fertUnit == 128) un = "DL";


        }

        else{

            /* HM */
            if(fertUnit == 0) un = "HM";

            /* L */
            else if(fertUnit == 1) un = "L";

            /* L/HA */
            else if(fertUnit == 2) un = "L/HA";

            /* MS */
            else if(fertUnit == 3) un = "MS";

        }

        return un;
    }

    // Return fertilizer value as string
    public String fertilizerValue(int index){
        // Formats fert1 to fert8 for display; the reverse conversion is fertilizerServerValue.
        // Unit codes with no case give "-1".
        String value = "-1";

        // From here on, index holds the stored fertilizer amount, not the fertilizer number.
        switch(index){
            case 1: index = fert1; break;
            case 2: index = fert2; break;
            case 3: index = fert3; break;
            case 4: index = fert4; break;
            case 5: index = fert5; break;
            case 6: index = fert6; break;
            case 7: index = fert7; break;
            case 8: index = fert8; break;

        }

        int minutes;
        int seconds;
        Constants.isBIT();

        if(plotType==Constants.is4000()){
            if( proportional==1){
                // Unpacks the two-byte ratio built by fertilizerServerValue: 968 gives 3 and 200,
                // shown as "003/200".
                int num = index>>8;
                int den = index & 0xFF;
                value = String.format("%03d/%03d", num, den);
                return value;
            }

            else{
                System.out.println("Fert unit: "+fertUnit);

                switch(fertUnit){
                    // On 4000 plots, unit 0 is minutes.
                    case 0: value = DateUtils.minutesToHHMM(index);  break;
                    case 1:
                        // Not zero padded: 125 gives "2' 5''".
                        minutes = (int) Math.floor(index / 60);
                        seconds = index % 60;
                        value = String.format("%d' %d''", minutes, seconds); break;
                    // For example, 12 gives "0012 m3".
                    case 2: value = String.format("%04d m3",index); break;
                    case 4: value = String.format("%04d l",index); break;
                    case 8: value = String.format("%04d cl",index); break;
                    case 128: value = String.format("%04d dl",index); break;
                    default: value = String.valueOf(index);
                }
                return value;
            }
        }
        else {
            switch (fertUnit) {
                case 0:
                    // On non-4000 plots, unit 0 is seconds.
                    value = DateUtils.secondsToHHMM(index);
                    break;

                case 1: // En litros
                    // Stored values are hundredths. With no decimals, the integer division drops
                    // the fraction, so 1250 gives "00012 l"; with one decimal it gives "12.5 l",
                    // with the separator of the default locale.
                    if (fertDecimals == 0)
                        value = String.format("%05d l", Math.round(index / 100));
                    else if (fertDecimals == 1)
                        value = String.format("%.1f l", Float.valueOf(index) / 100);
                    else if (fertDecimals == 2)
                        value = String.format("%.2f l", Math.floor(Float.valueOf(index) / 100 * 100 + 0.5) / 100);
                    else {
                        // Decimals above 2 are shown as "-111".
                        value = "-111";
                    }
                    break;

                case 2: // LT/HA
                    // Same hundredths formatting as litres, with an l/ha suffix.
                    if (fertDecimals == 0)
                        value = String.format("%05d l/ha", Math.round(index / 100));
                    else if (fertDecimals == 1)
                        value = String.format("%.1f l/ha", Float.valueOf(index) / 100);
                    else if (fertDecimals == 2)
                        value = String.format("%.2f l/ha", Math.floor(Float.valueOf(index) / 100 * 100 + 0.5) / 100);
                    else {
                        value = "-111";
                    }
                    break;


                case 3:
                    // Seconds split into minutes and seconds: 125 gives "2' 5''".
                    minutes = (int) Math.floor(index / 60);
                    seconds = index % 60;
                    value = String.format("%d' %d''", minutes, seconds);
                    break;

                default:
                    value = "-1";
                    break;
            }
        }

        return value;
    }

    public int getFert1(){
        return this.fert1;
    }

    public int getFert2(){
        return this.fert2;
    }

    public int getFert3(){
        return this.fert3;
    }

    public int getFert4(){
        return this.fert4;
    }

    public int getFert5(){
        return this.fert5;
    }

    public int getFert6(){
        return this.fert6;
    }

    public int getFert7(){
        return this.fert7;
    }

    public int getFert8(){
        return this.fert8;
    }

    public int getFertUnit(){
        return this.fertUnit;
    }

    public int getFertDecimals(){
        return this.fertDecimals;
    }


    /**
     * Returns -1 for any sector number outside 1 to 12.
     */
    public int getSectorValue(int sectorId){
        switch (sectorId){
            case 1: return getSector1();

            case 2: return getSector2();
            case 3: return getSector3();
            case 4: return getSector4();
            case 5: return getSector5();
            case 6: return getSector6();
            case 7: return getSector7();
            case 8: return getSector8();
            case 9: return getSector9();
            case 10: return getSector10();
            case 11: return getSector11();
            case 12: return getSector12();
        }

        return -1;
    }

    /**
     * Sector numbers outside 1 to 12 are ignored, and nothing is changed.
     */
    public void setSectorValue(int sectorId, int value){
        switch (sectorId){
            case 1: setSector1(value); break;
            case 2: setSector2(value);  break;
            case 3: setSector3(value);  break;
            case 4: setSector4(value);  break;
            case 5: setSector5(value);  break;
            case 6: setSector6(value);  break;
            case 7: setSector7(value);  break;
            case 8: setSector8(value);  break;
            case 9: setSector9(value);  break;
            case 10: setSector10(value);  break;
            case 11: setSector11(value);  break;
            case 12: setSector12(value);  break;
        }

    }

    public int getSector1(){
        return this.sector1;
    }

    public int getSector2(){
        return this.sector2;
    }

    public int getSector3(){
        return this.sector3;
    }

    public int getSector4(){
        return this.sector4;
    }

    public int getSector5(){
        return this.sector5;
    }

    public int getSector6(){
        return this.sector6;
    }

    public int getSector7(){
        return this.sector7;
    }

    public int getSector8(){
        return this.sector8;
    }

    public int getSector9(){
        return this.sector9;
    }

    public int getSector10(){
        return this.sector10;
    }

    public int getSector11(){
        return this.sector11;
    }

    public int getSector12(){
        return this.sector12;
    }


    /**
     * Returns the same field as getIrrigationTime.
     */
    public int getTiempoMax(){
        return this.irrigationTime;
    }

    public int getMonday(){
        return this.monday;
    }

    public int getTuesday(){
        return this.tuesday;
    }

    public int getWednesday(){
        return this.wednesday;
    }

    public int getThursday(){
        return this.thursday;
    }

    public int getFriday(){
        return this.friday;
    }

    public int getSaturday(){
        return this.saturday;
    }

    public int getSunday(){
        return this.sunday;
    }

    public int getFreqDays() {
        return freqDays;
    }

    public void setFreqDays(int freqDays) {
        this.freqDays = freqDays;
    }

    /**
     * Builds a new list on each call. The plot type is taken from SelectionsManager's current
     * plot, not from this object's plotType.
     */
    public List<Sector> getSectors(){
        List<Sector> sectors = new ArrayList<Sector>();

        if(SelectionsManager.getInstance().currentPlot().is2500() || SelectionsManager.getInstance().currentPlot().isBIT() ){
            // Lists the first numSectors sectors, up to five. For example, numSectors 3 gives
            // sectors 1 to 3, and numSectors 7 still gives only five.
            for (int i = 0; i < numSectors; i++) {
                if(i==0)sectors.add(new Sector(sector1));
                if(i==1)sectors.add(new Sector(sector2));
                if(i==2)sectors.add(new Sector(sector3));
                if(i==3)sectors.add(new Sector(sector4));
                if(i==4)sectors.add(new Sector(sector5));
            }
        }
        else{
            sectors.add(new Sector(sector1));
            sectors.add(new Sector(sector2));
            sectors.add(new Sector(sector3));
            sectors.add(new Sector(sector4));
            sectors.add(new Sector(sector5));
            sectors.add(new Sector(sector6));
            sectors.add(new Sector(sector7));
            sectors.add(new Sector(sector8));
            // Same optioPH rule as loadData4000: sectors 9 and 10 appear only when optioPH is 0,
            // giving ten entries instead of eight.
            if (optioPH == 0) {
                sectors.add(new Sector(sector9));
                sectors.add(new Sector(sector10));
            }
        }



        return sectors;
    }

    public int getPlotID() {
        return plotId;
    }

    public void setPlotID(int plotId) {
        this.plotId = plotId;
    }


    @Override
    public String toString() {
        // Leaves out nombre, PreRiego, PostRiego, inicio99value, Secuencial99, volumeTime and the
        // bit_fert fields.
        return "ProgramEdition [plotId=" + plotId + ", plotType=" + plotType + ", program=" + program + ", subprogam="
                + subprogam + ", programationType=" + programationType + ", start=" + start + ", startDays=" + startDays + ", freqDays=" + freqDays
                + ", actvations=" + actvations + ", activationsFreq=" + activationsFreq + ", irrigationDecimals=" + irrigationDecimals
                + ", irrigationTime=" + irrigationTime + ", irrigationUnit=" + irrigationUnit + ", timeSuspended=" + timeSuspended
                + ", numberActivations=" + numberActivations + ", numberFertilizers=" + numberFertilizers + ", value=" + value
                + ", manualFactor=" + manualFactor + ", optioPH=" + optioPH + ", proportional=" + proportional + ", navarra=" + navarra
                + ", optioPlus=" + optioPlus + ", fert1=" + fert1 + ", fert2=" + fert2 + ", fert3=" + fert3 + ", fert4=" + fert4 + ", fert5="
                + fert5 + ", fert6=" + fert6 + ", fert7=" + fert7 + ", fert8=" + fert8 + ", fertUnit=" + fertUnit + ", fertDecimals="
                + fertDecimals + ", numSectors=" + numSectors + ", sector1=" + sector1 + ", sector2=" + sector2 + ", sector3=" + sector3
                + ", sector4=" + sector4 + ", sector5=" + sector5 + ", sector6=" + sector6 + ", sector7=" + sector7 + ", sector8=" + sector8
                + ", sector9=" + sector9 + ", sector10=" + sector10 + ", sector11=" + sector11 + ", sector12=" + sector12 + ", monday=" + monday
                + ", tuesday=" + tuesday + ", wednesday=" + wednesday + ", thursday=" + thursday + ", friday=" + friday + ", saturday=" + saturday + ", sunday=" + sunday + "]";
    }
}
