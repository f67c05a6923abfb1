/*
 * Exercises the Settings rows (language, device notifications, server address and logout), the
 * per-plot notification choices reached from Problems, the crop cards and the bulk irrigation
 * value. Each screen is reached by the taps a user makes. Each change is checked through the
 * AGRONIC.PREFS preferences file or the request lines the server logs. waitForRequestAfter skips
 * the first requests by count, so tests take a mark of server.requests().size() before an action
 * to match only what that action sent. Tests that change the JVM default Locale or the server
 * address put them back, because that state outlives the test.
 */
package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ActionMode;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.AgronicIPUtils;
import com.gallalix.progres.agronic.utils.LangUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;

import stubs.server.StandInServer;

/** Settings, device notifications, per-plot notification choices, crops and bulk irrigation. */
public class SettingsCropsTest extends AgronicTestBase {

    /**
     * The app's settings file, read after each action to see what was saved; "lang" and "ip" are
     * the keys used here.
     */
    private SharedPreferences prefs;

    @Before
    public void logIn() throws Exception {
        loggedInAs(1);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AGRONIC.PREFS", 0);
    }

    /** Dashboard menu → Settings, as the user opens it. */
    private ConfigOptionsActivity openSettings() {
        // Settings is reached from the dashboard's menu; follow starts the activity that the tap
        // queued.
        DashboardActivity dashboard = push(Robolectric.buildActivity(DashboardActivity.class));
        shadowOf(dashboard).clickMenuItem(R.id.menu_settings);
        return follow(ConfigOptionsActivity.class);
    }

    private static void clickRow(Activity activity, int listId, int row) {
        ListView list = activity.findViewById(listId);
        // performItemClick with a null view runs the list's item listener for the row index. In
        // these tests 0 is language, 1 device notifications, 2 server address and 3 logout.
        list.performItemClick(null, row, 0);
    }

