/*
 * Robolectric tests of a plot's programs screen for each controller model, reached through the
 * plot tabs. The program bar lists the programs, and tapping one requests its data. Each model
 * draws its info differently: generic label rows for some, fixed views with ids for others, and a
 * subprogram bar for one. The manual tab sends orders to manual.php, each with its own orden code
 * and p1/p2/p3 parameters taken from the dialogs' answers, and the screen must accept each order.
 * The text assertions read each view's text followed by "|", as in "1|PROG|2|PROG|".
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Programs: the program bar, each model's info and manual views, and their orders. */
public class ProgramsJobsTest extends SectorsProgramsBase {

    /**
     * The content container gets its first child only once the first program's info has been
     * drawn, so tests start after it.
     */
    static ProgramsActivity openPrograms(int plot) {
        ProgramsActivity p = openTab(plot, R.id.l_plots_tab_programs, ProgramsActivity.class);
        waitFor(() -> content(p).getChildCount() > 0);
        return p;
    }

    static ViewGroup content(ProgramsActivity p) {
        return p.findViewById(R.id.container_programs_edition);
    }

    /** The manual tab, once the program's manual state has been drawn. */
    static ProgramsActivity openManual(int plot) {
        ProgramsActivity p = openPrograms(plot);
        shadowOf(p).clickMenuItem(R.id.item_menu_program_manual);
        // Some models draw manual rows with b_edition_right buttons and others a layout with
        // b_state_change, so either one marks the manual state as drawn.
        waitFor(() -> p.findViewById(R.id.b_edition_right) != null || p.findViewById(R.id.b_state_change) != null);
        return p;
    }

