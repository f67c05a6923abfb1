package com.gallalix.progres.agronic.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.bus.ManualResultEvent;
import com.gallalix.progres.agronic.enums.Orders;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.PlotState;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Polls the plot's manual state. For Orders.PLOT_EQUIP_RELLOTGE (3) a change means the state
 * dates are more than 90 s apart. For any other order it means a different toString output. A
 * change posts a positive ManualResultEvent, sends a broadcast and stops.
 */
public class CheckStateService extends Service {

    int mStartMode;       // indicates how to behave if the service is killed
    IBinder mBinder;      // interface for clients that bind
    boolean mAllowRebind; // indicates whether onRebind should be used
    private Handler handler;
    private int order;

    private int counter;

    @Override
    public void onCreate() {
        // The service is being created
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is starting, due to a call to startService()

        order = intent.getIntExtra("order", 0);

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
     * Created once per service instance. Both the first timed poll and later ones come after 20 s.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(runnable, 20000);
        }

        fetchState();

    }

    private void cancelHandler() {
        if (handler != null) {

            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    /**
     * Clears the stored plot state and posts a negative result before stopping polling.
     */
    public void cancelProcess() {
        Log.i("AgronicAPP", "> 8 checks, canceling comparison plot states");
        PlotManualService.getInstance().setCurrentPlotState(null);
        EventBus.getDefault().post(new ManualResultEvent(false, null));
        stopSelf();
        cancelHandler();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            fetchState();
            if (handler != null) {
                handler.postDelayed(this, 20000);
            }
        }
    };

    public void fetchState() {

        // Requires a current plot selection.
        Plot plot = SelectionsManager.getInstance().currentPlot();
        RequestParams params = new RequestParams();
        params.put("parcela", String.valueOf(plot.getId()));
        params.put("tipo", String.valueOf(plot.getType()));
        params.put("token", "YOUR_API_TOKEN");

        // Get result from API
        APIService.get("manualestadoparcela.php", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                List<Object> data = APITransformer.jsonToPlotState(response);

                if (data.size() > 0) {

                    PlotState lastState = (PlotState) data.get(0);

                    // The stored state is only ever cleared here, never replaced, so every poll is
                    // compared with the state present when polling began.
                    PlotState currentState = PlotManualService.getInstance().getCurrentPlotState();

                    // With no stored state nothing is compared, but the counter still advances.
                    if (currentState != null) {

                        System.out.println("Step: " + counter);

                        if (order == Orders.PLOT_EQUIP_RELLOTGE.getValue()) {

                            System.out.println(lastState.getDate());
                            System.out.println(currentState.getDate());

                            Date lastDate = lastState.dateFormat();
                            Date currentDate = currentState.dateFormat();

                            long timeLastDate = lastDate.getTime();
                            long timeCurrentDate = currentDate.getTime();
                            // The difference is absolute, so either date may be the later one. For
                            // example, 10:00:00 against 10:01:45 gives 105000 ms, which counts as
                            // a change.
                            long diffDate = Math.abs(timeCurrentDate - timeLastDate);

                            System.out.println(timeLastDate);
                            System.out.println(timeCurrentDate);
                            System.out.println(diffDate);


                            // Strictly greater: a gap of exactly 90000 ms does not count.
                            if (diffDate > 90000) {

                                Intent i = new Intent();
                                i.setAction("es.androcode.android.mybroadcast");
                                i.setPackage(getPackageName());
                                // The broadcast carries the counter as a string under "id".
                                i.putExtra("id", String.valueOf(counter));

                                PlotManualService.getInstance().setCurrentPlotState(null);
                                EventBus.getDefault().post(new ManualResultEvent(true, lastState));
                                stopSelf();
                                handler.removeCallbacks(runnable);
                                sendBroadcast(i);
                                return;
                            }

                        } else {

                            System.out.println("Step: " + counter);

                            System.out.println(lastState.toString());
                            System.out.println(currentState.toString());

                            if (!currentState.toString().equals(lastState.toString())) {

                                Intent i = new Intent();
                                i.setAction("es.androcode.android.mybroadcast");
                                i.setPackage(getPackageName());
                                i.putExtra("id", String.valueOf(counter));

                                PlotManualService.getInstance().setCurrentPlotState(null);
                                EventBus.getDefault().post(new ManualResultEvent(true, lastState));
                                stopSelf();
                                handler.removeCallbacks(runnable);
                                sendBroadcast(i);
                                return;
                            }
                        }
                    }
                }

                // Runs for every successful response, empty or not. The tenth one gives up, at
                // about 9 × 20 = 180 s after start.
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
