/*
 * Stores how many times the update popup was cancelled, as a long in its own SharedPreferences
 * file.
 */
package com.ralnodor.whatsapp.stickers.screens.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

public final class UpdatePopupPreferencesUtil {

    public static final String PREF_FILE_NAME = "pref_update_popup";
    public static final String CANCEL_COUNT_KEY = "cancel_count";
    public static final String UPDATE_POPUP_DATE_KEY = "update_popup_date_key";

    public static long getCancelCount(Context context) {
        SharedPreferences sharedPreferences = PreferenceUtil.getPreferences(context, PREF_FILE_NAME);
        // Returns 0 until a count has been saved.
        return sharedPreferences.getLong(CANCEL_COUNT_KEY, 0);
    }

    public static void setCancelCount(Context context, long dayCount) {
        SharedPreferences.Editor editor = PreferenceUtil.getPreferencesEditor(context, PREF_FILE_NAME);
        editor.putLong(CANCEL_COUNT_KEY, dayCount);
        // apply() makes the value readable in memory at once, but the write to disk happens
        // asynchronously.
        editor.apply();
    }
}
