/*
 * Lists the user's plots in a ListView through a PlotConfigAdapter backed by the plots list.
 * onCreate shows the plots cached in ManagerContent when there are any, and otherwise posts a
 * reload. onResume always posts a reload, which shows a progress dialog and asks APIService for
 * the plots of UserManager.user. The result arrives over the EventBus: a PlotsEvent replaces the
 * list contents and the cache, and a RequestFailEvent shows a toast; both close the dialog.
 * Registration lasts from onCreate to onDestroy, so replies also arrive while the screen is
 * paused.
 */
package com.gallalix.progres.agronic;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.gallalix.bus.PlotsEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.adapters.PlotConfigAdapter;
import com.gallalix.progres.agronic.constants.Constants;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.services.ManagerContent;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PlotsConfigActivity extends AppCompatActivity
{

    protected ProgressDialog loading = null;

    private ListView list_plots = null;
    private PlotConfigAdapter adapter_plots = null;
    private List<Plot> plots = null;

    private boolean wants_sector = false;
    private boolean wants_rename = false;
    private boolean wants_delete_coords = false;
    private boolean wants_modify_events = false;

    private int plot = 0; //The plot we are showing right now

    private Dialog _dialog;

    private int requestHttpFailedInternet = 0;
    private APIService api_service = null;

    private boolean in_sector = false;
    private String type = "parcela";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy rather than with onResume/onPause, so a reply
        // that arrives while the screen is in the background still updates the list.
        EventBus.getDefault().register(this);

        // Plots string to uppercase
        setTitle(getString(R.string.parcelas_mayus));


        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_color)));

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(getResources().getDrawable(R.drawable.icono_p_progres_endarrera2));

        setContentView(R.layout.activity_config_plots);

        list_plots = (ListView) findViewById(R.id.list_plots);

        plots = new ArrayList<>();

        // The adapter is given this exact list instance, and onEvent refills it in place before it
        // calls notifyDataSetChanged.
        adapter_plots = new PlotConfigAdapter( getBaseContext(), R.id.rl_row_plot, plots);

        wants_sector = getIntent().getBooleanExtra(Constants.WANTS_SECTOR, false);
        wants_rename = getIntent().getBooleanExtra("wants_rename",false);
        wants_modify_events = getIntent().getBooleanExtra("wants_config_events",false);
        wants_delete_coords = getIntent().getBooleanExtra("wants_coordinates",false);
        plot = getIntent().getIntExtra("plot",0);


        api_service = APIService.getInstance();        // Api service (server request)

        list_plots.setAdapter(adapter_plots);

        // Cached plots are shown at once without waiting for the server.
        if( ManagerContent.getPlots().size() > 0 ){
            // Get last recorded plots
            for( Plot p : ManagerContent.getPlots() ){
                plots.add(p);
            }

            adapter_plots.notifyDataSetChanged();
        }else{
            // Posted to the main-thread queue, so the fetch runs after onCreate has returned.
            handler_proc.post(proc_reload_plots);       // Immediately loads plots
        }

        list_plots.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {

            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();

        api_service = APIService.getInstance();
        handler_proc.post(proc_reload_plots);

    }

    @Override
    protected void onDestroy(){
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        switch (item.getItemId()){
            case android.R.id.home:
                Intent I = new Intent(PlotsConfigActivity.this,ConfigOptionsActivity.class);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(I);
                break;
            default:
                break;
        }

        // The home case also falls through to the superclass after it starts
        // ConfigOptionsActivity.
        return super.onOptionsItemSelected(item);
    }

    // Event bus listener
    public void onEvent(PlotsEvent event){
        // An empty result shows a toast but still clears the shown list and caches the empty list.
        if( event.data().size() == 0 )
            Toast.makeText(getBaseContext(), getString(R.string.sin_parcelas), Toast.LENGTH_SHORT).show();
        // Success
        if( plots == null )
            plots = new ArrayList<>();

        plots.clear();
        // Each element is cast to Plot, so any other type in the event data would throw a
        // ClassCastException.
        for( Object p : event.data() ){
            plots.add((Plot) p);
        }

        // Caching the list lets the next onCreate show it right away.
        ManagerContent.setPlots(plots);

        adapter_plots.notifyDataSetChanged();
        cancelLoading();
    }

    // Event bus listener
    public void onEvent(RequestFailEvent event){
        if( NetworkAvailable.isNetworkAvailable(getBaseContext()) ) {
            // The offline counter resets whenever a failure happens with the network available.
            // Three offline failures in a row therefore show one no-internet toast, and the next
            // offline failure after a reset shows it again.
            requestHttpFailedInternet = 0;
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        }
        else {
            // Only show once
            if( requestHttpFailedInternet == 0 ) {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }
        cancelLoading();
    }



    private void cancelLoading(){
        // Cancel loading dialog if it's created
        if( loading != null )
            loading.dismiss();
    }

    /**
     * An existing dialog is shown again unless the activity is finishing; otherwise a new one is
     * created.
     */
    private void loadingShow() {
        if (loading != null) {
            if (!isFinishing())
                loading.show();
        } else
            loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
    }

    /**
     * Created while the activity is being constructed, so it posts to the main thread's looper.
     */
    private final Handler handler_proc = new Handler();

    /**
     * Runs on the main thread; the plots come back later through onEvent(PlotsEvent) or
     * onEvent(RequestFailEvent).
     */
    final Runnable proc_reload_plots = new Runnable() {
        @Override
        public void run() {
            loadingShow();
            api_service.fetchPlots(UserManager.user);
        }
    };
}
