/*
 * Snapshot of one sector's state code with its manual and stop flags; compareWithOld tells whether
 * another snapshot of the same sector holds the same three values.
 */
package com.gallalix.progres.agronic.model;

public class SectorState {

    private int state;
    private int sector;
    private int manual;
    private int stop;

    /**
     * Leaves manual and stop at 0.
     */
    public SectorState(int state, int sector) {
        this.state = state;
        this.sector = sector;
    }

    /**
     * Argument order is manual, stop, state, sector, so the state and sector come last, unlike in
     * the two-argument form.
     */
    public SectorState(int manual, int stop, int state, int sector) {
        this.manual = manual;
        this.stop = stop;
        this.state = state;
        this.sector = sector;
    }

    public int getManual() {
        return manual;
    }

    public int getStop() {
        return stop;
    }

    public int getState() {
        return state;
    }

    public int getSector() {
        return sector;
    }

    /**
     * The three checks test state codes 2, 0 and 1 respectively; any other code makes all three
     * false.
     */
    public boolean isAutomatico() {
        return state == 2;
    }

    public boolean isParo() {
        return state == 0;
    }

    public boolean isMarcha() {
        return state == 1;
    }

    /**
     * Ignores this instance entirely and returns a fresh copy of the argument.
     */
    public SectorState copy(SectorState newSectorState) {
        return new SectorState(newSectorState.getManual(), newSectorState.getStop(), newSectorState.getState(), newSectorState.getSector());
    }

    /**
     * Returns true for null and false when the sector numbers differ. Otherwise it compares
     * "manual-stop-state" strings, so 0-1-2 against 0-1-2 gives true and 0-1-2 against 0-0-2 gives
     * false. Every non-null call prints both strings to standard output.
     */
    public boolean compareWithOld(SectorState newSectorState) {
        if (newSectorState == null) {
            return true;
        }

        if (newSectorState.getSector() != this.getSector()) {
            return false;
        }

        String prev = "" + newSectorState.getManual() + "-" + newSectorState.getStop() + "-" + newSectorState.getState();
        String last = "" + this.manual + "-" + this.stop + "-" + this.state;

        System.out.println("(" + newSectorState.getSector() + ") " + prev + " vs " + last + " (" + this.getSector() + ")");

        return prev.equalsIgnoreCase(last);
    }

    @Override
    public String toString() {
        return "SectorState [manual=" + manual + ", stop=" + stop + ", state=" + state + ", sector=" + sector + "]";
    }
}
