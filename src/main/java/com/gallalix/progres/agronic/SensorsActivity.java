/*
 * Shows the current plot's sensors in one list, split into analog, counter and digital tabs, with
 * an info mode (SensorAdapter) and an edition mode (SensorEditionAdapter) that both read the same
 * sensors_filtered list. While the activity is resumed, a Timer posts proc_refresh_sensors to the
 * main-thread handler every minute; that shows the progress dialog and asks api_service for the
 * plot's sensors. Replies come back through the EventBus onEvent handlers, which refill sensors
 * and re-run filterByType for the current tab. Renames made in edition mode are collected in
 * changed_sensors and sent through EditionManager only when the contextual action bar's commit
 * item is picked.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gallalix.bus.ChangeSensorNameEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.bus.SensorsEvent;
import com.gallalix.progres.agronic.adapters.SensorAdapter;
import com.gallalix.progres.agronic.adapters.SensorEditionAdapter;
import com.gallalix.progres.agronic.enums.SensorType;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.Sensor;
import com.gallalix.progres.agronic.services.CacheManager;
import com.gallalix.progres.agronic.services.EditionManager;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SensorsActivity extends PlotsMenuActivity {
    private ListView list_sensors =null;
    private SensorAdapter adapter_sensor=null;
    private SensorEditionAdapter adapter_edition_sensor =null;
    private List<Sensor> sensors = null;
    private List<Sensor> sensors_filtered =null;
    private List<Sensor> changed_sensors =null;

    private LinearLayout analogic=null;
    private LinearLayout counter=null;
    private LinearLayout digital=null;

    private TextView tAnalogic=null;
    private TextView tCounter=null;
    private TextView tDigital=null;

    private View vAnalogicSelection=null;
    private View vCounterSelection=null;
    private View vDigitalSelection=null;

    /**
     * Tab applied after every refresh; it starts as ANALOGIC, which matches the indicator left
     * visible in onCreate.
     */
    private SensorType sensor_selected = SensorType.ANALOGIC;

    private ProgressDialog loading=null;
    /**
     * Created with the activity on the main thread, so work posted from the Timer thread runs
     * where views may be touched.
     */
    private final Handler handler_proc = new Handler();

    private Timer timer_sensors = null;
    private TimerTask timer_task_sensors = null;

    private MenuItem item_info;
    private MenuItem item_edition;

    /**
     * Consecutive failures seen while offline; only the first one shows a toast.
     */
    private int requestHttpFailedInternet = 0;

    /**
     * Non-null only while the contextual edit bar is open, so a second rename does not start
     * another one.
     */
    private ActionMode mActionMode;
    /**
     * Set by the action-mode item handler and read in onDestroyActionMode to decide whether the
     * activity finishes too.
     */
    private boolean backButton;
    private boolean viewingInfo;

    @Override
    protected void onResume() {
        super.onResume();
        markCurrentSelection();
        // Cancels any earlier schedule so repeated resumes never stack two refresh timers.
        if (timer_sensors != null)
            timer_sensors.cancel();
        timer_sensors = new Timer();
        // Delay 0 and period 60000 ms: one refresh right away, then one per minute.
        timer_sensors.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler_proc.post(proc_refresh_sensors);
            }
        }, 0, 60000);
        // The mode follows the adapter the list shows, so refreshes update the matching adapter.
        this.viewingInfo = list_sensors.getAdapter() != adapter_edition_sensor;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the dialog so it is not left on screen when the activity is covered.
        cancelLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the schedule and removes every pending post, so no fetch starts while the activity
        // is stopped.
        if (timer_sensors != null)
            timer_sensors.cancel();
        if (timer_task_sensors != null)
            timer_task_sensors.cancel();
        if (handler_proc != null)
            handler_proc.removeCallbacksAndMessages(null);
        cancelLoading();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        // The title is set from the plot name in upper case; the action bar title is then set
        // again below to the plain name when a plot exists.
        setTitle(plot.getName().toUpperCase());

        // CacheManager remembers the last SensorsActivity; unregistering it first means an older
        // instance stops receiving sensor events before this one registers and replaces it.
        if (CacheManager.getInstance().getSensors() != null) {
            EventBus.getDefault().unregister(CacheManager.getInstance().getSensors());
        }

        EventBus.getDefault().register(this);
        CacheManager.getInstance().setSensors(this);

        ActionBar actionBar = getSupportActionBar();

        Drawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.action_color));
        actionBar.setBackgroundDrawable(colorDrawable);

        actionBar.setDisplayHomeAsUpEnabled(true);
        {
            Plot temp_plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
            if (temp_plot != null)
                actionBar.setTitle(temp_plot.getName());
        }
        // Shown at once; the timer's first run at delay 0 calls loadingShow, which shows this same
        // dialog again.
        loading = ProgressDialog.show(this, "",
                getString(R.string.obtener_datos_servidor), true);

        list_sensors = (ListView) findViewById(R.id.list_sensors);
        // sensors holds every sensor received; sensors_filtered is the one list both adapters
        // wrap, and filterByType changes it in place.
        sensors = new ArrayList<>();
        sensors_filtered = new ArrayList<>();
        adapter_sensor = new SensorAdapter(getBaseContext(), R.id.l_row_sensor, sensors_filtered);
        list_sensors.setAdapter(adapter_sensor);

        analogic = (LinearLayout)findViewById(R.id.l_sensors_analogic);
        counter = (LinearLayout)findViewById(R.id.l_sensors_contador);
        digital = (LinearLayout)findViewById(R.id.l_sensors_digital);


        tAnalogic = (TextView)findViewById(R.id.t_analogic);
        tCounter = (TextView)findViewById(R.id.t_contador);
        tDigital = (TextView)findViewById(R.id.t_digital);

        vAnalogicSelection = findViewById(R.id.v_color_analogic);
        vCounterSelection = findViewById(R.id.v_color_contador);
        vDigitalSelection = findViewById(R.id.v_color_digital);

        // Only the analog indicator stays visible, matching the default sensor_selected.
        vCounterSelection.setVisibility(View.INVISIBLE);
        vDigitalSelection.setVisibility(View.INVISIBLE);

        final HorizontalScrollView scroll = (HorizontalScrollView)findViewById(R.id.l_home_sensors_tabs);
        // Delayed 100 ms so the tab strip has been laid out; before layout getLeft() would be 0
        // and the scroll would not reach the sensors tab.
        new Handler().postDelayed(new Runnable() { public void run() {
            RelativeLayout sensorTab = (RelativeLayout)findViewById(R.id.l_plots_tab_sensors);
            scroll.scrollTo(sensorTab.getLeft(), 0);
        } }, 100L);

        analogic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByType(SensorType.ANALOGIC);
            }
        });

        counter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByType(SensorType.COUNTER);
            }
        });

        digital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByType(SensorType.DIGITAL);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are taken by position, 0 as info and 1 as edition; the info icon starts selected
        // because the list starts in info mode.
        getMenuInflater().inflate(R.menu.menu_sensors, menu);
        item_info = menu.getItem(0);
        item_info.setIcon(R.drawable.icono_info_select_35);
        item_edition = menu.getItem(1);
        // When the plot's nivelAcceso() is 0, both mode items are hidden, so the list stays in
        // info mode.
        if(SelectionsManager.getInstance().currentPlot().nivelAcceso()==0){
            item_info.setVisible(false);
            item_edition.setVisible(false);
        }else{
            item_info.setVisible(true);
            item_edition.setVisible(true);

        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both icons are reset first; selectInfo or selectEdition then marks the chosen one.
        item_info.setIcon(R.drawable.icono_info_35);
        item_edition.setIcon(R.drawable.icono_editar_35);
        switch (id) {
            case R.id.item_menu_sensors_info:
                selectInfo();
                break;
            case R.id.item_menu_sensors_edit:
                selectEdition();

                break;
            case android.R.id.home:
                Intent intent = new Intent(this, PlotsActivity.class);
                // Clears the whole task so PlotsActivity becomes its new root and back does not
                // return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }

        return true;
    }

    protected void markCurrentSelection() {
        image_sensors.setImageResource(R.drawable.barrainferior2_icono_sensores_on);
        t_sensors.setTextColor(ContextCompat.getColor(this, R.color.green_basic));
        selected_sensors.setVisibility(View.VISIBLE);
    }


    /**
     * Rebuilds sensors_filtered from sensors by exact type match and restyles the three tabs, e.g.
     * with sensors of types ANALOGIC, DIGITAL, ANALOGIC and type ANALOGIC, the list ends with the
     * first and third.
     */
    private void filterByType(SensorType type){
        vAnalogicSelection.setVisibility(View.INVISIBLE);
        vCounterSelection.setVisibility(View.INVISIBLE);
        vDigitalSelection.setVisibility(View.INVISIBLE);
        // Every tab is reset to grey and hidden before the chosen one is made white with its
        // indicator shown.
        analogic.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
        digital.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));
        counter.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.action_grey));

        sensor_selected = type;
        // Cleared in place rather than replaced, because the adapters hold a reference to this
        // same list.
        sensors_filtered.clear();
        for (Sensor sensor: sensors){
            if (sensor.getType()==type){
                sensors_filtered.add(sensor);
            }
        }
        tAnalogic.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tCounter.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
        tDigital.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));

        if (type == SensorType.ANALOGIC){
            analogic.setBackgroundColor(Color.WHITE);
            tAnalogic.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
            vAnalogicSelection.setVisibility(View.VISIBLE);
        }

        if (type == SensorType.COUNTER){
            counter.setBackgroundColor(Color.WHITE);
            tCounter.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
            vCounterSelection.setVisibility(View.VISIBLE);
        }
        if (type == SensorType.DIGITAL){
            digital.setBackgroundColor(Color.WHITE);
            tDigital.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
            vDigitalSelection.setVisibility(View.VISIBLE);
        }
        // In edition mode a fresh SensorEditionAdapter is bound each time; in info mode
        // adapter_sensor already wraps the list, so a notify is enough.
        if(!viewingInfo) {
            adapter_edition_sensor = new SensorEditionAdapter(getBaseContext(), getSupportFragmentManager(), R.id.l_row_sensor, sensors_filtered);
            list_sensors.setAdapter(adapter_edition_sensor);
            adapter_edition_sensor.notifyDataSetChanged();
        }else {
            adapter_sensor.notifyDataSetChanged();
        }
    }

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_sensors;
    }

    /**
     * Only starts the request; the list changes when a SensorsEvent reaches onEvent.
     */
    private void fetchSensors() {
        Plot plot = SelectionsManager.getInstance().currentPlot();
        api_service.fetchSensors(plot.getId(), plot.getType());
    }

    /**
     * Runs on the main thread via handler_proc, so showing the dialog here is allowed.
     */
    final Runnable proc_refresh_sensors = new Runnable() {
        public void run() {
            loadingShow();
            fetchSensors();
        }
    };

    /**
     * Reuses the existing dialog and skips showing it while the activity is finishing; a dialog is
     * created only when none exists yet.
     */
    private void loadingShow(){
        if (loading != null) {
            if (!isFinishing()) {
                loading.show();
            }
        } else {
            loading = ProgressDialog.show(this, "",
                    getString(R.string.obtener_datos_servidor), true);
        }
    }

    /**
     * Dismisses without clearing the field, so loadingShow can show the same dialog again.
     */
    private void cancelLoading() {
        if (loading != null)
            loading.dismiss();
    }

    /**
     * Replaces the whole sensor set with the event's data, casting each element to Sensor, then
     * reapplies the current tab and hides the dialog.
     */
    public void onEvent(SensorsEvent event) {
        if (sensors != null)
            sensors.clear();
        else
            sensors = new ArrayList<>();

        for (Object aData : event.data()) {
            sensors.add((Sensor) aData);
        }
        filterByType(sensor_selected);
        cancelLoading();
    }

    /**
     * Matches by sensor number within the visible tab only and renames the shared Sensor object in
     * place; it relies on selectEdition having created changed_sensors and adapter_edition_sensor.
     * A sensor renamed twice is added twice and so sent twice.
     */
    public void onEvent(ChangeSensorNameEvent event){
        for (Sensor sensor:sensors_filtered){
            if(sensor.getNumber() == event.getSensor().getNumber()){
                sensor.setName(event.getSensor().getName());
                changed_sensors.add(sensor);
            }
        }
        if (mActionMode == null) {
            mActionMode = startActionMode(mActionModeCallback);
        }

        adapter_edition_sensor.notifyDataSetChanged();
    }

    public void onEvent(RequestFailEvent event) {
        // Online failures always toast and reset the counter; offline failures toast only when the
        // counter is 0. E.g. three offline refreshes give one toast and a count of 3, and the next
        // online failure resets it to 0.
        if(NetworkAvailable.isNetworkAvailable(getBaseContext())) {
            requestHttpFailedInternet = 0;
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        }else{
            if( requestHttpFailedInternet == 0) {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }
        cancelLoading();
    }

    /**
     * Switches back to the read-only adapter and fetches again, so the list is refilled from the
     * server by the next SensorsEvent.
     */
    private void selectInfo() {
        item_info.setIcon(R.drawable.icono_info_select_35);
        item_edition.setIcon(R.drawable.icono_editar_35);
        viewingInfo = true;
        markCurrentSelection();
        fetchSensors();
        list_sensors.setAdapter(adapter_sensor);

    }

    private void selectEdition() {
        viewingInfo= false;
        // Starts a new empty change set, so renames from an earlier edit session are not sent
        // again.
        changed_sensors = new ArrayList<>();
        item_info.setIcon(R.drawable.icono_info_35);
        item_edition.setIcon(R.drawable.icono_editar_select_35);
        adapter_edition_sensor = new SensorEditionAdapter(getBaseContext(), getSupportFragmentManager(), R.id.l_row_sensor, sensors_filtered);
        list_sensors.setAdapter(adapter_edition_sensor);
        adapter_edition_sensor.notifyDataSetChanged();
    }

    /**
     * Contextual bar opened by the first rename; cancel drops the collected changes, commit sends
     * them, and home also finishes the activity.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            mode.setTitle(getString(R.string.edicion));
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
                // backButton makes onDestroyActionMode finish the activity after the bar closes.
                case android.R.id.home:
                    backButton = true;
                    mode.finish();
                    return true;
                case R.id.item_menu_cancel:
                    backButton = false;
                    mode.finish();
                    return true;
                case R.id.item_menu_commit:
                    // Action picked, so close the CAB
                    backButton = false;
                    // Sent before finish(), because onDestroyActionMode empties changed_sensors.
                    sendNameChanges();
                    mode.finish();
                    return true;
                default:
                    return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs on every exit path; the change set is emptied, so cancelled renames are never
            // sent, although their new names stay on the shown sensors until the next refresh.
            getSupportActionBar().setHomeButtonEnabled(true);
            mActionMode = null;
            changed_sensors = new ArrayList<>();
            if(backButton){
                finish();
            }
        }
    };
    /**
     * One EditionManager call per collected sensor; nothing is sent when no edit session has been
     * started.
     */
    private void sendNameChanges(){
        if (changed_sensors != null) {
            for (Sensor sensor:changed_sensors){
                EditionManager.getInstance().sendSensorName(getBaseContext(), sensor);
            }
        }
    }

}
