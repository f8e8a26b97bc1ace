/*
 * Keeps a per-key cooldown flag: setTimer marks a key not ready and posts a task that sets it
 * ready again after 40000 ms, while isTimeToShow treats keys never timed as ready.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class AdsTimerHelperImpl implements AdsTimerHelper {
    private Map<String, Boolean> isTimeToShow = new HashMap<>();

    private Runnable setRunnableTimer(final String key) {
        return () -> {
            if (key != null) {
                isTimeToShow.put(key, true);
            }
        };
    }

    @Override
    public boolean isTimeToShow(String key) {
        final Boolean isTime = isTimeToShow.get(key);
        return isTime != null ? isTime : true;
    }

    @Override
    public void setTimer(String key) {
        // The no-argument Handler uses the calling thread's Looper, so setTimer needs a Looper
        // thread such as the main thread.
        final Handler handler = new Handler();
        isTimeToShow.put(key, false);
        handler.postDelayed(setRunnableTimer(key), 40000);
    }
}
