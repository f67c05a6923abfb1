/*
 * Holds one nebulization entry's name, plus its humidity and temperature as display strings, and
 * converts those two to integers on demand.
 */
package com.gallalix.progres.agronic.model.programs;

public class ProgramNebuEdit7000 {

    private String nebulization;
    private String name;
    private String temp;
    private String hum;

    /**
     * Takes humidity before temperature, the reverse of the field order, so callers must pass
     * arguments in this order.
     */
    public ProgramNebuEdit7000(String nebulization, String name, String hum, String temp){
        this.nebulization = nebulization;
        this.name= name;
        this.hum = hum;
        this.temp = temp;
    }

    public ProgramNebuEdit7000(){}

    public String getNebulization() {
        return nebulization;
    }

    public void setNebulization(String nebulization) {
        this.nebulization = nebulization;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemp() {
        return temp;
    }

    /**
     * Strips the " ºC" suffix and parses the rest, so "25 ºC" gives 25; any other leftover text,
     * such as a decimal part, makes Integer.valueOf throw NumberFormatException.
     */
    public int getTempValue(){
        return Integer.valueOf(temp.replaceAll(" ºC", ""));
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getHum() {
        return hum;
    }

    /**
     * Works like getTempValue with the " %HR" suffix, so "60 %HR" gives 60.
     */
    public int getHumValue(){
        return Integer.valueOf(hum.replaceAll(" %HR", ""));
    }

    public void setHum(String hum) {
        this.hum = hum;
    }
}
