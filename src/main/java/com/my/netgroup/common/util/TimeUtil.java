package com.my.netgroup.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server and the screens write them: "yyyy-MM-dd" for days and
 * "yyyy-MM-dd HH:mm:ss" for moments.
 */
public class TimeUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MOMENT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The day of the date, e.g. "2020-05-01".
     */
    public static String getTime(Date date) {
        // A new format is made per call, since SimpleDateFormat keeps state and is not
        // thread-safe.
        return new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }

    public static String getTime(long millis) {
        return getTime(new Date(millis));
    }

    /**
     * The present moment, e.g. "2020-05-01 08:30:00".
     */
    public static String getNowStr() {
        return getTimeStrByLong(System.currentTimeMillis());
    }

    public static String getTimeStrByLong(long millis) {
        return new SimpleDateFormat(MOMENT, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The day part of a server time; text that is no time is returned as it is.
     */
    public static String registTimeyyyyMMdd(String time) {
        try {
            // Parsing reads only the leading day and ignores the rest, so "2020-05-01 08:30:00"
            // gives "2020-05-01". The format is lenient, so "2020-13-01" gives "2021-01-01".
            return getTime(new SimpleDateFormat(DAY, Locale.CHINA).parse(time));
        } catch (Exception e) {
            return time;
        }
    }
}
