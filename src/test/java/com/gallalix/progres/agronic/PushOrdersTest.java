/*
 * Drives push messages through AgronicFirebaseMessagingService on a worker thread, then checks
 * what was posted to the shadow NotificationManager: the channel, the immutable PendingIntents and
 * where the content intent leads. An alarm message, with alarma "1", also starts AlarmService. Its
 * private player is read by reflection to see the sound play, and again after the delete intent is
 * sent and the service destroyed. The last test follows a plot manual order through
 * CheckManualService and CheckStateService until the done dialog and notification appear and the
 * plot's lock in the ManualService singleton lapses. setUp must run first so each MediaPlayer can
 * be prepared.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gallalix.progres.agronic.managers.SelectionsManager;
import com.gallalix.progres.agronic.messaging.AgronicFirebaseMessagingService;
import com.gallalix.progres.agronic.services.CheckStateService;
import com.gallalix.progres.agronic.services.ManualService;
import com.gallalix.services.AlarmService;
import com.gallalix.services.CheckManualService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Push messages, the alarm, and the checks that follow an accepted manual order. */
public class PushOrdersTest extends AgronicTestBase {

    /**
     * Set afresh in setUp for each test.
     */
    private Application app;
    /**
     * Wraps the same NotificationManager the service posts to, so getAllNotifications sees what
     * receive produced.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The device's media framework: every sound can be prepared and lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Builds the data-only message both push tests send. Only alarma varies, "1" for an alarm push
     * and "0" for a plain one. Plot "1", tipo "3" and the name are what the Problems intent must
     * carry.
     */
    private static RemoteMessage message(String alarma) {
        return new RemoteMessage.Builder("agronic@fcm.googleapis.com")
                .addData("title", "Parcela Norte").addData("message", "Avería general")
                .addData("alarma", alarma).addData("tipo", "3").addData("parcela", "1")
                .addData("parcelanom", "Parcela Norte").build();
    }

    /** What Firebase does with a message: a worker thread hands it to the declared service. */
    private AgronicFirebaseMessagingService receive(RemoteMessage message) throws Exception {
        // setupService runs onCreate, so the service has its context before onMessageReceived is
        // called by hand.
        AgronicFirebaseMessagingService service = Robolectric.setupService(AgronicFirebaseMessagingService.class);
        // A one-slot array lets the lambda hand back a throwable, since the locals it captures
        // must be effectively final.
        Throwable[] failure = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                service.onMessageReceived(message);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        worker.start();
        // join makes the posted notification and any started service visible before the assertions
        // run. A throwable from inside is rethrown as an AssertionError so the test fails on it,
        // instead of the exception ending only the worker thread.
        worker.join();
        if (failure[0] != null) throw new AssertionError(failure[0]);
        return service;
    }

