package com.ralnodor.whatsapp.stickers.services.activitylog;

import android.util.Log;

import com.ralnodor.whatsapp.stickers.MainConfigs;

/**
 * Both methods do nothing unless OOK logs are enabled in MainConfigs. d also drops a null tag or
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
            Log.d(METRIC_FIELD + "-" + tag, tag + ": " + msg);
        }
    }
}
