/*
 * Keeps the app-rate counters in the "cardapp" preferences file. These are app enters, sent
 * postcards, expected thresholds for both, and clicks on the later button. Counters are changed by
 * reading the current value and writing back a new one.
 */
package com.ralnodor.whatsapp.stickers.screens.rating;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

public final class AppRatePreferenceUtil {

    public final static String PREF_FILE_NAME = "cardapp";
    private final static String EXPECTED_SENT_POSTCARDS = "expected_sent_postcards";
    /**
     * The stored key text is "actual_send_postcards", which differs from the constant's name;
     * renaming it would lose saved counts.
     */
    private final static String ACTUAL_SENT_POSTCARDS = "actual_send_postcards";
    private final static String EXPECTED_APP_ENTERS = "expected_app_enters";
    private final static String ACTUAL_APP_ENTERS = "actual_app_enters";
    private final static String LATER_BUTTON_CLIKED = "later_button_clicked";

    private AppRatePreferenceUtil () {

    }

    /**
     * A null context reads as 0 without touching preferences.
     */
    public static int getActualAppEnters(Context context) {
        return context != null
                ? PreferenceUtil.getPreferences(context, PREF_FILE_NAME).getInt(ACTUAL_APP_ENTERS, 0)
                : 0;
    }

    public static int getActualSentPostcards(Context context) {
        return context != null
                ? PreferenceUtil.getPreferences(context, PREF_FILE_NAME).getInt(ACTUAL_SENT_POSTCARDS, 0)
                : 0;
    }

    /**
     * Counts clicks of the later button and reads 0 when none is stored.
     */
    public static int getAppRateClicks(Context context) {
        return PreferenceUtil.getPreferences(context, PREF_FILE_NAME).getInt(LATER_BUTTON_CLIKED, 0);
    }

    /**
     * This getter also writes. When actual enters is exactly 1, it stores an expected value of 1 +
     * 2 = 3; otherwise it returns the stored value, or 3 when nothing is stored.
     */
    public static int getExpectedAppEnters(Context context) {
        int actualAppEnters = getActualAppEnters(context);
        if (actualAppEnters == 1) setExpectedAppEnters(context, 2);
        return PreferenceUtil.getPreferences(context, PREF_FILE_NAME).getInt(EXPECTED_APP_ENTERS, 3);
    }

    public static int getExpectedSentPostcards(Context context) {
        // Reads 2 when nothing has been stored.
        return PreferenceUtil.getPreferences(context, PREF_FILE_NAME).getInt(EXPECTED_SENT_POSTCARDS, 2);
    }

    public static void iterateAppRateClicks(Context context) {
        SharedPreferences.Editor editor = PreferenceUtil.getPreferencesEditor(context, PREF_FILE_NAME);
        // Adds one to the current click count, so a stored 0 becomes 1.
        editor.putInt(LATER_BUTTON_CLIKED, getAppRateClicks(context) + 1);
        editor.apply();
    }

    public static void logAppEnters(Context context) {
        int actualAppEnters = getActualAppEnters(context);
        // Raises the enter count by one, for example from 4 to 5.
        setActualAppEnters(context, ++actualAppEnters);
    }

    public static void setActualAppEnters(Context context, int count) {
        SharedPreferences.Editor editor = PreferenceUtil.getPreferencesEditor(context, PREF_FILE_NAME);
        editor.putInt(ACTUAL_APP_ENTERS, count);
        editor.apply();
    }

    public static void setActualSentPostcards(Context context, int count) {
        if (context != null) {
            SharedPreferences.Editor editor = PreferenceUtil.getPreferencesEditor(context, PREF_FILE_NAME);
            editor.putInt(ACTUAL_SENT_POSTCARDS, count);
            editor.apply();
        }
    }

    /**
     * The stored threshold is relative to the current enter count. For example, 5 enters and a
     * value of 2 store 7.
     */
    public static void setExpectedAppEnters(Context context, int value) {
        int actualAppEnters = getActualAppEnters(context);
        SharedPreferences.Editor editor = PreferenceUtil.getPreferencesEditor(context, PREF_FILE_NAME);
        editor.putInt(EXPECTED_APP_ENTERS, actualAppEnters + value);
        editor.apply();
    }
}
