package com.gallalix.progres.agronic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * Applies the language chosen in the settings. It is kept as "lang" in the AGRONIC.PREFS
 * preferences, the same value LangUtils sends to the API.
 */
public class LocaleHelper {

    private static final String PREFS_NAME = "AGRONIC.PREFS";
    private static final String SELECTED_LANGUAGE = "lang";

    /**
     * For attachBaseContext: returns a context with the saved language, or context itself when
     * none was chosen. Nothing is saved here, so the app follows the device language until the
     * user picks one.
     */
    public static Context onAttach(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String language = prefs.getString(SELECTED_LANGUAGE, null);
        if (language == null)
            return context;

        return updateResources(context, language);
    }

    /**
     * The saved language code, e.g. "es", or the device language when none was chosen.
     */
    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * Saves language and returns a context whose resources use it. Screens already created keep
     * their strings until they are recreated.
     */
    public static Context setLocale(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.commit();

        return updateResources(context, language);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        // From API 24 the configuration is applied through a new context; before it the shared
        // resources are updated in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return context.createConfigurationContext(configuration);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }
}
