/*
 * Checks the historic tab of a plot: today's sector list, its switch between irrigated sectors and
 * every sector of the controller model, the sensor lists, and the graph or message that tapping a
 * row leads to. Every test opens the tab through history, which also waits for today's sector
 * request, and then waits for the adapter's count before reading any row. Rows are built through
 * row. Taps that start a screen are read back through graph, which takes the next started activity
 * from Robolectric's queue.
 */
package com.gallalix.progres.agronic.plottabs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.gallalix.progres.agronic.HistoricalActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.utils.DateUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HistoryTest extends PlotScreenTest {

    /**
     * Opens the tab for the given plot and blocks until today's sector history (dayAgo(0)) has
     * been requested for that plot, so callers start reading only after the load was asked for.
     */
    private HistoricalActivity history(int plot) {
        HistoricalActivity a = openTab(plot, R.id.l_plots_tab_historic, HistoricalActivity.class);
        waitForRequest("historialsectoresdia.php", "parcela=" + plot, "dia=" + DateUtils.dayAgo(0));
        return a;
    }

    static View row(ListView list, int position) {
        // Asks the adapter for a fresh view with no recycled view, so each read reflects the
        // adapter's current data at that position, including positions off screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The extras of the graph the app asked to open. */
    private static Bundle graph() {
        // getNextStartedActivity removes the intent from the queue, so each call checks the screen
        // started after the previous call; if a tap started nothing the result is null and the
        // next line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.gallalix.progres.agronic.GraphActivity", next.getComponent().getClassName());
        return next.getExtras();
    }

    @Test
    public void sectorHistoryShowsActiveSectorsOrEverySectorOfTheModelAndOpensTheirGraphs() {
        HistoricalActivity a = history(1);
        ListView list = a.findViewById(R.id.list_historic_sectors);
        waitFor(() -> list.getAdapter().getCount() == 3);   // sectors 1, 2 and 4 irrigated
        // Position 2 holds sector 4, so the active list leaves out sector 3 instead of listing by
        // position.
        assertEquals("4", text(row(list, 2), R.id.t_row_historic_sector));
        assertEquals("00:20", text(row(list, 2), R.id.t_row_historic_time));
        assertEquals("5,75 m3", text(row(list, 2), R.id.t_row_historic_volumen));

        // The count is asserted right after the click with no wait, so the full list must be in
        // place once the click returns.
        a.findViewById(R.id.s_active).performClick();
        assertEquals(30, list.getAdapter().getCount());     // a 2500 has 30 sectors
        // Row 29 is sector 30, which is not among the irrigated 1, 2 and 4, so it shows a zero
        // time.
        assertEquals("00:00", text(row(list, 29), R.id.t_row_historic_time));

        // In the full list the position is the sector number minus one, so row 0 is sector 1 and
        // row 1 is sector 2, which the sensor extras confirm.
        row(list, 0).findViewById(R.id.t_row_historic_time).performClick();
        Bundle time = graph();
        assertEquals(302, time.getInt("graphType"));
        assertEquals(1, time.getInt("sensor"));
        row(list, 1).findViewById(R.id.t_row_historic_volumen).performClick();
        Bundle volume = graph();
        // The time cell and the volume cell of a sector open different graph types, 302 and 300;
        // only the volume graph carries a sensorType.
        assertEquals(300, volume.getInt("graphType"));
        assertEquals(2, volume.getInt("sensor"));
        assertEquals("m3", volume.getString("sensorType"));
    }

    @Test
    public void a4000ListsItsNinetyNineSectorsAndHasNoVolumeGraph() {
        HistoricalActivity a = history(2);
        ListView list = a.findViewById(R.id.list_historic_sectors);
        waitFor(() -> list.getAdapter().getCount() == 2);
        a.findViewById(R.id.s_active).performClick();
        assertEquals(99, list.getAdapter().getCount());

        // On this model the volume cell shows a message instead of opening a graph, and the null
        // check below confirms no screen was started.
        row(list, 0).findViewById(R.id.t_row_historic_volumen).performClick();
        assertEquals("Las parcelas de este equipo no disponen de gráfica de sectores.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sensorHistoryListsAnalogAndCounterSensorsWhoseRowsOpenTheirGraphs() {
        HistoricalActivity a = history(1);
        // The sensors view is reached through the options menu and triggers its own analog request
        // for the plot.
        shadowOf(a).clickMenuItem(R.id.item_menu_historial_sensors);
        waitForRequest("historialsensoresanalogicosdia.php", "parcela=1");
        ListView list = a.findViewById(R.id.list_historic_sensors);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Presión entrada", text(row(list, 0), R.id.t_row_historic_analogic_description));
        assertEquals("3.1 bar", text(row(list, 0), R.id.t_row_historic_analogic_value));
        // Tapping the whole row, not one of its cells, opens the sensor's graph; row 1 carries
        // sensor 3, named Temperatura.
        row(list, 1).performClick();
        Bundle analog = graph();
        assertEquals(402, analog.getInt("graphType"));
        assertEquals(3, analog.getInt("sensor"));
        assertEquals("Temperatura", analog.getString("sensorName"));

        // The counter switch reuses the same ListView and sends a separate counter request, so the
        // list is awaited again until it holds its single counter.
        a.findViewById(R.id.l_contador).performClick();
        waitForRequest("historialsensorescontadoresdia.php", "parcela=1");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("12.4 m3", text(row(list, 0), R.id.t_row_historic_analogic_value));
        row(list, 0).performClick();
        Bundle counter = graph();
        assertEquals(403, counter.getInt("graphType"));
        assertEquals("m3", counter.getString("sensorType"));
    }
}
