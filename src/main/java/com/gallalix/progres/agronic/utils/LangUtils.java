/*
 * Maps the chosen language to a numeric code from 0 to 7. The language comes from the "lang" value
 * in the "AGRONIC.PREFS" preferences or, if that is unset, from the device locale.
 */
package com.gallalix.progres.agronic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LangUtils {

    public static int getLanguageAPI(Context context) {

        SharedPreferences pref = context.getSharedPreferences("AGRONIC.PREFS", context.MODE_PRIVATE);
        String preferredLanguage = pref.getString("lang", null);

        if (preferredLanguage == null) {
            preferredLanguage = Locale.getDefault().getLanguage().toLowerCase();
        }

        if (preferredLanguage == null)
            return 0;

        // Codes run es 0, en 1, fr 2, it 3, pt 4, ca 5, tr 6, el 7. Any other language falls back
        // to 0, the same as Spanish, so a German device gets 0.
        if (preferredLanguage.equals("es"))
            return 0;
        if (preferredLanguage.equals("en"))
            return 1;
        if (preferredLanguage.equals("fr"))
            return 2;
        if (preferredLanguage.equals("it"))
            return 3;
        if (preferredLanguage.equals("pt"))
            return 4;
        if (preferredLanguage.equals("ca"))
            return 5;
        if (preferredLanguage.equals("tr"))
            return 6;
        if (preferredLanguage.equals("el"))
            return 7;

        return 0;
    }
}
