package com.gallalix.progres.agronic.model;

/**
 * One fertilizer of a program as the server lists it: key is the JSON key, e.g. "F1", and name is
 * the text stored under it.
 */
public class Fertilizer {

    private String name;
    private String key;

    public Fertilizer(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
