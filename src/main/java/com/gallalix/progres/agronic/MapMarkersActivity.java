/*
 * Shows the user's plots as map markers, and their sectors as azure markers that appear only when
 * zoomed in. Once the map fragment delivers the map, the activity registers on the EventBus and
 * asks APIService for the plots and sector points of UserManager.user; the replies arrive as
 * events and are routed to success or fail. Plot results are drawn at once and the camera moves to
 * a fixed point at zoom 8, while sector results are only stored. On each camera stop, zoom 9 or
 * more redraws the sector markers over the plots, while below 9 the map is wiped and only plot
 * markers are redrawn; two maps tie each drawn marker back to its Plot or SectorMap.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gallalix.bus.PlotsEvent;
import com.gallalix.bus.PlotsSectorMapEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.delegates.APIDelegate;
import com.gallalix.progres.agronic.delegates.PlotDelegate;
import com.gallalix.progres.agronic.enums.APIReturnsType;
import com.gallalix.progres.agronic.enums.PlotMenuType;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.SectorMap;
import com.gallalix.progres.agronic.services.APIService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class MapMarkersActivity extends AppCompatActivity implements PlotDelegate, APIDelegate {

    private GoogleMap   map;
    /**
     * Last received plots and sectors; both lists are created when the map is ready and refilled
     * on each result.
     */
    private List<Plot>  plots                   = null;
    private List<SectorMap>  sectors                = null;

    private ProgressDialog loading              = null;
    private APIService     api_service          = null;
    /**
     * Marker to plot, used to find the plot behind a clicked info window; sector markers have
     * their own map so setSectors can remove just those.
     */
    private Map<Marker, Plot>   markers_relations                        = new HashMap<>();
    private Map<Marker, SectorMap>   markers_relations_sectors                        = new HashMap<>();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Animates north-up and flat to the target at the given zoom, so map must already be set.
     */
    private void setCameraMapPositon(LatLng target, float zoom) {
        CameraPosition cameraPosition =  new CameraPosition.Builder()
                .target(target)      // Sets the center of the map
                .zoom(zoom)          // Sets the zoom
                .bearing(0)          // Sets the orientation of the camera to north
                .tilt(0)             // Sets the tilt of the camera to 0 degrees
                .build();

        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planol);
        // The map comes from the layout's fragment once it is ready; the rest of the setup waits for it.
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.planol_map)).getMapAsync(googleMap -> {
        map = googleMap;
        map.getUiSettings().setAllGesturesEnabled(true);
        loading = new ProgressDialog(this, ProgressDialog.THEME_TRADITIONAL);
        String message = getString(R.string.loading);
        loading.setMessage(message);
        this.plots = new ArrayList<>();
        this.sectors = new ArrayList<>();

        map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                // A long press only shows the pressed coordinates in a toast.
                Toast.makeText(MapMarkersActivity.this.getBaseContext(), latLng.toString(),  Toast.LENGTH_SHORT).show();
            }
        });

        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // Only plot markers are in this map, so clicking a sector marker's info window
                // does nothing.
                Plot plot = MapMarkersActivity.this.markers_relations.get(marker);
                if(plot != null) {
                    // Coordinates are stored as strings; a value that is not a number throws
                    // NumberFormatException here and wherever else a marker is built.
                    LatLng newLatLng = new LatLng(Double.parseDouble(plot.getLatitude()), Double.parseDouble(plot.getLongitude()));
                    MapMarkersActivity.this.setCameraMapPositon(newLatLng, 18);
                    // Zoom 18 is above the sector threshold, so sectors are drawn now and again
                    // when the camera stops.
                    MapMarkersActivity.this.setSectors();
                }
            }
        });

        // APIService posts its results on the bus; they reach success/fail below.
        EventBus.getDefault().register(this);
        // Bus registration comes before fetchPlots so no result is posted before the activity
        // listens, and loading already exists by the time fetchPlots shows it.
        this.api_service = APIService.getInstance();
        this.fetchPlots(UserManager.user);

        map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // At zoom 9 or more, sector markers are redrawn on top of the existing plot
                // markers; below 9 the map is wiped, both marker maps are emptied and plot markers
                // are rebuilt with the "parcela" snippet, so zooming out hides the sectors.
                if (map.getCameraPosition().zoom >= 9) {
                    MapMarkersActivity.this.setSectors();
                } else {
                    MapMarkersActivity.this.markers_relations.clear();
                    MapMarkersActivity.this.markers_relations_sectors.clear();
                    map.clear();
                    for (Plot Plot: MapMarkersActivity.this.plots) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        Marker marker = map.addMarker(markerOptions.position(new LatLng(Double.parseDouble(Plot.getLatitude()),
                                        Double.parseDouble(Plot.getLongitude())))
                                .title(Plot.getName()).snippet("parcela"));

                        MapMarkersActivity.this.markers_relations.put(marker, Plot);
                    }
                }
            }
        });
        });
    }

    protected void setSectors() {
        // Only the previous sector markers are removed and plot markers stay, so repeated calls do
        // not stack duplicate sectors.
        for (Marker old : this.markers_relations_sectors.keySet()) {
            old.remove();
        }
        this.markers_relations_sectors.clear();
        // Draws nothing until the sector result has arrived, because the list starts empty.
        for(SectorMap sector: this.sectors) {
            MarkerOptions markerOptions = new MarkerOptions();
            Marker marker = map.addMarker(markerOptions.position(new LatLng(Double.parseDouble(sector.getLat()),
                    Double.parseDouble(sector.getLng())))
                    .title(sector.getName()).snippet("sector").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            MapMarkersActivity.this.markers_relations_sectors.put(marker, sector);
        }
    }

    public void fetchPlots(int user_id) {
        // Shows the dialog and starts both requests; the results come back as bus events, not as
        // return values.
        loading.show();
        this.api_service.fetchPlots(user_id);
        this.api_service.fetchSectorsMap(user_id);
    }

    @Override
    public void success(List<Object> response, APIReturnsType type) {

        if(type == APIReturnsType.PLOTS_LIST) {
            this.plots.clear();

            for (Object obj : response) {
                this.plots.add((Plot) obj);
                // Plot markers get an empty snippet here; after the camera move to zoom 8 below,
                // the idle listener wipes them and rebuilds them with "parcela".
                MarkerOptions markerOptions = new MarkerOptions();
                Marker marker = map.addMarker(markerOptions.position(new LatLng(Double.parseDouble(((Plot) obj).getLatitude()),
                                Double.parseDouble(((Plot) obj).getLongitude())))
                        .title(((Plot) obj).getName()).snippet(""));
                MapMarkersActivity.this.markers_relations.put(marker, (Plot) obj);
            }
            LatLng spain = new LatLng(39.6232,-3.625);
            // Zoom 8 is below the sector threshold of 9, so this first view shows plots only.
            MapMarkersActivity.this.setCameraMapPositon(spain, 8);

            loading.dismiss();
        }

        // Sector points are only stored here; setSectors draws them on the next camera stop at
        // zoom 9 or more, or on a plot info-window click.
        if(type == APIReturnsType.SECTORS_MAP) {
            this.sectors.clear();

            for (Object sector : response) {
                this.sectors.add((SectorMap) sector);
            }
            loading.dismiss();
        }
        // Closes the dialog for any result type.
        loading.dismiss();
    }

    @Override
    public void fail() {
        // Shows the same toast as fail(int), whatever the cause, and closes the dialog if one
        // exists.
        Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_SHORT).show();
        if(loading != null)
            loading.dismiss();
    }

    @Override
    public void fail(int code) {
        Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_SHORT).show();
        if(loading != null)
            loading.dismiss();
    }

    /**
     * EventBus delivers events to these onEvent methods by parameter type; each one maps an event
     * onto the delegate callbacks.
     */
    public void onEvent(PlotsEvent event) {
        success(event.data(), APIReturnsType.PLOTS_LIST);
    }

    public void onEvent(PlotsSectorMapEvent event) {
        success(event.data(), APIReturnsType.SECTORS_MAP);
    }

    public void onEvent(RequestFailEvent event) {
        // A failure of either request, plots or sectors, goes to the same fail() handler.
        fail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus keeps no reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void selected(Plot plot, PlotMenuType type) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu  menu) {
        return true;
    }
}
