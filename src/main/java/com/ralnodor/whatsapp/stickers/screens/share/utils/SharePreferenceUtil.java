/*
 * Reads and writes per-app share statistics in the "share" preference store, each key being a
 * prefix plus the app id. For app id "x", the count lives under "count-x" and the last tap time
 * under "date-x".
 */
package com.ralnodor.whatsapp.stickers.screens.share.utils;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

public class SharePreferenceUtil {
    public static long getLastClickDate(Context context, String appId) {
        return PreferenceUtil.getDate(context, "share", "date-" + appId);
    }

    public static Integer getNrOfClicks(Context context, String appId) {
        return PreferenceUtil.getInt(context, "share", "count-" + appId, false);
    }

    public static void setClickDate(Context context, String appId, long date) {
        PreferenceUtil.setDate(context, date, "share", "date-" + appId);
    }

    public static void setNrOfClicks(Context context, String str, int nrOfClicks) {
        PreferenceUtil.setInt(context, nrOfClicks, "share", "count-" + str);
    }
}
