/*
 * Holds one sensor reading as received: its number, status, name, value and unit text, a numeric
 * type code and a count of decimals. Only the name can change after construction.
 */
package com.gallalix.progres.agronic.model;

import com.gallalix.progres.agronic.enums.SensorType;

/**
 * Clase que representa un Sensor
 */
public class Sensor {
    private int type;
    private int decimals;
    private String name;
    private String status;
    private String value;
    private String mesure;
    private int number;

    public Sensor(int number, String status, String name, String value, String mesure, int type, int decimals) {
        this.status = status;
        this.number = number;
        this.name = name;
        this.value = value;
        this.mesure = mesure;
        this.type = type;
        this.decimals = decimals;
    }

    public int getDecimals() {
        return this.decimals;
    }

    public int getNumber() {
        return number;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String s) {
        name = s;
    }

    public String getValue() {
        return value;
    }

    public String getMesure() {
        return mesure;
    }

    /**
     * Codes 1, 2 and 3 map to ANALOGIC, DIGITAL and COUNTER; any other code returns null, while
     * getTypeNumber always gives the raw code.
     */
    public SensorType getType() {
        switch (type) {
            case 1:
                return SensorType.ANALOGIC;
            case 2:
                return SensorType.DIGITAL;
            case 3:
                return SensorType.COUNTER;
            default:
                return null;
        }
    }

    public int getTypeNumber() {
        return type;
    }
}
