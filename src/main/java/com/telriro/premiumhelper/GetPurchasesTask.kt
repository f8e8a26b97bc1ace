/*
 * Suspends until helper.u() completes. Any exception it throws reaches the caller.
 */
package com.telriro.premiumhelper

internal suspend fun getPurchasesTask(helper: PremiumHelper) {
    helper.u()
}
