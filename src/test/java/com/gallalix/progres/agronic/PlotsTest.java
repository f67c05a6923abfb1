/*
 * Tests the plot list screen as user 1. The list is loaded from parcelas.php, and each row's name,
 * status flags and state icon are checked. Tapping a disconnected plot must neither open it nor
 * select it. A failed list request must close the loading dialog and show a failure toast. The
 * openPlotList, row and clickRow helpers are package-visible and used by other tests, and they
 * depend on the rows having been populated by showRows.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.services.APIService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

public class PlotsTest extends AgronicTestBase {

    /** The plot list as the Dashboard's second tab opens it, with its rows drawn. */
    static PlotsActivity openPlotList() {
        loggedInAs(1);
        // The activity is pushed only after logging in, so its list request is made for user 1.
        return showRows(push(Robolectric.buildActivity(PlotsActivity.class)));
    }

    /**
     * The adapter is awaited until it holds all 6 plots. populateItems then builds the row views,
     * without which the ListView has no children for row() or clickRow() to reach.
     */
    private static PlotsActivity showRows(PlotsActivity plots) {
        ListView list = plots.findViewById(R.id.list_plots);
        waitFor(() -> list.getAdapter().getCount() == 6);
        shadowOf(list).populateItems();
        return plots;
    }

    /**
     * The child index is used as the adapter position. This holds here because showRows populates
     * every row from the top.
     */
    static View row(PlotsActivity plots, int position) {
        return ((ListView) plots.findViewById(R.id.list_plots)).getChildAt(position);
    }

    static void clickRow(PlotsActivity plots, int position) {
        ListView list = plots.findViewById(R.id.list_plots);
        // The row view is passed with both position and id set to the position, so any handler
        // that reads either one sees the same plot.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as not shown.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listShowsEachPlotWithItsMarks() {
        loggedInAs(1);
        DashboardActivity dashboard = push(Robolectric.buildActivity(DashboardActivity.class));
        // The Dashboard's second tab must start PlotsActivity, which the test then follows instead
        // of pushing it directly.
        dashboard.findViewById(R.id.l_home_tab_2).performClick();
        PlotsActivity plots = showRows(follow(PlotsActivity.class));
        waitForRequest("parcelas.php", "usuario=1");
        View norte = row(plots, 0), olivar = row(plots, 1), sur = row(plots, 2);
        assertEquals("Parcela Norte", ((TextView) norte.findViewById(R.id.t_name)).getText().toString());
        // Row 0 shows the irrigating flag and the anomaly icon. Row 1 lacks that flag but draws
        // the averia drawable as its state icon. Row 2 shows the manual flag and row 4 does not.
        assertTrue("irrigating", shown(norte, R.id.i_state_flag1));
        assertTrue("anomaly", shown(norte, R.id.i_state_icon));
        assertFalse(shown(olivar, R.id.i_state_flag1));
        assertEquals(R.drawable.averia, shadowOf(((android.widget.ImageView) olivar.findViewById(R.id.i_state_icon)).getDrawable()).getCreatedFromResId());
        assertTrue("manual", shown(sur, R.id.i_state_flag2));
        assertFalse(shown(row(plots, 4), R.id.i_state_flag2));
    }

    @Test
    public void disconnectedPlotShowsToastInsteadOfOpening() {
        PlotsActivity plots = openPlotList();
        // The current plot is cleared first, so a null after the tap proves that tapping row 5 did
        // not select it.
        SelectionsManager.getInstance().setPlot(null);
        clickRow(plots, 5);
        assertEquals(plots.getString(R.string.equipo_no_conectado), waitForToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(SelectionsManager.getInstance().currentPlot());
    }

    @Test
    public void failedListRequestClosesLoadingAndSaysSo() throws Exception {
        int deadPort;
        // Binding port 0 gets a free port from the system. Closing the socket straight away leaves
        // nothing listening there, so the list request has no server to reach.
        try (ServerSocket s = new ServerSocket(0)) {
            deadPort = s.getLocalPort();
        }
        // The base URL must be set before the activity is pushed, because its first list request
        // is sent when it starts.
        APIService.setBaseUrl("http://127.0.0.1:" + deadPort + "/");
        loggedInAs(1);
        PlotsActivity plots = push(Robolectric.buildActivity(PlotsActivity.class));
        assertEquals(plots.getString(R.string.obtener_datos_servidor_fail), waitForToast());
        // After the failure the latest dialog, which must be the loading ProgressDialog, has to be
        // dismissed rather than left open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
