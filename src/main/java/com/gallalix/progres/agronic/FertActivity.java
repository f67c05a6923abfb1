/*
 * Shows a plot's fertilizer readings and keeps them refreshed while the screen is in the
 * foreground. onResume registers with the EventBus and starts the refresh cycle. Each fetch shows
 * a progress dialog and asks APIService for the data of the plot held by SelectionsManager. The
 * answer comes back as a FertilizerCompleteEvent or a RequestFailEvent, handled by the onEvent
 * methods. A successful fetch fills the CE/pH panel, the alarm states, the percentage bars and the
 * unit rows. onPause unregisters and stops the timer, so results and refreshes are handled only
 * between onResume and onPause.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

import com.gallalix.bus.FertilizerCompleteEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.FertilizerComplete;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FertActivity extends PlotsMenuActivity {

    /**
     * Progress dialog of the current fetch; it is replaced on each fetch and dismissed when a
     * result or failure event arrives, or on pause.
     */
    private ProgressDialog loading = null;

    /**
     * Text views for the CE and pH readings, references, injection, regulation, entry and safety
     * values and the program number. They are bound once in loadLayoutReferences and rewritten by
     * printInfoData on every result.
     */
    private TextView lectuLecturaRegulacionCE, lecturaRegulacionPH, xInyeccionPH, xInyeccionCE, regulacionCE, regulacionPH, entradaCE, xNumProgramaCE, referenciaPH, referenciaCE, seguridadCE, seguridadPH;
    /**
     * containerFertilizers holds the percentage bars and containerUnits the unit rows; both are
     * rebuilt on each result. printInfoData toggles lState and containerAll depending on whether a
     * program number is set.
     */
    private LinearLayout containerFertilizers, containerUnits, lState, containerAll;

    /**
     * Non-null only between initFertHandler and cancelInfoHandler; runnableFetchData checks it to
     * decide whether to schedule itself again.
     */
    private Handler tRefreshFert;

    /**
     * Counts consecutive failures seen while the network is down, so the no-internet toast appears
     * once per outage. It is reset when a failure happens while the network is up.
     */
    private int requestHttpFailedInternet = 0;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_fert;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so result events reach this activity only
        // while it is in the foreground.
        EventBus.getDefault().register(this);
        markCurrentSelection();

        // api_service is inherited; it is created lazily so a resumed activity always has a
        // service to fetch with.
        if (api_service == null) {
            api_service = new APIService();
        }

        // Starts the periodic refresh and also fetches at once, so returning to the screen shows
        // fresh data.
        initFertHandler();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Dismisses any pending dialog, because the result event that would close it is no longer
        // delivered after unregistering.
        hideLoading();

        // Stops the timer so no fetch runs while paused; the next onResume creates a new handler.
        cancelInfoHandler();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected AppCompatActivity getCurrentActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AgronicApplication app = (AgronicApplication) this.getApplication();

        final ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_color)));
        ab.setDisplayHomeAsUpEnabled(true);
        // With no plot selected, the title stays as the layout default.
        Plot currentPlot = SelectionsManager.getInstance().currentPlot();
        if (currentPlot != null) {
            ab.setTitle(currentPlot.getName());
        }

        // Binds the views once; printInfoData and loadFertilizersData use these references on
        // every result.
        loadLayoutReferences();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so no option entries are shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Home goes back to the plot list, and the clear flags start a new task so Back does
            // not return to this screen.
            Intent intent = new Intent(this, PlotsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void markCurrentSelection() {
        // image_fertilizers, selected_fertilizers and t_fertilizers are inherited tab views; these
        // lines mark the fertilizer tab as the current one.
        image_fertilizers.setImageResource(R.drawable.barrainferior2_icono_fertilizante_on);
        selected_fertilizers.setVisibility(View.VISIBLE);
        t_fertilizers.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));

        final HorizontalScrollView scroll = (HorizontalScrollView) findViewById(R.id.l_home_fert_tabs);

        // The scroll is posted 100 ms later so the tab has been laid out first; before layout,
        // getLeft returns 0 and the strip would not move.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                final RelativeLayout view = (RelativeLayout) findViewById(R.id.l_plots_tab_fertilizers);
                scroll.scrollTo(view.getLeft(), 0);
            }
        }, 100);
    }

    private void loadLayoutReferences() {

        lectuLecturaRegulacionCE = (TextView) findViewById(R.id.lectuLecturaRegulacionCE);
        lecturaRegulacionPH = (TextView) findViewById(R.id.lecturaRegulacionPH);
        referenciaCE = (TextView) findViewById(R.id.referenciaCE);
        referenciaPH = (TextView) findViewById(R.id.referenciaPH);
        xInyeccionPH = (TextView) findViewById(R.id.xInyeccionPH);
        xInyeccionCE = (TextView) findViewById(R.id.xInyeccionCE);
        regulacionCE = (TextView) findViewById(R.id.regulacionCE);
        regulacionPH = (TextView) findViewById(R.id.regulacionPH);
        seguridadCE = (TextView) findViewById(R.id.seguiridadCE);
        seguridadPH = (TextView) findViewById(R.id.seguridadPH);
        entradaCE = (TextView) findViewById(R.id.entradaCE);
        xNumProgramaCE = (TextView) findViewById(R.id.xNumProgramaCE);
        lState = (LinearLayout) findViewById(R.id.lState);

        containerFertilizers = (LinearLayout) findViewById(R.id.containerFertilizers);
        containerUnits = (LinearLayout) findViewById(R.id.containerUnits);
        containerAll = (LinearLayout) findViewById(R.id.l_data_fert);

    }

    private void initFertHandler() {
        // The null check stops repeated calls from starting a second refresh chain. The first
        // automatic refresh comes after 60 s, then runnableFetchData repeats every 20 s.
        if (tRefreshFert == null) {
            tRefreshFert = new Handler();
            tRefreshFert.postDelayed(runnableFetchData, 60000);
        }
        // The immediate fetch runs on every call, whether or not the timer was just created.
        fetchData();
    }

    private void cancelInfoHandler() {
        if (tRefreshFert != null) {
            // Removes the pending run and nulls the handler; a run already executing then sees
            // null and does not schedule itself again.
            tRefreshFert.removeCallbacks(runnableFetchData);
            tRefreshFert = null;
        }
    }

    private void fetchData() {
        // Dismisses the dialog of any earlier fetch first, so periodic refreshes do not stack
        // dialogs.
        hideLoading();
        loading = ProgressDialog.show(FertActivity.this, "", getString(R.string.obtener_datos_servidor), true);
        // The user may cancel the dialog; the fetch still finishes and its event updates the
        // views.
        loading.setCancelable(true);
        if (api_service != null) {
            Plot currentPlot = SelectionsManager.getInstance().currentPlot();
            // With no plot selected nothing is requested, and the dialog stays until the user
            // cancels it or the activity pauses.
            if (currentPlot != null) {
                api_service.fetchFertilizers(currentPlot);
            }
        }
    }

    // Re-fetches the data and reschedules itself while the refresh handler is active
    private Runnable runnableFetchData = new Runnable() {
        public void run() {
            fetchData();
            if (tRefreshFert != null) {
                // Each run schedules the next one 20 s later, giving a fixed interval after the
                // first 60 s delay.
                tRefreshFert.postDelayed(this, 20000);
            }
        }
    };

    /**
     * A null payload leaves the views as they were but still closes the dialog.
     */
    public void onEvent(FertilizerCompleteEvent event) {
        FertilizerComplete complete = event.getData();
        if (complete != null) {
            printInfoData(complete);
            loadFertilizersData(complete);
        }
        hideLoading();
    }

    /**
     * Handles a failed request of any kind. When the device is online it shows the server-failure
     * toast; when offline, the no-internet toast appears only for the first failure in a row. For
     * example, three offline failures give one toast and a counter of 3, and the next online
     * failure resets the counter to 0.
     */
    public void onEvent(RequestFailEvent event) {
        if (NetworkAvailable.isNetworkAvailable(getBaseContext())) {

            requestHttpFailedInternet = 0;

            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();

        } else {
            if (requestHttpFailedInternet == 0) {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }

            requestHttpFailedInternet++;
        }


        hideLoading();
    }

    private void loadFertilizersData(FertilizerComplete complete) {
        // Both containers are cleared first, so rows from a previous refresh never remain.
        containerFertilizers.removeAllViews();
        containerUnits.removeAllViews();

        Map<String, String> percentages = complete.getPercentages();
        // Looks up keys F1 to Fn, where n is the number of entries, in numeric order. A missing Fi
        // is skipped, and a key beyond n is not shown: with three entries F1, F2 and F4, F4 is
        // never read.
        for (int i = 1; i <= percentages.keySet().size(); i++) {

            View fertBar = getLayoutInflater().inflate(R.layout.row_fert_bar, null);

            View leftBar = fertBar.findViewById(R.id.leftBar);
            View rightBar = fertBar.findViewById(R.id.rightBar);
            TextView idLeft = (TextView) fertBar.findViewById(R.id.fert_id);
            TextView value = (TextView) fertBar.findViewById(R.id.value);

            String fertVal = percentages.get("F" + i);
            if (fertVal != null) {
                idLeft.setText("F" + i);
                float left = 0;
                float right = 1;
                // A value containing "%" sets the filled share of the bar. For example, "35%"
                // gives leftPerc 35, a left weight of 0.35 and a right weight of 0.65, with the
                // text "35 %".
                if (fertVal.contains("%")) {
                    String[] fertValArr = fertVal.split("%");
                    // split drops the trailing empty part, so a value ending in "%" gives one
                    // element. Text after the "%", as in "10%5", gives two elements, and both
                    // weights then become 0.
                    if (fertValArr.length == 1) {
                        // Throws NumberFormatException if the part before "%" is not a number.
                        // Decimals such as "35.5%" are rounded.
                        int leftPerc = Math.round(Float.parseFloat(fertValArr[0].trim()));
                        // Zero or negative percentages display "0 %" with an empty bar (left 0,
                        // right 1).
                        if (leftPerc > 0) {
                            left = leftPerc / 100f;
                            right = 1 - left;
                            value.setText(String.valueOf(leftPerc) + " %");
                        } else {
                            value.setText("0 %");
                            left = 0;
                            right = 1;
                        }
                    } else {
                        right = 0;
                        left = 0;
                    }
                } else {
                    // Without "%", the value text keeps its layout default and both weights end up
                    // 0.
                    right = 0;
                }
                LinearLayout.LayoutParams paramsLeft = (LinearLayout.LayoutParams) leftBar.getLayoutParams();
                LinearLayout.LayoutParams paramsRight = (LinearLayout.LayoutParams) rightBar.getLayoutParams();
                // The two bars share the row by layout weight, so left and right act as fractions
                // of the row width.
                paramsLeft.weight = left;
                paramsRight.weight = right;

                containerFertilizers.addView(fertBar);
            }
        }

        Plot currentPlot = SelectionsManager.getInstance().currentPlot();

        Map<String, String> units = complete.getUnits();
        // The TreeSet sorts the unit keys in natural string order, so "10" comes before "2"; the
        // list copy keeps that order for the loop.
        Set<String> keysUnit = new TreeSet<>(units.keySet());
        ArrayList<String> keysUnitArray = new ArrayList<>(keysUnit);

        // j is the insert position, so rows follow the sorted key order; it advances only when a
        // row is added.
        int j = 0;
        for (String key : keysUnitArray) {
            String unit = units.get(key);
            View unitRow = getLayoutInflater().inflate(R.layout.row_fert_unit, null);

            TextView id = (TextView) unitRow.findViewById(R.id.fertId);
            TextView valueUnit = (TextView) unitRow.findViewById(R.id.fertValue);

            // Rows are added only for 7000 or 5500 plots and only for non-null units; for other
            // models containerUnits stays empty.
            if (currentPlot.is7000() && unit != null) {
                id.setText(key + " u.");
                valueUnit.setText(unit);
                containerUnits.addView(unitRow, j);
                j++;
            }

            if (currentPlot.is5500() && unit != null) {
                // Both branches of the fertilization-type test fill and add the row in the same
                // way.
                if (complete.getTipoFertilizacion() == 0) {
                    id.setText(key + " u.");
                    valueUnit.setText(unit);
                    containerUnits.addView(unitRow, j);
                } else {
                    id.setText(key + " u.");
                    valueUnit.setText(unit);
                    containerUnits.addView(unitRow, j);
                }
                j++;
            }

        }
    }

    private void hideLoading() {
        // Does nothing until a fetch has shown a dialog, since the field starts null.
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Fills the CE/pH panel. A program number of 0 (xNumPrograma on 5500 plots, NumProgramaCE on
     * 7000) shows lState and hides the data container; otherwise the number is shown together with
     * the data. The readings are written in either case.
     */
    private void printInfoData(FertilizerComplete complete) {

        if (complete.getxNumPrograma() == 0 && SelectionsManager.getInstance().currentPlot().is5500()) {
            xNumProgramaCE.setText("-");
            lState.setVisibility(View.VISIBLE);
            containerAll.setVisibility(View.GONE);
        } else if (complete.getNumProgramaCE() == 0 && SelectionsManager.getInstance().currentPlot().is7000()) {
            xNumProgramaCE.setText("-");
            lState.setVisibility(View.VISIBLE);
            containerAll.setVisibility(View.GONE);
        } else {
            xNumProgramaCE.setText(String.valueOf(complete.getxNumPrograma()));

            if (SelectionsManager.getInstance().currentPlot().is7000()) {
                // On 7000 plots the CE program number replaces the value written just above.
                xNumProgramaCE.setText(String.valueOf(complete.getNumProgramaCE()));
            }

            lState.setVisibility(View.GONE);
            containerAll.setVisibility(View.VISIBLE);
        }

        lectuLecturaRegulacionCE.setText(complete.getLecturaRegulacionCE());
        lecturaRegulacionPH.setText(complete.getLecturaRegulacionPH());
        referenciaCE.setText(complete.getReferenciaCE());
        referenciaPH.setText(complete.getReferenciapH());

        // A pH reference of exactly "0.0 pH", ignoring case, hides the pH reference and the pH
        // injection.
        if (complete.getReferenciapH().equalsIgnoreCase("0.0 pH")) {
            referenciaPH.setVisibility(View.INVISIBLE);
            xInyeccionPH.setVisibility(View.INVISIBLE);
        } else {
            referenciaPH.setVisibility(View.VISIBLE);
            xInyeccionPH.setVisibility(View.VISIBLE);
        }

        xInyeccionCE.setText(complete.getxInyeccionCE());
        xInyeccionPH.setText(complete.getxInyeccionph());

        // On 5500 plots the regulation fields show the live readings; on other models they repeat
        // the reference values.
        if (SelectionsManager.getInstance().currentPlot().is5500()) {
            regulacionCE.setText(complete.getLecturaRegulacionCE());
            regulacionPH.setText(complete.getLecturaRegulacionPH());
            entradaCE.setText(complete.getLecturaCEEnt());
            seguridadCE.setText(complete.getLecturaCESeg());
            seguridadPH.setText(complete.getLecturaPHSeg());
        } else {
            regulacionCE.setText(complete.getReferenciaCE());
            regulacionPH.setText(complete.getReferenciapH());
            entradaCE.setText(complete.getLecturaCEEnt());
            seguridadCE.setText(complete.getLecturaCESeg());
            seguridadPH.setText(complete.getLecturaPHSeg());
        }
        // Colour, size and CE visibility are reset on every result because the views are reused
        // across refreshes. Without this, an alarm's red 30 sp text would remain after the alarm
        // clears.
        lecturaRegulacionPH.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
        lectuLecturaRegulacionCE.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.green_basic));
        lecturaRegulacionPH.setTextSize(40);
        lectuLecturaRegulacionCE.setTextSize(40);
        referenciaCE.setVisibility(View.VISIBLE);
        xInyeccionCE.setVisibility(View.VISIBLE);

        // Flags are checked pH first, then CE. Each flag equal to 1 replaces the reading with a
        // red 30 sp message and hides the reference and injection. When several flags are set, the
        // last one checked wins: pause over definitive alarm over temporary alarm.
        if (complete.getXAlarmaTempPH() == 1) {
            lecturaRegulacionPH.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.red_color));
            lecturaRegulacionPH.setText(getString(R.string.alarma_temporal_ph));
            lecturaRegulacionPH.setTextSize(30);
            referenciaPH.setVisibility(View.INVISIBLE);
            xInyeccionPH.setVisibility(View.INVISIBLE);
        }

        if (complete.getXAlarmaDefPH() == 1) {
            lecturaRegulacionPH.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.red_color));
            lecturaRegulacionPH.setText(getString(R.string.alarma_def_ph));
            lecturaRegulacionPH.setTextSize(30);
            referenciaPH.setVisibility(View.INVISIBLE);
            xInyeccionPH.setVisibility(View.INVISIBLE);
        }

        if (complete.getXPausaPH() == 1) {
            lecturaRegulacionPH.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.red_color));
            lecturaRegulacionPH.setText(getString(R.string.pausa_ph));
            lecturaRegulacionPH.setTextSize(30);
            referenciaPH.setVisibility(View.INVISIBLE);
            xInyeccionPH.setVisibility(View.INVISIBLE);
        }

        if (complete.getXAlarmaTempCE() == 1) {
            lectuLecturaRegulacionCE.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.red_color));
            lectuLecturaRegulacionCE.setText(getString(R.string.alarma_temporal_ce));
            lectuLecturaRegulacionCE.setTextSize(30);
            referenciaCE.setVisibility(View.INVISIBLE);
            xInyeccionCE.setVisibility(View.INVISIBLE);
        }

        if (complete.getXAlarmaDefCE() == 1) {
            lectuLecturaRegulacionCE.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.red_color));
            lectuLecturaRegulacionCE.setText(getString(R.string.alarma_def_ce));
            lectuLecturaRegulacionCE.setTextSize(30);
            referenciaCE.setVisibility(View.INVISIBLE);
            xInyeccionCE.setVisibility(View.INVISIBLE);
        }

        if (complete.getXPausaCE() == 1) {
            lectuLecturaRegulacionCE.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.red_color));
            lectuLecturaRegulacionCE.setText(getString(R.string.pausa_ce));
            lectuLecturaRegulacionCE.setTextSize(30);
            referenciaCE.setVisibility(View.INVISIBLE);
            xInyeccionCE.setVisibility(View.INVISIBLE);
        }

    }

}
