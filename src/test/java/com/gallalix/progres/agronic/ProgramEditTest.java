package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gallalix.progres.agronic.services.EditionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A program's edit form for each controller model, one value changed through its dialog, then the edit bar. */
public class ProgramEditTest extends AgronicTestBase {

    /**
     * Picks the plot in the plot list, opens its programs tab, waits for program 1's info and taps
     * the edit item.
     */
    static ProgramsActivity openEdit(int plotId) {
        loggedInAs(1);
        tapPlotRow(push(Robolectric.buildActivity(PlotsActivity.class)), plotId);
        follow(PlotGeneralActivity.class).findViewById(R.id.l_plots_tab_programs).performClick();
        ProgramsActivity a = follow(ProgramsActivity.class);
        ViewGroup form = form(a);
        waitFor(() -> form.getChildCount() > 0);
        View info = form.getChildAt(0);
        shadowOf(a).clickMenuItem(R.id.item_menu_program_edit);
        waitFor(() -> form.getChildCount() > 0 && form.getChildAt(0) != info);
        return a;
    }

    static ViewGroup form(ProgramsActivity a) {
        return a.findViewById(R.id.container_programs_edition);
    }

    /** The value button of the 2500/4000 form row labelled label. */
    static Button row(View root, String label) {
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            View left = g.findViewById(R.id.t_edition_left);
            if (left != null && left.getParent() == g && label.contentEquals(((TextView) left).getText()))
                return g.findViewById(R.id.b_edition_right);
            for (int i = 0; i < g.getChildCount(); i++) {
                Button b = row(g.getChildAt(i), label);
                if (b != null)
                    return b;
            }
        }
        return null;
    }

    /** Taps the view, types the number into the SimpleNumberDialog it opens and accepts it. */
    static void enterNumber(View button, String number) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.editText)).setText(number);
        d.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and accepts the picker dialog it opens as it stands. */
    static void acceptUnchanged(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an item of the edit bar, which the first change opened. */
    static void editBar(ProgramsActivity a, int item) {
        View v = a.getWindow().getDecorView().findViewById(item);
        assertNotNull("edit bar not shown", v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void program2500SavesTheActivationsTyped() {
        ProgramsActivity a = openEdit(1);
        enterNumber(row(form(a), "ACTIVACIONES"), "3");
        editBar(a, R.id.item_menu_commit);
        String req = waitForRequest("GET /agronic/v3/guardarprograma25.php");
        assertTrue(req, req.contains("activaciones=3&") && req.contains("parcela=1&") && req.contains("programa=1&"));
        // Values left alone go back as they came: 30 min and 75 min of fertiliser, start 08:00.
        assertTrue(req, req.contains("fert1=1800&") && req.contains("fert2=4500&") && req.contains("inicio=480&"));
    }

    @Test
    public void bitProgramSavesTheFrequencyTyped() {
        ProgramsActivity a = openEdit(5);
        enterNumber(row(form(a), "Frecuencia"), "5");
        // The fertiliser dialog opens at the program's own fertiliser value (20 min), not fertiliser 1's.
        acceptUnchanged(row(form(a), "FERTILIZANTE 1"));
        assertEquals("00:20", row(form(a), "FERTILIZANTE 1").getText().toString());
        editBar(a, R.id.item_menu_commit);
        String req = waitForRequest("GET /agronic/v3/guardarprogramabit.php");
        assertTrue(req, req.contains("diasfrecuencia=5&") && req.contains("valorfert=1200&") && req.contains("parcela=5&"));
    }

    @Test
    public void program2500InCubicMetresKeepsItsIrrigationAcceptedUntouched() {
        ProgramsActivity a = openEdit(1);
        // Program 3 waters in whole cubic metres: 250 m3.
        ((ViewGroup) a.findViewById(R.id.l_programs_elements)).getChildAt(2).performClick();
        waitFor(() -> row(form(a), "RIEGO") != null && "00250 m3".contentEquals(row(form(a), "RIEGO").getText()));
        acceptUnchanged(row(form(a), "RIEGO"));
        // The edit the save would send still holds 250 m3 (in litres), not 0.
        assertEquals("250", row(form(a), "RIEGO").getText().toString());
        assertEquals(250000, EditionManager.getInstance().currentEditionChange().getValue());
        editBar(a, R.id.item_menu_cancel);
    }

    @Test
    public void program4000SavesThePreIrrigationTypedAndTheSignedManualFactor() {
        ProgramsActivity a = openEdit(2);
        enterNumber(row(form(a), "Pre-riego"), "15");
        // The manual factor's dialog: its minus sign, then its save button.
        row(form(a), "Factor manual").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog factor = (AlertDialog) ShadowDialog.getLatestDialog();
        factor.findViewById(R.id.fm_minus).performClick();
        factor.findViewById(R.id.b_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editBar(a, R.id.item_menu_commit);
        String req = waitForRequest("GET /agronic/v3/guardarprograma4.php");
        assertTrue(req, req.contains("preriego=15&") && req.contains("subprograma=0&") && req.contains("factormanual=-100&"));
    }

    @Test
    public void subprogram4000SavesTheSectorTyped() {
        ProgramsActivity a = openEdit(2);
        ViewGroup subprograms = a.findViewById(R.id.l_subprograms_elements);
        waitFor(() -> subprograms.getChildCount() > 1);
        subprograms.getChildAt(1).performClick();
        waitForRequest("estadoprograma4.php", "subprograma=1");
        waitFor(() -> row(form(a), "RIEGO") != null);
        java.util.ArrayList<View> squares = new java.util.ArrayList<>();
        form(a).findViewsWithText(squares, "S2", View.FIND_VIEWS_WITH_TEXT);
        enterNumber(squares.get(0), "4");
        editBar(a, R.id.item_menu_commit);
        String req = waitForRequest("GET /agronic/v3/guardarsubprograma4.php");
        assertTrue(req, req.contains("sector2=4&") && req.contains("subprograma=1&") && req.contains("valor=30&"));
    }

    @Test
    public void program5500SavesAnAddedSector() {
        ProgramsActivity a = openEdit(3);
        ViewGroup sectors = form(a).findViewById(R.id.l_sectores_edit_5500_add);
        form(a).findViewById(R.id.b_edit_5500_add_sector).performClick();
        assertEquals(3, sectors.getChildCount());
        enterNumber(sectors.getChildAt(2).findViewById(R.id.b_edit_5500_sector_value1), "3");
        // Fertiliser 5's minutes-seconds dialog opens at its own 25 s, not at fertiliser 4's value.
        acceptUnchanged(form(a).findViewById(R.id.b_edit_5500_fert5));
        // The mixing reference, 1,50 mS (150 with two decimals), opens as 1 and 50 and is kept.
        acceptUnchanged(form(a).findViewById(R.id.b_edit_5500_refer_mix_value));
        assertEquals("1,50 mS", ((Button) form(a).findViewById(R.id.b_edit_5500_refer_mix_value)).getText().toString());
        assertFalse("sequential program row of an hourly start", form(a).findViewById(R.id.b_edit_5500_programa_v).isShown());
        editBar(a, R.id.item_menu_commit);
        String req = waitForRequest("POST /agronic/v3/guardarprograma55.php");
        assertTrue(req, req.contains("\"Sector\":3") && req.contains("\"FertilizanteF5\":\"25\"") && req.contains("\"IDKEquipo\":3")
                && req.contains("\"ReferenciaMezcla\":150"));
    }

    @Test
    public void program5500InLitresAndM3SavesFertiliser2AndAnAddedSectorScaled() {
        // Program 4 of plot 3: whole litres of fertiliser, whole m3 of irrigation.
        loggedInAs(1);
        tapPlotRow(push(Robolectric.buildActivity(PlotsActivity.class)), 3);
        follow(PlotGeneralActivity.class).findViewById(R.id.l_plots_tab_programs).performClick();
        ProgramsActivity a = follow(ProgramsActivity.class);
        waitFor(() -> form(a).getChildCount() > 0);
        ((ViewGroup) a.findViewById(R.id.l_programs_elements)).getChildAt(3).performClick();
        waitFor(() -> "Melones".contentEquals(((TextView) a.findViewById(R.id.t_name_value)).getText()));
        View info = form(a).getChildAt(0);
        shadowOf(a).clickMenuItem(R.id.item_menu_program_edit);
        waitFor(() -> form(a).getChildCount() > 0 && form(a).getChildAt(0) != info);

        Button fert2 = form(a).findViewById(R.id.b_edit_5500_fert2);
        assertEquals("25 l", fert2.getText().toString());
        enterNumber(fert2, "37");
        ViewGroup sectors = form(a).findViewById(R.id.l_sectores_edit_5500_add);
        form(a).findViewById(R.id.b_edit_5500_add_sector).performClick();
        enterNumber(sectors.getChildAt(1).findViewById(R.id.b_edit_5500_sector_value1), "2");
        enterNumber(sectors.getChildAt(1).findViewById(R.id.b_edit_5500_sector_value2), "4");
        editBar(a, R.id.item_menu_commit);
        String req = waitForRequest("POST /agronic/v3/guardarprograma55.php", "\"ID\":4,\"Nombre\":\"Melones\"");
        // Both go out in the server's units, as untouched values do: hundredths of a litre, litres.
        assertTrue(req, req.contains("\"Fertilizante2\":\"3700\"") && req.contains("\"Fertilizante1\":\"4000\""));
        assertTrue(req, req.contains("\"Sector\":2,\"TiempoMaximoRiego\":0,\"Valor\":\"4000\"") && req.contains("\"Sector\":1,\"TiempoMaximoRiego\":60,\"Valor\":\"2000\""));
    }

    @Test
    public void program7000SavesANegativeManualFactor() {
        ProgramsActivity a = openEdit(4);
        assertFalse("day frequency of a weekday program", form(a).findViewById(R.id.b_edit_7000_freq_dias).isShown());
        enterNumber(form(a).findViewById(R.id.b_edit_7000_factor), "-20");
        editBar(a, R.id.item_menu_commit);
        String req = waitForRequest("POST /agronic/v3/guardarprograma7.php");
        // The controller's sectors per group, which the form does not show, go back as they came.
        assertTrue(req, req.contains("\"FactorManual\":-20") && req.contains("\"IDKEquipo\":4") && req.contains("\"SectoresPorGrupo\":1"));
    }

    @Test
    public void cancelShowsAndHoldsTheServersValuesAgain() {
        ProgramsActivity a = openEdit(1);
        enterNumber(row(form(a), "ACTIVACIONES"), "7");
        editBar(a, R.id.item_menu_cancel);
        waitFor(() -> "2".contentEquals(row(form(a), "ACTIVACIONES").getText()));
        assertEquals(2, EditionManager.getInstance().currentEditionChange().getNumberActivations());
    }
}
