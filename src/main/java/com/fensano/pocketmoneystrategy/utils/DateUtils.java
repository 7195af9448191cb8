/*
 * Converts between date text and Unix seconds, using the default time zone and a new
 * SimpleDateFormat on every call.
 */
package com.fensano.pocketmoneystrategy.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Unix seconds of dateTime read with pattern; 0 if it can't be read. */
    public static int getTimestamp(String dateTime, String pattern) {
        try {
            // Milliseconds are divided by 1000 and then cast to int, so "1970-01-01 00:01:00" read
            // in a UTC default zone gives 60.
            return (int) (new SimpleDateFormat(pattern).parse(dateTime).getTime() / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Formats a Unix time given in seconds. */
    public static String paserTime(String seconds, String pattern) {
        // Seconds are multiplied by 1000 for Date, so "60" formats the instant one minute after
        // the epoch.
        return new SimpleDateFormat(pattern).format(new Date(StringUtils.toLong(seconds) * 1000));
    }
}
