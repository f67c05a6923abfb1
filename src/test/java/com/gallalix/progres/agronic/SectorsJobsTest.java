/*
 * Walks a plot's Sectors screen as a user would: tabs and detail, the manual pane with its order
 * buttons, and the edit bar for rename and coordinates. openSectors and openManual are shared with
 * the rules tests. Both wait for a text view to fill, since the server's data arrives
 * asynchronously, and openManual needs openSectors first. Each order or save is checked by the
 * logged request with the expected fields, and by the toast or wait dialog that follows.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallalix.progres.agronic.services.ManualService;

import org.junit.Test;

/** Sectors: tabs, detail, manual state and orders, rename. */
public class SectorsJobsTest extends SectorsProgramsBase {

    static SectorsActivity openSectors(int plot) {
        SectorsActivity s = openTab(plot, R.id.l_plots_tab_sectors, SectorsActivity.class);
        waitFor(() -> !text(s, R.id.t_sectors_name_value).isEmpty());
        return s;
    }

    /**
     * Switching to the manual menu item loads the sector's state; t_state filling in is the sign
     * that the buttons hold their labels.
     */
    static SectorsActivity openManual(int plot) {
        SectorsActivity s = openSectors(plot);
        shadowOf(s).clickMenuItem(R.id.item_menu_sector_manual);
        waitFor(() -> !text(s, R.id.t_state).isEmpty());
        return s;
    }

    @Test
    public void sectorTabsMarkTheIrrigatingOneAndLoadTheTappedOne() {
        SectorsActivity s = openSectors(1);
        ViewGroup tabs = s.findViewById(R.id.l_sectors_elements);
        // Four tabs, each a number followed by a "SEC" label. Only the first, the irrigating
        // sector of plot 1, shows its state mark.
        assertEquals(4, tabs.getChildCount());
        assertEquals("1|SEC|2|SEC|3|SEC|4|SEC|", texts(tabs));
        assertEquals(View.VISIBLE, tabs.getChildAt(0).findViewById(R.id.v_state).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getChildAt(1).findViewById(R.id.v_state).getVisibility());
        assertEquals("Sector 1 Manzanos", text(s, R.id.t_sectors_name_value));

        // Tapping the third tab requests sector 3 of plot 1, and the name is replaced once the
        // answer arrives.
        tabs.getChildAt(2).performClick();
        waitForRequest("sector.php", "sector=3", "parcela=1");
        waitFor(() -> text(s, R.id.t_sectors_name_value).equals("Sector 3 Melocotoneros"));
    }

    @Test
    public void sectorDetailShowsItsDataAndAProgramTileOpensPrograms() {
        SectorsActivity s = openSectors(1);
        assertEquals("Activo", text(s, R.id.t_sectors_state_value));
        assertEquals("00:45", text(s, R.id.t_sectors_state_unit_value));
        assertEquals("Manzano", text(s, R.id.t_crop_name_value));
        assertEquals("2.50 Ha", text(s, R.id.t_sector_size_value));
        ViewGroup tiles = s.findViewById(R.id.l_sectors_programs);
        assertEquals("P1|P3|", texts(tiles));
        TextView current = (TextView) ((ViewGroup) tiles.getChildAt(0)).getChildAt(0).findViewById(R.id.t_element_number);
        TextView other = (TextView) ((ViewGroup) tiles.getChildAt(0)).getChildAt(1).findViewById(R.id.t_element_number);
        // P1's number is drawn white and P3's in another colour; tapping P3 passes its id on to
        // Programs.
        assertEquals(Color.WHITE, current.getCurrentTextColor());
        assertTrue(other.getCurrentTextColor() != Color.WHITE);

        other.performClick();
        // peek leaves the intent queued, so next() can still start ProgramsActivity from it.
        Intent next = shadowOf(s.getApplication()).peekNextStartedActivity();
        assertEquals("3", next.getStringExtra("program_id"));
        next(ProgramsActivity.class);
        waitForRequest("programa25.php", "programa=3", "parcela=1");
    }

