package com.gallalix.progres.agronic;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import com.pixplicity.easyprefs.library.Prefs;
import com.gallalix.progres.agronic.constants.Constants;
import com.gallalix.progres.agronic.providers.FastDateTimeZoneProvider;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.progres.agronic.utils.AgronicIPUtils;

import org.joda.time.DateTimeZone;

/**
 * Process-wide state. context is the application context, set before any activity starts, so
 * models and utilities can reach resources without one of their own. The two services are the
 * same singletons the plot screens use; PlotsMenuActivity assigns them again on each creation.
 */
public class AgronicApplication extends Application {

    public static Context context = null;
    public static APIService api_service = null;
    public static ManualService manual_service = null;

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        // EasyPrefs stores into the default shared preferences of the package.
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        // The server address saved in the settings replaces the built-in one.
        AgronicIPUtils.shared().load(this);

        // Joda's default provider reads its compiled zone data at start-up; this one builds the
        // zones from java.util.TimeZone instead.
        DateTimeZone.setProvider(new FastDateTimeZoneProvider());

        createNotificationChannels();

        api_service = APIService.getInstance();
        manual_service = ManualService.getInstance();
        api_service.setManualService(manual_service);
    }

    /**
     * From API 26 a notification is only shown on an existing channel. Creating a channel that
     * already exists keeps the settings the user gave it.
     */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return;

        // Alarms sound the raw alarmagro sound and vibrate, whatever the default channel does.
        NotificationChannel emergency = new NotificationChannel(Constants.NOTIFICATION_EMERGENCY_CHANNEL_ID,
                getString(R.string.canal_alarmas), NotificationManager.IMPORTANCE_HIGH);
        Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.alarmagro);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        emergency.setSound(alarmSound, attributes);
        emergency.enableVibration(true);
        emergency.setVibrationPattern(Constants.DEFAULT_VIBRATE_PATTERN);
        notificationManager.createNotificationChannel(emergency);

        NotificationChannel normal = new NotificationChannel(Constants.NOTIFICATION_DEFAULT_CHANNEL_ID,
                getString(R.string.canal_notificaciones), NotificationManager.IMPORTANCE_DEFAULT);
        normal.enableVibration(true);
        normal.setVibrationPattern(Constants.DEFAULT_VIBRATE_PATTERN);
        notificationManager.createNotificationChannel(normal);
    }
}
