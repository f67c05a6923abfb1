/*
 * Holds up to three key/value string pairs, plus a list position and, optionally, the Event they
 * came from. The constructors take their arguments in different orders: the four- and six-argument
 * ones alternate key and value, while those ending in position take both keys before both values.
 * Swapping one call for another therefore mixes keys and values. Fields a constructor does not set
 * stay null, or 0 for position.
 */
package com.gallalix.progres.agronic.model;

public class NotificationTuple {
    private String param1;
    private String param2;
    private String value1;
    private String value2;
    private String param3;
    private String value3;
    private int position;
    private Event e;

    /**
     * Alternating order: key 1, value 1, key 2, value 2. The third pair and e stay null and
     * position stays 0.
     */
    public NotificationTuple(String param1, String value1, String param2, String value2) {
        this.param1 = param1;
        this.param2 = param2;
        this.value1 = value1;
        this.value2 = value2;
    }
    /**
     * Both keys come first, then both values, then the position.
     */
    public NotificationTuple(String param1, String param2, String value1, String value2, int position) {
        this.param1 = param1;
        this.param2 = param2;
        this.value1 = value1;
        this.value2 = value2;
        this.position = position;
    }
    /**
     * Alternating order for all three pairs; position stays 0 and e stays null.
     */
    public NotificationTuple(String param1, String value1, String param2, String value2, String param3, String value3) {
        this.param1 = param1;
        this.param2 = param2;
        this.value1 = value1;
        this.value2 = value2;
        this.param3 = param3;
        this.value3 = value3;
    }
    /**
     * Both keys, then both values, then key 3 and value 3, then position.
     */
    public NotificationTuple(String param1, String param2, String value1, String value2, String param3, String value3, int position) {
        this.param1 = param1;
        this.param2 = param2;
        this.value1 = value1;
        this.value2 = value2;
        this.param3 = param3;
        this.value3 = value3;
        this.position = position;
    }
    /**
     * Builds the keys by prefixing the event id with v, n and a, and turns each flag into a string
     * by concatenation. For example, id 5 gives the keys v5, n5 and a5. The event is kept, so getE
     * is non-null only for tuples built here.
     */
    public NotificationTuple(Event e, int position) {
        this.param1 = "v"+e.getId();
        this.value1 = ""+e.getVisible();
        this.param2 = "n"+e.getId();
        this.value2 = ""+e.getNotification();
        this.param3 = "a"+e.getId();
        this.value3 = ""+e.getAlarma();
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