    @Test
    public void sectorManualOrderAcceptedShowsTheWaitAndCountdown() {
        SectorsActivity s = openManual(1);
        // State 2, automatic: the buttons offer the two other states.
        assertEquals("Automático", text(s, R.id.t_state));
        assertEquals("MARCHA", text(s, R.id.b_manual_button1));
        assertEquals("PARO", text(s, R.id.b_manual_button2));

        // MARCHA sends order 20 with p1=1 for plot 1. Once it is accepted, button1 stays disabled
        // while the order is pending.
        s.findViewById(R.id.b_manual_button1).performClick();
        accept();
        waitForRequest("manual.php", "parcela=1", "orden=20", "p1=1");
        assertOrderAccepted(s);
        assertFalse(s.findViewById(R.id.b_manual_button1).isEnabled());

        // Left for the info tab until the order is over: the buttons are free on return.
        shadowOf(s).clickMenuItem(R.id.item_menu_sector_info);
        // Clearing plot 1's pending order in ManualService matches the order ending while the info
        // tab is shown. Coming back to the manual pane reads it again and enables the button.
        ManualService.getInstance().cancelRunning(1);
        shadowOf(s).clickMenuItem(R.id.item_menu_sector_manual);
        assertTrue(s.findViewById(R.id.b_manual_button1).isEnabled());
    }

    @Test
    public void sectorManualOrderRefusedShowsTheFailureToast() {
        // Viña Alta (BIT) is in alarm: the server refuses to start its sectors.
        SectorsActivity s = openManual(5);
        s.findViewById(R.id.b_manual_button1).performClick();
        accept();
        waitForRequest("manual.php", "parcela=5", "orden=20");
        // The refused order shows the generic fetch-failure toast and starts no
        // CheckManualService.
        assertEquals(s.getString(R.string.obtener_datos_servidor_fail), waitForToast());
        assertNull(shadowOf(s.getApplication()).getNextStartedService());
    }

    @Test
    public void sectorRenameAndClearCoordinatesAreSavedFromTheEditBar() {
        SectorsActivity s = openSectors(1);
        shadowOf(s).clickMenuItem(R.id.item_menu_sector_edit);
        // Edit mode swaps the manual buttons for the edit bar.
        assertTrue(s.findViewById(R.id.b_edit_sect_name).isShown());
        assertFalse(s.findViewById(R.id.b_manual_button1).isShown());

        s.findViewById(R.id.b_edit_sect_name).performClick();
        ((EditText) latestDialog().findViewById(R.id.field)).setText("Manzanos viejos");
        accept();
        // Delete clears the coordinates, so the save sends zeros with five decimals along with the
        // new name.
        s.findViewById(R.id.b_edit_sect_delete).performClick();
        commitEdition(s);
        waitForRequest("guardarsector.php", "sector=1", "nombre=Manzanos viejos", "latitud=0.00000", "longitud=0.00000");
        assertEquals(s.getString(R.string.accion_exito), waitForToast());
    }

    @Test
    public void sectorEditRefusedShowsTheFailureToast() {
        SectorsActivity s = openSectors(1);
        shadowOf(s).clickMenuItem(R.id.item_menu_sector_edit);
        s.findViewById(R.id.b_edit_sect_name).performClick();
        ((EditText) latestDialog().findViewById(R.id.field)).setText("");
        // With the name emptied, the save is answered with a failure toast; the untouched latitude
        // is still sent.
        accept();
        commitEdition(s);
        waitForRequest("guardarsector.php", "latitud=41.6186");
        assertEquals(s.getString(R.string.accion_fallo), waitForToast());
    }

    /** Taps "Guardar" on the edit bar (the action mode the edit started). */
    static void commitEdition(android.app.Activity a) {
        // The commit item sits in the action mode's bar inside the decor view, not in the
        // activity's layout, so it is looked up from the window.
        View commit = a.getWindow().getDecorView().findViewById(R.id.item_menu_commit);
        commit.performClick();
    }
}
