/*
 * Home screen showing summary figures and recent irrigation volumes for the logged-in user,
 * reloaded every 20 seconds while the activity is resumed. A Timer posts proc_reload_dashboard to
 * a main-thread Handler, which asks APIService to fetch the current state and the irrigation
 * history. DashboardEvent and DashboardHistorialEvent from the EventBus are then written into the
 * views by refreshDashboard and refreshDashboardHistorial. In onCreate the activity registers
 * itself in CacheManager and on the bus, after unregistering any dashboard stored there before. It
 * unregisters only in onDestroy. With no user it redirects to LoginActivity. It also fetches the
 * Firebase messaging token, saves it and registers it through APIService.
 */
package com.gallalix.progres.agronic;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pixplicity.easyprefs.library.Prefs;
import com.gallalix.bus.DashboardEvent;
import com.gallalix.bus.DashboardHistorialEvent;
import com.gallalix.bus.NotificationRecievedEvent;
import com.gallalix.bus.RequestFailEvent;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.services.CacheManager;
import com.gallalix.progres.agronic.utils.NetworkAvailable;

import de.greenrobot.event.EventBus;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity {

    private Context context;
    private TextView irrigation_today, irrigation_yesterday;
    private ProgressDialog loading;

    private LinearLayout lMainBar, lPlotsBar, lCropBar;

    private TextView sectors = null;
    private TextView ha = null;
    private TextView problems = null;

    private Timer timer = null;
    private TimerTask timertask = null;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * Timer's background thread run on the UI thread.
     */
    private final Handler handler_proc = new Handler();
    /**
     * Counts offline failures so the no-internet toast is shown only once per activity instance;
     * nothing in this class resets it.
     */
    private int requestHttpFailedInternet = 0;



    /**
     * Runs on the handler's thread at each timer tick; it only starts the two fetches and does not
     * touch any views itself.
     */
    final Runnable proc_reload_dashboard = new Runnable() {
        @Override
        public void run() {
            // executar procediment de reload DASHBOARD UI

            APIService api = new APIService();
            // UserManager.user is read again at every tick, so each reload uses whatever user is
            // current at that moment.
            api.fetchUsuarioEstadoActual(UserManager.user);
            api.fetchUsuarioHistorialRiego(UserManager.user);
        }
    };


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The timer, its task and any posts still queued are all cleared, so no reload runs while
        // the screen is stopped; onResume builds fresh ones.
        if (timer != null) {
            timer.cancel();
        }

        if (timertask != null) {
            timertask.cancel();
        }

        if (handler_proc != null) {
            handler_proc.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing in onPause keeps the dialog from outliving the visible window, even if the
        // data has not arrived yet.
        cancelLoading();
    }

    @Override
    protected void onDestroy() {
        // Because unregistering happens only here, not in onStop, events still arrive and update
        // the views while the activity is stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Establecemos los parametros de ejecucion del proceso de reload DASHBOARD

        int delay = 0;
        // A delay of 0 and a period of 20000 ms means the first reload fires right after resuming
        // and then every 20 seconds.
        int period = 20000;
        // A cancelled Timer cannot be reused, so every resume creates a new Timer and TimerTask;
        // cancelling the old timer first keeps two schedules from running at once.
        if (timer != null) {
            timer.cancel();
        }
        timertask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the work is handed to the
                // main-thread handler instead of running here.
                handler_proc.post(proc_reload_dashboard);
        }
        };

        timer = new Timer();
        timer.scheduleAtFixedRate(timertask, delay, period);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_settings:
                startActivity(new Intent(this, ConfigOptionsActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Keeps a single dashboard on the bus: any earlier instance recorded in CacheManager is
        // unregistered before this one registers and replaces it.
        if (CacheManager.getInstance().getDashboard() != null){
            EventBus.getDefault().unregister(CacheManager.getInstance().getDashboard());
        }

        EventBus.getDefault().register( this );
        CacheManager.getInstance().setDashboard(this);


        // With user 0 the login screen is started instead.
        if (UserManager.user == 0){
            // This instance is already registered and stored above, so even after finish() it
            // stays subscribed until onDestroy runs.
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(loginIntent);
            finish();
            return;
        }

        ActionBar actionBar = getSupportActionBar();

        actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.action_grey)));
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");
        actionBar.setLogo(ContextCompat.getDrawable(getBaseContext(), R.drawable.icono_progres_dalt_esquerra));
        actionBar.setIcon(ContextCompat.getDrawable(getBaseContext(), R.drawable.icono_progres_dalt_esquerra));

        AgronicApplication.context = getBaseContext();

        sectors = findViewById(R.id.dashboard_sectors);
        ha = findViewById(R.id.dashboard_ha);
        problems = findViewById(R.id.dashboard_problems);

        irrigation_today = findViewById(R.id.irrigation_today);
        irrigation_yesterday = findViewById(R.id.irrigation_yesterday);
        lMainBar = findViewById(R.id.l_home_tab_1);
        lPlotsBar = findViewById(R.id.l_home_tab_2);
        lCropBar = findViewById(R.id.l_home_tab_3);
        LinearLayout lPlotBar = findViewById(R.id.lPlotBar);
        // This local shadows the lCropBar field; the field, which holds tab 3, is the one
        // setBottomMenuListener uses.
        LinearLayout lCropBar = findViewById(R.id.lCropBar);
        lPlotBar.setVisibility(View.INVISIBLE);
        lCropBar.setVisibility(View.INVISIBLE);

        TextView hometab = findViewById(R.id.t_main_tab);
        TextView sub = findViewById(R.id.t_estado);
        sub.setText(getString(R.string.en_riego_mayus));

        TextView hoyTitle = findViewById(R.id.irrigation_today_title);
        hoyTitle.setText(getString(R.string.riego_hoy_mayus));

        TextView anomalias = findViewById(R.id.dashboard_problems);
        anomalias.setText(getString(R.string.anomalias_mayus));

        TextView incidencias = findViewById(R.id.t_incidencias);
        incidencias.setText(getString(R.string.incidencias_mayus));

        int colorMain = getBaseContext().getResources().getColor(R.color.green_basic);

        hometab.setTextColor(colorMain);

        // Must run after the tab fields have been looked up above, because the listeners are
        // attached to them.
        this.setBottomMenuListener();

        // The token arrives asynchronously; on success it is saved in Prefs under APP_TOKEN and
        // sent through APIService, and on failure nothing is done.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        String token = task.getResult();
                        Prefs.putString("APP_TOKEN", token);
                        APIService.getInstance().registerDeviceToken(token, getBaseContext());

                        Log.i("AGRONIC", "token received", task.getException());
                    }
                });

        // The dialog stays up until a dashboard event, a failure event or onPause dismisses it.
        loadingShow();
    }

    private void setBottomMenuListener() {

        // Unlike the tabs on the other screens, these do not finish the dashboard, so it stays
        // beneath the screen they open.
        lPlotsBar.setOnClickListener( view -> {
            Intent newIntent = new Intent(DashboardActivity.this, PlotsActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(newIntent);
         } );

        lCropBar.setOnClickListener( view -> {
            Intent newIntent = new Intent(DashboardActivity.this, CropActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(newIntent);
        } );

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflar el menú principal.
        getMenuInflater().inflate(R.menu.activity_main, menu);

        return true;
    }




    public void refreshDashboard(JSONArray resultado) {
        // Only the first object in the array is read; an empty array leaves the widgets as they
        // are and the dialog open.
        if (resultado.length() > 0) {
            try {
                JSONObject obj = resultado.getJSONObject(0);

                int sectores = obj.getInt("Sectores");

                // actualizamos el widget sectores
                String str_sectores = String.valueOf(sectores) + " " + getString(R.string.home_numero_sectores).toUpperCase();
                this.sectors.setText(str_sectores);

                // actualizamos el widget de has
                String str_ha = String.format("%.2f %s", obj.getDouble("Ha"), getString(R.string.home_numero_ha).toUpperCase());
                this.ha.setText(str_ha);

                // actualizamos el widget de anomalias
                int anomalias = obj.getInt("Anomalias");

                String str_anomalias = String.valueOf(anomalias) + " " + getString(R.string.home_numero_anomalias).toUpperCase();
                this.problems.setText(str_anomalias);

                cancelLoading();

            } catch (JSONException e) {

                e.printStackTrace();
                // A missing or mistyped key resets only the irrigation texts to "0 m3"; widgets
                // already set before the exception keep their new text.
                irrigation_yesterday.setText("0 m3");
                irrigation_today.setText("0 m3");
                cancelLoading();
            }
        }
    }

    /**
     * Reads the "Historial" array of the first element. With exactly one entry, a Dia of 0 puts
     * its volume into yesterday and "---" into today, and any other Dia does the reverse; for
     * example {Dia:0, Volumen:"3.456"} gives yesterday "3.46 m3" and today "---". With two or more
     * entries, the first entry's volume goes to yesterday and the second's to today, whatever
     * their Dia values, overwriting what the one-entry step wrote.
     */
    public void refreshDashboardHistorial(JSONArray resultado) {

        if (resultado.length() > 0) {
            try {

                JSONObject jsonData = resultado.getJSONObject(0);
                JSONArray jsonArray = jsonData.getJSONArray("Historial");

                if (jsonArray.length() > 0) {
                    JSONObject resultJson = (JSONObject) jsonArray.get(0);

                    int dia = resultJson.getInt("Dia");
                    float volumen = Float.valueOf(resultJson.getString("Volumen"));

                    if (dia == 0) {
                        // replaceAll turns a comma decimal separator produced by the default
                        // locale into a dot, so "3,46 m3" becomes "3.46 m3".
                        this.irrigation_yesterday.setText(String.format("%.02f m3", volumen).replaceAll(",", "."));
                        this.irrigation_today.setText("---");
                    } else {
                        this.irrigation_yesterday.setText("---");
                        this.irrigation_today.setText(String.format("%.02f m3", volumen).replaceAll(",", "."));
                    }
                }

                if (jsonArray.length() > 1) {
                    JSONObject resultJson = (JSONObject) jsonArray.get(0);

                    int dia = resultJson.getInt("Dia");
                    float volumen = Float.valueOf(resultJson.getString("Volumen"));

                    if (dia == 0) {
                        this.irrigation_yesterday.setText(String.format("%.02f m3", volumen).replaceAll(",", "."));
                    } else {
                        this.irrigation_yesterday.setText(String.format("%.02f m3", volumen).replaceAll(",", "."));
                    }

                    resultJson = (JSONObject) jsonArray.get(1);
                    dia = resultJson.getInt("Dia");
                    volumen = Float.valueOf(resultJson.getString("Volumen"));
                    if (dia == 1) {
                        this.irrigation_today.setText(String.format("%.02f m3", volumen).replaceAll(",", "."));
                    } else {
                        this.irrigation_today.setText(String.format("%.02f m3", volumen).replaceAll(",", "."));
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


    }

    private void loadingShow() {
        // The first call creates a cancelable dialog; later calls reuse it and do not show it
        // while the activity is finishing.
        if (loading == null) {
            loading = ProgressDialog.show(this, "", getString(R.string.obtener_datos_servidor), true);
            loading.setCancelable(true);
        } else {
            if (!isFinishing())
                loading.show();
        }
    }

    private void cancelLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }


    public void onEvent(DashboardEvent event) {
        // Dismissing here as well covers an empty array, for which refreshDashboard returns
        // without closing the dialog.
        this.refreshDashboard(event.data());
        cancelLoading();
    }

    public void onEvent(DashboardHistorialEvent event) {
        this.refreshDashboardHistorial(event.data());
        cancelLoading();
    }

    public void onEvent(RequestFailEvent event) {
        // With a network available the failure is treated as a server error and toasted each time;
        // without one, only the first failure is toasted.
        if (NetworkAvailable.isNetworkAvailable(this.getBaseContext())) {
            Toast.makeText(getBaseContext(), getString(R.string.obtener_datos_servidor_fail), Toast.LENGTH_LONG).show();
        } else {
            if (requestHttpFailedInternet == 0) {
                Toast.makeText(getBaseContext(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
            requestHttpFailedInternet++;
        }
        cancelLoading();
    }

    public void onEvent(NotificationRecievedEvent event) {
    }

}
