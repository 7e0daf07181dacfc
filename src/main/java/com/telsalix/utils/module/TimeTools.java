package com.telsalix.utils.module;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Dates of the server ("yyyy-MM-dd HH:mm:ss") and countdown texts.
 */
public class TimeTools {

    /** The date in milliseconds, 0 when the text is no such date. */
    public static long dateToStamp(String date) {
        try {
            // A new format is made per call because SimpleDateFormat is not safe to share between
            // threads. The text is read in the device's time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A duration as "HH:mm:ss", e.g. 3725000 ms is "01:02:05". */
    public static String getCountTimeByLong(long millis) {
        long seconds = millis / 1000;
        // Hours do not wrap at 24: 90000000 ms is "25:00:00". Milliseconds below a second are
        // dropped.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
