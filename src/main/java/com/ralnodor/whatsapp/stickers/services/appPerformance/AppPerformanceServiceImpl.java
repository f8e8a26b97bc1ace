/*
 * Runs Firebase Performance traces behind a local config switch and stores each one in
 * AppTraceHelper under its name. Start time is recorded in a map. On stop, the elapsed
 * milliseconds go to LogUtil. startMetric and stopMetric run a key only once: a stopped trace
 * stays in the helper marked as stopped, so a later startMetric finds it and skips the key.
 * startMetricMultiple and stopMetricMultiple delete the trace on stop, so the same name can be
 * started again. The screen-to-key methods read MainConfigs' current fragment name.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance;

import android.content.Context;

import com.google.firebase.perf.metrics.Trace;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.appPerformance.OOKTrace.OOKTrace;
import com.ralnodor.whatsapp.stickers.services.appPerformance.helpers.AppTraceHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

import com.ralnodor.whatsapp.stickers.MainConfigs;

import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;

import com.google.firebase.perf.FirebasePerformance;

public final class AppPerformanceServiceImpl
        implements AppPerformanceService {

    private final AppTraceHelper traceHelper;
    private final Context context;
    private final ActivityLogDAO dao;
    /**
     * Maps trace name to its start time in milliseconds. Entries are written on each start and
     * read on each stop.
     */
    private final Map<String, Long> timestamp = new HashMap<>();

    public AppPerformanceServiceImpl(AppTraceHelper traceHelper, Context context, ActivityLogDAO dao) {
        this.traceHelper = traceHelper;
        this.context = context;
        this.dao = dao;
    }

    public void startMetric(PerformanceKeys... keys) {
        if (!isPerformanceLogActive()) return;
        if (keys.length > 0) {
            for (PerformanceKeys key : keys) {
                OOKTrace trace = traceHelper.getTrace(key.name());
                // A key is started only if the helper has no trace under its name, whether that
                // trace is running or already stopped.
                if (trace == null) {
                    startMetricMultiple(key.name());
                }
            }
        }
    }

    public void stopMetric(PerformanceKeys... keys) {
        if (!isPerformanceLogActive()) return;
        if (keys.length > 0) {
            for (PerformanceKeys key : keys) {
                if (key != null) {
                    OOKTrace trace = traceHelper.getTrace(key.name());
                    // The hasStop check makes a second stopMetric for the same key a no-op.
                    if (trace != null && !trace.hasStop()) {
                        trace.getTrace().stop();
                        trace.setHasStop(true);
                        // Stopped traces are kept so that the same key is not started again
                        traceHelper.deleteTrace(key.name());
                        traceHelper.setTrace(key.name(), trace);
                        logMetric(key.name());
                    }
                }
            }
        }
    }

    public void startMetricMultiple(String traceName) {
        if (!isPerformanceLogActive()) return;
        // Any trace already stored under this name is replaced in the helper without being
        // stopped, and its start time is overwritten.
        Trace trace = FirebasePerformance.getInstance().newTrace(traceName);
        OOKTrace ookTrace = new OOKTrace(trace, false);
        traceHelper.setTrace(traceName, ookTrace);
        trace.start();
        // The timestamp is taken after trace.start(), so the logged time covers only the traced
        // work.
        timestamp.put(traceName, System.currentTimeMillis());
    }

    public void startMetricMultiple(PerformanceKeys... keys) {
        if (!isPerformanceLogActive()) return;
        if (keys.length > 0) {
            for (PerformanceKeys key : keys) {
                startMetricMultiple(key.name());
            }
        }
    }

    public void stopMetricMultiple(String traceName) {
        if (!isPerformanceLogActive()) return;
        OOKTrace trace = traceHelper.getTrace(traceName);
        if (trace != null) {
            trace.getTrace().stop();
            // Deleting the entry here, unlike in stopMetric, lets startMetric or
            // startMetricMultiple start this name again.
            traceHelper.deleteTrace(traceName);
            logMetric(traceName);
        }
    }

    public void stopMetricMultiple(PerformanceKeys... keys) {
        // No config check here, because each name is checked in stopMetricMultiple(String).
        if (keys.length > 0) {
            for (PerformanceKeys key : keys) {
                stopMetricMultiple(key.name());
            }
        }
    }

    private boolean isPerformanceLogActive() {
        return ConfigUtil.getLocalConfig().isPerformanceLogActive();
    }

    private void logMetric(String trace) {
        Long startTime = timestamp.get(trace);
        if (startTime != null) {
            // Example: a start at 1000 ms and a stop at 1350 ms log "Time: 350". Names with no
            // recorded start are skipped.
            long time = System.currentTimeMillis() - startTime;
            LogUtil.d(trace, "Time: " + time);
        }
    }

    @Override
    public PerformanceKeys getAppLaunchKey() {
        if (MainConfigs.getCurrentFragment() != null) {
            String currentScreen = MainConfigs.getCurrentFragment();
            // Only the animations screen counts as an app-launch screen.
            if(currentScreen.equals("com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment")) {
                return PerformanceKeys.HOME_APP_LAUNCH;
            }
        }
        return null;
    }

    @Override
    public PerformanceKeys getPageLoadKey() {
        if (MainConfigs.getCurrentFragment() != null) {
            String currentScreen = MainConfigs.getCurrentFragment();
            // Any screen not listed here returns null, and the start and stop methods assume their
            // keys are not null.
            switch (currentScreen) {
                case "com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment":
                    return PerformanceKeys.HOME_PAGE_LOAD;
                case "com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment":
                    return PerformanceKeys.STICKERS_PACK_PAGE_LOAD;
                case "com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment":
                    return PerformanceKeys.STICKERS_PACKS_PAGE_LOAD;
                case "com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment":
                    return PerformanceKeys.CATEGORY_POSTCARD_PAGE_LOAD;
            }
        }
        return null;
    }
}
