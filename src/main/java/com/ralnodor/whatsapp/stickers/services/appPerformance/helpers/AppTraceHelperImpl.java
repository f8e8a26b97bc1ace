/*
 * Keeps traces by name in one static HashMap shared by every instance, so a trace set through one
 * helper is visible through any other.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance.helpers;

import com.ralnodor.whatsapp.stickers.services.appPerformance.OOKTrace.OOKTrace;

import java.util.HashMap;
import java.util.Map;

public class AppTraceHelperImpl implements AppTraceHelper {
    private static final Map<String, OOKTrace> traces = new HashMap<>();

    @Override
    public void setTrace(String traceName, OOKTrace trace) {
        // A null name is ignored, so getTrace(null) returns null; setting an existing name
        // replaces the earlier trace.
        if (traceName != null) {
            traces.put(traceName, trace);
        }
    }

    @Override
    public OOKTrace getTrace(String traceName) {
        return traces.get(traceName);
    }

    @Override
    public void deleteTrace(String traceName) {
        if (traceName != null) {
            traces.remove(traceName);
        }
    }
}
