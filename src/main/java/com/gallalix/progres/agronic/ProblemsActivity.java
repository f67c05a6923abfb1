/*
 * Shows the entries reported for the selected plot on one of the last seven days, and keeps that
 * list refreshed. onCreate takes the plot from the selection manager, or from intent extras when
 * none is selected. It then registers this activity on the event bus in place of the instance held
 * by the cache manager, attaches the list adapter and builds the day bar. A timer started in
 * onResume posts a refresh to the main thread every 45 seconds, and a tap on a day posts one at
 * once; each refresh shows the progress dialog and asks the API service for current_day. Answers
 * arrive as bus events: ProblemsEvent refills the list and RequestFailEvent shows a toast, and
 * both dismiss the dialog.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gallalix.bus.ProblemsEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.adapters.ProblemAdapter;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Favorite;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.CacheManager;
import com.gallalix.progres.agronic.utils.DateUtils;
import com.gallalix.progres.agronic.utils.LangUtils;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity where the user can tracking the problems of his selected plot.
 */
public class ProblemsActivity extends PlotsMenuActivity {

    private LinearLayout days_layout = null;
    private ListView list_problems = null;
    private ProblemAdapter adapter_problems = null;
    /**
     * Backing list owned by adapter_problems; it is cleared and refilled in place so the adapter
     * keeps showing the same object.
     */
    private List<Favorite> problems = null;
    private ProgressDialog loading = null;
    private List<View> day_views = null;
    /**
     * Date sent with every fetch; it starts at today (zero days ago) and changes only when a day
     * in the bar is tapped.
     */
    private String current_day = DateUtils.dayAgo(0);
    // Timer to reload the problems
    private final Handler handler_proc = new Handler();
    /**
     * Recreated on every onResume and cancelled in onStop, so at most one schedule from this field
     * is active.
     */
    private Timer timer_problems = null;
    private TimerTask timer_task_problems = null;
    /**
     * Counts consecutive failures while offline so the no-internet toast appears only for the
     * first of them.
     */
    private int requestHttpFailedInternet = 0;
    /**
     * It is time to update the problems data
     */
    final Runnable proc_refresh_problem = new Runnable() {
        @Override
        public void run() {
            loadingShow();
            fetchProblems(current_day);
        }
    };
    /**
     * Posted by the timer thread through handler_proc, because TimerTask runs off the main thread.
     */
    final Runnable proc_refresh_problems = new Runnable() {
        @Override
        public void run() {
            loadingShow();
            fetchProblems(current_day);
        }
    };

