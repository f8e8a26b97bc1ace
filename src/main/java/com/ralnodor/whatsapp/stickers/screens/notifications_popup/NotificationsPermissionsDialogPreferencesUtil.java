/*
 * Reads and writes the popup's own preferences file: an integer display count under a fixed key,
 * and first-time flags stored under keys chosen by the caller. Every method except
 * isFirstTimeAskingPermission returns early or gives 0 when the context is null.
 */
package com.ralnodor.whatsapp.stickers.screens.notifications_popup;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

public final class NotificationsPermissionsDialogPreferencesUtil {

    private static final String DISPLAYED_COUNT_KEY = "displayed_count";

    private static final String PREF_FILE_NAME = "pref_notifications_permissions_popup";

    private NotificationsPermissionsDialogPreferencesUtil () {}

    /**
     * Stores the flag under the caller's key. isFirstTimeAskingPermission reads the same key back,
     * so a write of false marks that key as already asked.
     */
    public static void firstTimeAskingPermission(Context context, String key, boolean value) {
        if (context == null) return;
        final SharedPreferences.Editor editor = PreferenceUtil.getPreferencesEditor(context, PREF_FILE_NAME);
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static int getDisplayedCount(Context context) {
        // A null context reads as 0, so callers treat the dialog as never shown.
        if (context == null) return 0;
        final SharedPreferences preferences = PreferenceUtil.getPreferences(context, PREF_FILE_NAME);
        return preferences.getInt(DISPLAYED_COUNT_KEY, 0);
    }

    public static boolean isFirstTimeAskingPermission(Context context, String key) {
        final SharedPreferences preferences = PreferenceUtil.getPreferences(context, PREF_FILE_NAME);
        // An unset key reads as true, so each key counts as first-time until a value is written
        // for it.
        return preferences.getBoolean(key, true);
    }

    public static void setDisplayedCount(Context context, int value) {
        if (context == null) return;
        final SharedPreferences.Editor editor = PreferenceUtil.getPreferencesEditor(context, PREF_FILE_NAME);
        editor.putInt(DISPLAYED_COUNT_KEY, value);
        // apply writes to disk in the background, but later reads through SharedPreferences
        // already see the new value.
        editor.apply();
    }
}
