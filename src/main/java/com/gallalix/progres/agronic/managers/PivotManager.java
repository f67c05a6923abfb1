/*
 * Keeps one app-wide Pivot and an int position in memory through a lazily created shared instance,
 * so any screen can read what another screen set.
 */
package com.gallalix.progres.agronic.managers;

import com.gallalix.progres.agronic.model.Pivot;

public class PivotManager {

    private static PivotManager instance;

    private Pivot pivot;
    private int pivotPosition;

    /**
     * Creates the instance on the first call. Until a setter runs, currentPivot returns null and
     * currentPivotPosition returns 0.
     */
    public static PivotManager getInstance() {
        if (instance == null) {
            instance = new PivotManager();
        }
        return instance;
    }

    public Pivot currentPivot() {
        return pivot;
    }

    public void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

    public int currentPivotPosition() {
        return pivotPosition;
    }

    public void setPivotPosition(int pivotPosition) {
        this.pivotPosition = pivotPosition;
    }
}
