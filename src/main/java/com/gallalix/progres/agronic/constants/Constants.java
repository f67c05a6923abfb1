/*
 * Holds app-wide keys, notification channel ids, a vibration pattern and plot type codes as static
 * members.
 */
package com.gallalix.progres.agronic.constants;

public class Constants {
    public static String PLOT_ID = "plot_id";
    public static int SECTORS_SECTOR_SELECTED = 1;
    public static String PREFS_UUID = "PREFS_UUID";
    public static final String APP = "AGRONIC";
    public static final String WANTS_RENAME = "wants_rename";
    public static final String WANTS_COORDINATES = "wants_coordinates";
    public static final String WANTS_CONFIG_EVENTS = "wants_config_events";
    public static String WANTS_SECTOR = "wants_sector";
    /**
     * Not final, so its value can be reassigned at runtime and is then shared by every reader in
     * the process.
     */
    public static String USERNAME = "";

    /**
     * In the platform's vibration pattern format this reads as no delay, then 250 ms on, 250 off
     * and 250 on.
     */
    public static final long[] DEFAULT_VIBRATE_PATTERN = {0, 250, 250, 250};

    public static final String NOTIFICATION_EMERGENCY_CHANNEL_ID = "AGRONIC_NOTI_ALARM";
    public static final String NOTIFICATION_DEFAULT_CHANNEL_ID = "AGRONIC_NOTI_NORMAL";

    /**
     * The no-argument methods return a plot type code. The boolean overloads compare against the same
     * literal, so change both forms together.
     */
    public static int is7000() {return 5;}
    public static int is5500() {return 6;}
    public static int is4000() {return 2;}
    public static boolean is4000(int plotType) {return plotType == 2;}
    public static int isBIT() {return 4;}
    public static boolean isBIT(int plotType) {return plotType == 4;}
    public static int is2500() {return 3;}
    public static boolean is2500(int plotType) {return plotType == 3;}
}
