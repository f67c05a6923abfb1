/*
 * Holds an editable program as two lists, sectors and CE fertilizer entries, both starting empty.
 * Entries are appended with the add methods, found by sector number, and edited in place by the
 * update methods, which change only entries already present and never add new ones.
 */
package com.gallalix.progres.agronic.model.programs;

import java.util.ArrayList;
import java.util.List;

public class ProgramEdition7000 {

    private List<ProgramEdit7000Sector> sectors;
    private List<ProgramEdit7000FertCE> ces;

    public ProgramEdition7000(){
        sectors = new ArrayList<>();
        ces = new ArrayList<>();
    }

    public List<ProgramEdit7000Sector> getSectors() {
        return sectors;
    }

    public void setSectors(List<ProgramEdit7000Sector> sectors) {
        this.sectors = sectors;
    }

    public List<ProgramEdit7000FertCE> getCes() {
        return ces;
    }

    public void addCE(ProgramEdit7000FertCE ce){
        ces.add(ce);
    }

    public void setCes(List<ProgramEdit7000FertCE> ces) {
        this.ces = ces;
    }

    public void addSector(ProgramEdit7000Sector sector){
        sectors.add(sector);
    }

    /**
     * Linear scan that returns the first sector whose number equals index, or null when none
     * matches, so callers must handle null.
     */
    public ProgramEdit7000Sector getSector(int index){
        for(ProgramEdit7000Sector sector : sectors){
            if(sector.getSector() == index) return sector;
        }
        return null;
    }

    /**
     * Every stored sector with the same number is overwritten through copy; a sector with no match
     * is not appended, so nothing changes.
     */
    public void updateSector(ProgramEdit7000Sector sector){
        for(ProgramEdit7000Sector sec : sectors){
            if(sector.getSector() == sec.getSector()){
                sec.copy(sector);
            }
        }
    }

    /**
     * Copies only the value, into each stored entry whose id matches.
     */
    public void updateCE(ProgramEdit7000FertCE ce){
        for(ProgramEdit7000FertCE fertCE : ces){
            if(ce.getId() == fertCE.getId()){
                fertCE.setValue(ce.getValue());
            }
        }
    }
}
