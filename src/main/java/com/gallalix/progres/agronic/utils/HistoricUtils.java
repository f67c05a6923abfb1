/*
 * Returns a fixed historic count for the plot currently chosen in SelectionsManager, keyed on the
 * plot's numeric type.
 */
package com.gallalix.progres.agronic.utils;

import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;

public class HistoricUtils {

    /**
     *
     * @return total historic for the currently selected plot, depending on its type
     */
    public static int totalHistoricsByCurrentPlotType() {
        Plot p = SelectionsManager.getInstance().currentPlot();
        if (p != null) {
            // Types 1 to 6 map to 26, 99, 30, 20, 200 and 30. Any other type, or no selected plot,
            // gives 0, so 0 means no count is defined.
            switch (p.getType()) {

                case 1:
                    return 26;
                case 2:
                    return 99;
                case 3:
                    return 30;
                case 4:
                    return 20;
                case 5:
                    return 200;
                case 6:
                    return 30;
                default:
                    return 0;
            }
        }

        return 0;
    }
}
