/*
 * Shows the sectors of the plot currently chosen in SelectionsManager as a horizontal tab bar,
 * with three panels switched from the options menu: sector info, manual state orders and editing.
 * Repeating timers post runnables to handler_proc, and those runnables ask api_service for data.
 * The results come back as EventBus events, and the onEvent methods rebuild the tabs, fill the
 * info panel or relabel the manual buttons. The selected sector id in sector_tab_selected is
 * shared by every fetch, order and edit. A confirmed manual order goes through ManualService, and
 * a confirmed order event starts CheckManualService and a 30-second countdown bar that locks the
 * manual panel. Edits post ProgramEditionValueChanged, which opens an action mode whose commit
 * sends the name and coordinates to EditionManager.
 */
package com.gallalix.progres.agronic;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tingyik90.snackprogressbar.SnackProgressBar;
import com.tingyik90.snackprogressbar.SnackProgressBarLayout;
import com.tingyik90.snackprogressbar.SnackProgressBarManager;
import com.gallalix.bus.ManualFailEvent;
import com.gallalix.bus.ManualProgramPendingEvent;
import com.gallalix.bus.ProgramEditionValueChanged;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.bus.SectorInfoEvent;
import com.gallalix.bus.SectorManualOrderEvent;
import com.gallalix.bus.SectorStateManualEvent;
import com.gallalix.bus.SectorsEvent;
import com.gallalix.progres.agronic.dialogs.Input2TextDialog;
import com.gallalix.progres.agronic.dialogs.SimpleDialog;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.Program;
import com.gallalix.progres.agronic.model.Sector;
import com.gallalix.progres.agronic.model.SectorState;
import com.gallalix.progres.agronic.model.manual.ManualItem;
import com.gallalix.progres.agronic.services.CacheManager;
import com.gallalix.progres.agronic.services.EditionManager;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.progres.agronic.utils.NetworkAvailable;
import com.gallalix.progres.agronic.utils.ScreenUtils;
import com.gallalix.services.CheckManualService;

import de.greenrobot.event.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * api_service, image_sectors, t_sectors and selected_sectors are not declared here and come from
 * PlotsMenuActivity.
 */
public class SectorsActivity extends PlotsMenuActivity {
    private LinearLayout container_info = null;
    private LinearLayout container_manual = null;
    private LinearLayout container_edit = null;
    private LinearLayout layout_programs = null;
    private LinearLayout layout_sectors = null;

    /**
     * Holds a sector id, not a list index, and 0 means nothing is selected yet.
     * refreshSectorViewState and onEvent(SectorsEvent) replace 0 with the first sector's id. The
     * same value is sent as the sector number in fetchSector, fetchSectorState, changeSectorState
     * and sendSectorEdit.
     */
    private int sector_tab_selected = 0;
    /**
     * Filled from each SectorsEvent and kept parallel to sectors_view_states: the tab view at
     * index i belongs to the sector at index i, because both are rebuilt in the same loop.
     */
    private List<Sector> sectors = null;
    private List<Sector> sector_states = null;
    private List<View> sectors_view_states = null;
    private Sector current_sector;
    private SectorState current_sector_state;

    // Icon bar
    private MenuItem item_info;
    private MenuItem item_manual;
    private MenuItem item_edit;

    private int i = 0;
    private CountDownTimer countDownTimer;

    // Menu info
    private TextView name = null;
    private TextView state = null;
    private TextView crop = null;
    private TextView size = null;
    private TextView programs = null;
    private TextView name_value = null;
    private TextView state_value = null;
    private TextView state_unit_value = null;
    private TextView crop_value = null;
    private TextView size_value = null;

    private HorizontalScrollView scroll_sectors;
    private HorizontalScrollView s_sectors_horizontal_top;

    // Manual elements
    private ImageView iState;
    private TextView tState;
    private Button bManual1 = null;
    private Button bManual2 = null;
    protected boolean comes_from_other = false;
    private boolean from_map = false;
    /**
     * Static, so the dialog reference outlives a single activity instance. It is created in
     * onCreate, shown again by loadingShow and only dismissed, never cleared, by cancelLoading.
     */
    private static ProgressDialog loading;
    /**
     * Threads handler
     */
    private Handler handler_proc = null;
    private Timer timer_sectors = null;
    private TimerTask timer_task_sectors = null;

    private Timer timer_sectors_state = null;
    private TimerTask timer_task_sectors_state = null;
    private SnackProgressBarManager snackProgressBarManager;
    private ActionMode mActionMode;

    // EDIT //
    private boolean backButton;
    private Button eName, eDelete;
    private boolean removeCoordinates;

    /**
     * Counts failures in a row while the network is unavailable, so the no-internet toast appears
     * only once until a failure happens with the network back.
     */
    private int requestHttpFailedInternet = 0;

