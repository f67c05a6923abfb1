/*
 * Holds the server base address in one lazily created shared instance, persisted under key "ip" in
 * the private "AGRONIC.PREFS" preferences. Until load(Context) runs, currentIP() and host() return
 * the built-in default. load copies the stored value, or that same default, into memory, and setIP
 * writes both storage and memory.
 */
package com.gallalix.progres.agronic.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AgronicIPUtils {
    //Singleton
    private static AgronicIPUtils instance;
    public static AgronicIPUtils shared() {
        if (instance == null) {
            instance = new AgronicIPUtils();
        }
        return instance;
    }

    //ESTADO
    private String IP;

    //CONSTRUCTOR
    public AgronicIPUtils() {
        IP = "http://irrigation-server.example:8023/";
    }

    //METODOS

    public void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("AGRONIC.PREFS", Context.MODE_PRIVATE);
        String loadIP = prefs.getString("ip", "http://irrigation-server.example:8023/");

        IP = loadIP;
    }

    public String currentIP() {
        return IP;
    }

    public String host() {
        // The stored address must end with a slash, because the API path is appended directly to
        // it.
        return IP + "agronic/v3/";
    }

    public void setIP(Context context, String newIP) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AGRONIC.PREFS", Context.MODE_PRIVATE).edit();
        editor.putString("ip", newIP);
        // commit() writes synchronously. The in-memory IP is updated too, so currentIP() and
        // host() use the new value right away.
        editor.commit();
        IP = newIP;
    }
}
