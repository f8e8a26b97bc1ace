/*
 * Builds a callback that ignores its argument, calls the startup tracker's u() step and then
 * clears a flag shared with the caller.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.p_2
import kotlin.jvm.internal.Ref

// Toto config fetch callback
private fun configFetchedCallback(fetched: Ref.BooleanRef): (p_2.b_2) -> Unit {
    return {
        StartupPerformanceTracker.b.a().u()
        // This writes into the caller's BooleanRef, so the caller reads false once the callback
        // has run.
        fetched.element = false
    }
}
