package com.gallalix.progres.agronic.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Utility to handle chart auto-scaling preferences
 */
public class ChartPreferencesManager {

    /**
     * Hold the values from the last getPreferences call that returned true, shared by every chart.
     * A false return leaves them unchanged, and they are 0 before any load.
     */
    private static float max;
    private static float min;

    /**
     * Store chart scaling values in shared preferences
     * @param id Panel id
     * @param type Chart type
     * @param isGeneral Whether it is general or per sensor
     * @param max Max value
     * @param min Min value
     * @param sensorID Sensor id
     */
    public static void setPreferences(int id, int type, boolean isGeneral, float max, float min, int sensorID, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        if(isGeneral) {
            editor.putString("ChartPreference-" + id + "-" + type + "-true", max + "#" + min);
        } else {
            editor.putString("ChartPreference-" + id + "-" + type + "-false-" + sensorID, max + "#" + min);
        }

        // commit writes synchronously, so an immediate getPreferences sees the new value.
        editor.commit();
    }

    /**
     * Fetch scaling values from shared preferences
     * @param id Panel id
     * @param type Chart type
     * @param isGeneral Whether it is general or per sensor
     * @param sensorID Sensor id (if needed)
     * @return Whether scaling values for general or for this sensor have ever been defined
     */
    public static boolean getPreferences(int id, int type, boolean isGeneral, int sensorID, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        if(isGeneral) {
            if(!preferences.getString("ChartPreference-" + id + "-" + type + "-true", "").equalsIgnoreCase("")) {
                String[] values = preferences.getString("ChartPreference-" + id + "-" + type + "-true", "").split("#");
                max = Float.parseFloat(values[0]);
                min = Float.parseFloat(values[1]);
                return true;
            }
        } else {
            if(!preferences.getString("ChartPreference-" + id + "-" + type + "-false-" + sensorID, "").equalsIgnoreCase("")) {
                String[] values = preferences.getString("ChartPreference-" + id + "-" + type + "-false-" + sensorID, "").split("#");
                max = Float.parseFloat(values[0]);
                min = Float.parseFloat(values[1]);
                return true;
            }
        }

        return false;
    }

    public static float getMax() {
        return max;
    }

    public static float getMin() {
        return min;
    }
}
