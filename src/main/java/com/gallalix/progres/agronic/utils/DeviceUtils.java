/*
 * Reads and deletes the stored device identifier kept under Constants.PREFS_UUID in the EasyPrefs
 * store, which must be initialized before these calls. getImei returns an empty string when
 * nothing is stored.
 */
package com.gallalix.progres.agronic.utils;

import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;
import com.gallalix.progres.agronic.constants.Constants;

public class DeviceUtils {

    public static String getImei(Context context) {
        String imei = Prefs.getString(Constants.PREFS_UUID, "");
        return imei;
    }

    public static void removeImei(Context context) {
        Prefs.remove(Constants.PREFS_UUID);
    }
}