    /**
     * Fails unless exactly one notification was posted, so a second post from the service is
     * caught here.
     */
    private Notification onlyNotification() {
        List<Notification> all = notifications.getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /**
     * getSavedIntent returns the Intent the PendingIntent was built from, so its component and
     * extras can be checked without sending it.
     */
    private Intent contentIntentOf(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void alarmPushOpensProblemsOfItsPlotAndRingsUntilDismissed() throws Exception {
        // Logged in, so the content intent targets ProblemsActivity; the logged-out test below
        // gets SplashActivity instead.
        loggedInAs(1);
        receive(message("1"));

        Notification n = onlyNotification();
        assertEquals("NOTIS", n.getChannelId());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("NOTIS"));
        // The flag is tested with a bit mask because the flags may carry other bits as well.
        assertTrue((shadowOf(n.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0); // Android 12+
        assertTrue((shadowOf(n.deleteIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);
        Intent open = contentIntentOf(n);
        assertEquals(ProblemsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("plot"));
        assertEquals("3", open.getStringExtra("tipo"));
        assertEquals("Parcela Norte", open.getStringExtra("name"));
        // Tapped after a fresh start, with no plot selected or saved: Problems of the message's plot.
        SelectionsManager.getInstance().setPlot(null);
        // The count of Problems requests for plot 1 taken before the tap. The selection was
        // cleared just above, so the count growing shows the screen took plot 1 from the intent
        // extras.
        long loads = count("anomalias.php", "parcela=1&");
        follow(ProblemsActivity.class, open);
        waitFor(() -> count("anomalias.php", "parcela=1&") > loads);

        // The alarm push recorded AlarmService as started, but Robolectric does not run it, so it
        // is built from that same intent and given onCreate and onStartCommand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
        ServiceController<AlarmService> alarm = Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
        // player is private, so reflection is how the test reaches the MediaPlayer to check its
        // sound resource and playing state.
        Field field = AlarmService.class.getDeclaredField("player");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(alarm.get());
        assertEquals(R.raw.alarmagro, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());

        n.deleteIntent.send(); // the user swipes the notification away
        // Sending the delete intent queues work on the main looper; idling runs it so the stop
        // request is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(AlarmService.class.getName(), stopped.getComponent().getClassName());
        alarm.destroy(); // what Android does with a stopped service
        // The STOPPED state, not only a stopped playback, shows that the service's teardown
        // stopped the player.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    }

    @Test
    public void plainPushRingsNothingAndOpensSplashWhenLoggedOut() throws Exception {
        // Logged out, with alarma "0": the content intent goes to SplashActivity, no delete intent
        // is set and no service is started, so nothing rings.
        loggedInAs(0);
        receive(message("0"));
        Notification n = onlyNotification();
        assertEquals(SplashActivity.class.getName(), contentIntentOf(n).getComponent().getClassName());
        assertNull(n.deleteIntent);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Plot list → Parcela Norte (2500), as the user opens it; no order of its own pending. */
    private static PlotGeneralActivity openPlot1() {
        loggedInAs(1);
        // Clears any order an earlier test left for plot 1 in the ManualService singleton, so the
        // out-of-service switch is not locked.
        ManualService.getInstance().cancelRunning(1);
        PlotsActivity plots = push(Robolectric.buildActivity(PlotsActivity.class));
        tapPlotRow(plots, 1);
        return follow(PlotGeneralActivity.class);
    }

    private static void confirm() {
        // Idles first so the confirmation dialog is created and shown before its positive button
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void acceptedPlotOrderIsCheckedUntilTheServerShowsItDone() {
        PlotGeneralActivity general = openPlot1();
        // The manual menu item loads the plot's manual pane. The clock text filling in shows its
        // data arrived before the switch is used.
        shadowOf(general).clickMenuItem(R.id.item_menu_general_manual);
        TextView clock = general.findViewById(R.id.b_clock_date_value);
        waitFor(() -> clock.getText().length() > 0);

        ((SwitchCompat) general.findViewById(R.id.s_out_service)).performClick();
        // Accepting the confirmation sends order 1 with p1=1 for plot 1, and ManualService then
        // marks the plot as running.
        confirm();
        waitForRequest("manual.php", "orden=1", "p1=1", "parcela=1");
        waitFor(() -> ManualService.getInstance().isRunningInPlot(1));

        // The order's lock is released after 30 s.
        Robolectric.buildService(CheckManualService.class, nextStarted(CheckManualService.class)).create().startCommand(0, 1);
        // The state check sees the server's new state and reports the order done.
        Robolectric.buildService(CheckStateService.class, nextStarted(CheckStateService.class)).create().startCommand(0, 1);
        // The two services above are only recorded as started, so each is built from its recorded
        // intent and run once by hand. This wait then polls the latest dialog's message view until
        // it shows orden_manual_ok. The null checks cover the case where no dialog exists yet and
        // the case where a dialog has no message view.
        waitFor(() -> {
            TextView shown = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            return shown != null && app.getString(R.string.orden_manual_ok).contentEquals(shown.getText());
        });
        Notification done = notifications.getNotification(0); // MyReceiver's
        assertEquals(app.getString(R.string.orden_manual_ok), done.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("AGRONIC_NOTI_NORMAL", done.getChannelId());

        // The plot stays locked after the done report; only the 30 s countdown on the main looper
        // releases it, so idling exactly 30 s must clear it.
        assertTrue(ManualService.getInstance().isRunningInPlot(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(ManualService.getInstance().isRunningInPlot(1));
    }
}
