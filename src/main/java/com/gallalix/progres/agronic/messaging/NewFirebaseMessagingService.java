/*
 * Shows a notification for each data-only push message, and tapping it opens the plots screen;
 * messages with a notification payload are only logged. The data fields alarma, title and message
 * choose the channel and fill the text. A static counter shared by all instances rotates the ids 1
 * to 4.
 */
package com.gallalix.progres.agronic.messaging;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gallalix.progres.agronic.PlotsActivity;
import com.gallalix.progres.agronic.R;

import java.util.Map;

public class NewFirebaseMessagingService extends FirebaseMessagingService {

    private final String NOTIFICATION_EMERGENCY_CHANNEL_ID = "1101";
    private final String NOTIFICATION_DEFAULT_CHANNEL_ID = "1001";

    //channel configuration
    private final long[] DEFAULT_VIBRATE_PATTERN = new long[]{0, 250, 250, 250};
    private Uri SOUND_URI;
    private String channelId; 
    private static int lastNotificationId = 0;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        System.out.println("onMessageReceived");

        Map<String, String> data = remoteMessage.getData();

        // Only messages without a notification payload reach the branch that builds a
        // notification.
        if(remoteMessage.getNotification() != null){
            System.out.println("onMessageReceived with notification");
        }else{
            Intent intent = new Intent(this, PlotsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Every message uses request code 0 and an equal intent, so these notifications can
            // share one PendingIntent; FLAG_ONE_SHOT lets it fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            System.out.println("onMessageReceived only data");
            String alarma = data.get("alarma");
            String channelId;
            // Only the exact text "1" selects the alarm channel; a missing key or any other value,
            // such as "0" or "true", selects the normal channel.
            if(alarma!=null && alarma.equals("1")){
                channelId = "AGRONIC_NOTI_ALARM";
            }else{
                channelId = "AGRONIC_NOTI_NORMAL";
            }

            String title = data.get("title");
            String message = data.get("message");

            // Sound and vibration set on the builder take effect below API 26; from API 26 the
            // channel's own settings decide them.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.icono_notificacions_blanc)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(SOUND_URI)
                    .setVibrate(DEFAULT_VIBRATE_PATTERN)
                    .setContentIntent(pendingIntent);


            // Ids cycle through 1 to 4, so a fifth message replaces the oldest of the earlier four.
            int notificationId = (lastNotificationId % 4) + 1;
            lastNotificationId = notificationId;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(notificationId, mBuilder.build());
        }
    }
}
