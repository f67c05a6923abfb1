/*
 * Callback that receives a chosen plot together with a PlotMenuType.
 */
package com.gallalix.progres.agronic.delegates;

import com.gallalix.progres.agronic.enums.PlotMenuType;
import com.gallalix.progres.agronic.model.Plot;

public interface PlotDelegate {
    void selected(Plot plot, PlotMenuType menuType);
}
