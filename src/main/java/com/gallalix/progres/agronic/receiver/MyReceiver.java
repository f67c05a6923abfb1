/*
 * Broadcast receiver that posts an auto-cancelling notification under the parcelas title whenever
 * it fires. It also builds a two-button dialog on the application context that performs no action.
 */
package com.gallalix.progres.agronic.receiver;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.gallalix.progres.agronic.AgronicApplication;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.constants.Constants;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are ignored, so the text is identical for every broadcast; the
        // channel id must exist beforehand on Android 8 and later.
        Notification n  = new NotificationCompat.Builder(context, Constants.NOTIFICATION_DEFAULT_CHANNEL_ID)
                .setContentText(context.getString(R.string.orden_manual_ok))
                .setContentTitle("Agronic - "+context.getString(R.string.parcelas)).setSmallIcon(R.drawable.icono_notificacions_blanc)
                .build();


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Applied after build so a tap clears the notification.
        n.flags |= Notification.FLAG_AUTO_CANCEL;

        // Id 0 is shared with ManualProgramReceiver, so posting here replaces that receiver's
        // notification and the reverse.
        notificationManager.notify(0, n);
    }

    /**
     * Neither button listener does anything beyond the default dismissal.
     */
    public AlertDialog createSimpleDialog(){

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AgronicApplication.context);

        alertDialog.setTitle("Titulo")
                .setMessage("El Mensaje para el usuario")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        return alertDialog.create();
    }
}
