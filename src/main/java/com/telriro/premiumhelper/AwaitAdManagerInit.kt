/*
 * Returns at once when helper.L().i(kc.b_2.w0) is true; otherwise it logs under STARTUP_LOGS and
 * suspends on helper.F().S().
 */
package com.telriro.premiumhelper

internal suspend fun awaitAdManagerInit(helper: PremiumHelper) {
    if (!helper.L().i(kc.b_2.w0)) {
        pg.a_2.h("STARTUP_LOGS").a("AdManager async init disabled. Waiting for initialization to complete")
        helper.F().S()
    }
}
