package com.gallalix.progres.agronic.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.bus.PlotManualEvent;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.PlotState;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class PlotStateService extends Service {

    /**
     * Posts run on the looper of the thread that created the service, normally the main thread.
     */
    private Handler refresh;
    int mStartMode;       // indicates how to behave if the service is killed
    IBinder mBinder;      // interface for clients that bind
    boolean mAllowRebind; // indicates whether onRebind should be used

    @Override
    public void onCreate() {
        // The service is being created
        refresh = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The first poll runs after 100 ms. A repeated start restarts the single polling loop.
        refresh.removeCallbacks(runnable);
        refresh.postDelayed(runnable, 100);
        // mStartMode is never assigned, so this returns 0, START_STICKY_COMPATIBILITY.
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
        refresh.removeCallbacks(runnable);
    }

    private Runnable runnable = new Runnable() {
        public void run() {

            checkPlotState();
            // Reschedules itself every 10 seconds, independent of whether the request succeeds.
            refresh.postDelayed(this, 10000);
        }
    };

    public void checkPlotState(){

        // Reads the selected plot on every poll, so polling follows plot changes. It throws if no
        // plot is selected.
        Plot p = SelectionsManager.getInstance().currentPlot();

        RequestParams params = new RequestParams();
        params.put("parcela", String.valueOf(p.getId()));
        params.put("tipo", String.valueOf(p.getType()));
        params.put("token", "YOUR_API_TOKEN");

        APIService.get("manualestadoparcela.php", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                List<Object> list = APITransformer.jsonToPlotState(response);
                PlotState plotState;
                // Only the first state in the list is posted. An empty list posts nothing.
                if( list.size() > 0 ){
                    plotState = (PlotState) list.get(0);
                    EventBus.getDefault().post(new PlotManualEvent(plotState));
                }
            }

            // Failures are ignored; the next scheduled poll is the only retry.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {}

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {}
        });
    }
}
