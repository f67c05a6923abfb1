/*
 * Shared string constants: key names plus base URLs for the remote service.
 */
package com.gallalix.utils;

public class Constants
{
    public static final String PREF_TOKEN = "APP_TOKEN";
    public static final String PLOTS = "PLOTS_ID";
    public static final String CROPS = "CROPS_ID";
    public static final String CROP_SELECTED = "CROP_SELECTED";
    public static final String CROP_IMAGE_URL = "CROP_IMAGE_URL";

    // URL produccion
    public static String AGRONIC_URL = "http://api.example:8023/service/v3/";

    // URL desarrollo
    public static String AGRONIC_URL_DEV = "http://api.example:8023/service/v3/";

    /**
     * Final, so reassigning AGRONIC_URL does not change this value.
     */
    public static final String CROP_PNG_URL = "http://api.example:8023/service/v3/cultius/png/";
}
