/*
 * Joda-Time zone provider backed by the JDK's time zone data. Each lookup freezes the zone to the
 * single offset in force at that moment, so the returned zone never changes across later DST
 * transitions.
 */
package com.gallalix.progres.agronic.providers;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

public class FastDateTimeZoneProvider implements Provider {

    public static final Set<String> AVAILABLE_IDS = new HashSet<>();

    static {
        AVAILABLE_IDS.addAll(Arrays.asList(TimeZone.getAvailableIDs()));
    }

    /**
     * The offset is the raw offset plus the DST savings when now falls in daylight time, e.g. raw
     * +1h with 1h savings gives a fixed +2h; a null id gives UTC.
     */
    public DateTimeZone getZone(String timeZoneId) {
        if (timeZoneId != null) {
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
            if (timeZone != null) {
                int rawOffset = timeZone.getRawOffset();
                if (timeZone.inDaylightTime(new Date())) {
                    rawOffset += timeZone.getDSTSavings();
                }
                return DateTimeZone.forOffsetMillis(rawOffset);
            }
        }
        return DateTimeZone.UTC;
    }

    public Set getAvailableIDs() {
        return AVAILABLE_IDS;
    }
}
