/*
 * Opens screens that no other screen starts by giving each an explicit intent, then checks their
 * content against the test server's data. Screens that need a current plot get one chosen first
 * through the plot list, driven the way PlotsTest drives it; the others only need a logged-in
 * user. Each check waits for the screen's request and for its list or text to fill before reading
 * views.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalix.progres.agronic.constants.Constants;
import com.gallalix.progres.agronic.utils.SecurityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Screens that no other screen starts: each opens from an explicit intent. */
public class UnlinkedScreensTest extends AgronicTestBase {

    /**
     * setClass points the given intent at the activity while keeping its extras, so callers pass
     * only what the screen reads, such as WANTS_SECTOR.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Selects the plot at this list position as the plot list does. */
    private static void selectPlot(int position) {
        // The row click also queues the screen the plot list starts; clearing it keeps that screen
        // from being mistaken for one started later.
        PlotsTest.clickRow(PlotsTest.openPlotList(), position);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Reads a row by child position, so it only works after populateItems has laid out the rows.
     */
    private static String rowTitle(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.row_plot_title)).getText().toString();
    }

    @Test
    public void generalsShowDeviceInfo() {
        selectPlot(0);
        // An empty intent is enough: the screen takes the plot chosen above, which reaches the
        // server as parcela=1.
        GeneralsActivity g = open(GeneralsActivity.class, new Intent());
        TextView name = g.findViewById(R.id.general_name_value);
        waitFor(() -> name.getText().length() > 0);
        // The token is generated from the request path with the plot id appended:
        // "/agronic/general.php" + "1".
        waitForRequest("general.php", "parcela=1", "token=" + SecurityUtils.generateToken("/agronic/general.php1"));
        assertEquals(g.getString(R.string.agronic_name) + " 2500", name.getText().toString());
        assertEquals("2.15", PlotGeneralTest.text(g, R.id.general_version_value));
        assertEquals("250117", PlotGeneralTest.text(g, R.id.general_serie_value));
        ImageView picture = g.findViewById(R.id.general_image);
        // getCreatedFromResId shows the picture was loaded from the agronic2500 drawable, matching
        // the model in the name.
        assertEquals(R.drawable.agronic2500, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void plotsConfigListsThePlots() {
        loggedInAs(1);
        PlotsConfigActivity c = open(PlotsConfigActivity.class, new Intent());
        waitForRequest("parcelas.php", "usuario=1");
        ListView list = c.findViewById(R.id.list_plots);
        waitFor(() -> list.getAdapter().getCount() == 6);
        // Makes the adapter's rows into child views so getChildAt can reach them.
        shadowOf(list).populateItems();
        assertEquals("Parcela Norte", rowTitle(list, 0));
        assertEquals("Parcela Río Seco", rowTitle(list, 5));
    }

    @Test
    public void sectorConfigListsTheCurrentPlotsSectors() {
        selectPlot(2);
        // With WANTS_SECTOR set, the screen lists the sectors of the plot chosen at position 2,
        // four of them.
        PlotsSectorConfigActivity c = open(PlotsSectorConfigActivity.class, new Intent().putExtra(Constants.WANTS_SECTOR, true));
        waitForRequest("sectoresmapa.php", "usuario=1");
        ListView list = c.findViewById(R.id.list_plots);
        waitFor(() -> list.getAdapter().getCount() == 4);
        shadowOf(list).populateItems();
        assertEquals("Sector 1 Tomates", rowTitle(list, 0));
        assertEquals("Sector 4 Pepinos", rowTitle(list, 3));
    }

    @Test
    public void otherScreensOpenWithoutCrash() {
        loggedInAs(1);
        ConfigActivity config = open(ConfigActivity.class, new Intent());
        // For user 1 the settings list has exactly one entry.
        assertEquals(1, ((ListView) config.findViewById(R.id.list_config)).getAdapter().getCount());
        // These two screens are only checked to build and set up without throwing.
        assertNotNull(open(PlaygroundActivity.class, new Intent()));
        assertNotNull(open(MainActivity.class, new Intent()));
    }
}
