/*
 * Robolectric tests for the plot map, both as the map pane that PlotsActivity switches to and as
 * the separate MapMarkersActivity screen. Each test reaches the map's GoogleMap-like object
 * through the Robolectric shadow of the map fragment. It then drives the map by zooming, tapping
 * markers and info windows, and long-pressing. Assertions are made on the markers placed, the
 * camera, the dialogs, the toasts and the server requests that follow. Sector markers are added
 * and removed by zoom level, so marker counts are checked only after waiting for them to settle.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubs.maps.ShadowSupportMapFragment;
import stubs.maps.ShadowSupportMapFragment.StandInMap;

/** The plot map (PlotsActivity's map pane) and MapMarkersActivity, on the map host's stand-in. */
public class PlotMapTest extends SectorsProgramsBase {

    /**
     * The fragment's map need not exist as soon as the screen is built, so this waits until the
     * shadow reports one before returning it.
     */
    private static StandInMap mapOf(AppCompatActivity activity, int fragment) {
        ShadowSupportMapFragment shadow = Shadow.extract(activity.getSupportFragmentManager().findFragmentById(fragment));
        waitFor(() -> shadow.map() != null);
        return shadow.map();
    }

    /**
     * Titles are returned in marker order with duplicates kept, and are used only for containment
     * checks.
     */
    private static List<String> titles(StandInMap map) {
        return map.markers().stream().map(MarkerOptions::getTitle).collect(Collectors.toList());
    }

    /** The plot list switched to its map pane, with the five plots that have coordinates on it. */
    private static StandInMap openPlotMap(PlotsActivity plots) {
        // The map menu item must show the map layout and hide the plot list; both visibilities are
        // checked before the map is read.
        plots.onOptionsItemSelected(new RoboMenuItem(R.id.menu_map));
        assertEquals(View.VISIBLE, plots.findViewById(R.id.l_map).getVisibility());
        assertEquals(View.GONE, plots.findViewById(R.id.list_plots).getVisibility());
        StandInMap map = mapOf(plots, R.id.plots_map);
        // Two known plot titles are awaited so that callers count markers only after the plot
        // markers have been placed.
        waitFor(() -> titles(map).contains("Parcela Norte") && titles(map).contains("Viña Alta"));
        return map;
    }

    @Test
    public void plotMarkersSectorsPastZoom14AndSectorInfoWindowOpensSector() {
        PlotsActivity plots = PlotsTest.openPlotList();
        StandInMap map = openPlotMap(plots);
        // At zoom 10 only the 5 plot markers show. At 14.5 the 16 sector markers are added (21 in
        // all). Going back to 10 must remove them again, so the zoom threshold is tested in both
        // directions.
        map.zoomTo(10);
        waitFor(() -> map.markers().size() == 5);
        assertTrue(titles(map).contains("Invernadero Sur"));
        map.zoomTo(14.5f);
        waitFor(() -> map.markers().size() == 5 + 16);
        map.zoomTo(10);
        waitFor(() -> map.markers().size() == 5);

        // a plot tapped while zoomed out: the camera goes to it and its sectors show
        map.tapMarker("Parcela Norte");
        // Tapping a plot marker while zoomed out must move the camera past zoom 14 and centre it
        // on that plot (latitude 41.6176, within 0.01), which brings its sectors in.
        waitFor(() -> map.camera().zoom > 14 && titles(map).contains("Sector 2 Perales"));
        assertEquals(41.6176, map.camera().target.latitude, 0.01);

        map.tapMarker("Sector 2 Perales");
        // The info window of a sector marker opens SectorsActivity with the sector id as the
        // string "2", and also makes plot 1 the current plot.
        map.tapInfoWindow();
        SectorsActivity sectors = follow(SectorsActivity.class);
        assertEquals("2", sectors.getIntent().getStringExtra("sector_id"));
        assertEquals(1, SelectionsManager.getInstance().currentPlot().getId());
        waitForRequest("sector.php", "parcela=1", "sector=2");
    }

    @Test
    public void longPressSavesTheSectorPositionAndReloadsMarkers() {
        PlotsActivity plots = PlotsTest.openPlotList();
        StandInMap map = openPlotMap(plots);
        // The long press opens a single list dialog. Picking a plot turns that same dialog into
        // the sector list, titled with the sectors string, whose row 0 is a "- plot -" header row.
        map.longPress(new LatLng(41.6195, 0.6201));
        AlertDialog choice = latestDialog();
        ListView list = choice.findViewById(R.id.lv_dialog_list);
        list.performItemClick(null, 0, 0);                       // Parcela Norte
        assertEquals(plots.getString(R.string.sectores), shadowOf(choice).getTitle().toString());
        assertEquals("- " + plots.getString(R.string.parcela) + " -", list.getAdapter().getItem(0));
        // Because row 0 is the header, position 2 is the plot's second sector and position 1 its
        // first.
        list.performItemClick(null, 2, 2);                       // its second sector
        AlertDialog confirm = latestDialog();
        assertEquals(plots.getString(R.string.crear_marcador_1) + " Parcela Norte - Sector 2 Perales?",
                shadowOf(confirm).getMessage().toString());
        // The sectoresmapa.php count is taken before accepting, so the marker reload after saving
        // shows up as a rise in that count.
        long reloads = count("sectoresmapa.php");
        accept();
        // The saved position goes out with tipo=3 and exactly the pressed latitude and longitude.
        waitForRequest("guardarsector.php", "parcela=1", "tipo=3", "sector=2", "latitud=41.6195", "longitud=0.6201");
        waitFor(() -> plots.getString(R.string.posicion_guardada_ok).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> count("sectoresmapa.php") > reloads);
    }

    @Test
    public void mapMarkersPlacesPlotsThenSectorsAndZoomsToAPlot() {
        loggedInAs(1);
        MapMarkersActivity screen = push(Robolectric.buildActivity(MapMarkersActivity.class));
        StandInMap map = mapOf(screen, R.id.planol_map);
        // This screen opens at zoom 8 with 6 plot markers, and Parcela Norte must come first.
        waitFor(() -> map.markers().size() == 6 && map.camera().zoom == 8);
        assertEquals("Parcela Norte", map.markers().get(0).getTitle());

        // On this screen zoom 9 is already enough to add the 16 sector markers, giving 6 + 16 =
        // 22.
        map.zoomTo(9);
        waitFor(() -> titles(map).contains("Sector 2 Perales"));
        assertEquals(6 + 16, map.markers().size());

        // A long press here saves nothing; it only toasts the pressed LatLng's toString().
        map.longPress(new LatLng(41.6, 0.6));
        assertEquals(new LatLng(41.6, 0.6).toString(), waitForToast());

        // A plot's info window zooms to 18 on that plot's exact coordinates; the LatLng comparison
        // uses no tolerance.
        map.tapMarker("Finca El Olivar");
        map.tapInfoWindow();
        waitFor(() -> map.camera().zoom == 18);
        assertEquals(new LatLng(41.5902, 0.5714), map.camera().target);
    }
}
