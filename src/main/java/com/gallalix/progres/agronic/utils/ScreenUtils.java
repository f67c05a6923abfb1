package com.gallalix.progres.agronic.utils;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtils {

    /**
     * Converts dp to pixels for the screen of context, rounded to the nearest pixel. For example
     * 50 dp is 150 px at density 3.
     */
    public static int valueToPX(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