    /*************
     * Activity Life-cycle
     *************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A plot already selected wins; the intent extras are read only when nothing is selected
        // yet.
        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        if (plot != null) {
            if (plot.getName() != null) {
                setTitle(plot.getName());
            }
        } else {
            if (getIntent() != null) {
                String ID_parcela = getIntent().getStringExtra("plot");
                String id_cultivo = getIntent().getStringExtra("tipo");
                String nombre_parcela = getIntent().getStringExtra("name");

                // All three extras are required; Integer.valueOf throws NumberFormatException if
                // the plot or type extra is not a decimal number.
                if (ID_parcela != null && id_cultivo != null && nombre_parcela != null) {
                    plot = new Plot(Integer.valueOf(ID_parcela), Integer.valueOf(id_cultivo), nombre_parcela);
                    SelectionsManager.getInstance(getBaseContext()).setPlot(plot);
                }
            }
        }

        // Register the Bus to listen the responses
        if (CacheManager.getInstance().getProblems() != null) {
            // The activity stored earlier in the cache stops receiving events before this one
            // registers, so its handlers no longer run for later responses.
            EventBus.getDefault().unregister(CacheManager.getInstance().getProblems());
        }
        // Registration happens before onResume starts the timer, so the first response already has
        // a subscriber.
        EventBus.getDefault().register(this);

        // Add the activity to the cache instance
        CacheManager.getInstance().setProblems(this);

        // Toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views
        list_problems = (ListView) findViewById(R.id.list_problems);
        days_layout = (LinearLayout) findViewById(R.id.l_problems_days);

        // Adapter
        problems = new ArrayList<>();
        adapter_problems = new ProblemAdapter(getBaseContext(), R.id.l_row_problems, problems);
        list_problems.setAdapter(adapter_problems);

        final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.l_home_fert_tabs);

        // Runs after 100 ms; by then layout has normally given the problems tab its position,
        // while before layout getLeft() returns 0 and the scroll would not move.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                RelativeLayout target = (RelativeLayout) findViewById(R.id.l_plots_tab_problems);
                scroll.scrollTo(target.getLeft(), 0);
            }
        }, 100L);

        // Populate the days
        SharedPreferences prefs = getBaseContext().getSharedPreferences("AGRONIC.PREFS", Context.MODE_PRIVATE);
        // Falls back to "es" when no language has been saved.
        String lang = prefs.getString("lang", "es");
        createDays(lang);

        // Obtain the information
        loading = ProgressDialog.show(ProblemsActivity.this, "", getString(R.string.obtener_datos_servidor), true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tab elements
        markCurrentSelection();

        // Timer
        if (timer_problems != null) {
            // Cancelling first keeps repeated resumes from stacking several 45-second schedules.
            timer_problems.cancel();
        }
        timer_problems = new Timer();
        // Fixed rate from delay 0: one refresh immediately on resume, then one every 45000 ms.
        timer_problems.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler_proc.post(proc_refresh_problems);
            }
        }, 0, 45 * 1000); // Refresh every 45 secs
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancel the load box
        if (loading != null) {
            // loadingShow reuses this same dialog on the next refresh.
            cancelLoading();
        }

    }

    /**
     * Stop the refresh timers
     */
    @Override
    protected void onStop() {
        super.onStop();

        // Stop the timers
        if (timer_problems != null) {
            timer_problems.cancel();
        }
        if (timer_task_problems != null) {
            timer_task_problems.cancel();
        }
        // Drops refreshes that were posted but have not run yet, so no request starts after the
        // activity stops.
        handler_proc.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onDestroy() {
        // Unregistering only here means responses that arrive while the activity is stopped still
        // update the list.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*************
     * Elements
     *************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_problems, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, PlotsActivity.class);
            // The cleared task leaves PlotsActivity as the only screen on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else if (id == R.id.item_chart_config) {
            Intent intent = new Intent(this, RegisterNotificationsActivity.class);
            startActivity(intent);

        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Sets the current selected plot
     */
    @Override
    protected void markCurrentSelection() {

        // These views belong to the menu bar inherited from PlotsMenuActivity; this marks the
        // problems tab as the active one.
        image_problems.setImageResource(R.drawable.barrainferior2_icono_anomalias_on);
        t_problems.setTextColor(ContextCompat.getColor(this, R.color.green_basic));
        selected_problems.setVisibility(View.VISIBLE);

    }

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected int getLayoutResourceId() {

        return R.layout.activity_problems;
    }
    /*************
     * Fetching Data
     *************/

    /**
     * Create the days info block
     *
     * @param lang
     */
    @SuppressWarnings("deprecation")
    private void createDays(final String lang) {

        // Validation
        if (day_views == null) {
            day_views = new ArrayList<>();
        }

        // Build some days
        final View[] all_days = elements_builder.createDaysBar(7, lang);

        for (int i = 0; i < all_days.length; i++) {

            View day = all_days[i];

            // Add it to the layout
            days_layout.addView(day);

            // Save it
            day_views.add(day);

            // Reference to the views
            TextView day_week = (TextView) day.findViewById(R.id.day_week);
            TextView day_month = (TextView) day.findViewById(R.id.day_month);

            // Select the current day
            final int going_back = 6 - i;

            // Highlights today at start, matching the default of current_day.
            if (i == 6) {
                day_week.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                day_month.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                day.setBackgroundColor(Color.WHITE);
            }

            day.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Unselect all
                    for (View all_deselect : day_views) {

                        // Every day is reset before the tapped one is highlighted, so exactly one
                        // day looks selected.
                        all_deselect.setBackgroundColor(ContextCompat.getColor(getBaseContext(), R.color.background_app));

                        TextView day_week = (TextView) all_deselect.findViewById(R.id.day_week);
                        TextView day_month = (TextView) all_deselect.findViewById(R.id.day_month);

                        day_week.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
                        day_month.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.label_invariable));
                    }

                    TextView day_week = (TextView) view.findViewById(R.id.day_week);
                    TextView day_month = (TextView) view.findViewById(R.id.day_month);

                    day_week.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    day_month.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
                    view.setBackgroundColor(Color.WHITE);

                    // current_day is set before the refresh is posted, so the fetch uses the
                    // tapped date.
                    current_day = DateUtils.dayAgo(going_back);
                    handler_proc.post(proc_refresh_problem);
                }
            });
        }
    }

    /**
     * Obtain the problems from the API
     *
     * @param date
     */
    private void fetchProblems(String date) {

        // The plot is read again on every fetch, so a change of selection is picked up by the next
        // refresh.
        Plot plot = SelectionsManager.getInstance(getBaseContext()).currentPlot();
        int lang_selected = LangUtils.getLanguageAPI(getBaseContext());

        if (plot != null) {

            // Nothing is returned here; the result arrives later as a ProblemsEvent or
            // RequestFailEvent on the bus.
            api_service.fetchProblems(date, plot.getId(), plot.getType(), lang_selected);

        } else {
            // Go to the login page
            startActivity(new Intent(this, LoginActivity.class));
            // With no plot there is nothing to query, so the user is sent to login and this screen
            // closes.
            finish();
        }
    }

    private void loadingShow() {
        if (loading != null) {
            // The dialog is not shown while the activity is finishing.
            if (!isFinishing()) {
                loading.show();
            }
        } else {
            // Obtain the information
            loading = ProgressDialog.show(ProblemsActivity.this, "", getString(R.string.obtener_datos_servidor), true);
        }
    }

    private void cancelLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Handle a failed request
     *
     * @param m
     */
    public void onEvent(RequestFailEvent m) {
        // With network the failure is treated as a server error and the offline counter resets.
        // Without network, three failures in a row give one toast and leave the counter at 3.
        if(NetworkAvailable.isNetworkAvailable(getBaseContext())){
            requestHttpFailedInternet = 0;
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        } else {
            if(requestHttpFailedInternet == 0){
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }

        // Every failure dismisses the dialog, whether or not a toast was shown.
        cancelLoading();
    }

    public void onEvent(ProblemsEvent m) {

        // Reference to items
        if (problems != null) {
            // Clearing keeps the list object the adapter was built with.
            problems.clear();
        } else {
            problems = new ArrayList<>();
        }

        for (Object item : m.data()) {
            // Each item is cast to Favorite; any other type in the event data throws
            // ClassCastException.
            problems.add((Favorite) item);
        }

        adapter_problems.notifyDataSetChanged();
        cancelLoading();
    }
}
