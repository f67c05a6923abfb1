/*
 * Holds up to three name-value string pairs, plus a position and an optional Event. Two
 * constructors take two pairs directly, and one derives three fixed pairs from an Event.
 */
package com.gallalix.progres.agronic.model;

public class ConditionTuple {

    private String param1;
    private String param2;
    private String param3;
    private String value1;
    private String value2;
    private String value3;

    private Event e;

    private int position;

    /**
     * Arguments alternate name and value. Position is left at 0, and param3, value3 and e are left
     * null.
     */
    public ConditionTuple(String param1, String value1, String param2, String value2) {
        super();
        this.param1 = param1;
        this.param2 = param2;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Takes both names first and then both values, unlike the four-argument constructor, so moving
     * a call between the two mixes names with values.
     */
    public ConditionTuple(String param1, String param2, String value1, String value2, int position) {
        super();
        this.param1 = param1;
        this.param2 = param2;
        this.value1 = value1;
        this.value2 = value2;
        this.position = position;
    }

    /**
     * Names are fixed to visible, notificacion and alarma. The values are turned into text once,
     * here, so later changes to the Event do not reach them, though getE still returns the Event
     * itself.
     */
    public ConditionTuple(Event e, int position){
        super();
        this.param1 = "visible";
        this.value1 = e.getVisible()+"";
        this.param2 = "notificacion";
        this.value2 = e.getNotification()+"";
        this.param3 = "alarma";
        this.value3 = e.getAlarma()+"";
        this.position = position;
        this.e = e;
    }

    public Event getE() {
        return e;
    }

    public void setE(Event e) {
        this.e = e;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }


    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }
}
