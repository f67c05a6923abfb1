/*
 * Drives the app screen by screen under Robolectric. launch() sets the server address the way
 * AgronicTestBase does, then loops: it builds each started activity, pumps the main looper, saves
 * a screenshot and polls for the next started activity. idle and waitForNextActivity both run the
 * main looper in 50 ms steps with sleeps between them, so results from the app's background HTTP
 * threads get delivered. The walk ends when no activity starts within five seconds or after ten
 * screens.
 */
package com.gallalix.progres.agronic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.gallalix.progres.agronic.services.APIService;
import com.gallalix.progres.agronic.utils.AgronicIPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.StandInServer;

/**
 * Not a test (surefire's default includes skip it): starts the app under Robolectric as Android
 * does. It launches the manifest's launcher activity, follows each activity the app starts, types
 * -Dusuario/-Dpassword into Login when given, and writes a PNG of each screen to target/screens/.
 * -Dserver points the app's "ip" setting at a running server; without it a stand-in is started.
 * Run with: mvn -q test-compile exec:java (StartApp) or mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Without -Dserver, a server on a free port (port 0) serves stubs/server/data and is
        // stopped after the loop; with -Dserver, standIn stays null and nothing is stopped.
        StandInServer standIn = null;
        String ip = System.getProperty("server");
        if (ip == null) {
            standIn = StandInServer.start(0, new File("stubs/server/data"));
            ip = "http://127.0.0.1:" + standIn.port() + "/";
        }
        Application app = RuntimeEnvironment.getApplication();
        // The same host setup the tests use (Firebase, Picasso, Retrofit's main-thread callbacks,
        // an online network, granted permissions); it must run before any activity is built.
        AgronicTestBase.doTheHostsPart(app);
        // The address goes both into the "ip" preference, reloaded through AgronicIPUtils, and
        // into APIService's base URL, so both agree on one server.
        app.getSharedPreferences("AGRONIC.PREFS", 0).edit().putString("ip", ip).commit();
        AgronicIPUtils.shared().load(app);
        APIService.setBaseUrl(ip);

        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screen = 0;
        // A null intent ends the walk, and the cap of ten screens keeps an app that keeps starting
        // activities from looping forever.
        while (next != null && screen < 10) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Three seconds of looper pumping gives the screen's first requests time to answer
            // before the screenshot.
            idle(3000);
            System.out.println("Screen " + screen + ": " + type.getSimpleName());
            screenshot(activity, new File("target/screens/" + screen + "-" + type.getSimpleName() + ".png"));
            if (activity instanceof LoginActivity && System.getProperty("usuario") != null) {
                ((EditText) activity.findViewById(R.id.et_login)).setText(System.getProperty("usuario"));
                ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
                activity.findViewById(R.id.b_login).performClick();
            }
            // Five seconds for the app to start another activity after the possible login click;
            // null ends the loop.
            next = waitForNextActivity(app, 5000);
            screen++;
        }
        if (standIn != null) {
            standIn.stop();
        }
    }

    private static Intent waitForNextActivity(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity removes the intent from the queue; one without a component is
            // passed over, since launch() needs its class name.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Pumps for the full time even when nothing is pending, unlike AgronicTestBase.waitFor, which
     * returns once its condition holds.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Measures the decor view with EXACTLY specs at the display's width and height and lays it out
     * at (0,0), so the bitmap matches the screen; the class's NATIVE graphics mode makes the draw
     * produce real pixels.
     */
    static void screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens on the first write; PNG is lossless, so the quality value 100 has
        // no effect.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("  wrote " + out);
    }
}