    /**
     * Thread to reload sector data
     */
    final Runnable proc_reload_sectors = new Runnable() {
        public void run() {
            if (container_info.getVisibility() == View.VISIBLE)
                loadingShow();

            Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
            if (plot != null) {
                api_service.fetchSectors(plot.getId(), plot.getType());
            }
        }

    };

    /**
     * Fetches the selected sector's details, which arrive as a SectorInfoEvent, and scrolls the
     * tab bar. Tabs are 50 dp wide, and the offset treats the id as a 1-based tab position: sector
     * 5 at 3 px per dp gives 150 × 4 = 600 px.
     */
    final Runnable proc_reload_current_sector = new Runnable() {
        public void run() {
            if (container_info.getVisibility() == View.VISIBLE)
                loadingShow();

            Plot plot = SelectionsManager.getInstance().currentPlot();
            api_service.fetchSector(sector_tab_selected, plot.getId(), plot.getType());

            // Scroll the tab bar towards the selected sector
            int sector_size = ScreenUtils.valueToPX(50, getBaseContext());
            int position = sector_size * (sector_tab_selected - 1);
            s_sectors_horizontal_top.scrollTo(position, 0);
        }
    };

    /**
     * Thread to reload sector state data
     */
    final Runnable proc_reload_sectors_state = new Runnable() {
        public void run() {
            if (container_manual.getVisibility() == View.VISIBLE)
                loadingShow();
            fetchSectorState();
        }

    };

