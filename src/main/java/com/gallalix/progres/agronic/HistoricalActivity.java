/*
 * Shows a plot's irrigation history for one of the last seven days, either per sector or per
 * sensor, with sensors split into analogic values and counters. Each user choice (menu item,
 * sensor tab, day cell, active switch) sets `display` and `current_day` and then posts a reload to
 * `handler_proc`, which shows the progress dialog and asks `api_service` for the matching history.
 * Replies arrive as EventBus events; the `onEvent` methods fill the lists backing the two adapters
 * and dismiss the dialog. A Timer started in `onResume` repeats the reload every minute, and
 * `onStop` cancels it along with pending handler work.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.gallalix.bus.HistoricSectorDayEvent;
import com.gallalix.bus.HistoricSectorsEvent;
import com.gallalix.bus.HistoricSensorsAnalogicEvent;
import com.gallalix.bus.HistoricSensorsDigitalEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.adapters.HistoricAdapter;
import com.gallalix.progres.agronic.adapters.HistoricSensorAdapter;
import com.gallalix.progres.agronic.managers.ChartManager;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Historic;
import com.gallalix.progres.agronic.model.HistoricAnalogic;
import com.gallalix.progres.agronic.model.HistoricDigital;
import com.gallalix.progres.agronic.model.HistoricSensor;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.CacheManager;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.HistoricUtils;
import com.gallalix.progres.agronic.utils.LocaleHelper;
import com.gallalix.progres.agronic.utils.NetworkAvailable;
import com.gallalix.progres.predicates.IPredicate;
import com.gallalix.progres.predicates.Predicate;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HistoricalActivity extends PlotsMenuActivity {

    /**
     * Decides which request `fetchCurrentData` sends. The `onEvent` handlers do not check it; they
     * fill whichever list their event belongs to.
     */
    public enum CurrentSelection {
        HISTORIC_SECTORS,
        HISTORIC_SENSOR_ANALOGIC,
        HISTORIC_SENSOR_DIGITAL
    }

    private LinearLayout days_layout = null;

    private ListView list_historic_sectors = null;

    private ListView list_historic_sensors = null;

    private HistoricAdapter adapter_historic = null;

    private HistoricSensorAdapter adapter_historic_sensors = null;

    /**
     * Full sector list for the current day. Index `i` holds sector `i + 1`, with placeholders for
     * sectors that had no data.
     */
    private List<Historic> historics = null;

    /**
     * The list instance that `adapter_historic` was built with. It is always cleared and refilled
     * in place, never reassigned after `onCreate`, so the adapter keeps seeing its contents.
     */
    private List<Historic> filtered_historics = null;

    /**
     * Shared by the analogic and counter results; each reply replaces the whole contents before
     * being handed to the adapter.
     */
    private List<HistoricSensor> historics_sensors = null;

    /**
     * The seven day cells, kept so a click can reset the highlight on every cell before marking
     * the chosen one.
     */
    private List<View> day_views = null;

    private SwitchCompat filter = null;

    private boolean only_active;

    private TextView tActiveValue;

    private TextView tAnalogic;

    private TextView tCounter;

    private View vContadorSelected;

    private View vAnalogicSelected;

    private LinearLayout contador;

    private LinearLayout analogic;

    private LinearLayout sectors_layout;

    private LinearLayout sensors_layout;

    private MenuItem icon_sectors;

    private MenuItem icon_sensors;

    private CurrentSelection display;

    /**
     * Date string from `DateUtils.dayAgo`, passed unchanged to every history request and mirrored
     * into `ChartManager.currentDay`.
     */
    private String current_day;

    private ProgressDialog loading = null;

    /**
     * Built during construction on the UI thread, so work posted here (including from the Timer
     * thread) runs on the UI thread.
     */
    private final Handler handler_proc = new Handler();

    private Timer timer_historical = null;

    private TimerTask timer_task_historical = null;

    /**
     * Counts failures while the device is offline, so the no-internet toast appears only for the
     * first one. A failure with the network available resets it to 0.
     */
    private int requestHttpFailedInternet = 0;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);

        SelectionsManager selectionsManager = SelectionsManager.getInstance(getBaseContext());

        Plot plot = selectionsManager.currentPlot();
        // Redirects to the plot list when no plot is selected, but `onCreate` keeps running; later
        // code therefore checks for a null plot again.
        if (plot == null) {
            Intent navigation = new Intent(this, PlotsActivity.class);
            navigation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(navigation);
        }

        if (plot != null) {
            setTitle(plot.getName().toUpperCase());
        } else {
            setTitle("Agrónic APP");
        }

        // Unregisters the previous instance stored in CacheManager before registering this one, so
        // bus events do not reach two history screens at once.
        if (CacheManager.getInstance().getHistorial() != null) {
            EventBus.getDefault().unregister(CacheManager.getInstance().getHistorial());
        }

        EventBus.getDefault().register(this);
        CacheManager.getInstance().setHistorial(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        display = CurrentSelection.HISTORIC_SECTORS;
        sectors_layout = (LinearLayout) findViewById(R.id.l_historic_sectors);
        sensors_layout = (LinearLayout) findViewById(R.id.l_historic_sensors);
        // The screen starts in sector mode, matching `display` above.
        sensors_layout.setVisibility(View.GONE);

        contador = (LinearLayout) findViewById(R.id.l_contador);
        analogic = (LinearLayout) findViewById(R.id.l_analogic);

        vContadorSelected = findViewById(R.id.l_color_contador);
        vAnalogicSelected = findViewById(R.id.l_color_analogic);

        analogic.setBackgroundColor(Color.WHITE);


        list_historic_sectors = (ListView) findViewById(R.id.list_historic_sectors);
        list_historic_sensors = (ListView) findViewById(R.id.list_historic_sensors);

        list_historic_sectors.setVisibility(View.VISIBLE);
        list_historic_sensors.setVisibility(View.INVISIBLE);

        tAnalogic = (TextView) findViewById(R.id.t_analogic);
        tCounter = (TextView) findViewById(R.id.t_counter);

        days_layout = (LinearLayout) findViewById(R.id.l_historic_days);
        filter = (SwitchCompat) findViewById(R.id.s_active);
        // Starts checked, so at first only sectors for which `hasValue()` is true are listed.
        filter.setChecked(true);
        tActiveValue = (TextView) findViewById(R.id.t_active_value);
        tActiveValue.setText(getString(R.string.si_mayus));
        historics = new ArrayList<>();
        filtered_historics = new ArrayList<>();

        // With no plot selected the activity is already redirecting to the plot list
        Plot currentPlot = SelectionsManager.getInstance().currentPlot();
        // The graph is disabled only when a plot exists and `is4000()` is true; with no plot it
        // defaults to enabled.
        boolean hasGraph = currentPlot == null || !currentPlot.is4000();
        adapter_historic = new HistoricAdapter(getBaseContext(), R.id.l_row_historic, filtered_historics, hasGraph);
        list_historic_sectors.setAdapter(adapter_historic);

        historics_sensors = new ArrayList<>();
        adapter_historic_sensors = new HistoricSensorAdapter(getBaseContext(), R.id.l_row_historic_analogic, historics_sensors);

        list_historic_sensors.setAdapter(adapter_historic_sensors);

        // Shown straight away; the first Timer tick in `onResume` sends the request that later
        // dismisses it.
        loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);

        // Both sensor tabs start grey until one is picked, which also overrides the white set on
        // `analogic` earlier.
        analogic.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
        contador.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));


        // Selecting the analogic tab highlights it, dims the counter tab and reloads with
        // `display` set to analogic sensors.
        analogic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analogic.setBackgroundColor(Color.WHITE);
                contador.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
                tAnalogic.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                tCounter.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
                vAnalogicSelected.setVisibility(View.VISIBLE);
                vContadorSelected.setVisibility(View.INVISIBLE);
                display = CurrentSelection.HISTORIC_SENSOR_ANALOGIC;
                handler_proc.post(proc_reload_content);
            }
        });

        // Mirror of the analogic tab: highlights the counter tab and reloads digital sensor
        // history.
        contador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contador.setBackgroundColor(Color.WHITE);
                analogic.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
                tCounter.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                tAnalogic.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
                vAnalogicSelected.setVisibility(View.INVISIBLE);
                vContadorSelected.setVisibility(View.VISIBLE);
                display = CurrentSelection.HISTORIC_SENSOR_DIGITAL;
                handler_proc.post(proc_reload_content);
            }
        });

        /* SWITCH ACTIVOS */
        filter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the switch itself rather than `isChecked`; both hold the new state here.
                if (filter.isChecked()) {
                    tActiveValue.setText(getString(R.string.si_mayus));
                    filter.setTextColor(getBaseContext().getResources().getColor(R.color.green_basic));
                } else {
                    tActiveValue.setText(getString(R.string.no_mayus));
                    filter.setTextColor(getResources().getColor(R.color.grey_basic));
                }

                // Refilters the data already loaded; no new request is sent when the switch flips.
                filterActiveInactive();
            }
        });

        // Provisional value; `createDays` sets it again when it preselects the last cell
        // (`dayAgo(0)`).
        current_day = DateUtils.dayAgo(0);
        createDays(LocaleHelper.getLanguage(this.getBaseContext()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_historial, menu);

        // Relies on the menu order: item 0 is the sectors entry and item 1 the sensors entry.
        icon_sectors = menu.getItem(0);
        icon_sectors.setIcon(R.drawable.icono_sectores_select_35);

        icon_sensors = menu.getItem(1);

        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelLoading();
        // Stops the periodic reload while the activity is not visible; `onResume` builds a new
        // Timer.
        if (timer_historical != null) {
            timer_historical.cancel();
        }
        if (timer_task_historical != null) {
            timer_task_historical.cancel();
        }

        if (handler_proc != null) {
            handler_proc.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        markCurrentSelection();
        // Cancels any earlier Timer before replacing it, so two schedules never run side by side.
        if (timer_historical != null) {
            timer_historical.cancel();
        }
        timer_task_historical = new TimerTask() {
            @Override
            public void run() {
                // `run` executes on the Timer's own thread; posting hands the reload to the UI
                // thread.
                handler_proc.post(proc_reload_content); //sector && days
            }
        };

        timer_historical = new Timer();
        // A delay of 0 fetches at once, then repeats every 60 000 ms (one minute).
        timer_historical.scheduleAtFixedRate(timer_task_historical, 0, 60 * 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Resets both icons first; the branch taken below then sets the selected icon on its own
        // item.
        icon_sectors.setIcon(R.drawable.icono_sectores_35);
        icon_sensors.setIcon(R.drawable.icono_sensores_35);

        switch (item.getItemId()) {
            // Home clears the task and opens the plot list. With no `break`, it then also runs the
            // sectors branch below, which posts a reload.
            case android.R.id.home:
                Intent intent = new Intent(this, PlotsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // falls through to the sectors view
            case R.id.item_menu_historial_sectors:
                list_historic_sectors.setVisibility(View.VISIBLE);
                list_historic_sensors.setVisibility(View.INVISIBLE);
                icon_sectors.setIcon(R.drawable.icono_sectores_select_35);
                sectors_layout.setVisibility(View.VISIBLE);
                sensors_layout.setVisibility(View.GONE);
                this.display = CurrentSelection.HISTORIC_SECTORS;
                handler_proc.post(proc_reload_content);
                break;
            // Entering sensor mode always starts on the analogic tab.
            case R.id.item_menu_historial_sensors:
                list_historic_sectors.setVisibility(View.INVISIBLE);
                list_historic_sensors.setVisibility(View.VISIBLE);
                analogic.setBackgroundColor(Color.WHITE);
                icon_sensors.setIcon(R.drawable.icono_sensores_select_35);
                sectors_layout.setVisibility(View.GONE);
                sensors_layout.setVisibility(View.VISIBLE);
                display = CurrentSelection.HISTORIC_SENSOR_ANALOGIC;
                vAnalogicSelected.setVisibility(View.VISIBLE);
                vContadorSelected.setVisibility(View.INVISIBLE);
                handler_proc.post(proc_reload_content);
                break;
        }

        return true;
    }

    @Override
    protected void markCurrentSelection() {
        // Highlights the history entry of the tab bar, whose views are provided by
        // `PlotsMenuActivity`.
        image_historic.setImageResource(R.drawable.barrainferior2_icono_historial_on);
        t_historic.setTextColor(ContextCompat.getColor(this, R.color.green_basic));
        selected_historic.setVisibility(View.VISIBLE);
        final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.l_home_hist_tabs);

        // Waits 100 ms so the tab row has been laid out; before layout, `getLeft()` would still be
        // 0 and the scroll would not move.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout focused = (RelativeLayout) findViewById(R.id.l_plots_tab_historic);
                scroll.scrollTo(focused.getLeft(), 0);
            }
        }, 100L);
    }

    /**
     * Rebuilds `filtered_historics` from `historics`. With the switch on, only entries whose
     * `hasValue()` is true are kept; with it off, every entry is kept. Then it publishes the
     * visible sector ids to ChartManager.
     */
    private void filterActiveInactive() {
        filtered_historics.clear();
        if (filter.isChecked()) {
            Collection<Historic> result = Predicate.filter(historics, new IPredicate<Historic>() {
                @Override
                public boolean apply(Historic obj) {
                    if (obj.hasValue()) {
                        return true;
                    }
                    return false;
                }
            });

            for (Historic item : result) {
                filtered_historics.add(item);
            }
        } else {
            for (Historic item : historics) {
                filtered_historics.add(item);
            }
        }

        // Joins the sector numbers with `#`; for example sectors 1, 3 and 4 give `1#3#4#`, and the
        // trailing `#` is cut to leave `1#3#4`. When the list is empty, ChartManager keeps its
        // previous ids.
        StringBuilder sb = new StringBuilder();
        for (Historic item : filtered_historics) {
            sb.append(String.valueOf(item.getSector()));
            sb.append("#");
        }

        String ids = sb.toString();
        if (ids.length() > 0) {
            ChartManager.setIds(ids.substring(0, ids.length() - 1));
        }

        // The adapter holds this same list, so notifying is enough to redraw it.
        adapter_historic.notifyDataSetChanged();
    }

    private void createDays(String language) {
        // Asks the shared builder for seven day cells in the user's language.
        View[] dias = elements_builder.createDaysBar(7, language);


        if (day_views == null) {
            day_views = new ArrayList<View>();
        }

        for (int i = 0; i < dias.length; i++) {
            final View day = dias[i];
            day_views.add(day);
            days_layout.addView(day);

            // Cell order runs oldest to newest: `i = 0` is six days ago and `i = 6` gives
            // `dayAgo(0)`, today.
            final int v = 6 - i;
            final TextView day_week = (TextView) day.findViewById(R.id.day_week);
            final TextView day_month = (TextView) day.findViewById(R.id.day_month);

            // The last cell (today) starts selected and sets the current day for both this screen
            // and ChartManager.
            if (i == 6) {
                day_week.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                day_month.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                ChartManager.currentDay = current_day = DateUtils.dayAgo(v);
                day.setBackgroundColor(Color.WHITE);
            } else {
                day.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
            }

            // A click clears the highlight on all cells, marks this one, and reloads the current
            // `display` for the chosen day.
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    for (View sday : HistoricalActivity.this.day_views) {
                        sday.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
                        TextView d_week = (TextView) sday.findViewById(R.id.day_week);
                        TextView d_month = (TextView) sday.findViewById(R.id.day_month);

                        d_week.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
                        d_month.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
                    }

                    day.setBackgroundColor(Color.WHITE);
                    TextView d_week = (TextView) day.findViewById(R.id.day_week);
                    TextView d_month = (TextView) day.findViewById(R.id.day_month);

                    d_week.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    d_month.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

                    only_active = true;
                    current_day = DateUtils.dayAgo(v);
                    ChartManager.currentDay = current_day;
                    handler_proc.post(proc_reload_historic_sector_day);
                }
            });

        }
    }

    /**
     * Shared by the Timer, tabs, menu and day clicks. It shows the dialog, then requests data for
     * the current `display` and `current_day`.
     */
    final Runnable proc_reload_content = new Runnable() {
        public void run() {
            loadingShow();
            fetchCurrentData();
        }
    };

    /**
     * Posted by day clicks; it does the same work as `proc_reload_content`.
     */
    final Runnable proc_reload_historic_sector_day = new Runnable() {
        public void run() {
            loadingShow();
            fetchCurrentData();
        }
    };

    /**
     * Chooses the request from `display`. The answer comes back later as the matching EventBus
     * event.
     */
    private void fetchCurrentData() {
        loadingShow();
        if (this.display == CurrentSelection.HISTORIC_SECTORS) {
            fetchHistoricsSectors(current_day);
        } else if (this.display == CurrentSelection.HISTORIC_SENSOR_ANALOGIC) {
            fetchHistoricsSensors(current_day, true);
        } else if (this.display == CurrentSelection.HISTORIC_SENSOR_DIGITAL) {
            fetchHistoricsSensors(current_day, false);
        }
    }

    /**
     * Sends nothing when no plot is selected.
     */
    private void fetchHistoricsSectors(String dia) {
        if (SelectionsManager.getInstance().currentPlot() != null) {
            Plot current_plot = SelectionsManager.getInstance().currentPlot();
            api_service.fetchHistoric(current_plot.getId(), current_plot.getType(), dia);
        }
    }

    /**
     * `analogic` true requests analogic sensor history; false requests counter (digital) history.
     */
    private void fetchHistoricsSensors(String dia, boolean analogic) {
        if (SelectionsManager.getInstance().currentPlot() != null) {
            Plot current_plot = SelectionsManager.getInstance().currentPlot();
            api_service.fetchHistoricSensors(current_plot.getId(), current_plot.getType(), dia, analogic);
        }
    }

    /**
     * Handles the sector history reply. It rebuilds `historics` so every sector of the plot type
     * is present, then refilters and redraws.
     */
    public void onEvent(HistoricSectorsEvent event) {
        if (historics != null) {
            historics.clear();
        } else {
            historics = new ArrayList<Historic>();
        }

        if (filtered_historics != null) {
            filtered_historics.clear();
        } else {
            filtered_historics = new ArrayList<Historic>();
        }

        // Prefills placeholders for sectors 1..n with time `00:00` and value `0`, so sectors
        // missing from the reply still appear.
        int n_sectors = HistoricUtils.totalHistoricsByCurrentPlotType();
        for (int i = 1; i <= n_sectors; i++) {
            historics.add(new Historic(i, "00:00", "0"));
        }

        for (Historic h : (List<Historic>) (List<?>) event.data()) {
            // Each received entry replaces its placeholder at index `sector - 1`; for example
            // sector 3 goes to index 2. A sector number outside 1..n makes `set` throw.
            historics.set(h.getSector() - 1, h);

        }

        for (Historic hist : historics) {
            filtered_historics.add(hist);
        }

        filterActiveInactive();

        StringBuilder sb = new StringBuilder();
        for (Historic item : filtered_historics) {
            sb.append(String.valueOf(item.getSector()));
            sb.append("#");
        }

        String ids = sb.toString();
        if (ids.length() > 0) {
            ChartManager.setIds(ids.substring(0, ids.length() - 1));
        }

        cancelLoading();
    }

    /**
     * Day replies carry nothing used here; they only close the dialog.
     */
    public void onEvent(HistoricSectorDayEvent event) {
        cancelLoading();
    }

    /**
     * Analogic sensor reply: it replaces the shared sensor list and switches the adapter to
     * analogic rows.
     */
    public void onEvent(HistoricSensorsAnalogicEvent event) {
        if (historics_sensors != null) {
            historics_sensors.clear();
        } else {
            historics_sensors = new ArrayList<HistoricSensor>();
        }

        // The cast through `List<?>` lets the event's data list be read as HistoricAnalogic items.
        for (HistoricAnalogic hist : (List<HistoricAnalogic>) (List<?>) event.data()) {
            historics_sensors.add(hist);
        }

        adapter_historic_sensors.setHistorics(historics_sensors);
        adapter_historic_sensors.setAnalogic(true);
        adapter_historic_sensors.notifyDataSetChanged();
        cancelLoading();
    }

    /**
     * Counter reply: same steps as the analogic handler, with the adapter set to non-analogic
     * rows.
     */
    public void onEvent(HistoricSensorsDigitalEvent event) {
        if (historics_sensors != null) {
            historics_sensors.clear();
        } else {
            historics_sensors = new ArrayList<HistoricSensor>();
        }

        for (HistoricDigital hist : (List<HistoricDigital>) (List<?>) event.data()) {
            historics_sensors.add(hist);
        }

        adapter_historic_sensors.setHistorics(historics_sensors);
        adapter_historic_sensors.setAnalogic(false);
        adapter_historic_sensors.notifyDataSetChanged();
        cancelLoading();
    }


    /**
     * Request failures: a server error while online always toasts. Offline, only the first failure
     * in a row toasts; for example three offline failures give one toast and a count of 3.
     */
    public void onEvent(RequestFailEvent event) {
        if (NetworkAvailable.isNetworkAvailable(this.getBaseContext())) {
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

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the dialog so it is not left over the paused screen.
        cancelLoading();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in `onCreate`, stopping event delivery to this destroyed
        // instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reuses the existing dialog, and skips showing it while the activity is finishing. It creates
     * a new dialog only when none exists.
     */
    private void loadingShow() {
        if (loading != null) {
            if (!isFinishing()) {
                loading.show();
            }
        } else {
            loading = ProgressDialog.show(HistoricalActivity.this, "", getString(R.string.obtener_datos_servidor), true);
        }
    }

    /**
     * Dismisses the dialog but keeps the instance, so `loadingShow` can show it again.
     */
    private void cancelLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_historical;
    }

}
