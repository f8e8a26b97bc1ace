/*
 * Builds a callback that ignores its argument, calls the startup tracker's u() step and then
 * helper.q().e(), and stores the current epoch milliseconds under toto_get_config_timestamp
 * through helper.R().K.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

// Timestamp callback
private fun configTimestampCallback(helper: PremiumHelper): (Any?) -> Unit {
    return {
        StartupPerformanceTracker.b
            .a().u()
        helper.q().e()
        helper.R().K(
            "toto_get_config_timestamp",
            System.currentTimeMillis()
        )
    }
}
