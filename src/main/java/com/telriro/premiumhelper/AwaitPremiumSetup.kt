/*
 * Awaits helper.s() and then helper.t(), so the second starts only after the first finishes.
 */
package com.telriro.premiumhelper

internal suspend fun awaitPremiumSetup(helper: PremiumHelper) {
    helper.s()
    helper.t()
}
