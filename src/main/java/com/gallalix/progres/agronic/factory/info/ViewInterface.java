/*
 * Contract for the info-tab row builders; each of the three shown builders fills in one method for
 * its row kind and returns null from the other two.
 */
package com.gallalix.progres.agronic.factory.info;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Common interface for factory views
 */
public interface ViewInterface {
    View createDoubleView(Context context, String description1, String value1, String description2, String value2);

    View createTitleView(Context context, String description, String value, boolean irrigating, List<View> views);

    View createView(Context context,String description, String value, boolean riego);
}
