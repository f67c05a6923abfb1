package com.gallalix.progres.agronic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.gallalix.progres.agronic.managers.UserManager;
import com.gallalix.progres.agronic.model.Plot;
import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.AgronicIPUtils;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/**
 * Starts the stand-in server on a free local port and points the app's own server setting
 * ("ip" in AGRONIC.PREFS) at it, as the settings screen would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AgronicTestBase {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, new File("stubs/server/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * What Android and the user do around the app: Firebase's and Picasso's init providers (which aapt v1
     * does not merge from the libraries' manifests), the VM Retrofit runs on, a network
     * with internet and the user's yes to the permissions the app asks for.
     */
    private static boolean picassoStarted;

    static void doTheHostsPart(Application app) {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        if (!picassoStarted) {
            Picasso.setSingletonInstance(new Picasso.Builder(app).build());
            picassoStarted = true;
            // On a device (a Dalvik VM) Retrofit hands its callbacks to the main thread; it reads
            // the VM's name once, when its Platform class starts.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, AgronicTestBase.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
        // the phone is online (Robolectric's active network has no internet capability)
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    @Before
    public void pointAppAtServer() {
        Application app = RuntimeEnvironment.getApplication();
        doTheHostsPart(app);
        String ip = "http://127.0.0.1:" + server.port() + "/";
        app.getSharedPreferences("AGRONIC.PREFS", 0).edit().putString("ip", ip).commit();
        AgronicIPUtils.shared().load(app);
        APIService.setBaseUrl(ip);
    }

    /** Runs the main looper until the condition holds, while the app's HTTP threads work. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out; requests: " + server.requests());
    }

    private static boolean hasAll(String line, String... parts) {
        for (String part : parts) {
            if (!line.contains(part)) return false;
        }
        return true;
    }

    /** Waits for a request to the server whose logged line contains all the given parts. */
    protected static String waitForRequest(String... parts) {
        final String[] found = new String[1];
        waitFor(() -> {
            for (String line : server.requests()) {
                if (hasAll(line, parts)) {
                    found[0] = line;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** How many requests the server got whose logged line contains all the given parts. */
    protected static long count(String... parts) {
        return server.requests().stream().filter(line -> hasAll(line, parts)).count();
    }

    /** The intent with which the app started a service of this type. */
    protected static Intent nextStarted(Class<?> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) return next;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    protected static String waitForToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started, built and resumed as Android would. */
    protected static <T extends Activity> T follow(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return follow(type, next);
    }

    /** The screen an intent opens (e.g. a notification's), built and resumed as Android would. */
    protected static <T extends Activity> T follow(Class<T> type, Intent next) {
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        followed.add(screen);
        return screen.get();
    }

    private static final List<ActivityController<?>> followed = new ArrayList<>();

    /** The screens push() opened, the last one on top; the ones below it are stopped, as on a phone. */
    protected static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Shows a screen over the current one, which is paused and then stopped as Android does. */
    protected static <T extends Activity> T push(ActivityController<T> next) {
        ActivityController<?> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null) below.pause();
        T activity = next.setup().get();
        if (below != null) below.stop();
        screens.add(next);
        return activity;
    }

    /**
     * Closes the screens push() and follow() opened, as Android does when the task ends, so none
     * stays subscribed to the app's events and their timers stop.
     */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (i == screens.size() - 1) screens.get(i).pause().stop();
            screens.get(i).destroy();
        }
        screens.clear();
        for (ActivityController<?> screen : followed) {
            screen.pause().stop().destroy();
        }
        followed.clear();
    }

    /** The next activity the app started, shown over the current one as Android does. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return push(Robolectric.buildActivity(type, intent));
    }

    /** Logs in, opens the plot from the plot list and taps one tab (which must show) of its tab bar. */
    protected static <T extends Activity> T openTab(int plotId, int tabId, Class<T> type) {
        loggedInAs(1);
        tapPlotRow(push(Robolectric.buildActivity(PlotsActivity.class)), plotId);
        View tab = next(PlotGeneralActivity.class).findViewById(tabId);
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        return next(type);
    }

    /** Taps the row of the given plot in the plot list once the list has loaded, as a user does. */
    protected static void tapPlotRow(PlotsActivity plots, int plotId) {
        ListView list = plots.findViewById(R.id.list_plots);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            if (((Plot) list.getAdapter().getItem(row)).getId() == plotId) {
                list.performItemClick(null, row, row);
                return;
            }
        }
        fail("plot " + plotId + " is not in the list");
    }

    protected static void loggedInAs(int user) {
        UserManager.user = user;
    }
}
