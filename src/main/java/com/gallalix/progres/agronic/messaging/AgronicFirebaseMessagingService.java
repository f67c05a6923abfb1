/*
 * Turns incoming push messages into system notifications when the app may post them.
 * onMessageReceived gathers title, text and plot fields from the data payload, and a notification
 * payload overrides the title and text. It picks the screen to open from UserManager and passes
 * the tap intent to createBuilderNotification. A message with alarma 1 also gets a stop action and
 * a dismiss broadcast, and starts AlarmService.
 */
package com.gallalix.progres.agronic.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gallalix.progres.agronic.ProblemsActivity;
import com.gallalix.progres.agronic.R;
import com.gallalix.progres.agronic.SplashActivity;
import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.receivers.NotiAlarmReciever;
import com.gallalix.services.AlarmService;


public class AgronicFirebaseMessagingService extends FirebaseMessagingService {

    private NotificationChannel channel = null;

    private final String CHANNEL_ID = "NOTIS";
    private final String CHANNEL_NAME = "NOTIS";
    /**
     * Static, so the id rotation carries on across service instances while the process lives; in a
     * new process it restarts at 0, so the first id is 1 again.
     */
    private static int lastNotificationId = 0;

    public AgronicFirebaseMessagingService() {
    }

    @Override
    public void onNewToken(String token) {
        Log.d("AGRONIC", "Refreshed token: " + token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        System.out.println("onMessageReceived!!!");
        // If notifications are turned off for the app, the whole message is dropped before any
        // parsing or intent is built.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getBaseContext());
        boolean permision = notificationManagerCompat.areNotificationsEnabled();
        if (permision) {
            Log.d("AGRONIC", "From: " + remoteMessage.getFrom());

            String title = "";
            String message = "";
            String code = "";
            String parcelaId = "";
            String tipo = "";
            String parcelaName = "";
            int alarma = 0;
            // Fields stay empty strings when there is no data payload; with a data payload, a
            // missing key gives null instead.
            if (remoteMessage.getData().size() > 0) {
                Log.d("AGRONIC", "Message data payload: " + remoteMessage.getData());
                title = remoteMessage.getData().get("title");
                message = remoteMessage.getData().get("message");
                code = remoteMessage.getData().get("field_type");
                String alarmaTmp = remoteMessage.getData().get("alarma");
                tipo = remoteMessage.getData().get("tipo");
                parcelaId = remoteMessage.getData().get("parcela");
                parcelaName = remoteMessage.getData().get("parcelanom");
                if (alarmaTmp != null) {
                    // Integer.valueOf accepts only integer text; any other value throws
                    // NumberFormatException out of this method, and no notification is shown.
                    alarma = Integer.valueOf(alarmaTmp);
                }
            }

            if (remoteMessage.getNotification() != null) {
                Log.d("AGRONIC", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                // Runs after the data fields are read, so a notification payload's title and body
                // win over the data title and message.
                title = remoteMessage.getNotification().getTitle();
                message = remoteMessage.getNotification().getBody();
            }

            Intent intent = null;
            // A nonzero current user opens the problems screen with the plot fields as extras;
            // with user 0 the splash screen opens and those fields are not passed.
            if (UserManager.currentUser() != 0) {
                intent = new Intent(getBaseContext(), ProblemsActivity.class);
                intent.putExtra("plot", parcelaId);
                intent.putExtra("tipo", tipo);
                intent.putExtra("name", parcelaName);
                intent.putExtra("type", code);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
            } else {
                intent = new Intent(getBaseContext(), SplashActivity.class);
            }
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
            // discards the existing task so the chosen screen becomes its root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // Ids cycle through 1 to 4, so a fifth notification replaces the oldest of the earlier
            // four.
            int notificationId = (lastNotificationId % 4) + 1;
            lastNotificationId = notificationId;
            // Using the notification id as the request code gives each of the four slots its own
            // PendingIntent; CANCEL_CURRENT drops the old one in that slot so its extras are
            // replaced.
            PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Crear el builder de la notificación
            NotificationCompat.Builder builder = createBuilderNotification(pendingIntent, alarma, message, title);

            NotificationManager notificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // From API 26 a notification must name an existing channel, so the channel is created
            // before notify; repeating the call with the same id does not add a second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notificationManager.notify(notificationId, builder.build());
            } else {
                notificationManager.notify(notificationId, builder.build());
            }
        }
    }

    /**
     * Builds the notification around the given tap intent. For alarma 1 it also adds expanded
     * text, a stop action that reuses the tap intent, and a delete intent, and it starts
     * AlarmService at once, before the notification is posted.
     */
    private NotificationCompat.Builder createBuilderNotification(PendingIntent pendingIntent, int alarma, String message, String title) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icono_notificacions_blanc)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        //comprueba alarma
        if (alarma == 1) {
            String stopAlarma = getString(R.string.parar_alarma);
            NotificationCompat.Action action = new NotificationCompat.Action.Builder(R.drawable.no_nebulizacion, stopAlarma, pendingIntent).build();
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            builder.addAction(action);

            Intent notiIntent = new Intent(getBaseContext(), NotiAlarmReciever.class);
            notiIntent.putExtra("borrar",true);
            // When the user dismisses the notification, this sends a broadcast to
            // NotiAlarmReciever with borrar set to true.
            PendingIntent deleteIntent = PendingIntent.getBroadcast(getBaseContext(), 0, notiIntent, PendingIntent.FLAG_IMMUTABLE);
            builder.setDeleteIntent(deleteIntent);

            Intent serviceIntent = new Intent(this, AlarmService.class);
            startService(serviceIntent);
        }

        return builder;
    }
}
