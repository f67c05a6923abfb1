package com.gallalix.progres.agronic.model.programs;

/**
 * One conductivity (CE) fertilizer value of a 7000 program, identified by id. The value is the
 * raw int exchanged with the server.
 */
public class ProgramEdit7000FertCE {
    private int id;
    private int value;

    public ProgramEdit7000FertCE(int id, int value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
