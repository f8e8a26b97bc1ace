/*
 * Thin static helpers over Android SharedPreferences, each taking the preference file name and key
 * explicitly. A null context turns every set method into a no-op and makes every get method return
 * its default. isOverDate builds on setDate and getDate to schedule popups by storing a future
 * timestamp and comparing it with the clock.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnodor.whatsapp.stickers.util.date.DateUtils;

import java.util.Calendar;

public class PreferenceUtil {
    public final static String COMMON_PREFERENCE_KEY = "common_pref_key";
    /**
     * Returned by getInt when def is true, so callers can tell an unset key from a stored 0.
     */
    public static final int DEFAULT_INT_VALUE = -10;

    private PreferenceUtil() {

    }

    public static SharedPreferences getPreferences(Context context, String pref_name) {
        // Mode 0 is MODE_PRIVATE: the file is readable only by this app.
        return context.getSharedPreferences(pref_name, 0);
    }

    public static SharedPreferences.Editor getPreferencesEditor(Context context, String pref_name) {
        return getPreferences(context, pref_name).edit();
    }

    public static void setBoolean(Context context, boolean value, String pref_name, String key) {
        if (context != null) {
            SharedPreferences.Editor editor = getPreferencesEditor(context, pref_name);

            editor.putBoolean(key, value);

            // commit writes synchronously and blocks the caller until the file is saved; setInt
            // and setDate use apply, which updates memory at once and writes to disk later.
            editor.commit();
        }
    }

    public static boolean getBoolean(Context context, String pref_name, String key) {
        // Missing keys read as false.
        return context != null && getPreferences(context, pref_name).getBoolean(key, false);
    }

    public static String getString(Context context, String pref_name, String key) {
        String text = "";

        if (context == null) {
            return text;
        }

        if (getPreferences(context, pref_name) != null) {
            text = getPreferences(context, pref_name).getString(key, "");
        }

        return text;
    }

    public static void setString(Context context, String value, String pref_name, String key) {
        if (context != null) {
            SharedPreferences.Editor editor = getPreferencesEditor(context, pref_name);

            editor.putString(key, value);

            editor.commit();
        }
    }

    public static void setInt(Context context, int value, String pref_name, String key) {
        if (context != null) {
            SharedPreferences.Editor editor = getPreferencesEditor(context, pref_name);
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static int getInt(Context context, String pref_name, String key, boolean def) {
        int defaultValue = def ? DEFAULT_INT_VALUE : 0;

        if (context != null) {
            return getPreferences(context, pref_name).getInt(key, defaultValue);
        }

        return defaultValue;
    }

    public static void setDate(Context context, long value, String pref_name, String key) {
        if (context != null) {
            SharedPreferences.Editor editor = getPreferencesEditor(context, pref_name);
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static long getDate(Context context, String pref_name, String key) {
        // Defaults to the current time, so a missing date reads as now.
        long defaultValue = Calendar.getInstance().getTime().getTime();

        if (context != null) {
            return getPreferences(context, pref_name).getLong(key, defaultValue);
        }

        return defaultValue;
    }

    /**
     * Stores now plus the given number of days as the next date a popup may open.
     */
    public static void setOpenPopupDate(Context context, int days, String pref_name, String key) {
        setDate(context, DateUtils.getCurrentTimeWithBuffer(days), pref_name, key);
    }

    /**
     * True once the date stored under key has passed. A missing date is first stored as now plus
     * defaultBufferDays, so a negative buffer counts as passed at once.
     */
    public static boolean isOverDate(Context context, int defaultBufferDays, String pref_name, String key) {
        if (context == null) {
            return false;
        }

        // Only the first check for a key stores a date; later calls reuse it. Example: with 3
        // days, the first call stores now plus 3 days and returns false until that moment passes.
        if (!getPreferences(context, pref_name).contains(key)) {
            setOpenPopupDate(context, defaultBufferDays, pref_name, key);
        }

        // Uses <= so a date equal to now already counts as passed.
        return getDate(context, pref_name, key) <= Calendar.getInstance().getTime().getTime();
    }
}