    /** Types a number into the SimpleNumberDialog on screen and accepts it. */
    static void enterNumber(String number) {
        // The latest dialog must be the SimpleNumberDialog. Idling after OK lets its answer be
        // handled before the test looks for the request.
        View dialog = latestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.editText)).setText(number);
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The button of the generic manual row whose label is the given one. */
    static View rowButton(ProgramsActivity p, String label) {
        ViewGroup c = content(p);
        // Only direct children of the content are searched, and the label is matched by
        // containment within a child's texts. The first child containing it wins, even as part of
        // a longer text. If none matches, an AssertionError lists everything shown.
        for (int i = 0; i < c.getChildCount(); i++) {
            if (texts(c.getChildAt(i)).contains(label)) return c.getChildAt(i).findViewById(R.id.b_edition_right);
        }
        throw new AssertionError(label + " not in " + texts(c));
    }

    @Test
    public void programBarShowsEachProgramWithItsStateAndLoadsTheTappedOne() {
        ProgramsActivity p = openPrograms(1);
        ViewGroup bar = p.findViewById(R.id.l_programs_elements);
        // Three programs are listed. The first program's state view is visible, while the second's
        // is INVISIBLE, keeping its space.
        assertEquals("1|PROG|2|PROG|3|PROG|", texts(bar));
        assertEquals(View.VISIBLE, bar.getChildAt(0).findViewById(R.id.v_state).getVisibility());
        assertEquals(View.INVISIBLE, bar.getChildAt(1).findViewById(R.id.v_state).getVisibility());

        // Tapping the second program must request programa25.php for program 2 of plot 1 and draw
        // its name.
        bar.getChildAt(1).performClick();
        waitForRequest("programa25.php", "programa=2", "parcela=1");
        waitFor(() -> texts(content(p)).contains("Frutales tarde"));
    }

    @Test
    public void info2500ShowsTheProgramAndItsSectorGridOpensSectors() {
        ProgramsActivity p = openPrograms(1);
        String info = texts(content(p));
        // The 2500 info starts with name, irrigation, state and the sector grid. It ends with pre-
        // and post-irrigation and the two fertilisers in minutes and seconds, as in 0' 30''.
        assertTrue(info, info.startsWith("NOMBRE|Frutales mañana|RIEGO|00:45|ESTADO|Inicio por horario|SECTOR|S1|S2|"));
        assertTrue(info, info.endsWith("Pre-riego|00:05|Post-riego|00:10|FERTILIZANTE 1|0' 30''|FERTILIZANTE 2|1' 15''|"));

        // Tapping the S2 cell opens SectorsActivity, whose request must name sector 2 of plot 1.
        clickSector(p, "S2");
        waitForRequest("sector.php", "sector=2", "parcela=1");
    }

    @Test
    public void infoBitShowsItsSingleFertilizer() {
        ProgramsActivity p = openPrograms(5);
        waitForRequest("programabit.php", "programa=1", "parcela=5");
        // The bit program's info has a single fertiliser row and nothing after it.
        assertEquals("NOMBRE|Garnacha|RIEGO|00:45|ESTADO|Parado|SECTOR|S1|FERTILIZANTE 1|0' 20''|", texts(content(p)));
    }

    @Test
    public void info4000ShowsSubprogramZeroThenTheTappedSubprogram() {
        ProgramsActivity p = openPrograms(2);
        // The 4000 model first shows subprogram 0, which has factors but no sectors. Its
        // subprogram bar is visible and holds 13 entries.
        waitFor(() -> texts(content(p)).contains("Factor manual"));
        assertEquals("NOMBRE|Olivar goteo|ESTADO|Parado|Factor manual|100 %|FACTOR RIEGO|100 %|FACTOR FERT.|100 %|",
                texts(content(p)));
        ViewGroup subs = p.findViewById(R.id.l_subprograms_elements);
        assertTrue(p.findViewById(R.id.l_subprograms).isShown());
        assertEquals(13, subs.getChildCount());

        // Entry 1 is subprogram 1; its request and info bring the irrigation value and the sector
        // list.
        subs.getChildAt(1).performClick();
        waitForRequest("programa4.php", "programa=1", "subprograma=1");
        waitFor(() -> texts(content(p)).contains("Sectores"));
        assertTrue(texts(content(p)).startsWith("NOMBRE|Olivar goteo|RIEGO|0030|Sectores|S1|S2|"));
    }

    @Test
    public void info5500ShowsItsRowsAndASectorOpensSectors() {
        ProgramsActivity p = openPrograms(3);
        // The 5500 info uses fixed views with ids. Its frequency row is hidden, and each sector
        // shows its time.
        assertEquals("Tomates", text(p, R.id.t_name_value));
        assertEquals("00:03", text(p, R.id.t_pre_irrigation_value));
        assertEquals("00:05", text(p, R.id.t_post_irrigation_value));
        assertEquals("2", text(p, R.id.t_activ_value));
        assertFalse(p.findViewById(R.id.t_freq_value).isShown());
        assertEquals("S1|00:30|S2|00:30|", texts(p.findViewById(R.id.l_container_5500_info_sectors)));

        // The state icon of sector 2 opens SectorsActivity for sector 2 of plot 3.
        p.findViewById(R.id.i_sector_5500_state2).performClick();
        next(SectorsActivity.class);
        waitForRequest("sector.php", "sector=2", "parcela=3");
    }

    @Test
    public void info7000ShowsPreAndPostIrrigationAndItsLoneSector() {
        ProgramsActivity p = openPrograms(4);
        assertEquals("Lechugas", text(p, R.id.t_name_value));
        assertEquals("00:02", text(p, R.id.t_pre_irrigation_value));
        assertEquals("00:03", text(p, R.id.t_post_irrigation_value));
        assertFalse(p.findViewById(R.id.t_activations_value).isShown());
        // The 7000 info has one sector followed by two empty texts, hence "|||". It reuses the
        // 5500 sector state ids.
        assertEquals("S1|00:20|||", texts(p.findViewById(R.id.l_container_7000_info_sectors)));

        p.findViewById(R.id.i_sector_5500_state1).performClick();
        // peekNextStartedActivity reads the started intent without consuming it.
        assertEquals("1", shadowOf(p.getApplication()).peekNextStartedActivity().getStringExtra("sector_id"));
    }

    @Test
    public void manual2500StopIsConfirmedSentAndAwaited() {
        ProgramsActivity p = openManual(1);
        // A started 2500 program offers "Parar". The confirmed order goes out as orden=12, p1=1,
        // p2=0, and once it is accepted the Suspender button is disabled.
        assertTrue(texts(content(p)).startsWith("ESTADO|Iniciado|Cambiar estado a|Parar|"));
        rowButton(p, "Cambiar estado a").performClick();
        accept();
        waitForRequest("manual.php", "parcela=1", "orden=12", "p1=1", "p2=0");
        assertOrderAccepted(p);
        assertFalse(rowButton(p, "Suspender").isEnabled());
    }

    @Test
    public void manual4000StartAsksForTheSubprogram() {
        ProgramsActivity p = openManual(2);
        rowButton(p, "Cambiar estado a").performClick();
        // For 4000, starting first asks for the subprogram in a number dialog; the typed 3 is sent
        // as p2 with orden=11.
        assertEquals(p.getString(R.string.indica_el_subprograma), shadowOf(latestDialog()).getTitle().toString());
        enterNumber("3");
        waitForRequest("manual.php", "parcela=2", "orden=11", "p1=1", "p2=3");
        assertOrderAccepted(p);
    }

    @Test
    public void manualBitFrequencyIsSentInDays() {
        ProgramsActivity p = openManual(5);
        // The frequency is typed in days and sent unchanged: 4 becomes p2=4 with orden=14.
        rowButton(p, "Frecuencia").performClick();
        enterNumber("4");
        waitForRequest("manual.php", "parcela=5", "orden=14", "p1=1", "p2=4");
        assertOrderAccepted(p);
    }

    @Test
    public void manualNotConfiguredShowsTheToast() {
        ProgramsActivity p = openPrograms(5);
        // The manual tab is chosen before switching to program 2. That program has no manual
        // setup, so the screen toasts and clears its content to no children.
        shadowOf(p).clickMenuItem(R.id.item_menu_program_manual);
        ((ViewGroup) p.findViewById(R.id.l_programs_elements)).getChildAt(1).performClick();
        waitForRequest("manualestadoprograma.php", "programa=2", "parcela=5");
        assertEquals(p.getString(R.string.no_manual), waitForToast());
        assertEquals(0, content(p).getChildCount());
    }

    @Test
    public void manual5500ActivationsAreSentWithTheirTime() {
        ProgramsActivity p = openManual(3);
        assertEquals("Iniciado", text(p, R.id.t_state));
        p.findViewById(R.id.b_activations).performClick();
        // The activations dialog is kept in a variable because the number dialog opened from its
        // field becomes the latest dialog. The outer dialog's positive button then sends orden=15,
        // p2=3, p3=0.
        android.app.AlertDialog activations = latestDialog();
        activations.findViewById(R.id.et_activations).performClick();
        enterNumber("3");
        activations.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRequest("manual.php", "parcela=3", "orden=15", "p1=1", "p2=3", "p3=0");
        assertOrderAccepted(p);
    }

    @Test
    public void manual7000SuspendIsSentInMinutes() {
        ProgramsActivity p = openManual(4);
        assertEquals("Parado", text(p, R.id.t_state));
        p.findViewById(R.id.b_suspender).performClick();
        // Suspension is typed as 2 and sent as 2 × 60 = 120 with orden=13.
        enterNumber("2");
        waitForRequest("manual.php", "parcela=4", "orden=13", "p1=1", "p2=120");
        assertOrderAccepted(p);
    }

    @Test
    public void manual7000OutOfServiceCancelledLeavesTheSwitchAsItWas() {
        ProgramsActivity p = openManual(4);
        android.widget.CompoundButton out = p.findViewById(R.id.b_out_service);
        // The switch state and the manual.php count are recorded first. Resetting the shadow makes
        // a null latest alert dialog afterwards prove that no dialog followed the cancel.
        boolean before = out.isChecked();
        long orders = count("/manual.php");
        out.performClick();
        AlertDialog confirm = latestDialog();
        ShadowAlertDialog.reset();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must put the switch back as it was and send no order.
        assertEquals(before, out.isChecked());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(orders, count("/manual.php"));
    }

    /**
     * Taps the view whose text is exactly the label, then expects SectorsActivity to be the next
     * screen.
     */
    static SectorsActivity clickSector(ProgramsActivity p, String label) {
        ViewGroup c = content(p);
        findText(c, label).performClick();
        return next(SectorsActivity.class);
    }

    /**
     * The search is depth-first in child order and needs an exact, whole-text match. It returns
     * the first match found, or null when none is found.
     */
    static View findText(View v, String label) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(label)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