    private static AlertDialog latestAlert() {
        // The cast is unchecked; callers use this just after an action that opened an AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Taps an item of the contextual action bar the screen opened (its mActionMode). */
    private static void tapActionItem(Activity activity, int itemId) throws Exception {
        // mActionMode is private to each screen and is read by reflection; getDeclaredField on the
        // runtime class only finds it if that class itself declares it. performIdentifierAction
        // then runs the item's handler as a tap would.
        Field field = activity.getClass().getDeclaredField("mActionMode");
        field.setAccessible(true);
        ((ActionMode) field.get(activity)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Waits for a request logged after the first {@code from} ones that contains all the parts. */
    static void waitForRequestAfter(int from, String... parts) {
        // skip(from) drops the requests before the mark, so an older matching line cannot satisfy
        // the wait, and every part must appear in one and the same line.
        waitFor(() -> server.requests().stream().skip(from)
                .anyMatch(line -> java.util.Arrays.stream(parts).allMatch(line::contains)));
    }

    @Test
    public void languageIsSavedAndTheScreenRestartsInIt() {
        // Saved because choosing a language changes the JVM's default locale.
        Locale before = Locale.getDefault();
        ConfigOptionsActivity settings = openSettings();
        clickRow(settings, R.id.list_config, 0);
        // Item 1 of the language list is English. The choice is stored under "lang", and the
        // screen finishes so it can start again in that language.
        shadowOf(latestAlert()).clickOnItem(1); // English
        assertEquals("en", prefs.getString("lang", null));
        assertTrue(settings.isFinishing());
        ConfigOptionsActivity restarted = follow(ConfigOptionsActivity.class);
        assertEquals("en", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Locale.setDefault(before); // LocaleHelper set the JVM's default too
    }

    /** Settings → Idioma → English, then the app started again from its launcher (Splash). */
    @Test
    public void afterChoosingEnglishTheAppStartsAgainInEnglish() {
        ConfigOptionsActivity settings = openSettings();
        clickRow(settings, R.id.list_config, 0);
        shadowOf(latestAlert()).clickOnItem(1); // English
        follow(ConfigOptionsActivity.class);

        Application app = RuntimeEnvironment.getApplication();
        // Splash is started from the package's launch intent, as the launcher would start it, and
        // leads to Login. The English texts there and on the dashboard show that the saved
        // language is applied on a fresh start.
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("Log in", ((TextView) login.findViewById(R.id.b_login)).getText().toString());
        ((EditText) login.findViewById(R.id.et_login)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("riego2024");
        login.findViewById(R.id.b_login).performClick();
        // the progress Login shows while it signs in
        ProgressDialog authenticating = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Authenticating user…", shadowOf(authenticating).getMessage().toString());

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        DashboardActivity dashboard = follow(DashboardActivity.class);
        assertEquals("IRRIGATION TODAY", ((TextView) dashboard.findViewById(R.id.irrigation_today_title)).getText().toString());
        TextView sectors = dashboard.findViewById(R.id.dashboard_sectors);
        // The sector count is waited for because it arrives from the server after the dashboard is
        // shown.
        waitFor(() -> sectors.getText().toString().equals("3 SECTORS"));
    }

    @Test
    public void deviceNotificationSwitchesFollowTheServerAndSendChanges() {
        ConfigOptionsActivity settings = openSettings();
        clickRow(settings, R.id.list_config, 1);
        ConfigNotifications screen = follow(ConfigNotifications.class);
        SwitchCompat alarm = screen.findViewById(R.id.switch_alarm);
        SwitchCompat noti = screen.findViewById(R.id.switch_noti);
        // The switches take the server's values, notifications on and alarms off; noti is polled
        // until that answer has been applied.
        waitFor(noti::isChecked);
        assertFalse(alarm.isChecked());

        alarm.performClick(); // alarms need notifications: both on
        waitForRequestAfter(0, "modificardispositivo.php", "recibiralarmas=1", "recibirnotificaciones=1");
        // Each mark is taken after a wait so the next wait matches only the request sent by the
        // following click, since earlier lines also contain modificardispositivo.php.
        int mark = server.requests().size();
        alarm.performClick(); // alarms off keeps notifications on
        assertTrue(noti.isChecked());
        waitForRequestAfter(mark, "modificardispositivo.php", "recibiralarmas=0", "recibirnotificaciones=1");
        // Alarms go back on, so that turning notifications off can be seen to clear them.
        alarm.performClick();
        mark = server.requests().size();
        noti.performClick(); // notifications off also turns alarms off
        assertFalse(alarm.isChecked());
        waitForRequestAfter(mark, "modificardispositivo.php", "recibiralarmas=0", "recibirnotificaciones=0");
    }

    @Test
    public void serverAddressIsProbedSavedFollowedByRetrofitAndReset() {
        // A second server that serves the same data folder. It is started with port 0 and asked
        // for its port afterwards.
        StandInServer other = StandInServer.start(0, new File("stubs/server/data"));
        try {
            ConfigOptionsActivity settings = openSettings();
            clickRow(settings, R.id.list_config, 2);
            AlertDialog dialog = latestAlert();
            ((EditText) shadowOf(dialog).getView()).setText("localhost:" + other.port());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            String newIp = "http://localhost:" + other.port() + "/";
            waitFor(() -> newIp.equals(prefs.getString("ip", null)));
            // The new address is probed with a login request before it is saved.
            assertTrue(other.requests().toString().contains("login.php"));
            waitForRequest("notificaciones/eliminardispositivo.php"); // the old server forgets the device
            // The host AgronicIPUtils uses follows the saved ip, with agronic/v3/ appended.
            assertEquals(newIp + "agronic/v3/", AgronicIPUtils.shared().host());

            // Retrofit screens now use the new server.
            Robolectric.buildActivity(CropActivity.class).setup();
            // A Retrofit screen built afterwards sends its crops request to the new server, which
            // shows that the API base followed the change.
            waitFor(() -> other.requests().toString().contains("cultivos.php"));

            // Reset goes back to the build's default server, here the first stand-in.
            String standIn = "http://127.0.0.1:" + server.port() + "/";
            // Reset takes its address from APIService's base ip, which is set here so the reset
            // lands on the first server.
            APIService.setBaseIp(standIn);
            clickRow(settings, R.id.list_config, 2);
            latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            // Idles so the reset's saves run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(standIn, prefs.getString("ip", null));
            assertEquals(standIn + "agronic/v3/", AgronicIPUtils.shared().host());
            // Leaving the second server makes it delete the device as well.
            waitFor(() -> other.requests().toString().contains("eliminardispositivo.php"));
        } finally {
            // Stopped in finally so a failed wait does not leave its port open for later tests.
            other.stop();
        }
    }

    /** Re-entering the address in use (it answers the probe) keeps the device on that server. */
    @Test
    public void reenteringTheServerInUseKeepsTheDeviceRegisteredThere() {
        StandInServer other = StandInServer.start(0, new File("stubs/server/data"));
        try {
            // Deletions are counted first, so the final check is relative to what earlier tests
            // sent.
            long deletions = count("notificaciones/eliminardispositivo.php");
            ConfigOptionsActivity settings = openSettings();
            clickRow(settings, R.id.list_config, 2);
            AlertDialog dialog = latestAlert();
            ((EditText) shadowOf(dialog).getView()).setText("127.0.0.1:" + server.port());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Re-entering the current server's address shows only the reload toast.
            waitFor(() -> settings.getString(R.string.reload_app).equals(ShadowToast.getTextOfLatestToast()));

            // then another address: only that change makes this server forget the device
            int mark = server.requests().size();
            clickRow(settings, R.id.list_config, 2);
            dialog = latestAlert();
            ((EditText) shadowOf(dialog).getView()).setText("localhost:" + other.port());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForRequestAfter(mark, "notificaciones/eliminardispositivo.php");
            // Exactly one more deletion, from the later change; the request list is the failure
            // message, so a failure shows what was sent.
            assertEquals(server.requests().toString(), deletions + 1, count("notificaciones/eliminardispositivo.php"));
        } finally {
            other.stop();
        }
    }

    @Test
    public void logoutDeactivatesTheDeviceAndOpensLogin() {
        ConfigOptionsActivity settings = openSettings();
        clickRow(settings, R.id.list_config, 3);
        // Confirming logout sends activo=0 for user 1 before Login opens.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForRequest("notificaciones/registrardispositivo.php", "activo=0", "usuario=1");
        follow(LoginActivity.class);
    }

    /** Plot list → plot 1, as PlotsActivity selects it; then its Problems screen. */
    private static ProblemsActivity openProblemsOfPlot1() {
        PlotsActivity plots = push(Robolectric.buildActivity(PlotsActivity.class));
        tapPlotRow(plots, 1);
        follow(PlotGeneralActivity.class);
        // Problems is pushed directly once the plot has been selected, not reached by a tap.
        return push(Robolectric.buildActivity(ProblemsActivity.class));
    }

    @Test
    public void notificationChoicesPerPlotSendTheChangedRows() throws Exception {
        ProblemsActivity problems = openProblemsOfPlot1();
        shadowOf(problems).clickMenuItem(R.id.item_chart_config);
        ActivityController<RegisterNotificationsActivity> shown = Robolectric.buildActivity(RegisterNotificationsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        shown.pause().stop().restart().resume(); // the phone's screen off and on before the answers arrive
        RegisterNotificationsActivity screen = shown.get();
        ListView list = screen.findViewById(R.id.registerNotificationsList);
        // The registry tab has six event rows; the count is waited for because the answers arrive
        // after the restart.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);

        // Row "Paro del sistema" (ID 3), as the list shows it: alarm on also turns on its
        // notification switch.
        shadowOf(list).populateItems();
        // populateItems lays out the rows so getChildAt can find them; index 2 is the row with ID
        // 3.
        android.view.View row = list.getChildAt(2);
        ((SwitchCompat) row.findViewById(R.id.alarmSwitch)).performClick();
        assertTrue(((SwitchCompat) row.findViewById(R.id.notiSwitch)).isChecked());
        // The commit sends event 3 for plot 1 with v3, n3 and a3 all set to 1.
        tapActionItem(screen, R.id.item_menu_commit);
        waitForRequest("notificaciones/guardareventos.php", "parcela=1", "v3=1", "n3=1", "a3=1");

        screen.findViewById(R.id.l_container_condi).performClick();
        // The conditions tab holds four rows, and they are laid out again before the first one is
        // changed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        shadowOf(list).populateItems();
        row = list.getChildAt(0);
        ((SwitchCompat) row.findViewById(R.id.appSwitch)).performClick(); // app off clears all three
        tapActionItem(screen, R.id.item_menu_commit);
        waitForRequest("notificaciones/guardarcondicionante.php", "condicionante=1", "visible=0", "notificacion=0", "alarma=0");
        // Torn down through the same controller that built the activity.
        shown.pause().stop().destroy();
    }

    /** Registry change unsent, conditions tab, "No": the tab stays on the registry and commit saves it. */
    @Test
    public void answeringNoToLeaveTheRegistryTabKeepsItsChangesToCommit() throws Exception {
        ProblemsActivity problems = openProblemsOfPlot1();
        shadowOf(problems).clickMenuItem(R.id.item_chart_config);
        RegisterNotificationsActivity screen = follow(RegisterNotificationsActivity.class);
        ListView list = screen.findViewById(R.id.registerNotificationsList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        shadowOf(list).populateItems();
        ((SwitchCompat) list.getChildAt(2).findViewById(R.id.alarmSwitch)).performClick();

        screen.findViewById(R.id.l_container_condi).performClick();
        // The negative answer to the leave-tab question keeps the unsent registry change.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mark makes sure the matched registry save is one sent by this commit, not an earlier
        // one.
        int mark = server.requests().size();
        tapActionItem(screen, R.id.item_menu_commit);
        waitForRequestAfter(mark, "notificaciones/guardareventos.php", "parcela=1", "v3=1", "n3=1", "a3=1");
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.l_color1).getVisibility()); // registry tab marked
    }

    /** Dashboard's third tab → crop cards → a crop's plots. */
    private static CropDetailActivity openCrop10101() {
        DashboardActivity dashboard = push(Robolectric.buildActivity(DashboardActivity.class));
        dashboard.findViewById(R.id.l_home_tab_3).performClick();
        CropActivity crops = follow(CropActivity.class);
        RecyclerView cards = crops.findViewById(R.id.rvCrops);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 4);
        cards.measure(0, 0);
        // Measured and laid out in a fixed 480x2000 box so the RecyclerView creates its child
        // views; otherwise getChildAt(0) would find no card.
        cards.layout(0, 0, 480, 2000);
        waitForRequest("GET /api/v3/cultius/png/101.png"); // the card's image, from the app's server
        cards.getChildAt(0).findViewById(R.id.lyCrop).performClick();
        // Tapping the first card posts crop 10101 to parcelas.php, and the crop's plot list opens
        // when the answer arrives.
        waitForRequest("POST /agronic/v3/parcelas.php", "cultivo=10101");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(CropDetailActivity.class);
    }

    @Test
    public void cropCardsOpenTheCropsPlots() {
        CropDetailActivity detail = openCrop10101();
        ListView plots = detail.findViewById(R.id.list_detail);
        assertEquals(1, plots.getAdapter().getCount());
        // The row is built through getView, since the list itself is not laid out.
        TextView name = plots.getAdapter().getView(0, null, plots).findViewById(R.id.plot_name);
        assertEquals("Parcela Norte", name.getText().toString());
        // Tapping the single plot row opens PlotsActivity.
        plots.performItemClick(null, 0, 0);
        follow(PlotsActivity.class);
    }

    @Test
    public void bulkIrrigationValueIsSentAndItsChangesCounted() throws Exception {
        CropDetailActivity detail = openCrop10101();
        shadowOf(detail).clickMenuItem(R.id.item_crop_menu);
        ProgramacioMassivaActivity bulk = follow(ProgramacioMassivaActivity.class);
        bulk.findViewById(R.id.btPicker).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) picker.findViewById(R.id.nbPickerDialog)).setValue(120);
        // The picker's accept button applies the value 120, and the commit then sends it for crop
        // 10101.
        picker.findViewById(R.id.btAccept).performClick();
        tapActionItem(bulk, R.id.item_menu_commit);
        waitForRequest("POST /agronic/v3/cultivoprogramacion.php", "cultivo=10101", "valor=120");
        TextView changed = bulk.findViewById(R.id.tvIrrigationChanged);
        // The changed-programs text comes from the server's answer, two programs here, and the
        // screen stays open afterwards.
        waitFor(() -> changed.getText().toString().equals("Riego cambiado en 2 programas"));
        assertFalse(bulk.isFinishing());
    }

    @Test
    public void languageMapsToTheServersCodes() {
        Locale before = Locale.getDefault();
        // The index in this array is the server's language code: es gives 0, en 1, fr 2 and so on
        // up to el at 7.
        String[] codes = {"es", "en", "fr", "it", "pt", "ca", "tr", "el"};
        for (int i = 0; i < codes.length; i++) {
            prefs.edit().putString("lang", codes[i]).commit();
            assertEquals(codes[i], i, LangUtils.getLanguageAPI(RuntimeEnvironment.getApplication()));
        }
        // A saved language outside the list falls back to 0, the same as es.
        prefs.edit().putString("lang", "de").commit();
        assertEquals(0, LangUtils.getLanguageAPI(RuntimeEnvironment.getApplication()));
        Locale.setDefault(Locale.FRENCH); // with no saved choice the device language counts
        prefs.edit().remove("lang").commit();
        // With no saved "lang" the device locale decides, so French gives 2.
        assertEquals(2, LangUtils.getLanguageAPI(RuntimeEnvironment.getApplication()));
        // Restored so that later tests run with the earlier default locale.
        Locale.setDefault(before);
    }
}
