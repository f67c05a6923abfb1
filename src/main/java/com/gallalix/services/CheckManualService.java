/*
 * Started service that reads a plot id from each start intent and, 30 seconds later, asks the
 * ManualService singleton to cancel the running operation for that plot. Each start command posts
 * its own delayed cancel.
 */
package com.gallalix.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.gallalix.progres.agronic.services.ManualService;

public class CheckManualService extends Service
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.i(getClass().getSimpleName(), "Check Manual Service");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);
        // A sticky restart brings no intent and so no plot to release.
        if (intent == null) return START_STICKY;
        // A missing extra defaults to 0, so cancelRunning is then called with plot 0.
        final int plot_id = intent.getIntExtra("plot_id", 0);
        // Cancel the running manual operation on this plot after 30 seconds
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Log.i("AGRONIC", "X => CheckManualService disabling running plot: " + plot_id);
                ManualService.getInstance().cancelRunning(plot_id);
            }
        }, 30000);
        // Nothing here stops the service, so it stays started after the cancel runs.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