    /**
     * Wraps the base context with ViewPump so that views inflated by this activity go through its
     * interceptors.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelLoading();

        if (snackProgressBarManager != null)
            snackProgressBarManager.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();

        cancelLoading();

        if (timer_sectors != null) {
            timer_sectors.cancel();
        }
        if (timer_task_sectors != null) {
            timer_task_sectors.cancel();
        }
        timer_task_sectors = null;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer_sectors_state != null) {
            timer_sectors_state.cancel();
        }
        if (timer_task_sectors_state != null) {
            timer_task_sectors_state.cancel();
        }

        if (proc_reload_sectors != null) {
            handler_proc.removeCallbacks(proc_reload_sectors);
        }

        if (proc_reload_current_sector != null) {
            handler_proc.removeCallbacks(proc_reload_current_sector);
        }

    }

    @Override
    protected void onResume() {

        super.onResume();

        markCurrentSelection();

        cancelLoading();
        timer_task_sectors = new TimerTask() {

            @Override
            public void run() {

                if (handler_proc != null) {
                    handler_proc.post(proc_reload_sectors);
                }
            }
        };

        timer_sectors = new Timer();
        timer_sectors.scheduleAtFixedRate(timer_task_sectors, 0, 30000);

        showProgresBar();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a SelectionsManager instance, the user is sent back to PlotsActivity in a fresh
        // task with the back stack cleared.
        if (SelectionsManager.getInstance() == null) {
            // Way back
            Intent way_back = new Intent(SectorsActivity.this, PlotsActivity.class);
            way_back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            way_back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(way_back);
        }

        // Set initial title
        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        if (plot != null)
            this.setTitle(plot.getName());


        // Only one SectorsActivity at a time receives events. The instance stored in CacheManager
        // is unregistered before this one registers and takes its place.
        if (CacheManager.getInstance().getSectors() != null)
            EventBus.getDefault().unregister(CacheManager.getInstance().getSectors());
        EventBus.getDefault().register(this);
        CacheManager.getInstance().setSectors(this);


        handler_proc = new Handler();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getIntent().getBooleanExtra("frommap", false);

        scroll_sectors = (HorizontalScrollView) this.findViewById(R.id.l_home_sectors_tabs);

        container_info = (LinearLayout) this.findViewById(R.id.container_sectors_info);
        container_manual = (LinearLayout) this.findViewById(R.id.container_sectors_manual);
        container_edit = (LinearLayout) this.findViewById(R.id.container_sectors_edit);
        // The info panel is the starting panel, and the other two stay hidden until chosen from
        // the menu.
        container_info.setVisibility(View.VISIBLE);
        container_manual.setVisibility(View.GONE);
        container_edit.setVisibility(View.GONE);


        layout_sectors = (LinearLayout) this.findViewById(R.id.l_sectors_elements);
        layout_programs = (LinearLayout) this.findViewById(R.id.l_sectors_programs);

        s_sectors_horizontal_top = (HorizontalScrollView) this.findViewById(R.id.s_sectors_horizontal_top);

        name_value = (TextView) this.findViewById(R.id.t_sectors_name_value);
        state_value = (TextView) this.findViewById(R.id.t_sectors_state_value);
        crop_value = (TextView) this.findViewById(R.id.t_crop_name_value);
        size_value = (TextView) this.findViewById(R.id.t_sector_size_value);
        programs = (TextView) this.findViewById(R.id.t_programs);

        name = (TextView) this.findViewById(R.id.t_sectors_name);
        state = (TextView) this.findViewById(R.id.t_sectors_state);
        state_unit_value = (TextView) this.findViewById(R.id.t_sectors_state_unit_value);

        crop = (TextView) this.findViewById(R.id.t_crop_name);
        size = (TextView) this.findViewById(R.id.t_sector_size);

        // Command EDIT
        eName = (Button) this.findViewById(R.id.b_edit_sect_name);
        eDelete = (Button) this.findViewById(R.id.b_edit_sect_delete);


        sectors_view_states = new ArrayList<>();

        iState = (ImageView) this.findViewById(R.id.i_image_state);
        tState = (TextView) this.findViewById(R.id.t_state);
        bManual1 = (Button) this.findViewById(R.id.b_manual_button1);
        bManual2 = (Button) this.findViewById(R.id.b_manual_button2);

        // Shown while the first data loads, and closed by cancelLoading when an event handler
        // receives a response.
        loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
        comes_from_other = false;

        removeCoordinates = false;

        // Agafem sector per defecte
        if (getIntent() != null && getIntent().getExtras() != null) {
            String sector_id = getIntent().getExtras().getString("sector_id");

            if (sector_id != null) {
                sector_tab_selected = Integer.valueOf(sector_id);
                if (SelectionsManager.sectors_sector == 0)
                    SelectionsManager.sectors_sector = sector_tab_selected;
            }
        }

        // Button 1 sends a change after a confirmation dialog, where which == 1 means confirm.
        // Running and stopped both map to automatic, and automatic maps to running. This matches
        // the labels that reloadButtons puts on this button: AUTOMATICO for states 0 and 1, MARCHA
        // for state 2.
        bManual1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SimpleDialog dialog = new SimpleDialog();

                dialog.setMessage(getString(R.string.quiere_ejecutar_orden));
                dialog.show(getSupportFragmentManager(), "");
                dialog.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                    @Override
                    public void onDialogClicked(int which) {
                        if (which == 1) {

                            Plot plot = SelectionsManager.getInstance().currentPlot();
                            // While an order is already pending for this plot, no new order is
                            // sent; the pending event makes onEvent show the countdown again
                            // instead.
                            if (ManualService.getInstance().isRunningInPlot(plot.getId())) {
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            } else {
                                // current_sector_state stays null until the first
                                // SectorStateManualEvent, so before that only a failure toast is
                                // shown.
                                if (current_sector_state != null) {
                                    int order = -1;

                                    if (current_sector_state.isMarcha())
                                        order = Orders.SECTOR_AUTOMATIC.getValue();
                                    else if (current_sector_state.isParo())
                                        order = Orders.SECTOR_AUTOMATIC.getValue();
                                    else if (current_sector_state.isAutomatico())
                                        order = Orders.SECTOR_RUNNING.getValue();

                                    RunnableSectorOrderStateManual run_sector_order = new RunnableSectorOrderStateManual(order, SectorsActivity.this);
                                    handler_proc.post(run_sector_order);
                                } else {
                                    Toast.makeText(getBaseContext(), getString(R.string.orden_manual_info_fail), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                });

            }
        });

        // Button 2 follows the same flow with its own mapping: running goes to stop, stopped goes
        // to running and automatic goes to stop. This matches its labels PARO, MARCHA and PARO for
        // states 1, 0 and 2.
        bManual2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SimpleDialog dialog = new SimpleDialog();

                dialog.setMessage(getString(R.string.quiere_ejecutar_orden));
                dialog.show(getSupportFragmentManager(), "");
                dialog.setOnSimpleDialogClickedListener(new SimpleDialog.OnSimpleDialogClickedListener() {
                    @Override
                    public void onDialogClicked(int which) {
                        if (which == 1) {
                            Plot plot = SelectionsManager.getInstance().currentPlot();
                            if (ManualService.getInstance().isRunningInPlot(plot.getId())) {
                                EventBus.getDefault().post(new ManualProgramPendingEvent());
                            } else {
                                if (current_sector_state != null) {
                                    int order = -1;

                                    if (current_sector_state.isMarcha())
                                        order = Orders.SECTOR_STOP.getValue();
                                    else if (current_sector_state.isParo())
                                        order = Orders.SECTOR_RUNNING.getValue();
                                    else if (current_sector_state.isAutomatico())
                                        order = Orders.SECTOR_STOP.getValue();

                                    RunnableSectorOrderStateManual run_sector_order = new RunnableSectorOrderStateManual(order, SectorsActivity.this);
                                    handler_proc.post(run_sector_order);
                                } else {
                                    Toast.makeText(getBaseContext(), getString(R.string.orden_manual_info_fail), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            dialog.dismiss();
                        }
                    }
                });

            }
        });

        //////////        EDIT COMMANDS      ////////////
        eName.setOnClickListener(v -> {
            Input2TextDialog dialog = new Input2TextDialog(getBaseContext(), getString(R.string.app_name), eName.getText().toString());
            dialog.setInputCallback2(s -> {
                eName.setText(s);
                EventBus.getDefault().post(new ProgramEditionValueChanged());
            });

            dialog.show(getSupportFragmentManager(), "name");
        });

        // Toggles whether the commit clears the sector's coordinates, and the button background
        // shows the current choice. Pressing twice returns to keeping the coordinates.
        eDelete.setOnClickListener(v -> {
            removeCoordinates = !removeCoordinates;

            if (removeCoordinates)
                eDelete.setBackgroundResource(R.drawable.boto_select);
            else
                eDelete.setBackgroundResource(R.drawable.boto);

            EventBus.getDefault().post(new ProgramEditionValueChanged());
        });

        sectors = new ArrayList<>();
        sector_states = new ArrayList<>();
    }

    @Override
    protected void markCurrentSelection() {
        image_sectors.setImageResource(R.drawable.barrainferior2_icono_sectores_on);
        t_sectors.setTextColor(ContextCompat.getColor(SectorsActivity.this, R.color.green_basic));
        selected_sectors.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.menu_sectors, menu);

        item_info = menu.getItem(0);
        item_manual = menu.getItem(1);
        item_edit = menu.getItem(2);

        item_info.setIcon(R.drawable.icono_info_select_35);

        Plot p = SelectionsManager.getInstance().currentPlot();
        if (p != null) {

            if (p.nivelAcceso() == 0) {
                item_info.setVisible(false);
                item_manual.setVisible(false);
                item_edit.setVisible(false);
            } else {
                item_info.setVisible(true);
                item_manual.setVisible(true);
                item_edit.setVisible(true);
            }

            if (SelectionsManager.getInstance(getBaseContext()).currentPlot().is4000()) {
                item_manual.setVisible(false);
            }

            if (SelectionsManager.getInstance(getBaseContext()).currentPlot().is7000()) {
                item_manual.setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        cancelLoading();

        item_info.setIcon(R.drawable.icono_info_35);
        item_manual.setIcon(R.drawable.icono_manual_35);
        item_edit.setIcon(R.drawable.icono_editar_35);

        container_info.setVisibility(View.GONE);
        container_manual.setVisibility(View.GONE);
        container_edit.setVisibility(View.GONE);

        switch (item.getItemId()) {

            case android.R.id.home:
                dismissSnackBarLeavingPage();
                super.onBackPressed();
                break;
            case R.id.item_menu_sector_info:
                dismissSnackBarLeavingPage();
                item_info.setIcon(R.drawable.icono_info_select_35);
                container_info.setVisibility(View.VISIBLE);
                break;
            case R.id.item_menu_sector_manual:

                // The manual panel opens only for 2500, BIT and 5500 plots, and any other plot
                // type falls back to the info panel.
                if (SelectionsManager.getInstance(getBaseContext()).currentPlot().is2500() || SelectionsManager.getInstance(getBaseContext()).currentPlot().isBIT() ||
                        SelectionsManager.getInstance(getBaseContext()).currentPlot().is5500()) {
                    item_manual.setIcon(R.drawable.icono_manual_select_35);
                    container_manual.setVisibility(View.VISIBLE);
                    // Any earlier state timer is cancelled before a new one is made, so only one
                    // poll runs. The new one fires at once and then every 60000 ms (60 s).
                    if (timer_sectors_state != null) timer_sectors_state.cancel();
                    if (timer_task_sectors_state != null) timer_task_sectors_state.cancel();
                    timer_task_sectors_state = new TimerTask() {
                        @Override
                        public void run() {
                            handler_proc.post(proc_reload_sectors_state);
                        }
                    };

                    timer_sectors_state = new Timer();
                    timer_sectors_state.scheduleAtFixedRate(timer_task_sectors_state, 0, 60000);

                    if (ManualService.getInstance().isRunningCurrentPlot()) {
                        showProgresBar();
                    }

                } else {
                    item_info.setIcon(R.drawable.icono_info_select_35);
                    container_info.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.item_menu_sector_edit:
                dismissSnackBarLeavingPage();
                item_edit.setIcon(R.drawable.icono_editar_select_35);
                container_edit.setVisibility(View.VISIBLE);
                break;
        }

        return true;
    }

    /**
     * View refresh
     */
    private void refreshSectorViewState() {

        for (int i = 0; i < sectors.size(); i++) {

            Sector sector = sectors.get(i);

            // When nothing is selected yet, the first sector in the list becomes the selection.
            if (sector_tab_selected == 0)
                sector_tab_selected = sector.getId();

            View v = sectors_view_states.get(i);
            View v_state = (View) v.findViewById(R.id.v_state);
            TextView t_element_number = (TextView) v.findViewById(R.id.t_element_number);
            TextView t_type = (TextView) v.findViewById(R.id.t_type);

            t_element_number.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
            t_type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));

