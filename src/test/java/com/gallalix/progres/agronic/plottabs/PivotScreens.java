/*
 * Helpers shared by the pivot tests open the pivots tab, wait for the panes to fill, and read
 * labelled values from the info and edit panes. Panes are looked up by id on every call rather
 * than kept. clickTab, edit and manual each wait for the state the next step needs before
 * returning, so a test can chain them directly. actionMode reaches the screen's private
 * mActionMode field by reflection, so tests can tap commit in its menu.
 */
package com.gallalix.progres.agronic.plottabs;

import static org.robolectric.Shadows.shadowOf;

import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallalix.progres.agronic.PivotsActivity;
import com.gallalix.progres.agronic.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Opens the pivots tab of plot 4 (7000) and reads its panes. */
abstract class PivotScreens extends PlotScreenTest {

    PivotsActivity openPivots() {
        PivotsActivity a = openTab(4, R.id.l_plots_tab_pivots, PivotsActivity.class);
        // Returns only once the info pane has at least one row, so callers never read an empty
        // pane.
        waitFor(() -> rows(a, R.id.ly_pivots_info).getChildCount() > 0);
        return a;
    }

    static ViewGroup rows(PivotsActivity a, int id) {
        return a.findViewById(id);
    }

    /** The values shown in the rows (of the info or edit pane) labelled with the given text. */
    static List<String> values(ViewGroup pane, String label) {
        // Collects every matching row in pane order, so a label repeated once per area, as
        // Precipitación is, yields one value per row. Rows without a description view are skipped,
        // and an unmatched label gives an empty list.
        List<String> values = new ArrayList<>();
        for (int i = 0; i < pane.getChildCount(); i++) {
            View row = pane.getChildAt(i);
            TextView desc = row.findViewById(R.id.t_pivot_desc);
            if (desc != null && desc.getText().toString().equals(label)) {
                values.add(text(row, R.id.t_pivot_value));
            }
        }
        return values;
    }

    static String info(PivotsActivity a, String label) {
        List<String> values = values(rows(a, R.id.ly_pivots_info), label);
        // Returns null rather than throwing when no row has the label, so the call can sit inside
        // a waitFor comparison such as "Parado".equals(info(...)) while the pane is still loading.
        return values.isEmpty() ? null : values.get(0);
    }

    /** The commit / cancel bar the screen opened (the user taps its items). */
    static ActionMode actionMode(PivotsActivity a) throws Exception {
        Field f = PivotsActivity.class.getDeclaredField("mActionMode");
        // The field is private, so access is opened before it is read.
        f.setAccessible(true);
        return (ActionMode) f.get(a);
    }

    static void clickTab(PivotsActivity a, int index) {
        // Waits until the tab strip holds index + 1 children, so getChildAt does not return null
        // for a tab that has not been added yet.
        waitFor(() -> rows(a, R.id.l_pivot_elements).getChildCount() > index);
        rows(a, R.id.l_pivot_elements).getChildAt(index).performClick();
    }

    static void edit(PivotsActivity a) {
        shadowOf(a).clickMenuItem(R.id.item_menu_conditionant_edit);
        waitFor(() -> rows(a, R.id.ly_pivots_edit).getChildCount() > 0);
    }

    static void manual(PivotsActivity a) {
        shadowOf(a).clickMenuItem(R.id.item_menu_conditionant_manual);
        // Waits for the first manual button to be visible and labelled, because tests read its
        // label straight after this returns.
        waitFor(() -> a.findViewById(R.id.btManual1).isShown() && text(a, R.id.btManual1).length() > 0);
    }
}
