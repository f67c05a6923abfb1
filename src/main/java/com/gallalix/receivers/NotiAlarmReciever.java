package com.gallalix.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallalix.services.AlarmService;

/**
 * Delete intent of the alarm notification: swiping the notification away with "borrar" set stops
 * the alarm sound that AlarmService keeps replaying.
 */
public class NotiAlarmReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("borrar", false)) {
            context.stopService(new Intent(context, AlarmService.class));
        }
    }
}
