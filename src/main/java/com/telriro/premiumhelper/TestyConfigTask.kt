/*
 * Suspends until helper.w() completes. Any exception it throws reaches the caller.
 */
package com.telriro.premiumhelper

internal suspend fun testyConfigTask(helper: PremiumHelper) {
    helper.w()
}
