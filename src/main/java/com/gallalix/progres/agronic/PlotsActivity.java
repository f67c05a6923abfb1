/*
 * Shows the user's plots as a list or as a map of plot and sector markers, and keeps both
 * refreshed from the server while the screen is visible. onResume starts with empty lists, asks
 * APIService for the data and starts a one-minute timer that reloads plots and sector positions.
 * Replies come back through EventBus onEvent handlers, which fill the shared plots and
 * sector_markers lists and rebuild markers. The map, its listeners and the marker-to-model maps
 * tie taps and long presses back to Plot and SectorMap objects. A long press runs a two-step
 * dialog that saves a new position for a plot or one of its sectors.
 */
package com.gallalix.progres.agronic;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.bus.PlotsEvent;
import com.gallalix.bus.PlotsNewMarkerEvent;
import com.gallalix.bus.PlotsSectorMapEvent;
import com.gallalix.progres.agronic.adapters.PlotAdapter;
import com.gallalix.progres.agronic.delegates.PlotDelegate;
import com.gallalix.progres.agronic.dialogs.SimpleDialog;
import com.gallalix.progres.agronic.enums.PlotMenuType;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.SectorMap;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.services.CacheManager;
import com.gallalix.progres.agronic.services.ManagerContent;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PlotsActivity extends AppCompatActivity implements PlotDelegate, OnMapReadyCallback {

    /**
     * Request code passed to requestPermission for fine location and matched again in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_REQUEST_CODE = 100;
    private GoogleMap map;

    private enum MAP_SELECTION_TYPE {
        PLOTS,
        SECTORS,
        ACTION
    }

    /**
     * Stage of the long-press dialog; it starts at PLOTS and moves to SECTORS after the first tap,
     * and the same ListView is reused for both stages.
     */
    private MAP_SELECTION_TYPE current_map_selection_dialog;

    /**
     * Plot chosen in the long-press dialog or tapped on the map; fitAllSectorMarkers and the save
     * calls read it, so it must be set before they run.
     */
    private Plot marker_plot_selected;
    private SectorMap marker_sectormap_selected;

    protected ProgressDialog loading = null;

    private ListView list_plots = null;
    private LinearLayout l_map = null;
    private PlotAdapter adapter_plots = null;
    private TextView name = null;

    /**
     * Replaced with a new empty list on every onResume; onEvent(PlotsEvent) fills it only while it
     * is still empty, so the first reply after resuming decides its contents.
     */
    private List<Plot> plots = null;
    private List<SectorMap> sector_markers = null;
    /**
     * Link each map marker back to its model, so marker taps can tell plot markers from sector
     * markers.
     */
    private Map<Marker, Plot> markers_relations = new HashMap<Marker, Plot>();
    private Map<Marker, SectorMap> markers_relations_sectors = new HashMap<Marker, SectorMap>();

    private APIService api_service = null;

    private MenuItem icon_list, icon_map;
    private boolean showing_sectors = false;
    /**
     * Last camera zoom seen by the camera listener; it starts at 15, so sector markers are drawn
     * on the first plotMarkers call before the camera has moved.
     */
    private float current_zoom = 15;
    /**
     * Label built up by the long-press dialog: the plot name, then " - " and the sector name if a
     * sector is picked.
     */
    private String new_map_marker_name_dialog;

    /**
     * Created with the activity, so runnables posted from the Timer thread run on this handler's
     * thread and not on the timer thread.
     */
    private final Handler handler_proc = new Handler();
    private android.app.AlertDialog map_marker_dialog;
    private Timer timer_plots = null;
    private TimerTask timer_task_plots = null;

    private boolean isEvent = false;
    private int eventPlotId = 0;

    /**
     * Counts consecutive failed requests while offline, so the no-internet toast is shown only
     * once per offline run.
     */
    private int requestHttpFailedInternet = 0;

    //Reloads plots and sector markers from the server
    final Runnable proc_reload_plots = new Runnable() {
        @Override
        public void run() {
            // Each reload asks for both plots and sector positions; the answers arrive later as
            // PlotsEvent and PlotsSectorMapEvent.
            loadingShow();
            api_service.fetchPlots(UserManager.user);
            api_service.fetchSectorsMap(UserManager.user);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                // A denied or empty result leaves the map without the my-location layer.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                } else {
                    if (map != null) {
                        map.setMyLocationEnabled(true);
                    }
                    // Requesting the map again runs onMapReady a second time, which sets up all
                    // map listeners again.
                    SupportMapFragment mapFragment = (SupportMapFragment)
                            getSupportFragmentManager().findFragmentById(R.id.plots_map);
                    mapFragment.getMapAsync(this);
                }
                return;
        }
    }

    protected void requestPermission(String permissionType, int requestCode) {
        ActivityCompat.requestPermissions(this, new String[]{permissionType}, requestCode);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;

        if (map != null) {

            // Sets up the map and registers every map listener; each one reads the activity's
            // shared lists, so they see whatever the latest bus event put there.
            map.getUiSettings().setAllGesturesEnabled(true);

            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.setOnCameraChangeListener(getCameraChangeListener());
            map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(final LatLng marker_coordinates) {

                    // Dialog rows follow plots index for index, so a tapped position can be used
                    // directly with plots.get; plots with no name get a fixed placeholder label.
                    String[] plot_names = new String[plots.size()];
                    for (int i = 0; i < plot_names.length; i++) {

                        Plot plot = plots.get(i);

                        if (plot.getName() != null && !plot.getName().equals("")) {

                            plot_names[i] = plot.getName();

                        } else {

                            plot_names[i] = "Sin nombre";
                        }
                    }

                    final AlertDialog.Builder builder_alert = new AlertDialog.Builder(PlotsActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.dialog_list, null);
                    builder_alert.setView(view);
                    builder_alert.setTitle(getString(R.string.parcelas_mayus));

                    final ListView lv_dialog_list = (ListView) view.findViewById(R.id.lv_dialog_list);
                    lv_dialog_list.setAdapter(new ArrayAdapter(getBaseContext(), R.layout.row_text_black, plot_names));

                    // Sector list for the chosen plot, kept in step with the second-stage rows;
                    // index 0 holds null for the "plot itself" row.
                    final List<SectorMap> plot_sectors = new ArrayList<SectorMap>();

                    current_map_selection_dialog = MAP_SELECTION_TYPE.PLOTS;

                    lv_dialog_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View clicked_view, int position, long id) {

                            String[] plot_sector_names = null;

                            // First tap picks a plot and turns the dialog into its sector list;
                            // the next tap picks where the long-pressed point is saved.
                            if (current_map_selection_dialog == MAP_SELECTION_TYPE.PLOTS) {

                                current_map_selection_dialog = MAP_SELECTION_TYPE.SECTORS;

                                Plot plot = plots.get(position);

                                if (plot != null) {

                                    marker_plot_selected = plot;

                                    new_map_marker_name_dialog = plot.getName();

                                    List<String> sectors_tmp = new ArrayList<String>();

                                    // Row 0 means "save the plot position" and is matched by the
                                    // null pushed into plot_sectors, so positions line up: a plot
                                    // with sectors 4 and 7 gives rows [plot, S4, S7] and
                                    // plot_sectors [null, s4, s7], and tapping row 2 picks s7.
                                    sectors_tmp.add("- " + getString(R.string.parcela) + " -");

                                    plot_sectors.add(null);

                                    for (SectorMap sector : sector_markers) {

                                        // Only sectors whose owning plot id matches the chosen
                                        // plot are listed; unnamed ones are labelled "S" plus
                                        // their id.
                                        if (sector.getPlot().getId() == plot.getId()) {

                                            plot_sectors.add(sector);

                                            if (sector.getName() == null || sector.getName().equalsIgnoreCase("")) {

                                                sectors_tmp.add("S" + sector.getId());

                                            } else {

                                                sectors_tmp.add(sector.getName());
                                            }
                                        }
                                    }

                                    plot_sector_names = sectors_tmp.toArray(new String[sectors_tmp.size()]);

                                    // map_marker_dialog is assigned by builder_alert.show() at the
                                    // end of the long-press handler, which runs before any row can
                                    // be tapped.
                                    map_marker_dialog.setTitle(getString(R.string.sectores));
                                    ArrayAdapter<String> adapter_sectors = new ArrayAdapter<String>(getBaseContext(), R.layout.row_text_black, plot_sector_names);
                                    lv_dialog_list.setAdapter(adapter_sectors);
                                    adapter_sectors.notifyDataSetChanged();

                                } else {

                                    Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
                                }

                            } else if (current_map_selection_dialog == MAP_SELECTION_TYPE.SECTORS) {

                                boolean save_plot = true;

                                SimpleDialog dialog = new SimpleDialog();

                                // Position 0 keeps save_plot true and saves the plot; any other
                                // position selects the sector at the same index in plot_sectors.
                                if (position != 0) {

                                    save_plot = false;
                                    marker_sectormap_selected = plot_sectors.get(position);

                                    new_map_marker_name_dialog += " - " + marker_sectormap_selected.getName();
                                }

                                dialog.setMessage(getString(R.string.crear_marcador_1) + " " + new_map_marker_name_dialog + "?");
                                dialog.show(getSupportFragmentManager(), "");

                                // Copied to a final local so the confirmation listener can read
                                // the choice made at tap time.
                                final boolean save_plot_final = save_plot;

                                dialog.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                                    @Override
                                    public void onDialogClicked(int which) {

                                        // A value of 1 is taken as the confirming button; any
                                        // other value just closes the dialog without saving.
                                        if (which == 1) {

                                            // A duration of 1 equals Toast.LENGTH_LONG.
                                            Toast.makeText(getBaseContext(), getString(R.string.orden_manual_ok), 1).show();

                                            if (save_plot_final) {

                                                // Both save calls send the coordinates of the
                                                // long-pressed point; a PlotsNewMarkerEvent then
                                                // triggers a full reload so the new marker appears.
                                                api_service.savePositionPlot(
                                                        marker_plot_selected.getId(),
                                                        marker_plot_selected.getType(),
                                                        marker_coordinates
                                                );

                                            } else {

                                                api_service.savePositionPlotSector(
                                                        marker_plot_selected.getId(),
                                                        marker_plot_selected.getType(),
                                                        marker_sectormap_selected.getId(),
                                                        marker_coordinates
                                                );
                                            }

                                            map_marker_dialog.dismiss();

                                        } else {

                                            map_marker_dialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }
                    });

                    map_marker_dialog = builder_alert.show();
                }
            });

            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {

                @Override
                public void onMapLoaded() {

                    // Once map tiles are loaded, zooms out to show every plot that has
                    // coordinates.
                    fitAllMarkersInPlots(plots);
                }
            });

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

                @Override
                public boolean onMarkerClick(Marker marker) {

                    // Returning true below stops the map's default marker handling, so the info
                    // window is opened here explicitly.
                    marker.showInfoWindow();

                    // A null here means the tapped marker is not a plot marker, and the sector map
                    // is checked next.
                    final Plot plot = markers_relations.get(marker);

                    marker_plot_selected = plot;

                    if (plot != null) {

                        // When zoomed out past 12, a tap zooms to the plot at 15, draws the sector
                        // markers and then fits the camera to that plot's sectors.
                        if (current_zoom < 12) {

                            setCameraMapPositon(plot.createLatLng(), 15);

                            setMarkerSector();

                            fitAllSectorMarkers(sector_markers);
                        }

                        // The map has a single info-window listener, so each tap replaces it and
                        // its action follows the last tapped marker.
                        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                            @Override
                            public void onInfoWindowClick(Marker marker) {

                                setCameraMapPositon(plot.createLatLng(), 15);
                            }
                        });


                    } else {

                        final SectorMap sector = markers_relations_sectors.get(marker);

                        if (sector != null) {

                            int plot_id = sector.getPlot().getId();

                            // Stores the sector's owning plot as the current selection and in
                            // preferences, as a list tap does, before the sector screen can be
                            // opened.
                            for (Plot plot_i : plots) {

                                if (plot_i.getId() == plot_id) {

                                    SelectionsManager.getInstance(getBaseContext()).setPlot(plot_i);

                                    SharedPreferences.Editor editor = getSharedPreferences("AGRONIC.PREFS", MODE_PRIVATE).edit();
                                    editor.putInt("plot_id", plot_i.getId());
                                    editor.putInt("plot_type", plot_i.getType());
                                    editor.commit();
                                }
                            }

                            map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                                @Override
                                public void onInfoWindowClick(Marker marker) {

                                    // The sector id is sent as a String and "frommap" marks that
                                    // the sector screen was opened from the map.
                                    Intent intent = new Intent(PlotsActivity.this, SectorsActivity.class);
                                    intent.putExtra("sector_id", String.valueOf(sector.getId()));
                                    intent.putExtra("frommap", true);
                                    startActivity(intent);
                                }
                            });

                        } else {

                            map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {

                                @Override
                                public void onInfoWindowClick(Marker marker) {

                                    if (plot != null) {

                                        setCameraMapPositon(plot.createLatLng(), 15);
                                    }
                                }
                            });
                        }
                    }

                    return true;
                }
            });

            //Tratar orígen intent
            if (getIntent().getExtras() != null
                    && getIntent().getExtras().getString("frommap", null) != null) {

                // Opening with a "frommap" extra starts the screen in map view and highlights the
                // map icon; icon_map is set in onCreateOptionsMenu.
                list_plots.setVisibility(View.GONE);
                l_map.setVisibility(View.VISIBLE);
                icon_map.setIcon(R.drawable.icono_mapa_select);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so inflated views go through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered here and unregistered in onStop, so bus events are only delivered while the
        // activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plots);

        setTitle(getString(R.string.parcelas_mayus));

        // A user id of 0 means nobody is logged in; the screen goes to login and stops building
        // its views.
        if (UserManager.user == 0) {

            Intent intent = new Intent(PlotsActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
            return;
        }

        //Set Plots
        CacheManager.getInstance().setPlots(this);

        // "-10" is the default when no "noti_parcel" extra is present; any other value must be a
        // number, because parseInt throws on anything else.
        if (getIntent() != null
                && getIntent().getExtras() != null
                && !getIntent().getExtras().getString("noti_parcel", "-10").equalsIgnoreCase("-10")) {

            eventPlotId = Integer.parseInt(getIntent().getExtras().getString("noti_parcel"));
            isEvent = true;
        }

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {

            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_grey)));
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");
            actionBar.setLogo(ContextCompat.getDrawable(getBaseContext(), R.drawable.icono_progres_dalt_esquerra));
            actionBar.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.icono_progres_dalt_esquerra));
        }

        //Get API
        api_service = APIService.getInstance();

        list_plots = (ListView) findViewById(R.id.list_plots);

        LinearLayout l_main_bar = (LinearLayout) findViewById(R.id.lMainBar);
        LinearLayout l_crop_bar = (LinearLayout) findViewById(R.id.lCropBar);
        // Both bars are made invisible, not removed, so they still take up layout space.
        l_main_bar.setVisibility(View.INVISIBLE);
        l_crop_bar.setVisibility(View.INVISIBLE);

        LinearLayout l_tab_1 = (LinearLayout) findViewById(R.id.l_home_tab_1);
        LinearLayout l_tab_2 = (LinearLayout) findViewById(R.id.l_home_tab_2);
        LinearLayout l_tab_3 = (LinearLayout) findViewById(R.id.l_home_tab_3);
        TextView t_plots_tab = (TextView) findViewById(R.id.t_plots_tab);
        t_plots_tab.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

        // Tabs 1 and 3 switch screens and finish this one; tab 2 just refits the map to all plots.
        l_tab_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PlotsActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);

                finish();
            }
        });

        l_tab_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fitAllMarkersInPlots(plots);
            }
        });

        l_tab_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PlotsActivity.this, CropActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);

                finish();
            }
        });

        l_map = (LinearLayout) findViewById(R.id.l_map);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.plots_map);
        // onMapReady runs later, once the map is available; until then map stays null and the
        // calls that use it check for that.
        mapFragment.getMapAsync(this);

        api_service = APIService.getInstance();

        list_plots.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Saves a scroll target five rows below the first visible row; onEvent(PlotsEvent)
                // scrolls there on return if it is within the list, e.g. first visible 10 gives
                // 15.
                SelectionsManager.plot_list_position = list_plots.getFirstVisiblePosition() + 5;

                // Program selection is reset to 1/0 each time a plot is entered from the list.
                SelectionsManager.programs_program = 1;
                SelectionsManager.programs_subprogram = 0;

                Plot p = plots.get(position);

                // Only plots whose connected value is 1 can be opened; any other value shows a
                // not-connected toast.
                if (p.getConnected() == 1) {

                    SelectionsManager.getInstance(getBaseContext()).setPlot(p);

                    // commit writes the preferences synchronously, before the next screen starts
                    // and reads them.
                    SharedPreferences.Editor editor = getSharedPreferences("AGRONIC.PREFS", MODE_PRIVATE).edit();
                    editor.putInt("plot_id", p.getId());
                    editor.putInt("plot_type", p.getType());
                    editor.commit();

                    Intent intent = new Intent(PlotsActivity.this, PlotGeneralActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);

                } else {

                    Toast.makeText(getBaseContext(), getString(R.string.equipo_no_conectado), 1).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared first so a notification is handled only while the current intent still carries
        // "noti_parcel"; the handler removes that extra after navigating.
        isEvent = false;

        if (getIntent() != null
                && getIntent().getExtras() != null
                && !getIntent().getExtras().getString("noti_parcel", "-10").equalsIgnoreCase("-10")) {

            eventPlotId = Integer.parseInt(getIntent().getExtras().getString("noti_parcel"));
            isEvent = true;
        }

        // New empty lists on every resume make the next PlotsEvent fill the list from scratch; the
        // adapter is rebuilt around the new plots list.
        plots = new ArrayList<Plot>();
        sector_markers = new ArrayList<SectorMap>();
        adapter_plots = new PlotAdapter(getBaseContext(), R.id.rl_row_plot, plots);
        adapter_plots.setDelegate(PlotsActivity.this);
        list_plots.setAdapter(adapter_plots);

        // Together with the timer's first run at delay 0, this means two plot requests go out
        // right after resuming; the empty-list check in onEvent(PlotsEvent) keeps only the first
        // reply.
        api_service.fetchPlots(UserManager.user);

        timer_task_plots = new TimerTask() {
            @Override
            public void run() {
                handler_proc.post(proc_reload_plots);
            }
        };

        // Cancels any timer left from before so only one reload schedule runs at a time.
        if (timer_plots != null) {

            timer_plots.cancel();
        }

        timer_plots = new Timer();
        // Reloads every 60,000 ms (1 × 60 × 1000), starting at once.
        timer_plots.scheduleAtFixedRate(timer_task_plots, 0, 1 * 60 * 1000);
    }


    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onStop() {

        super.onStop();

        // Stops background refresh when the screen is hidden: the timer is cancelled, and reloads
        // already posted but not yet run are dropped.
        cancelLoading();

        if (timer_task_plots != null) {

            timer_task_plots.cancel();
        }

        if (timer_plots != null) {

            timer_plots.cancel();
        }

        if (proc_reload_plots != null) {

            handler_proc.removeCallbacks(proc_reload_plots);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.activity_map, menu);
        // Menu item 0 is the list toggle and item 1 the map toggle; the list starts selected.
        icon_list = menu.getItem(0);
        icon_list.setIcon(R.drawable.icono_llista_select);
        icon_map = menu.getItem(1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both icons are reset first so only the chosen view's icon ends up highlighted.
        icon_list.setIcon(R.drawable.icono_llista);
        icon_map.setIcon(R.drawable.icono_mapa);

        switch (item.getItemId()) {

            case android.R.id.home:

                finish();

            case R.id.menu_llista:
                l_map.setVisibility(View.GONE);
                list_plots.setVisibility(View.VISIBLE);
                icon_list.setIcon(R.drawable.icono_llista_select);
                break;
            case R.id.menu_map:
                list_plots.setVisibility(View.GONE);
                l_map.setVisibility(View.VISIBLE);
                icon_map.setIcon(R.drawable.icono_mapa_select);
                // The my-location layer is turned on only with fine location granted; otherwise
                // permission is asked for and onRequestPermissionsResult finishes the setup.
                if (map != null) {
                    if (ContextCompat.checkSelfPermission(PlotsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        map.setMyLocationEnabled(true);
                    }
                    else requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_REQUEST_CODE);
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selected(Plot plot, PlotMenuType type) {

        if (plot != null) {

            if (name != null) {

                name.setText(plot.getName());
            }

            loading = ProgressDialog.show(PlotsActivity.this, "", getString(R.string.obtener_datos_servidor), true);
            loading.setCancelable(true);
        }
    }

    private void setCameraMapPositon(LatLng pos, int zoom) {

        // Flat camera (bearing 0, tilt 0) centred on pos at the given zoom, with the move
        // animated.
        CameraPosition mCameraPosition = new CameraPosition.Builder()
                .target(pos)
                .zoom(zoom)
                .bearing(0)
                .tilt(0)
                .build();

        map.animateCamera(CameraUpdateFactory.newCameraPosition(mCameraPosition));
    }

    public GoogleMap.OnCameraChangeListener getCameraChangeListener() {

        return new GoogleMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition position) {

                current_zoom = position.zoom;

                // Sectors appear above zoom 14 and disappear at 14 or below; showing_sectors stops
                // them being redrawn on every pan, e.g. zoom 15 draws them once, panning at 15
                // does nothing, zoom 13 removes them.
                if (position.zoom > 14) {

                    if (!showing_sectors) {

                        setMarkerSector();
                        showing_sectors = true;
                    }

                } else {

                    showing_sectors = false;

                    removeMarkerSectors();
                }

            }
        };
    }

    //Add Sector Markers
    protected void setMarkerSector() {

        // Does nothing while the map layout is hidden, so sector markers are added only when the
        // map view is shown.
        if (l_map.getVisibility() == View.VISIBLE) {

            // Removes old sector markers and clears their map entries so each sector has one
            // marker and one entry.
            removeMarkerSectors();

            MarkerOptions m_options;
            markers_relations_sectors.clear();
            List<SectorMap> sector_markers_tmp = new ArrayList<SectorMap>();

            for (SectorMap sec_map : sector_markers) {

                m_options = new MarkerOptions();

                // Sectors without latitude or longitude get no marker; unnamed ones get "Sect"
                // plus their id as the title.
                if (sec_map.getLat() != null && sec_map.getLng() != null) {

                    String name = sec_map.getName();
                    if (name == null || name.equals("")) {

                        name = "Sect" + sec_map.getId();
                    }

                    Marker marker = map.addMarker(m_options
                            .position(new LatLng(Double.parseDouble(sec_map.getLat()), Double.parseDouble(sec_map.getLng())))
                            .title(name).snippet("").icon(BitmapDescriptorFactory.fromResource(sec_map.iconSectorMap()))
                    );

                    markers_relations_sectors.put(marker, sec_map);

                    sector_markers_tmp.add(sec_map);
                }
            }

            // Narrows sector_markers to the sectors that got a marker, so after this runs, sectors
            // without coordinates also drop out of the long-press sector list and
            // fitAllSectorMarkers.
            sector_markers.clear();
            sector_markers.addAll(sector_markers_tmp);
        }
    }

    private void removeMarkerSectors() {

        // Takes markers off the map but keeps their entries in markers_relations_sectors;
        // setMarkerSector clears those entries before adding new ones.
        Set<Marker> markers_set = markers_relations_sectors.keySet();

        for (Marker mm : markers_set) {

            mm.remove();
        }
    }

    //Loadings
    private void loadingShow() {

        // The progress dialog is created once and shown again on later reloads, but not while the
        // activity is finishing.
        if (loading == null) {

            loading = ProgressDialog.show(PlotsActivity.this, "", getString(R.string.obtener_datos_servidor), true);
            loading.setCancelable(true);

        } else {

            if (isFinishing() == false) {

                loading.show();
            }
        }
    }

    private void cancelLoading() {

        if (loading != null) {

            loading.dismiss();
        }
    }

    //Bus Events
    public void onEvent(PlotsSectorMapEvent event) {

        // A new sector list rebuilds the whole map: clear removes every marker, sector_markers is
        // filled again, and plotMarkers draws plots and, if zoomed in, sectors.
        if (map != null) {

            this.map.clear();
        }

        if (sector_markers == null) {

            sector_markers = new ArrayList<SectorMap>();
        }

        sector_markers.clear();

        // Each element of the event data is cast to SectorMap.
        for (Object obj : event.data()) {

            sector_markers.add((SectorMap) obj);
        }

        if (markers_relations != null) {

            Set<Marker> markers_set = markers_relations.keySet();

            for (Marker mm : markers_set) {

                mm.remove();
            }
        }

        plotMarkers();
    }

    public void onEvent(PlotsNewMarkerEvent event) {

        Toast.makeText(getBaseContext(), getString(R.string.posicion_guardada_ok), 1).show();

        // After a position is saved, runs a full reload on the handler so the new marker shows up.
        handler_proc.post(proc_reload_plots);
    }

    public void onEvent(PlotsEvent event) {

        if (plots == null) {

            plots = new ArrayList<Plot>();
        }

        // Only an empty list is filled, so timer reloads after the first reply leave the list as
        // it is; plots is filled in place because it is the list given to adapter_plots in
        // onResume.
        if (plots.size() == 0) {

            plots.clear();

            for (Object obj : event.data()) {

                plots.add((Plot) obj);
            }

            // Shares the loaded plots through ManagerContent.
            ManagerContent.setPlots(plots);

            adapter_plots.notifyDataSetChanged();

            if (SelectionsManager.plot_list_position < plots.size()) {

                list_plots.smoothScrollToPosition(SelectionsManager.plot_list_position);
            }

            cancelLoading();

            // For a notification, opens the problems screen for the matching plot if it is
            // connected, and removes the extra so a later resume does not open it again.
            if (isEvent) {

                for (Plot p : plots) {

                    if (p.getId() == eventPlotId) {

                        if (p.getConnected() == 1) {

                            SelectionsManager.getInstance().plot = p;
                            getIntent().removeExtra("noti_parcel");

                            Intent intent = new Intent(PlotsActivity.this, ProblemsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        } else {

                            Toast.makeText(getBaseContext(), getString(R.string.equipo_no_conectado), 1).show();
                        }

                        break;
                    }
                }

                cancelLoading();
            }
        }

        cancelLoading();
    }

    public void onEvent(RequestFailEvent event) {

        // With a network, each failure shows a server-error toast and resets the offline counter;
        // without one, only the first failure in a row shows a toast, so three offline failures
        // give one toast and a count of 3.
        if (NetworkAvailable.isNetworkAvailable(getBaseContext())) {

            requestHttpFailedInternet = 0;

            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), 1).show();
        } else {

            if (requestHttpFailedInternet == 0) {

                Toast.makeText(getBaseContext(), getString(R.string.no_internet), 1).show();
            }

            requestHttpFailedInternet++;
        }

        cancelLoading();
    }

    //Add Plot Markers
    private void plotMarkers() {

        MarkerOptions m_options;

        for (Plot p : plots) {

            // Plots whose latitude or longitude string is null or exactly "0" get no marker; the
            // others are parsed as doubles.
            if (p.getLatitude() != null && !p.getLatitude().equalsIgnoreCase("0")
                    && p.getLongitude() != null && !p.getLongitude().equalsIgnoreCase("0")) {

                m_options = new MarkerOptions();
                m_options.icon(BitmapDescriptorFactory.fromResource(p.iconMapResource()));
                Marker marker = map.addMarker(m_options.position(new LatLng(Double.parseDouble(p.getLatitude()), Double.parseDouble(p.getLongitude())))
                        .title(p.getName()).snippet("")
                );

                // Each new plot marker is stored with its Plot so marker taps can find it.
                markers_relations.put(marker, p);
            }
        }

        // Sectors are drawn right away when the last zoom seen is above 14, matching the camera
        // listener's rule.
        if (current_zoom > 14) {

            setMarkerSector();
            showing_sectors = true;
        }
    }

    /**
     * Fits the camera to plots whose parsed latitude and longitude are both non-zero, with 100 px
     * padding; fewer than two such plots leave the camera as it is.
     */
    private void fitAllMarkersInPlots(List<Plot> points) {

        if (points != null) {

            LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();

            if (points.size() > 0) {

                int valids = 0;

                for (Plot plot : points) {

                    if (plot.latitudeDouble() != 0 && plot.longitudeDouble() != 0) {

                        latLngBuilder.include(plot.createLatLng());
                        valids++;
                    }
                }

                if (valids >= 2) {

                    LatLngBounds bounds = latLngBuilder.build();

                    // newLatLngBounds throws IllegalStateException when the map has no size yet;
                    // the exception is caught so the camera simply does not move.
                    try {

                        if (map != null) {

                            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                        }

                    } catch (IllegalStateException e) {

                        //Illegal State
                    }
                }
            }
        }
    }

    /**
     * Fits the camera to the selected plot's sectors with coordinates other than "0", with 100 px
     * padding; this needs more than two, so two valid sectors leave the camera where
     * setCameraMapPositon put it.
     */
    private void fitAllSectorMarkers(List<SectorMap> points) {

        LatLngBounds.Builder latLngBuilder = new LatLngBounds.Builder();

        int valids = 0;

        for (SectorMap sec_marker : points) {

            if (sec_marker.getPlot().getId() == marker_plot_selected.getId()) {

                if (sec_marker.getLat() != null
                        && !sec_marker.getLat().equalsIgnoreCase("0")
                        && sec_marker.getLng() != null
                        && !sec_marker.getLng().equalsIgnoreCase("0")) {

                    latLngBuilder.include(sec_marker.createLatLng());

                    valids++;
                }
            }
        }

        if (valids > 2) {

            LatLngBounds bounds = latLngBuilder.build();
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        }
    }
}
