/*
 * Converts between seconds, minutes and clock-style strings, and builds labels for recent days
 * from the current device time. The numeric helpers are plain integer arithmetic, so negative
 * inputs follow Java's truncating division and remainder. The string parsers expect "a:b" text and
 * throw on anything else. The day helpers use Joda-Time for date arithmetic and return arrays
 * ordered oldest first.
 */
package com.gallalix.progres.agronic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {
    public static String[] previousSevenDaysNames(String language) {
        Locale locale = new Locale(language);

        String[] lastSevenDays = new String[7];
        DateTime todayTime = new DateTime();

        for (int i = 0; i < 7; i++) {
            // Index 6 holds today and index 0 holds six days back, because the array is filled
            // from the end while the date steps backwards.
            lastSevenDays[6-i] = new SimpleDateFormat("EEE", locale).format(todayTime.toDate());
            todayTime = todayTime.minusDays(1);
        }

        return lastSevenDays;
    }

    public static String[] previousSevenDaysNumbers() {
        String[] lastSevenDays = new String[7];
        DateTime todayTime = new DateTime();

        for (int i = 0; i < 7; i++) {
            // Gives the day of month without padding, such as "5" rather than "05".
            lastSevenDays[6-i] = todayTime.dayOfMonth().getAsShortText();
            todayTime = todayTime.minusDays(1);
        }

        return lastSevenDays;
    }

    public static String dayAgo(int days) {
        return dayAgo(days, "dd/MM/yyyy");
    }

    public static String dayAgo(int days, String format) {
        DateTime time = new DateTime();
        // A days value of 0 means today, and a negative value gives a future date.
        time = time.minusDays(days);
        DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
        String formattedTime = formatter.print(time);
        return formattedTime;
    }

    /*
     @param time in seconds
     @return minutes between 0-59
    */
    public static int minutesInSeconds(int time) {
        // 3725 seconds is 62 minutes, which wraps to 2.
        int minutes = (time / 60) % 60;
        return minutes;
    }

    public static int hoursInSeconds(int time) {
        // Hours do not wrap at 24: 90000 seconds gives 25.
        int hour = time / 3600;
        return hour;
    }

    public static int minutesInMinutes(int minutes) {
        int minute = minutes % 60;
        return minute;
    }

    public static int hoursInMinutes(int minutes) {
        int hours = minutes / 60;
        return hours;
    }

    /*
        @param time in seconds
        @return time in format HH:mm
    */
    public static String secondsToHHMM(int seconds) {
        int hours = seconds / 3600;
        // Gives the whole minutes past the hour as a negative difference, which is then flipped.
        // For 3720 seconds, hours is 1 and 60 - 62 = -2, so the result is "01:02".
        int minutes = hours * 60 - (seconds / 60);
        if(minutes<0)
            minutes = minutes*-1;
        String formattedHours = String.format(Locale.getDefault(), "%02d:%02d", hours, minutes);
        return formattedHours;
    }

    /*
        @param time in minutes
        @return time in format HH:mm
    */
    public static String minutesToHHMM(int minutes) {
        int resultHours = minutes / 60;
        // 125 gives "02:05"; more than 99 hours prints with more digits.
        int resultMinutes = minutes % 60;
        String formattedHours = String.format(Locale.getDefault(),"%02d:%02d", resultHours, resultMinutes);
        return formattedHours;
    }

    /*
        @param time in minutes
        @return time in format HHh MMmin
    */
    public static String minutesToHH_MM(int minutes) {
        int resultHours = minutes / 60;
        // 125 gives "02h 05min".
        int resultMinutes = minutes % 60;
        String formattedHours = String.format(Locale.getDefault(),"%02dh %02dmin", resultHours, resultMinutes);
        return formattedHours;
    }

    public static int minutesInHHMM(String time) {
        String[] hourMinutes = time.split(":");
        // "01:30" gives 90. A string without a colon throws ArrayIndexOutOfBoundsException, and
        // non-numeric parts throw NumberFormatException.
        return Integer.valueOf(hourMinutes[0])*60 + Integer.valueOf(hourMinutes[1]);
    }

    public static int secondsInFertilizerHHMMFormat(String time) {
        String[] minutesSeconds = time.split(":");
        // Reads the text as hours and minutes, the same as secondsInHHMM: "01:30" gives 5400.
        return Integer.valueOf(minutesSeconds[0])*3600 + Integer.valueOf(minutesSeconds[1])*60;
    }

    public static int secondsInHHMM(String time) {
        String[] minutesSeconds = time.split(":");
        return Integer.valueOf(minutesSeconds[0])*3600 + Integer.valueOf(minutesSeconds[1])*60;
    }

    /*
        @param time in seconds
        @return time in mm'ss''
     */
    public static String secondsToMS(int seconds) {
        // Integer division already truncates, so the floor leaves the value unchanged. 125 gives
        // "2' 5''", the form that StringUtils.mmssUnits splits back apart.
        int minutes =(int) Math.floor((seconds / 60));
        int sec = (seconds % 60);
        String formattedTime = String.format("%d' %d''", minutes, sec);
        return formattedTime;
    }

    /*
        @param time in minutes
        @return time as hours' minutes''
    */
    public static String minutesToMS(int minutes) {
        // Uses the same quote notation but over hours and minutes: 125 minutes gives "2' 5''".
        int result1 = minutes / 60;
        int result2 = minutes % 60; //With modulo arithmetic

        String formattedTime = String.format("%d' %d''", result1, result2);
        return formattedTime;
    }

    public static String getDateFormat(String date) {
        if (date != null) {

            SimpleDateFormat from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            SimpleDateFormat to = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");   // 24 hour

            try {

                // Reorders the fields to day-month-year and keeps the 24-hour time. A parse
                // failure prints the stack trace and falls through to the empty string, and null
                // input also returns the empty string.
                return to.format(from.parse(date));

            } catch (ParseException e) {

                e.printStackTrace();

            }
        }
        return "";
    }

    public static String getDateFormat(String date, String sourceFormat, String targetFormat) {
        if (date != null) {

            // Patterns follow SimpleDateFormat rules in the default locale; an invalid pattern
            // throws IllegalArgumentException here instead of returning "".
            SimpleDateFormat from = new SimpleDateFormat(sourceFormat);

            SimpleDateFormat to = new SimpleDateFormat(targetFormat);

            try {

                return to.format(from.parse(date));

            } catch (ParseException e) {

                e.printStackTrace();

            }
        }
        return "";
    }

    /*
        @param time in hh mm
        @return String time in HH:mm
    */
    public static String setTimeHHMM(int hourOfDay, int minute) {
        // 9 and 5 give "09:05".
        String hour = String.format("%02d:%02d", hourOfDay, minute);
        return hour;

    }

    public static String setTimeMMSS(int time) {
        int minutes = (int) Math.floor((time / 60));
        int seconds = time % 60; //With modulo arithmetic

        // 125 gives "2 min 5 seg".
        String formattedTime = String.format("%d min %d seg", minutes, seconds);
        return formattedTime;

    }

    public static int getMMfromSS(int ss) {
        return ss / 60;
    }

    public static int getSSfromSS(int ss) {
        return ss % 60;
    }

    public static int getSSfromMMSS(int mm, int ss) {
        // Inverse of getMMfromSS and getSSfromSS: 125 splits into 2 and 5, and 2 with 5 gives back
        // 125.
        return mm*60 + ss;
    }
}