            if (sector.isIrrigating()) {
                v_state.setVisibility(View.VISIBLE);
            } else {
                v_state.setVisibility(View.INVISIBLE);
            }

            if (sector_tab_selected == sector.getId()) {
                t_element_number.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                t_type.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                v.setBackgroundColor(Color.WHITE);
            } else {
                v.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
            }
            if (sector.getStateIrrigation() == 2) {
                v_state.setVisibility(View.VISIBLE);
                v_state.setBackgroundResource(R.drawable.riegp_manual);
            }
            if (sector.getStateIrrigation() == 3) {
                v_state.setVisibility(View.VISIBLE);
                v_state.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.lila));
            }
        }
    }

    /**
     * Create sector tab element
     */
    private void createSectorElement(Sector sector) {

        LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view_child = vi.inflate(R.layout.navbar_element, null);

        view_child.setTag(sector.getId());

        int sector_size = ScreenUtils.valueToPX(50, this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(sector_size, ViewGroup.LayoutParams.MATCH_PARENT);
        view_child.setLayoutParams(lp);

        TextView t_type = (TextView) view_child.findViewById(R.id.t_type);
        String aux_sector = getString(R.string.sector_mayus);
        if (aux_sector != null) {
            aux_sector = aux_sector.toUpperCase();
            if (aux_sector.length() > 3) {
                aux_sector = aux_sector.substring(0, 3);
            }
        } else {
            aux_sector = "SECT";
        }

        t_type.setText(aux_sector);

        TextView t_element_number = (TextView) view_child.findViewById(R.id.t_element_number);
        t_element_number.setText(String.valueOf(sector.getId()));
        t_element_number.setBackgroundColor(Color.TRANSPARENT);
        t_element_number.setTextColor(getResources().getColor(R.color.grey_basic));

        ManualService.getInstance().context = getApplicationContext();

        // Fill parent
        layout_sectors.addView(view_child);

        // Tapping a tab updates the selection both here and in SelectionsManager, and fetches
        // manual state or sector details depending on the visible panel. It then repaints the
        // highlight at once, without waiting for the response.
        view_child.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sector_tab_selected = sector.getId();
                SelectionsManager.sectors_sector = sector.getId();

                if (container_manual.getVisibility() == View.VISIBLE) {
                    handler_proc.post(proc_reload_sectors_state);
                } else {
                    handler_proc.post(proc_reload_current_sector);
                }
                refreshSectorViewState();
            }
        });
        sectors_view_states.add(view_child);
    }

    /**
     * The response is delivered as a SectorStateManualEvent for the sector in sector_tab_selected.
     */
    public void fetchSectorState() {
        Plot p = SelectionsManager.getInstance().currentPlot();
        api_service.fetchSectorState(p.getId(), p.getType(), sector_tab_selected, false);
    }

    /**
     * Rebuilds the program squares in right-aligned rows of four. Square size in pixels depends on
     * densityDpi: 420 or more gives 120, 300 to 400 gives 100, and anything else, including 401 to
     * 419, gives 80. For example, 440 dpi gives 120.
     */
    private void createPrograms(Sector sector) {

        layout_programs.removeAllViews();

        LinearLayout child_programs = new LinearLayout(this);
        child_programs.setOrientation(LinearLayout.HORIZONTAL);
        child_programs.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        child_programs.setGravity(Gravity.RIGHT);

        int num_programs = sector.getPrograms().size();

        for (int i = 0; i < num_programs; i++) {

            Program p = sector.getPrograms().get(i);

            LayoutInflater vi = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view_child = vi.inflate(R.layout.square_state_element, null);

            int ELEMENT_SIZE = 80;

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (metrics.densityDpi >= 420) {
                ELEMENT_SIZE = 120;
            } else if ((metrics.densityDpi <= 400) && (metrics.densityDpi >= 300)) {
                ELEMENT_SIZE = 100;
            }

            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ELEMENT_SIZE, ELEMENT_SIZE);
            view_child.setLayoutParams(lp);

            TextView tv_program_number = (TextView) view_child.findViewById(R.id.t_element_number);
            tv_program_number.setText("P" + String.valueOf(p.getId()));
            tv_program_number.setBackgroundColor(Color.TRANSPARENT);
            tv_program_number.setTextColor(getResources().getColor(R.color.grey_basic));

            // Opens ProgramsActivity for this program. The id is stored in
            // SelectionsManager.programs_program and also passed as a string extra.
            tv_program_number.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(SectorsActivity.this, ProgramsActivity.class);
                    SelectionsManager.programs_program = p.getId();

                    intent.putExtra("program_id", String.valueOf(p.getId()));
                    startActivity(intent);

                }
            });

            ImageView square_background = (ImageView) view_child.findViewById(R.id.square_background);

            // The program whose id equals the current sector's getXNPrograma() is drawn white on
            // the in-irrigation background, and all others are drawn grey.
            if (current_sector.getXNPrograma() == p.getId()) {
                tv_program_number.setTextColor(Color.WHITE);
                square_background.setBackgroundResource(R.drawable.sector_programa_enriego);
            } else {
                tv_program_number.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
                square_background.setBackgroundResource(R.drawable.sector_programa_noriego);
            }

            // 4 programas por fila.

            if (i % 4 == 0 && i > 0) {
                // Runs before squares 4, 8 and so on: the filled row is added and a new row with
                // 10 px top padding is started. The last row is added after the loop, so zero
                // programs still add one empty row.
                layout_programs.addView(child_programs);
                child_programs = new LinearLayout(this);
                child_programs.setOrientation(LinearLayout.HORIZONTAL);
                child_programs.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                child_programs.setGravity(Gravity.RIGHT);
                child_programs.setPadding(0, 10, 0, 0);
            }

            child_programs.addView(view_child);
        }

        layout_programs.addView(child_programs);
    }

    /**
     * Maps state 0 to PARO, 1 to MARCHA and 2 to AUTOMATICO, and labels the two buttons with the
     * states the sector can move to. Other values and null leave the panel unchanged.
     */
    private void reloadButtons(SectorState sectors_state) {
        if (sectors_state != null) {
            String automatico = getString(R.string.automatico);
            String marcha = getString(R.string.marcha_mayus);
            String paro = getString(R.string.paro_mayus);

            switch (sectors_state.getState()) {
                // APAGADO/PARO
                case 0:
                    bManual1.setText(automatico);
                    bManual2.setText(marcha);
                    tState.setText(paro);
                    iState.setImageResource(R.drawable.estado_paro);
                    break;

                // MARCHA
                case 1:
                    bManual1.setText(automatico);
                    bManual2.setText(paro);
                    tState.setText(marcha);
                    iState.setImageResource(R.drawable.estado_marcha);
                    break;

                // AUTOMATICO
                case 2:
                    bManual1.setText(marcha);
                    bManual2.setText(paro);
                    tState.setText(automatico);
                    iState.setImageResource(R.drawable.estado_automatico);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a manual order on the UI thread through handler_proc. It holds the activity explicitly
     * because the class is static.
     */
    private static class RunnableSectorOrderStateManual implements Runnable {
        private final int order;
        private final SectorsActivity activity;

        RunnableSectorOrderStateManual(int order, SectorsActivity activity) {
            this.order = order;
            this.activity = activity;
        }

        public void run() {
            if (activity.container_manual.getVisibility() == View.VISIBLE) {
                activity.loadingShow();
            }

            Plot plot = SelectionsManager.getInstance().currentPlot();

            if (plot != null) {
                // Checks again for a pending order at send time, because the runnable runs later
                // than the click that already checked.
                if (ManualService.getInstance().isRunningInPlot(plot.getId())) {
                    EventBus.getDefault().post(new ManualProgramPendingEvent());
                } else {
                    ManualService.getInstance().changeSectorState(plot.getId(), plot.getType(), activity.sector_tab_selected, order);
                }
            }
        }
    }

    /**
     * Creates a cancelable dialog when none exists. Otherwise it re-shows the existing one, unless
     * the activity is finishing.
     */
    private void loadingShow() {
        if (loading == null) {
            loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
            loading.setCancelable(true);
        } else {
            if (!this.isFinishing()) {
                loading.show();
            }
        }

    }

    private void cancelLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Events connected with pending commands
     */
    public void onEvent(ManualProgramPendingEvent event) {
        showProgresBar();
    }

    /**
     * Replaces the sector list with the event data and rebuilds every tab from scratch. Because
     * the 30-second timer delivers this event repeatedly, the tabs are recreated on each refresh.
     * It then defaults the selection, repaints and fetches the selected sector's details.
     */
    public void onEvent(SectorsEvent event) {
        if (sectors == null) {
            sectors = new ArrayList<>();
        } else {
            sectors.clear();
        }

        for (Object o : event.data()) {
            Sector sector = (Sector) o;
            sectors.add(sector);
        }

        // limpiamos antes de volver a cargar.
        layout_sectors.removeAllViewsInLayout();
        sector_states.clear();
        sectors_view_states.clear();

        for (Sector sector : sectors) {
            createSectorElement(sector);
        }

        if (sectors.size() > 0) {
            if (sector_tab_selected == 0)
                sector_tab_selected = sectors.get(0).getId();
        }

        refreshSectorViewState();
        handler_proc.post(proc_reload_current_sector);
        cancelLoading();

    }

    /**
     * Only the first element is used, and empty data fills the info fields with dashes. The edit
     * name button is refreshed too, so a typed name that was not committed is overwritten when the
     * next details arrive.
     */
    public void onEvent(SectorInfoEvent event) {
        if (event.data().size() > 0) {
            Sector sector = (Sector) event.data().get(0);
            current_sector = sector;
            if (sector != null) {
                name_value.setText(sector.getName());
                state_value.setText(current_sector.getStateValue());
                state_unit_value.setText(current_sector.getValue());
                crop_value.setText(current_sector.getCrop());
                size_value.setText(current_sector.getSize() + " " + getString(R.string.home_numero_ha));
                eName.setText(current_sector.getName());
                // add programs
                createPrograms(current_sector);
            }
        } else {
            name_value.setText("-");
            state_value.setText("-");
            state_unit_value.setText("-");
            crop_value.setText("-");
            size_value.setText("-");
        }
        cancelLoading();
    }

    /**
     * When the network is available, a generic failure toast is shown and the offline counter
     * resets. When offline, only the first failure shows a toast: three offline failures give one
     * toast, and the counter resets on the next failure with the network back.
     */
    public void onEvent(ManualFailEvent event) {
        if (NetworkAvailable.isNetworkAvailable(getBaseContext())) {
            requestHttpFailedInternet = 0;
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        } else {
            if (requestHttpFailedInternet == 0) {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }

        cancelLoading();
    }

    /**
     * Stores the state that the manual buttons map from and relabels them. With empty data, the
     * loading dialog is left showing.
     */
    public void onEvent(SectorStateManualEvent event) {
        if (event.data().size() > 0) {
            current_sector_state = (SectorState) event.data().get(0);
            reloadButtons(current_sector_state);

            cancelLoading();
        }
    }

    /**
     * Confirms that the order was accepted, starts CheckManualService for the current plot and
     * starts the countdown bar.
     */
    public void onEvent(SectorManualOrderEvent event) {
        AlertDialog alert = new AlertDialog.Builder(SectorsActivity.this).create();

        alert.setTitle(getString(R.string.app_name));
        alert.setMessage(getBaseContext().getString(R.string.orden_ok_wait));
        alert.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.show();

        Intent intent = new Intent(getBaseContext(), CheckManualService.class);
        intent.putExtra("plot_id", SelectionsManager.getInstance().currentPlot().getId());
        startService(intent);

        cancelLoading();

        showProgresBar();

    }

    /**
     * Does nothing when ManualService has no current item. Otherwise it passes the whole seconds
     * since the item's time, so an item 12 s old gives secs 12.
     */
    private void showProgresBar() {
        ManualItem manual_item = ManualService.getInstance().currentManualItem();
        if (manual_item != null) {
            Timestamp t1 = new Timestamp(manual_item.getTime());
            Timestamp t2 = new Timestamp(System.currentTimeMillis());
            long secs = (t2.getTime() - t1.getTime()) / 1000;

            startSnackProgressBar(secs);
        }
    }

    /**
     * Each edit change starts the contextual edit bar, whose commit item sends the edit.
     */
    public void onEvent(ProgramEditionValueChanged event) {
        mActionMode = SectorsActivity.this.startActionMode(mActionModeCallback);
        mActionMode.setTitle("Edición");
    }

    /**
     * Asks ManualService to cancel the running order for the current plot.
     */
    public void onEvent(RequestFailEvent event) {
        Plot plot = SelectionsManager.getInstance().currentPlot();
        int plotId = plot.getId();
        ManualService.getInstance().cancelRunning(plotId);
    }

    /// SnackBar (BAR PROGRESS)
    private void startSnackProgressBar(long secs) {
        container_manual.setAlpha(0.5f);

        Plot plot = SelectionsManager.getInstance().currentPlot();
        int plotId = plot.getId();

        bManual1.setEnabled(false);
        bManual2.setEnabled(false);

        View snackProgressBarLayout = findViewById(R.id.view_sectors);

        // On SnackProgressBar Displayed/Dismissed/LayoutInflated
        if (snackProgressBarManager == null) {
            snackProgressBarManager =
                    new SnackProgressBarManager(snackProgressBarLayout, this)
                            .setProgressBarColor(R.color.colorAccent)
                            .setBackgroundColor(SnackProgressBarManager.BACKGROUND_COLOR_DEFAULT)
                            .setTextSize(14f)
                            .setMessageMaxLines(2)
                            .setOnDisplayListener(new SnackProgressBarManager.OnDisplayListener() {
                                @Override
                                public void onLayoutInflated(SnackProgressBarLayout snackProgressBarLayout, FrameLayout frameLayout, SnackProgressBar snackProgressBar, int onDisplayId) {

                                }

                                @Override
                                public void onShown(SnackProgressBar snackProgressBar, int onDisplayId) {

                                }

                                @Override
                                public void onDismissed(SnackProgressBar snackProgressBar, int onDisplayId) {

                                }
                            });
        }

        // bar progress
        ManualItem manual_item = ManualService.getInstance().currentManualItem();
        String errorMessage = getString(R.string.orden_enviada_segundos);
        Timestamp t1 = new Timestamp(manual_item.getTime());
        Timestamp t2 = new Timestamp(System.currentTimeMillis());
        long secs_1 = (t2.getTime() - t1.getTime()) / 1000L;
        // "#1" takes the elapsed seconds and "#2" the remaining seconds of the 30-second window.
        // At 12 s the message gets 12 and 18, and the initial progress is 12 / 30 × 100 = 40.
        errorMessage = errorMessage.replace("#1", (int) (secs_1) + "").replace("#2", (30 - (int) (secs_1)) + "");

        // snackProgressBar
        SnackProgressBar snackProgressBar =
                new SnackProgressBar(SnackProgressBar.TYPE_HORIZONTAL, errorMessage)
                        .setIsIndeterminate(false)
                        .setProgressMax(100)
                        .setAllowUserInput(true)
                        .setShowProgressPercentage(true);


        snackProgressBarManager.put(snackProgressBar, 200);
        int progress2 = (int) (((secs) / (30F)) * 100);
        snackProgressBarManager.setProgress(progress2);
        snackProgressBarManager.show(200, SnackProgressBarManager.LENGTH_INDEFINITE);

        if (countDownTimer != null) countDownTimer.cancel();
        // Runs for (30 − secs) × 1000 ms and ticks every second, so 12 s elapsed gives 18000 ms.
        // When 30 or more seconds have passed, the duration is zero or negative and the timer goes
        // straight to onFinish.
        countDownTimer = new CountDownTimer((30 - secs) * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                i++;

                ManualItem manual_item = ManualService.getInstance().currentManualItem();
                String errorMessage = getString(R.string.orden_enviada_segundos);
                // If the item is cleared during the countdown, the time falls back to now, so the
                // bar reads 0 % with 30 seconds remaining.
                Timestamp t1 = new Timestamp(manual_item == null ? System.currentTimeMillis() : manual_item.getTime());
                Timestamp t2 = new Timestamp(System.currentTimeMillis());
                long secs_1 = (t2.getTime() - t1.getTime()) / 1000L;
                errorMessage = errorMessage.replace("#1", (int) (secs_1) + "").replace("#2", (30 - (int) (secs_1)) + "");

                int progress = (int) (((secs_1) / (30F)) * 100);
                snackProgressBarManager.setProgress(progress);

                snackProgressBarManager.getSnackProgressBar(200).setMessage(errorMessage);
                snackProgressBarManager.updateTo(200);


            }

            // Unlocks the manual panel, hides the bar and cancels the running order for the plot
            // id captured when the countdown started.
            public void onFinish() {
                container_manual.setAlpha(1f);
                bManual1.setEnabled(true);
                bManual2.setEnabled(true);

                snackProgressBarManager.dismiss();
                ManualService.getInstance().cancelRunning(plotId);
            }
        }.start();


    }

    /**
     * Called when leaving the manual panel for the info or edit panel, or when going back.
     */
    private void dismissSnackBarLeavingPage() {
        if (snackProgressBarManager != null) snackProgressBarManager.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // onFinish no longer runs, so the panel is unblocked here until showProgresBar runs again.
            container_manual.setAlpha(1f);
            bManual1.setEnabled(true);
            bManual2.setEnabled(true);
        }
    }

    /**
     * Gives PlotsMenuActivity this activity instance.
     */
    @Override
    protected AppCompatActivity getCurrentActivity() {
        return SectorsActivity.this;
    }

    /**
     * Gives PlotsMenuActivity the sectors layout to use.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_sectors;
    }


    /**
     * backButton decides what closing the bar does: home finishes the whole activity, while cancel
     * and commit only close the bar. Cancel does not reset the edited name or the delete toggle.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_editing, menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true; // Return false if nothing is done
        }

        // Called when the user selects a contextual menu item
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    backButton = true;
                    mode.finish(); // Action picked, so close the CAB
                    return true;

                case R.id.item_menu_cancel:
                    backButton = false;
                    mode.finish(); // Action picked, so close the CAB
                    return true;
                case R.id.item_menu_commit:
                    backButton = false;

                    // When the delete toggle is on, the coordinates are overwritten with "0.00000"
                    // before they are read, so the zeros are what gets sent. The sector id in
                    // sector_tab_selected is sent as the index. With no current sector, nothing is
                    // sent but the bar still closes.
                    if (current_sector != null) {
                        if (current_sector != null && removeCoordinates)
                            current_sector.setCoordinates("0.00000", "0.00000");

                        String lat = current_sector.getLatitude();
                        String lng = current_sector.getLongitude();
                        String name = eName.getText().toString();
                        int index = sector_tab_selected;


                        EditionManager.getInstance().sendSectorEdit(getBaseContext(), index, name, lat, lng);

                    }

                    mode.finish(); // Action picked, so close the CAB
                    return true;


                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            getSupportActionBar().setHomeButtonEnabled(true);
            mActionMode = null;

            if (backButton) {

                finish();
            }
        }
    };
}
