/*
 * Builds crop image file names from numeric ids and formats areas in square metres as hectares
 * with two decimals.
 */
package com.gallalix.progres.agronic.utils;

import java.text.DecimalFormat;

public class CropAdapterUtils {

    private static DecimalFormat df = new DecimalFormat("0.00");

    public String cropImageIdForRequest(int cropId) {
        String url = String.valueOf(cropId);
        // 12345 gives "123.png" and 123456 gives "1234.png"; an id with fewer than four digits
        // makes substring throw.
        if (url.length()==5) {
            url = url.substring(0, 3) + ".png";
        } else
            url = url.substring(0,4)+".png";

        return url;
    }

    public String getHectareasFromArea(int areaInMtsSquare){
        // 25000 gives 2.5, which the shared pattern formats as "2.50".
        float hectarea = areaInMtsSquare / 10000f;
        return getDf().format(hectarea);
    }

    public static DecimalFormat getDf() {
        return df;
    }
}
