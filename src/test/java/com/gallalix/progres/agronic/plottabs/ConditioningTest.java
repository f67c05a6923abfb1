/*
 * Checks a plot's conditioning tab: the entries a controller reports, shown as one tab each, the
 * origin and status labels for the selected entry, and renaming an entry. Each test opens the tab
 * for a plot through openTab and waits for condicionantes.php before reading views. A rename goes
 * through the options menu, an edit button, a text dialog and its positive button, then a save
 * request followed by one more load of the list.
 */
package com.gallalix.progres.agronic.plottabs;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;

import com.gallalix.progres.agronic.ConditioningActivity;
import com.gallalix.progres.agronic.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ConditioningTest extends PlotScreenTest {

    /**
     * Opens the tab for the plot and waits for its load request; the views may still be empty, so
     * callers wait for the tabs or text too.
     */
    private ConditioningActivity openConditioning(int plot) {
        ConditioningActivity a = openTab(plot, R.id.l_plots_tab_conditionants, ConditioningActivity.class);
        waitForRequest("condicionantes.php", "parcela=" + plot);
        return a;
    }

    /**
     * One child per conditioning entry; tapping a child shows that entry in the shared value
     * views.
     */
    private static ViewGroup tabs(ConditioningActivity a) {
        return a.findViewById(R.id.l_conditionant_elements);
    }

    @Test
    public void tabsShowTheSelectedConditioningWhichIsRenamedAndReloaded() {
        ConditioningActivity a = openConditioning(3);
        // Plot 3 reports three entries and the first one is shown before any tap.
        waitFor(() -> tabs(a).getChildCount() == 3);
        assertEquals("Temperatura alta", text(a, R.id.t_conditionant_value));
        assertEquals("Analógico", text(a, R.id.t_origin_value));
        assertEquals("3", text(a, R.id.t_sensor_value));
        assertEquals("Activo", text(a, R.id.t_status_value));

        // Tapping another tab rewrites the same value views rather than opening a new screen.
        tabs(a).getChildAt(1).performClick();
        assertEquals("CE fuera de rango", text(a, R.id.t_conditionant_value));
        assertEquals("Error de CE", text(a, R.id.t_origin_value));
        assertEquals("Error", text(a, R.id.t_status_value));

        shadowOf(a).clickMenuItem(R.id.item_menu_conditionant_edit);
        a.findViewById(R.id.b_edit_cond_name).performClick();
        // Runs pending main-thread work so the name dialog is showing before its field is read.
        ShadowLooper.idleMainLooper();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.field)).setText("CE alta");
        // Counted before saving so the reload that follows the save can be told apart as exactly
        // one more load.
        long loads = count("condicionantes.php", "parcela=3");
        press(BUTTON_POSITIVE);
        waitForRequest("guardarcondicionante.php", "parcela=3", "condicionante=2", "nombre=CE alta");
        waitFor(() -> count("condicionantes.php", "parcela=3") == loads + 1);
        assertEquals(a.getString(R.string.orden_manual_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aControllerWithoutConditioningShowsTheNotSupportedMessage() {
        ConditioningActivity a = openConditioning(2);
        // A controller without conditioning puts the not-supported text in the value view and adds
        // no tabs.
        waitFor(() -> text(a, R.id.t_conditionant_value).equals(a.getString(R.string.condicionantes_no_soportados)));
        assertEquals(0, tabs(a).getChildCount());
    }

    @Test
    public void originLabelsFollowTheControllerModel() {
        ConditioningActivity a = openConditioning(1);   // 2500: origin 3 is a flow error
        waitFor(() -> tabs(a).getChildCount() == 3);
        tabs(a).getChildAt(2).performClick();
        assertEquals("Error de caudal", text(a, R.id.t_origin_value));
        // The same status views also show stopped and out-of-service states.
        assertEquals("Fuera de servicio", text(a, R.id.t_status_value));
        tabs(a).getChildAt(0).performClick();
        assertEquals("Digital", text(a, R.id.t_origin_value));
        assertEquals("Parado", text(a, R.id.t_status_value));
    }
}
