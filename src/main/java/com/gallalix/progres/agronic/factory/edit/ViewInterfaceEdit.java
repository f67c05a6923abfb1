package com.gallalix.progres.agronic.factory.edit;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

/**
 * Each implementation builds one kind of row and returns null from the other two methods. Callers
 * must call the method matching the RowType used with ViewFactory.
 */
public interface ViewInterfaceEdit {
    /*
     *   USED to create a custom row with row_single_data_edit.xml
     */
    View createSingleValueView(Context context, String key, String description, String value, String type, EditSelectionListener editSelectionListener, FragmentManager fragmentManager);

    /*
     *   USED to create a custom row with the values of active and no active days
     */
    View createDayValuePicker(Context context, String key, HashMap<String, Integer> values, EditSelectionListener editSelectionListener);

    /*
     *   USED to create a custom row with a padding && a switch (like a checkBox)
     */

    View createSwitchPicker(Context context, String key, String description, Integer active, String type, EditSelectionListener editSelectionListener);
}
