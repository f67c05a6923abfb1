// Stand-in for the EasyPrefs library (com.pixplicity.easyprefs.library.Prefs), NOT the real library.
// Written from this app's callers (APIService, ConfigOptionsActivity, LoginActivity, DashboardActivity,
// DeviceUtils, and the Builder the application class uses), with only the members the app calls.
package com.pixplicity.easyprefs.library;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

/**
 * Static access to one SharedPreferences file, chosen once with {@link Builder#build()}
 * (normally in Application.onCreate).
 */
public final class Prefs {
    private static SharedPreferences prefs;

    private Prefs() {
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            throw new IllegalStateException("Prefs not initialised: call new Prefs.Builder()...build() first");
        }
        return prefs;
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Chooses the preferences file behind the static methods. */
    public static final class Builder {
        private Context context;
        private int mode = ContextWrapper.MODE_PRIVATE;
        private String prefsName;
        private boolean useDefault;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** Context.MODE_* passed to getSharedPreferences; default MODE_PRIVATE. */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /** File name; default is the package name. */
        public Builder setPrefsName(String prefsName) {
            this.prefsName = prefsName;
            return this;
        }

        /** Use the app's default preferences file (package name + "_preferences") instead. */
        public Builder setUseDefaultSharedPreference(boolean useDefault) {
            this.useDefault = useDefault;
            return this;
        }

        public void build() {
            if (context == null) throw new IllegalStateException("Prefs.Builder needs setContext()");
            String name = prefsName != null && !prefsName.isEmpty() ? prefsName : context.getPackageName();
            if (useDefault) name = context.getPackageName() + "_preferences";
            prefs = context.getSharedPreferences(name, useDefault ? Context.MODE_PRIVATE : mode);
        }
    }
}
