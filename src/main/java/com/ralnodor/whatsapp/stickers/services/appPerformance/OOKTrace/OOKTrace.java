/*
 * Pairs a Firebase performance Trace, fixed at construction, with a boxed hasStop flag that
 * setHasStop can change later; because the flag is a Boolean it may be null.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance.OOKTrace;

import com.google.firebase.perf.metrics.Trace;

public class OOKTrace {
    private Trace trace;
    private Boolean hasStop;

    public OOKTrace(Trace trace, Boolean hasStop) {
        this.trace = trace;
        this.hasStop = hasStop;
    }

    public Trace getTrace() {
        return trace;
    }

    public Boolean hasStop() {
        return hasStop;
    }

    public void setHasStop(Boolean hasStop) {
        this.hasStop = hasStop;
    }
}
