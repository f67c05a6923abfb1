/*
 * An editable pivot shape that Gson maps through General and Arees. These fields lack Expose, so a
 * Gson built to exclude unexposed fields would skip them.
 */
package com.gallalix.progres.agronic.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PivotEdit {

    @SerializedName("General")
    private GeneralEdit general;
    @SerializedName("Arees")
    private List<AreesItem> arees;

    public void setGeneral(GeneralEdit general) {
        this.general = general;
    }

    public GeneralEdit getGeneral() {
        return general;
    }

    public void setArees(List<AreesItem> arees) {
        this.arees = arees;
    }

    public List<AreesItem> getArees() {
        return arees;
    }

    /**
     * Same rule as Pivot: false for a null general, true only when SalidaVelocidad is positive.
     */
    public boolean isConfigurated() {
        if (general == null) {
            return false;
        }
        return general.getSalidaVelocidad() > 0;
    }
}
