package com.zallaNix.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class DateUtil {

    /**
     * Reads an "H:mm" time of day (e.g. "9:5" or "13:05"); null when it does not parse.
     */
    public static Date parseDate(String time) {
        try {
            return new SimpleDateFormat("H:mm").parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True while the time of a "Name,H:mm" entry on the given yyyy-MM-dd date is still ahead of
     * now.
     */
    public static boolean compareTime(String entry, String date) {
        StringTokenizer tokens = new StringTokenizer(entry, ",");
        tokens.nextToken();
        String time = tokens.nextToken();
        try {
            Date prayerTime = new SimpleDateFormat("yyyy-MM-dd H:mm").parse(date + " " + time);
            return prayerTime.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
