/*
 * Tests the plot detail screen against the server data in stubs/server/data: the status pane,
 * which tabs show for each controller model, the irrigation totals, manual orders sent to
 * manual.php, and edits saved through guardarparcela.php. Helpers open the plot list, tap a row by
 * list position (the plot id is position plus one, e.g. position 4 sends parcela=5) and follow the
 * started PlotGeneralActivity. They then wait on filled text or logged request lines, because the
 * screen fills in asynchronously. Dialogs are answered through ShadowDialog's latest dialog, so
 * each accept() must follow the action that shows its dialog.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ActionMode;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.services.CheckManualService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Inherits from AgronicTestBase the server start, the app pointed at that server before each test,
 * and the closing of opened screens after each test.
 */
public class PlotGeneralTest extends AgronicTestBase {

    /** Opens the plot at this list position as the user does: plot list, tap the row. */
    static PlotGeneralActivity openPlot(int position) {
        PlotsActivity plots = PlotsTest.openPlotList();
        PlotsTest.clickRow(plots, position);
        PlotGeneralActivity general = follow(PlotGeneralActivity.class);
        // The serial field is empty until the plot status arrives, so its text marks the screen as
        // loaded.
        TextView serial = general.findViewById(R.id.t_plot_serie_value);
        waitFor(() -> serial.getText().length() > 0);
        return general;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Answers the SimpleDialog (or any AlertDialog) on top with its positive button. */
    static void accept() {
        // Idles first so a dialog posted to the main looper is showing before getLatestDialog
        // reads it, and idles after so the click's handlers run; a latest dialog that is not an
        // AlertDialog throws ClassCastException.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static PlotGeneralActivity openManual(int position) {
        PlotGeneralActivity g = openPlot(position);
        // The menu item switches to the manual pane; the clock time text is filled once that
        // pane's data has loaded.
        shadowOf(g).clickMenuItem(R.id.item_menu_general_manual);
        TextView clock = g.findViewById(R.id.b_clock_time_value);
        waitFor(() -> clock.getText().length() > 0);
        return g;
    }

    /** The 30 s countdown after an accepted order runs out, which frees the plot for the next order. */
    static void countdownEnds(PlotGeneralActivity g) {
        View manual = g.findViewById(R.id.l_container_manual);
        // The manual container's alpha drops below 1 once an accepted order starts its countdown,
        // so the wait confirms the acceptance before the clock moves; idleFor then runs the
        // looper's delayed tasks one second past the 30 s.
        waitFor(() -> manual.getAlpha() < 1f);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
    }

    @Before
    public void noOrderPending() {
        // ManualService is a shared singleton whose running orders outlive a test; the tests use
        // plots 1 to 5, and a lock left on any of them would make the next order there be refused.
        for (int plot = 1; plot <= 6; plot++) {
            ManualService.getInstance().cancelRunning(plot);
        }
    }

    @Test
    public void statusPaneShowsPlotAndGridsOpenSectorsAndPrograms() {
        PlotGeneralActivity g = openPlot(0);
        // tipo=3 marks the status request whose answer fills the fields checked below.
        waitForRequest("parcelaestadoactual.php", "parcela=1", "tipo=3");
        assertEquals("Agronic 2500", text(g, R.id.t_plot_name));
        assertEquals("Parcela Norte", text(g, R.id.b_manual_name_value));
        assertEquals("250117", text(g, R.id.t_plot_serie_value));
        assertEquals("14-05-2024 10:30:00", text(g, R.id.t_date_value));
        // Built with String.format in the default locale, so the expected text follows that
        // locale's decimal separator.
        assertEquals(String.format("%.2f", 2.15f), text(g, R.id.t_plot_version_value));
        assertEquals(g.getString(R.string.en_riego_mayus), text(g, R.id.t_state_value));
        // Only the count prefix of the anomaly text is compared.
        assertTrue(text(g, R.id.t_anomalia).startsWith("1 "));
        assertEquals(View.GONE, g.findViewById(R.id.l_averias).getVisibility());

        LinearLayout sectors = g.findViewById(R.id.sector_grid_container);
        assertEquals("S1", ((TextView) sectors.findViewById(R.id.t1)).getText().toString());
        // s1/t1 are the grid's first cell; tapping sector S1 starts SectorsActivity with sector_id
        // passed as the string "1".
        sectors.findViewById(R.id.s1).performClick();
        Intent sector = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SectorsActivity.class.getName(), sector.getComponent().getClassName());
        assertEquals("1", sector.getStringExtra("sector_id"));

        LinearLayout programs = g.findViewById(R.id.programs_grid_container);
        assertEquals("P1", ((TextView) programs.findViewById(R.id.t1)).getText().toString());
        programs.findViewById(R.id.s1).performClick();
        Intent program = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProgramsActivity.class.getName(), program.getComponent().getClassName());
        assertEquals("1", program.getStringExtra("program_id"));
    }

    /**
     * TABS and SCREENS are parallel arrays: index i is a tab and the activity it opens. shownTabs
     * writes one '1' or '0' per tab in this order, so "111111"+"10000" means only the first seven
     * tabs show.
     */
    private static final int[] TABS = {R.id.l_plots_tab_general, R.id.l_plots_tab_sectors, R.id.l_plots_tab_programs,
            R.id.l_plots_tab_historic, R.id.l_plots_tab_sensors, R.id.l_plots_tab_problems, R.id.l_plots_tab_conditionants,
            R.id.l_plots_tab_fertilizers, R.id.l_plots_tab_mix, R.id.l_plots_tab_nebu, R.id.l_plots_tab_pivots};
    private static final Class<?>[] SCREENS = {PlotGeneralActivity.class, SectorsActivity.class, ProgramsActivity.class,
            HistoricalActivity.class, SensorsActivity.class, ProblemsActivity.class, ConditioningActivity.class,
            FertActivity.class, MixActivity.class, NebuActivity.class, PivotsActivity.class};

    private static String shownTabs(PlotGeneralActivity g) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < TABS.length; i++) {
            b.append(g.findViewById(TABS[i]).getVisibility() == View.VISIBLE ? "1" : "0");
        }
        return b.toString();
    }

    @Test
    public void tabsFollowModelAndOptionsAndOpenTheirScreens() {
        // general sectors programs historic sensors problems | conditions fert mix nebu pivots
        String[] expected = {"111111" + "10000",   // 2500: conditioning option
                "111111" + "10000",                // 4000: the option shows conditioning the model hides
                "111111" + "11110",                // 5500
                "111111" + "01101",                // 7000: the option shows pivots the model hides
                "111111" + "00000"};               // BIT
        PlotsActivity plots = PlotsTest.openPlotList();
        PlotGeneralActivity g = null;
        // Positions are visited out of order so that the last plot opened is the 5500 (position
        // 2), whose tabs are then all tried. The 7000 (position 3) is the only plot with pivots,
        // so its pivots tab is tried while it is open.
        for (int position : new int[] {0, 1, 4, 3, 2}) {
            PlotsTest.clickRow(plots, position);
            g = follow(PlotGeneralActivity.class);
            assertEquals("plot at " + position, expected[position], shownTabs(g));
            if (position == 3) {
                assertOpens(g, TABS.length - 1);
            }
        }
        for (int i = 0; i < TABS.length - 1; i++) {   // the 5500's tabs (all but pivots)
            assertOpens(g, i);
        }
    }

    private static void assertOpens(PlotGeneralActivity g, int tab) {
        // getNextStartedActivity removes the start it returns, so each click's start is read right
        // after that click.
        g.findViewById(TABS[tab]).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SCREENS[tab].getName(), next.getComponent().getClassName());
    }

    @Test
    public void irrigationYesterdayAndToday() {
        PlotGeneralActivity g = openPlot(0);
        waitForRequest("parcelahistorialriego.php", "parcela=1");
        TextView today = g.findViewById(R.id.t_irrigation_today_value);
        // The today cell holds duration and volume on two lines, e.g. 02:40 and 44.0m3.
        waitFor(() -> today.getText().length() > 0);
        assertEquals("02:40\n44.0m3", today.getText().toString());
        assertEquals("01:15\n19.0m3", text(g, R.id.t_irrigation_yesterday_value));
    }

    @Test
    public void stopOrderIsConfirmedSentAndASecondOrderIsRefused() {
        PlotGeneralActivity g = openManual(4);
        CompoundButton stop = g.findViewById(R.id.s_stop);
        assertFalse(stop.isChecked());
        // The switch click only asks for confirmation; manual.php gets orden=2 with p1=1 after
        // accept().
        stop.performClick();
        accept();
        waitForRequest("manual.php", "parcela=5", "orden=2", "p1=1");
        // The confirmation dialog also passes the first two checks, so the message must be
        // orden_ok_wait, the reply shown for an accepted order.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()
                        .equals(g.getString(R.string.orden_ok_wait)));
        // An accepted order starts CheckManualService with the plot id, here 5.
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CheckManualService.class.getName(), check.getComponent().getClassName());
        assertEquals(5, check.getIntExtra("plot_id", 0));
        CompoundButton out = g.findViewById(R.id.s_out_service);
        assertFalse("countdown disables the manual controls", out.isEnabled());

        // A second order on the same plot while the first one runs (only a disabled switch would
        // take it): refused, the switch flips back and nothing more is sent.
        int sent = server.requests().size();
        // The disabled switch still takes the click under performClick, which lets the refusal
        // path run.
        out.performClick();
        accept();
        assertFalse(out.isChecked());
        for (String line : server.requests().subList(sent, server.requests().size())) {
            assertFalse(line, line.contains("manual.php"));
        }

        // Left for the info tab until the order is over: the controls are free on return.
        shadowOf(g).clickMenuItem(R.id.item_menu_general_info);
        // Cancelling plot 5's running order takes the place of the order ending; back on the
        // manual pane the switch is enabled again.
        ManualService.getInstance().cancelRunning(5);
        shadowOf(g).clickMenuItem(R.id.item_menu_general_manual);
        assertTrue(out.isEnabled());
    }

    @Test
    public void outOfServiceAndEndStopsOrders() {
        PlotGeneralActivity g = openManual(1);
        g.findViewById(R.id.s_out_service).performClick();
        accept();
        waitForRequest("manual.php", "parcela=2", "orden=1", "p1=1");
        // The out-of-service value reads "on" once the order is sent.
        assertEquals(g.getString(R.string.on), text(g, R.id.out_of_service_value));

        countdownEnds(g);
        // After the countdown the stop button is enabled again; orden=4 with p1=0 is the end order
        // it sends.
        assertTrue(g.findViewById(R.id.b_stop).isEnabled());
        g.findViewById(R.id.b_stop).performClick();
        accept();
        waitForRequest("manual.php", "parcela=2", "orden=4", "p1=0");
    }

    @Test
    public void clockDateAndTimeOrders() {
        PlotGeneralActivity g = openManual(2);
        assertEquals("14-05-2024", text(g, R.id.b_clock_date_value));
        g.findViewById(R.id.b_clock_date_value).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June, and the request carries p6=6. p7=24 is
        // the two-digit year, p3/p4 are minute and hour, and p1 follows Calendar's day numbering,
        // where Sunday is 1.
        date.updateDate(2024, 5, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 20 June 2024 is a Thursday (5); the time is the plot's 10:30.
        waitForRequest("manual.php", "parcela=3", "orden=3", "p1=5", "p3=30", "p4=10", "p5=20", "p6=6", "p7=24");

        countdownEnds(g);
        assertEquals("10:30", text(g, R.id.b_clock_time_value));
        g.findViewById(R.id.b_clock_time_value).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 07:05 gives p4=7 and p3=5, while the date fields keep the plot's own 14 May.
        time.updateTime(7, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 14 May 2024 is a Tuesday (3).
        waitForRequest("manual.php", "parcela=3", "orden=3", "p1=3", "p3=5", "p4=7", "p5=14", "p6=5", "p7=24");
    }

    @Test
    public void bitAlarmStopAfterTwoConfirmations() {
        PlotGeneralActivity g = openManual(4);
        // The alarm row shows for the BIT plot, which is in alarm.
        assertEquals(View.VISIBLE, g.findViewById(R.id.lAlarm).getVisibility());
        g.findViewById(R.id.bAlarm).performClick();
        // The alarm stop asks twice, and each dialog is answered in turn; tipo=4 with orden=5 goes
        // out only after the second.
        accept();
        accept();
        waitForRequest("manual.php", "parcela=5", "tipo=4", "orden=5");
    }

    @Test
    public void editPaneRenamesAndClearsCoordinates() throws Exception {
        PlotGeneralActivity g = openPlot(3);
        shadowOf(g).clickMenuItem(R.id.item_menu_general_edit);
        g.findViewById(R.id.b_delete_coordinates).performClick();
        Button name = g.findViewById(R.id.b_manual_name_value);
        name.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.field)).setText("Huerta Nueva");
        accept();
        assertEquals("Huerta Nueva", name.getText().toString());

        // mActionMode is private, so it is read by reflection; running the commit item of its menu
        // saves the edit.
        java.lang.reflect.Field f = PlotGeneralActivity.class.getDeclaredField("mActionMode");
        f.setAccessible(true);
        ActionMode mode = (ActionMode) f.get(g);
        assertNotNull(mode);
        mode.getMenu().performIdentifierAction(R.id.item_menu_commit, 0);
        // The request must carry the new name and a latitude field.
        waitForRequest("guardarparcela.php", "parcela=4", "tipo=5", "nombre=Huerta Nueva", "latitud=");
        assertEquals(g.getString(R.string.orden_manual_ok), waitForToast());
    }

    @Test
    public void refusedPlotOrderLeavesThePlotFree() {
        // Viña Alta (BIT) is in alarm: the server refuses to put it out of service.
        PlotGeneralActivity g = openManual(4);
        CompoundButton out = g.findViewById(R.id.s_out_service);
        out.performClick();
        accept();
        waitForRequest("manual.php", "parcela=5", "orden=1", "p1=1");
        // Nothing visible marks the refusal as handled, so the test waits a fixed 1.5 s while
        // pumping the looper.
        long sent = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - sent > 1500); // the refusal arrives and is handled
        // The refused order must not lock plot 5, must not start CheckManualService and must leave
        // the switch enabled.
        assertFalse("refused order locks the plot", ManualService.getInstance().isRunningInPlot(5));
        assertNull("refused order starts the accepted-order checks",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertTrue(out.isEnabled());
    }

    @Test
    public void cancelledEditIsNotSentWithTheNextOne() throws Exception {
        PlotGeneralActivity g = openPlot(0);
        Button name = g.findViewById(R.id.b_manual_name_value);
        java.lang.reflect.Field f = PlotGeneralActivity.class.getDeclaredField("mActionMode");
        f.setAccessible(true);
        // Rename and clear coordinates, then cancel: the screen reloads the plot as it is.
        shadowOf(g).clickMenuItem(R.id.item_menu_general_edit);
        g.findViewById(R.id.b_delete_coordinates).performClick();
        name.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.field)).setText("Nombre Cancelado");
        accept();
        ((ActionMode) f.get(g)).getMenu().performIdentifierAction(R.id.item_menu_cancel, 0);
        // The cancel item shows a dialog while the plot is fetched again; once it closes, the
        // reload has finished.
        Dialog reload = ShadowDialog.getLatestDialog();
        waitFor(() -> !reload.isShowing());
        assertEquals("Parcela Norte", name.getText().toString());

        // A new edit that only clears the coordinates sends the real name, coordinates cleared.
        shadowOf(g).clickMenuItem(R.id.item_menu_general_edit);
        g.findViewById(R.id.b_delete_coordinates).performClick();
        ((ActionMode) f.get(g)).getMenu().performIdentifierAction(R.id.item_menu_commit, 0);
        // The trailing & keeps the match off parcela=10 and higher ids.
        String saved = waitForRequest("guardarparcela.php", "parcela=1&");
        assertTrue(saved, saved.contains("nombre=Parcela Norte") && saved.contains("latitud="));
    }
}
