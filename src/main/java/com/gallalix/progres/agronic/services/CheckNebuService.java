package com.gallalix.progres.agronic.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Nebu;
import com.gallalix.progres.agronic.model.Plot;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Polls a nebulization until its xEstado differs from the initial snapshot in NebuManualService.
 * In every outcome the running flag ends false.
 */
public class CheckNebuService extends Service {

    int mStartMode;       // indicates how to behave if the service is killed
    IBinder mBinder;      // interface for clients that bind
    boolean mAllowRebind; // indicates whether onRebind should be used
    private Handler handler;
    int nebuID;

    private int counter;

    @Override
    public void onCreate() {
        // The service is being created
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is starting, due to a call to startService()

        nebuID = intent.getIntExtra("nebulizacion", 0);
        initHandler();

        return mStartMode;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A client is binding to the service with bindService()
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // All clients have unbound with unbindService()
        return mAllowRebind;
    }

    @Override
    public void onRebind(Intent intent) {
        // A client is binding to the service with bindService(),
        // after onUnbind() has already been called
    }

    @Override
    public void onDestroy() {
        // The service is no longer used and is being destroyed
    }

    /**
     * Created once per service instance. The first timed poll comes after 15 s and later ones
     * every 10 s.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(runnable, 15000);
        }

        fetchNebuState();

    }

    private void cancelHandler() {
        if (handler != null) {

            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    /**
     * Clears the running flag on give-up and on failure, the same as on a detected change.
     */
    private void cancelProcess() {
        NebuManualService.getInstance().setRunning(false);
        stopSelf();
        cancelHandler();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            fetchNebuState();

            if (handler != null) {

                handler.postDelayed(this, 10000);
            }
        }
    };

    public void fetchNebuState() {

        RequestParams params = new RequestParams();
        Plot plot = SelectionsManager.getInstance().currentPlot();
        params.put("parcela", String.valueOf(plot.getId()));
        params.put("tipo", String.valueOf(plot.getType()));
        params.put("nebulizacion", String.valueOf(nebuID));
        params.put("token", "YOUR_API_TOKEN");

        // Get result from API
        APIService.get("nebulizacion.php", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Nebu lastNebu = new Nebu(response);
                Nebu initialNebu = NebuManualService.getInstance().getInitialNebu();

                // Without an initial snapshot nothing is compared and only the counter advances.
                if (initialNebu != null) {

                    // The initial snapshot is never replaced here, so every poll is compared with
                    // the starting state.
                    if (lastNebu.getxEstado() != initialNebu.getxEstado()) {

                        NebuManualService.getInstance().setRunning(false);
                        stopSelf();
                        handler.removeCallbacks(runnable);
                    }
                }

                // Runs on every successful response. The tenth one gives up, at about 15 + 8 × 10
                // = 95 s.
                if (counter > 8) cancelProcess();

                counter++;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                cancelProcess();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                cancelProcess();
            }
        });
    }
}
