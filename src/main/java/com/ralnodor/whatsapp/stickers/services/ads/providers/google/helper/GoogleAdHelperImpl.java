/*
 * Implements GoogleAdHelper using the system activity service and the shared AdsUtil provider
 * check.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import android.app.ActivityManager;
import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdsUtil;

public class GoogleAdHelperImpl implements GoogleAdHelper {
    public String getProcessName(Context context) {
        if (context == null) {
            return null;
        }

        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Picks the running process whose pid equals this process's own pid; the result is null
        // when context is null or no entry matches.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }

    public boolean isAdMob(String mode) {
       // A null mode returns false before reaching AdsUtil, which checks it against the ad_mob
       // provider name.
       return mode != null && AdsUtil.isAdProvider(mode, "ad_mob");
    }
}
