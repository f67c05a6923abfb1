/*
 * Holds the app version in a process-wide static field; it stays empty until setAPPVersion is
 * called.
 */
package com.gallalix.progres.agronic.managers;

/**
 * Holds the app version
 */
public class ConstantsManager {
    private static String APP_VERSION = "";

    public static String getAPPVersion() {
        return APP_VERSION;
    }

    public static void setAPPVersion(String app) {
        APP_VERSION = app;
    }
}
