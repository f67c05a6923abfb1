/*
 * Checks the history graphs: sector graphs opened from cells of the history list, analog sensor
 * line graphs, tapping a point to show its value, and the axis-limits dialog whose values are
 * stored per plot and sector through ChartPreferencesManager. The history screen is kept in a
 * field and reused within a test, so a second sectorGraph call taps another day or row of the same
 * list instead of reopening the tab. Every graph is awaited until its chart has data before any
 * assertion.
 */
package com.gallalix.progres.agronic.plottabs;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.gallalix.progres.agronic.GraphActivity;
import com.gallalix.progres.agronic.HistoricalActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.managers.ChartPreferencesManager;
import com.gallalix.progres.agronic.utils.DateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class GraphTest extends PlotScreenTest {

    /**
     * Null at the start of each test, since JUnit makes a new instance per test; set on the first
     * sectorGraph call.
     */
    private HistoricalActivity history;

    /** Opens plot 1's (2500) history on the given day and taps a cell of a sector row. */
    private GraphActivity sectorGraph(int daysAgo, int row, int cell) {
        if (history == null) {
            history = openTab(1, R.id.l_plots_tab_historic, HistoricalActivity.class);
        }
        ((ViewGroup) history.findViewById(R.id.l_historic_days)).getChildAt(6 - daysAgo).performClick();
        ListView list = history.findViewById(R.id.list_historic_sectors);
        waitForRequest("historialsectoresdia.php", "dia=" + DateUtils.dayAgo(daysAgo));
        // Plot 1's history lists three sectors on each of these days.
        waitFor(() -> list.getAdapter().getCount() == 3);
        HistoryTest.row(list, row).findViewById(cell).performClick();
        // Both the time and the volume cells open the bar chart, so that is the chart awaited.
        return loaded(next(GraphActivity.class), R.id.bar);
    }

    /**
     * Waits until the chosen chart, bar or line, has data set.
     */
    private static GraphActivity loaded(GraphActivity g, int chart) {
        waitFor(() -> ((Chart<?>) g.findViewById(chart)).getData() != null);
        return g;
    }

    /** Taps the chart at its right edge: the last point of the day gets selected. */
    private static void tapLastPoint(Chart<?> chart) {
        // Runs pending main-thread work first so the chart's size and data are settled before the
        // touch.
        ShadowLooper.idleMainLooper();
        // A single ACTION_UP at one pixel in from the right edge, half way down.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, chart.getWidth() - 1, chart.getHeight() / 2f, 0));
    }

    /**
     * Opens the limits dialog from the menu and fills both fields, leaving the caller to choose
     * which button to press.
     */
    private static Dialog limits(GraphActivity g, String max, String min) {
        shadowOf(g).clickMenuItem(R.id.item_chart_config);
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.maxLimit)).setText(max);
        ((EditText) d.findViewById(R.id.minLimit)).setText(min);
        return d;
    }

    @Test
    public void timeGraphShowsHourlyBarsAndATappedBarsValueUnitAndTime() {
        GraphActivity g = sectorGraph(0, 0, R.id.t_row_historic_time);
        waitForRequest("graficas/valoressectordia.php", "parcela=1", "sector=1", "dia=" + DateUtils.dayAgo(0));
        BarChart bar = g.findViewById(R.id.bar);
        // A time graph hides the line chart and uses only the bar chart.
        assertEquals(View.GONE, g.findViewById(R.id.line).getVisibility());
        Entry seven = bar.getData().getDataSetByIndex(0).getEntryForIndex(7);
        assertEquals(24, bar.getData().getEntryCount());               // one bar per hour
        assertEquals(45f, seven.getY(), 0);                             // minutes irrigated
        assertEquals("07:00-07:45", seven.getData());
        // Hour 0 has no irrigation, so its bar is zero.
        assertEquals(0f, bar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);

        tapLastPoint(bar);
        // The value line joins the sector, the value formatted to two decimals the way
        // String.format does with the default locale, the minutes unit and that hour's interval.
        assertEquals("sector 1 / " + String.format("%.2f", 30f) + g.getString(R.string.minutos) + " 23:00-23:30",
                text(g, R.id.values));
    }

    @Test
    public void analogLineGraphPlacesMidnightAtTheEndOfTheDay() {
        HistoricalActivity a = openTab(1, R.id.l_plots_tab_historic, HistoricalActivity.class);
        shadowOf(a).clickMenuItem(R.id.item_menu_historial_sensors);
        ListView list = a.findViewById(R.id.list_historic_sensors);
        waitFor(() -> list.getAdapter().getCount() == 2);
        HistoryTest.row(list, 0).performClick();
        GraphActivity g = loaded(next(GraphActivity.class), R.id.line);
        waitForRequest("graficas/valoressensoranalogicodia.php", "sensor=1");
        LineChart line = g.findViewById(R.id.line);
        Entry first = line.getData().getDataSetByIndex(0).getEntryForIndex(0);
        Entry second = line.getData().getDataSetByIndex(0).getEntryForIndex(1);
        assertEquals(1439f, first.getX(), 0);     // "14-05-2024 00:00"
        assertEquals(30f, second.getX(), 0);      // "14-05-2024 00:30"
        assertEquals(2.4f, second.getY(), 0);

        tapLastPoint(line);
        // The last point, at x 1439, is the midnight reading, shown as 23:59.
        assertEquals("Nº 1 Presión entrada / 2.4bar 23:59", text(g, R.id.values));
    }

    @Test
    public void limitsGoToTheShownChartAreSavedForTheSensorAndReloadTheOpenDay() {
        GraphActivity g = sectorGraph(2, 0, R.id.t_row_historic_volumen);
        String day = "dia=" + DateUtils.dayAgo(2);
        waitForRequest("graficas/valoressectordia.php", "sector=1", day);
        limits(g, "30", "5");
        press(BUTTON_POSITIVE);

        // Pressing OK reloads the open day, so the day's data is asked for a second time.
        waitFor(() -> count("graficas/valoressectordia.php", "sector=1", day) == 2);
        BarChart bar = g.findViewById(R.id.bar);
        waitFor(() -> bar.getAxisLeft().getAxisMaximum() == 30f);
        assertEquals(5f, bar.getAxisLeft().getAxisMinimum(), 0);
        // Only the chart on screen gets the limits; the hidden line chart keeps its own axis.
        assertFalse(((LineChart) g.findViewById(R.id.line)).getAxisLeft().isAxisMaxCustom());
        // getPreferences reports whether limits are stored for plot 1 and the sector and makes
        // them readable through getMax; sector 2 has none.
        assertTrue(ChartPreferencesManager.getPreferences(1, 1, false, 300, g));
        assertEquals(30f, ChartPreferencesManager.getMax(), 0);
        assertFalse(ChartPreferencesManager.getPreferences(1, 2, false, 300, g));
    }

    @Test
    public void okWithAnEmptyLimitLeavesTheChartAndSavesNothing() throws Exception {
        GraphActivity g = sectorGraph(3, 0, R.id.t_row_historic_volumen);
        String day = "dia=" + DateUtils.dayAgo(3);
        waitForRequest("graficas/valoressectordia.php", "sector=1", day);
        long loads = count("graficas/valoressectordia.php", "sector=1", day);
        limits(g, "", "5");
        press(BUTTON_POSITIVE);

        // The wait and the idle give any reload time to show up in the count; an unchanged count
        // means none was made.
        Thread.sleep(300);                        // time for a reload to reach the server
        ShadowLooper.idleMainLooper();
        assertEquals(loads, count("graficas/valoressectordia.php", "sector=1", day));
        assertFalse(((BarChart) g.findViewById(R.id.bar)).getAxisLeft().isAxisMaxCustom());
        assertFalse(ChartPreferencesManager.getPreferences(1, 1, false, 300, g));
    }

    @Test
    public void allSectorsSavesTheLimitsForEverySectorShown() {
        GraphActivity g = sectorGraph(0, 0, R.id.t_row_historic_volumen);
        limits(g, "40", "2");
        // The neutral button stores the limits for every sector listed, here 1, 2 and 4; sector 3
        // is not shown, so it gets none.
        press(BUTTON_NEUTRAL);
        for (int sector : new int[] {1, 2, 4}) {
            assertTrue(ChartPreferencesManager.getPreferences(1, sector, false, 300, g));
            assertEquals(40f, ChartPreferencesManager.getMax(), 0);
        }
        assertFalse(ChartPreferencesManager.getPreferences(1, 3, false, 300, g));

        back();
        // After going back, the same history list is reused and its third row, sector 4, is
        // opened.
        GraphActivity other = sectorGraph(0, 2, R.id.t_row_historic_volumen);   // sector 4
        BarChart bar = other.findViewById(R.id.bar);
        // A newly opened graph for another sector starts with the limits stored for all sectors.
        assertEquals(40f, bar.getAxisLeft().getAxisMaximum(), 0);
        assertEquals(2f, bar.getAxisLeft().getAxisMinimum(), 0);
    }
}
