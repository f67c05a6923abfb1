/*
 * Shows the mix status of the currently selected plot, which APIService fetches from the server
 * and the EventBus delivers back as a MixEvent or a RequestFailEvent. onResume registers for
 * events, highlights the mix tab and starts a Handler loop that fetches at once and then every 60
 * seconds. onPause unregisters and removes the pending callback, so a paused screen neither
 * fetches nor receives replies. Each fetch opens a cancelable progress dialog, which the success
 * and failure handlers both dismiss. The text views are looked up once in onCreate, and
 * printInfoData relies on those references.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gallalix.bus.MixEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Mix;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

public class MixActivity extends PlotsMenuActivity {

    /**
     * Progress dialog for the current fetch; fetchData dismisses the previous one before it
     * creates a new one.
     */
    private ProgressDialog loading = null;
    /**
     * Non-null only while polling is active: runnableFetchData checks it before it reschedules,
     * and cancelMixHandler sets it back to null to end the loop.
     */
    private Handler hRefreshMix;

    private TextView t_state;
    private TextView t_program;
    private TextView t_val1;
    private TextView t_val2;
    private TextView t_sensor;
    private TextView t_ref;
    private LinearLayout l_nebu1;
    private LinearLayout l_nebu2;
    private LinearLayout l_nebu3;
    private LinearLayout l_nebu4;
    private LinearLayout l_color_nebu1;
    private LinearLayout l_color_nebu2;
    private LinearLayout l_color_nebu3;
    private LinearLayout l_color_nebu4;
    private int current_nebu = 1;

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_mix;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Registered before initMixHandler starts the first fetch, so the reply to that fetch can
        // reach the onEvent methods.
        EventBus.getDefault().register(this);

        if (api_service == null) { api_service = new APIService(); }

        markCurrentSelection();
        initMixHandler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering and cancelling here stops a paused screen from fetching and from updating
        // views it no longer shows.
        EventBus.getDefault().unregister(this);
        cancelMixHandler();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Title with current plot name
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        if (plot != null) {
            actionBar.setTitle(plot.getName());
        }

        loadLayoutReferences();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Intent I = new Intent(MixActivity.this, PlotsActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the current task and starts
                // PlotsActivity as its new root, so Back does not return to this screen.
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(I);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this screen adds no items of its own; the
        // home button is handled in onOptionsItemSelected.
        return true;
    }

    @Override
    protected void markCurrentSelection() {
        image_mix.setImageResource(R.drawable.barrainferior2_icono_mezcla_on);
        selected_mix.setVisibility(View.VISIBLE);
        t_mix.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
        // Focus tab mix

        final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.l_home_mix_tabs);
        // Delayed by 100 ms so the tab strip has been laid out first; before layout getLeft()
        // returns 0 and the scroll would not reach the mix tab.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                RelativeLayout m_mix = (RelativeLayout) findViewById(R.id.l_plots_tab_mix);
                scroll.scrollTo(m_mix.getLeft(), 0);
            }
        }, 100L);
    }

    private void loadLayoutReferences()
    {
        t_state = (TextView) findViewById(R.id.t_state_mix_value);
        t_program = (TextView) findViewById(R.id.t_program_mix_value);
        t_val1= (TextView) findViewById(R.id.t_state_val_1_value);
        t_val2 = (TextView) findViewById(R.id.t_state_val_2_value);
        t_sensor = (TextView) findViewById(R.id.t_sensor_value);
        t_ref = (TextView) findViewById(R.id.t_ref_value);
    }

    private void fetchData()
    {
        // Dismissing first keeps dialogs from stacking when the 60-second timer fires while an
        // earlier fetch is still pending.
        hideLoading();
        loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
        loading.setCancelable(true);
        // fetch data

        if (api_service != null)
        {
            Plot selectedPlot = SelectionsManager.getInstance().currentPlot();
            if (selectedPlot!=null)
                api_service.fetchMix(selectedPlot);
        }
    }

    public void onEvent(MixEvent event)
    {
        // With null data the previous values stay on screen, but the dialog is still dismissed.
        if (event.getData() != null)
            printInfoData(event.getData());
        
        hideLoading();
    }

    public void onEvent(RequestFailEvent event)
    {
        // When the network is reachable the failure is reported as a server error; otherwise the
        // no-internet message is shown.
        if (NetworkAvailable.isNetworkAvailable(getBaseContext()))
            Toast.makeText(getBaseContext(),getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        else
            Toast.makeText(getBaseContext(),getString(R.string.no_internet), Toast.LENGTH_LONG).show();

        hideLoading();
    }

    private void printInfoData(Mix mix)
    {

        // Program 0 means the mix is stopped: the state shows the stopped text in grey and every
        // other field shows "---".
        if (mix.getProgram() == 0)
        {
            t_state.setText(getString(R.string.parado));
            t_state.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
            t_program.setText("---");
            t_val1.setText("---");
            t_val2.setText("---");
            t_sensor.setText("---");
            t_ref.setText("---");
        }else {
            t_program.setVisibility(View.VISIBLE);
            t_val1.setVisibility(View.VISIBLE);
            t_val2.setVisibility(View.VISIBLE);
            t_sensor.setVisibility(View.VISIBLE);
            t_ref.setVisibility(View.VISIBLE);

            // The state text comes from the Mix first, then is overwritten with the alarm text in
            // red when getAlarm() is above 0.
            t_state.setText(mix.stateValue(getBaseContext()));
            if (mix.getAlarm() > 0){
                if (mix.getProgram() != 0)
                {
                    t_state.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.red_color));
                    t_state.setText(getString(R.string.alarma));
                }
            }
            else {
                t_state.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.general_grey));
            }
            t_program.setText(String.valueOf(mix.getProgram()));
            t_val1.setText(mix.getVal1());
            t_val2.setText(mix.getVal2());
            t_sensor.setText(mix.getValue());
            t_ref.setText(mix.getReference());
        }
    }

    // Init handler
    private void initMixHandler() {
        // The timer is only scheduled when no handler exists, so a second onResume without an
        // onPause does not start a second loop; fetchData still runs on every call, giving fetches
        // at 0 s, 60 s, 120 s and so on.
        if (hRefreshMix == null) {
            hRefreshMix = new Handler();
            hRefreshMix.postDelayed(runnableFetchData, 60000L);
        }

        fetchData();
    }

    // Cancel handler
    private void cancelMixHandler() {
        if (hRefreshMix != null) {
            hRefreshMix.removeCallbacks(runnableFetchData);
            hRefreshMix = null;
        }
    }

    // Handler to get data again
    private Runnable runnableFetchData = new Runnable() {
        @Override
        public void run() {
            fetchData();
            // Re-schedule the timer
            if (hRefreshMix != null) {
                // After cancelMixHandler has set the handler to null, a run that is already in
                // progress fetches once more but does not reschedule.
                hRefreshMix.postDelayed(this, 60000L);
            }
        }
    };

    private void hideLoading()
    {
        if (loading!=null)
            loading.dismiss();
    }

}
