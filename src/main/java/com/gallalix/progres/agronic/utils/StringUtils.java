/*
 * Strips unit symbols and punctuation from formatted values, splits quote-style durations into
 * parts, and renders HTML text as Spanned.
 */
package com.gallalix.progres.agronic.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class StringUtils {

    public static String cleanString(String value) {
        // Order matters: "1,250 l/ha" loses the comma, then every letter l, then spaces, then "ha"
        // and the slash, leaving "1250". Any minus sign is removed as well.
        return value.replace(",", "").replace("l", "").trim()
                .replace(" ", "").replace("%", "").replace("-", "")
                .replace("'","").replace("\"", "").replace("m3", "")
                .replace("ha", "").replace("/", "");
    }

    public static String cleanWithSpaceString(String value) {
        return value.replace(",", "").replace("l", "").trim()
                .replace("%", "").replace("-", "")
                .replace("'","").replace("\"", "").replace("m3", "");
    }

    public static String onlyNumbers(String value) {
        // Also removes the spaces and colons that cleanWithSpaceString keeps, so "01:30" becomes
        // "0130".
        return cleanWithSpaceString(value).replaceAll(" ", "").replaceAll(":","");
    }

    public static String[] mmssUnits(String value) {
        // Reverses DateUtils.secondsToMS: "2' 5''" becomes ["2", "5"].
        return value.replaceAll("'", "").replaceAll("\"", "").split(" ");
    }

    public static String intString(int value) {
        return String.valueOf(value);
    }

    public static Spanned html(String text) {
        // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }
}
