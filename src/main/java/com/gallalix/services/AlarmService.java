/*
 * Android service that plays a raw sound resource as an alarm and then replays it from the start
 * on a Timer. The timer task counts steps in a shared counter and, once the counter passes 200,
 * cancels the timer and stops the service. onDestroy cancels the timer and stops the player.
 */
package com.gallalix.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class AlarmService extends Service
{
    /**
     * Replay step counter, reset only in onCreate, so further start commands on the same instance
     * keep counting from where it is.
     */
    private int x = 0;
    private MediaPlayer player = null;
    private Timer t = null;


    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.i(getClass().getSimpleName(), "Servicio Alarma");
        x = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);
        Log.i(getClass().getSimpleName(), "Intent Alarm received");

        // The timer is reused across start commands; each command schedules one more task on it,
        // and all of them increment the same counter.
        if (t == null)
        {
            t = new Timer();
        }

        // Looks the sound up by resource name; getIdentifier returns 0 when no such resource
        // exists.
        int id = getBaseContext().getResources().getIdentifier("alarmagro", "raw", getBaseContext().getPackageName());

        if (player == null)
        {
            player = MediaPlayer.create(getBaseContext(), id);
        }

        player.setLooping(false);
        player.start();

        // Replay the alarm sound periodically, stopping the service after 200 steps
        t.scheduleAtFixedRate(new TimerTask()
        {
            @Override
            public void run()
            {
                AlarmService.this.x += 1;
                Log.i("AGRONIC", "Ejecutando alarma, paso " + AlarmService.this.x);

                if (AlarmService.this.x > 200)
                {
                    player.setOnCompletionListener(null);
                    t.cancel();
                    stopSelf();
                }
                else
                {
                    player.seekTo(0);
                    player.start();
                }
            }
        }, 500, 3500);

        // START_STICKY lets the system recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        if (t != null)
        {
            t.cancel();
        }

        // Nulled so a later start builds a new Timer, because a cancelled Timer cannot schedule
        // tasks.
        t = null;

        if (player != null)
        {
            player.stop();
        }

        player = null;

        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
