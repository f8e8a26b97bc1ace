/*
 * Contract for keeping traces by name: store one under a name, look it up, and remove it.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance.helpers;

import com.ralnodor.whatsapp.stickers.services.appPerformance.OOKTrace.OOKTrace;

public interface AppTraceHelper {
    void setTrace(String traceName, OOKTrace trace);
    OOKTrace getTrace(String traceName);
    void deleteTrace(String traceName);
}
