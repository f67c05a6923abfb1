package com.gallalix.progres.agronic.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.gallalix.bus.ManualProgramResultEvent;
import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.model.ProgramManualState;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Polls the manual program state of the current plot until it differs from the state held by
 * ProgramsManualService. It then posts a positive ManualProgramResultEvent and stops. Any request
 * failure, or the check count passing 8, posts a negative result instead.
 */
public class CheckManualStateService extends Service {

    int mStartMode;       // indicates how to behave if the service is killed
    IBinder mBinder;      // interface for clients that bind
    boolean mAllowRebind; // indicates whether onRebind should be used
    private Handler handler;


    private int program;

    private int counter;

    @Override
    public void onCreate() {
        // The service is being created
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is starting, due to a call to startService()

        program = intent.getIntExtra("program", 0);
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
     * The handler is created only once, so repeated start commands fetch immediately but do not
     * start a second polling chain. The first timed poll comes after 15 s and later ones every 20
     * s.
     */
    private void initHandler() {
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(runnable, 15000);
        }

        fetchManualProgramState();

    }

    private void cancelHandler() {

        if (handler != null) {

            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    /**
     * Clears the stored state so a later run does not compare against a stale baseline.
     */
    private void cancelProcess(){
        Log.i("AgronicAPP", "> 8 checks, canceling comparison manual states");
        ProgramsManualService.getInstance().setCurrentProgramManualState(null);
        EventBus.getDefault().post(new ManualProgramResultEvent(false, null));
        stopSelf();
        cancelHandler();
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            fetchManualProgramState();

            // Once cancelHandler has nulled the handler, the chain stops rescheduling itself.
            if (handler != null) {

                handler.postDelayed(this, 20000);
            }
        }
    };

    public void fetchManualProgramState() {

        // Requires a current plot selection.
        Plot plot = SelectionsManager.getInstance().currentPlot();
        RequestParams params = new RequestParams();
        params.put("parcela", String.valueOf(plot.getId()));
        params.put("tipo", String.valueOf(plot.getType()));
        params.put("programa", String.valueOf(program));
        params.put("token", "YOUR_API_TOKEN");

        // Get result from API
        APIService.get("manualestadoprograma.php", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {

                List<Object> data = APITransformer.jsonToProgramState(response);

                // An empty result leaves the stored state unchanged but still counts toward the
                // give-up.
                if (data.size() > 0) {

                    ProgramManualState newState = (ProgramManualState) data.get(0);
                    ProgramManualState lastState = ProgramsManualService.getInstance().getCurrentManualProgramState();

                    // With no stored state yet, the first response only becomes the baseline.
                    if (newState != null && lastState != null) {

                        System.out.println(counter);

                        System.out.println(lastState.toString());
                        System.out.println(newState.toString());

                        // Any difference in the toString output counts as a change.
                        if (!newState.toString().equals(lastState.toString())) {

                            Intent i = new Intent();
                            i.setAction("com.agronic.broadcast.manualprogram");
                            i.setPackage(getPackageName());
                            i.putExtra("id", String.valueOf(counter));
                            sendBroadcast(i);

                            ProgramsManualService.getInstance().setCurrentProgramManualState(null);
                            EventBus.getDefault().post(new ManualProgramResultEvent(true, newState));
                            stopSelf();
                            cancelHandler();
                            return;
                        }

                        // Counter values 0 to 8 pass, so the tenth response, empty or with both
                        // states present, gives up. With fetches at 0, 15, 35 s and so on, that is about
                        // 175 s after start.
                        if (counter > 8) {
                            cancelProcess();
                            return;
                        }
                    }

                    // The stored state is replaced on every response that keeps polling, so each poll is compared
                    // with the previous poll rather than the first.
                    ProgramsManualService.getInstance().setCurrentProgramManualState(newState);
                    counter++;
                } else {
                    if (counter > 8) cancelProcess();
                    counter++;
                }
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
