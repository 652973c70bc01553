package myyb.jxrj.com.utils;

import java.util.Calendar;

/**
 * The earliest date the date pickers offer: 2010-01-01 00:00 in the device's time zone.
 */
public class Tools {

    public static long get2010Data() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2010, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar.getTimeInMillis();
    }
}
