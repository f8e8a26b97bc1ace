/*
 * Static helpers that read the device clock through Calendar in the default time zone and locale.
 * They give the day of month, a one-based month, a millisecond timestamp moved by whole days, and
 * the current date and time as text.
 */
package com.ralnodor.whatsapp.stickers.util.date;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private DateUtils() {
    }

    public static int getCalendarDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCalendarMonth() {
        // Calendar.MONTH counts from 0, so the +1 turns January into 1 and December into 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static long getCurrentTimeWithBuffer(int bufferInDay) {
        Calendar cal = Calendar.getInstance();
        // A negative bufferInDay moves the timestamp back, and adding days keeps the time of day.
        cal.add(Calendar.DAY_OF_MONTH, bufferInDay);
        return cal.getTime().getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(newDate());
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(newDate());
    }

    private static Date newDate() {
        return Calendar.getInstance().getTime();
    }

}
