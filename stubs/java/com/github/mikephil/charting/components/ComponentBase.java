// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), NOT the real library.
// Written from this app's callers (GraphActivity, ChartManager, ChartDataRetrievedEvent, ActivityGraphBinding),
// with only the members the app calls plus what this simple implementation needs internally.
package com.github.mikephil.charting.components;

/** A chart part that can be switched off. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }
}
