/*
 * Routes debug output to Logcat under a tag prefixed with METRIC_FIELD. The two ad helpers build a
 * fixed-format message and pass it to d.
 */
package com.ralnodor.whatsapp.stickers.services.activitylog;

import android.util.Log;

import com.ralnodor.whatsapp.stickers.MainConfigs;

/**
 * Every method does nothing unless OOK logs are enabled in MainConfigs. d also drops a null tag or
 * message.
 */
public class LogUtil {
    public static final String METRIC_FIELD = "OOKGroup-Logs";

    public static void logException(Exception e) {
        if (MainConfigs.getEnvConfig().isOokLogsEnabled()) {
            e.printStackTrace();
        }
    }

    public static void d(String tag, String msg) {
        if (MainConfigs.getEnvConfig().isOokLogsEnabled() && tag != null && msg != null) {
            // For tag "Ads" the Logcat tag is "OOKGroup-Logs-Ads", and the message repeats the
            // tag, as in "Ads: loaded, mode x, slot y".
            Log.d(METRIC_FIELD + "-" + tag, tag + ": " + msg);
        }
    }

    public static void logSuccessToLogCat(String adFeature, String mode, String slot) {
        d(adFeature, "loaded, mode " + mode + ", slot " + slot);
    }

    public static void logErrorToLogCat(String adFeature, String mode, String slot, int code, String message) {
        d(adFeature, "failed, mode " + mode + ", slot " + slot + ", code " + code + ": " + message);
    }
}
