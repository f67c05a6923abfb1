/*
 * Screen that lists the sector maps of the currently selected plot. Each resume posts a reload
 * that shows a progress dialog and asks the API service for the user's sector maps. The answer
 * comes back through EventBus as a sector map event or a failure event, which is only delivered
 * between onStart and onStop. The map event refills the same list the adapter holds and closes the
 * dialog. The failure event shows a toast and closes it too.
 */
package com.gallalix.progres.agronic;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import com.gallalix.bus.PlotsSectorMapEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.adapters.SectorConfigAdapter;
import com.gallalix.progres.agronic.constants.Constants;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.SectorMap;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PlotsSectorConfigActivity extends AppCompatActivity {
    /**
     * Created on first use by loadingShow and reused afterwards; cancelLoading only dismisses it.
     */
    protected ProgressDialog loading = null;

    private Dialog _dialog;

    private ListView list_sector = null;
    private SectorConfigAdapter adapter_sectors = null;
    private List<SectorMap> sectors = null;
    private APIService api_service = null;

    private boolean wants_sector = false;
    private boolean wants_rename = false;
    private boolean wants_delete_coords = false;
    private boolean wants_modify_events = false;

    private int plot = 0;
    /**
     * Counts consecutive failures while offline, so the no-internet toast appears only once per
     * run; for example, three offline failures give one toast and a count of 3.
     */
    private int requestHttpFailedInternet = 0;

    /**
     * Bound to the thread that creates the activity, the main thread, so the posted reload touches
     * views and dialogs safely.
     */
    private final Handler handler_proc = new Handler();

    @Override
    protected void onStart() {
        super.onStart();

        // Registered in onStart and unregistered in onStop, so the onEvent methods below only run
        // while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setTitle(getString(R.string.sectores_mayus));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
                R.color.action_color)));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(getResources().getDrawable(
                R.drawable.icono_p_progres_endarrera2));

        setContentView(R.layout.activity_config_plots);

        // Each flag defaults to false when the Intent lacks the extra; only wants_sector is read
        // later, and without it the list stays empty.
        this.wants_sector = this.getIntent().getBooleanExtra(
                Constants.WANTS_SECTOR, false);
        this.wants_rename = this.getIntent().getBooleanExtra("wants_rename",
                false);
        this.wants_modify_events = this.getIntent().getBooleanExtra(
                "wants_config_events", false);
        this.wants_delete_coords = this.getIntent().getBooleanExtra(
                "wants_coordinates", false);
        // Defaults to 0 when the Intent has no plot extra.
        this.plot = this.getIntent().getIntExtra("plot", 0);

        this.list_sector = (ListView) findViewById(R.id.list_plots);

        // The adapter keeps this same list instance, so the event handler must change it in place
        // for notifyDataSetChanged to show the new rows.
        this.sectors = new ArrayList<>();

        this.adapter_sectors = new SectorConfigAdapter(this.getBaseContext(),
                R.id.rl_row_plot, this.sectors);
        this.list_sector.setAdapter(this.adapter_sectors);
        this.list_sector.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload is posted rather than run directly, so it runs after onResume returns; it
        // repeats on every resume.
        this.handler_proc.post(this.proc_reload_sectors);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Drops a reload that has not run yet, so no request or dialog starts after the activity
        // pauses.
        this.handler_proc.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the dialog before the request so the result events always have a dialog to dismiss.
     */
    final Runnable proc_reload_sectors = new Runnable() {
        @Override
        public void run() {
            loadingShow();

            api_service = APIService.getInstance();
            api_service.fetchSectorsMap(UserManager.user);

        }
    };

    public void onEvent(PlotsSectorMapEvent event) {
        if (this.sectors == null)
            this.sectors = new ArrayList<>();

        // Clearing rather than replacing keeps the list the adapter was given.
        this.sectors.clear();
        for (Object item : event.data()) {
            // Only maps whose plot id equals the selected plot's id are kept. This requires a
            // selected plot, because currentPlot() is dereferenced for each item.
            if (this.wants_sector) {
                SectorMap one = (SectorMap) item;
                if (one.getPlot().getId() == SelectionsManager.getInstance(
                        this.getBaseContext()).currentPlot().getId())
                    this.sectors.add(one);
            }
        }

        this.adapter_sectors.notifyDataSetChanged();
        cancelLoading();
    }

    public void onEvent(RequestFailEvent event) {
        // With network available the failure is treated as a server error, and the offline counter
        // resets so the next offline run shows its toast again.
        if (NetworkAvailable.isNetworkAvailable(this.getBaseContext())) {
            this.requestHttpFailedInternet = 0;
            Toast.makeText(
                    this.getBaseContext(),
                    this.getString(R.string.obtener_datos_servidor_fail),
                    Toast.LENGTH_LONG).show();
        } else {
            // The toast is shown only for the first failure after the count was reset; later
            // offline failures only increment the counter.
            if (this.requestHttpFailedInternet == 0)
                Toast.makeText(this.getBaseContext(),
                        this.getString(R.string.no_internet), Toast.LENGTH_LONG)
                        .show();

            this.requestHttpFailedInternet++;
        }
        cancelLoading();
    }

    private void cancelLoading() {
        // Safe to call before any dialog exists, for example when an event arrives before the
        // first reload.
        if (this.loading != null) {
            this.loading.dismiss();
        }
    }

    private void loadingShow() {
        // An existing dialog is shown again unless the activity is finishing; otherwise an
        // indeterminate dialog is created with an empty title and the loading message.
        if (this.loading != null) {
            if (!this.isFinishing()) this.loading.show();
        } else
            this.loading = ProgressDialog.show(this, "", this.getString(R.string.obtener_datos_servidor), true);
    }


}
