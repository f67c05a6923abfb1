/*
 * Shows the splash layout, applies the language from LocaleHelper to the app resources, then waits
 * about two seconds on a background thread before opening LoginActivity. The _back flag is written
 * on the UI thread when the user presses back or leaves and read by that thread, which is why it
 * is volatile; when set, login is not opened. The splash activity finishes in every case once the
 * wait ends.
 */
package com.gallalix.progres.agronic;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import com.gallalix.progres.agronic.utils.LocaleHelper;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    private Thread splashThread;

    /**
     * True once the user has left the splash; onRestart clears it again.
     */
    private volatile boolean _back;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Resources res = getBaseContext().getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        String lang = LocaleHelper.getLanguage(getBaseContext());
        // Updates the shared resources so later string lookups use the stored language.
        conf.setLocale(new Locale(lang));
        res.updateConfiguration(conf, dm);

        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Twenty 100 ms sleeps give the two-second wait.
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                    if (!_back) {
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } catch (InterruptedException e) {
                    // An interrupt still leads to login unless the user has already left.
                    if (_back) {
                        return;
                    }
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } finally {
                    // In finally, so the splash closes whether login was opened, skipped or
                    // interrupted.
                    finish();
                }
            }
        };

        splashThread.start();
    }

    @Override
    public void onBackPressed() {
        _back = true;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_HOME)
            _back = true;

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onUserLeaveHint() {
        // Home is not delivered to onKeyDown, so leaving the app is detected here.
        _back = true;
        super.onUserLeaveHint();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        _back = false;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown on the splash.
        return false;
    }

}
