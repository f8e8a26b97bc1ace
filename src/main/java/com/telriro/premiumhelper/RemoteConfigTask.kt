/*
 * Suspends until helper.v() completes. Any exception it throws reaches the caller.
 */
package com.telriro.premiumhelper

internal suspend fun remoteConfigTask(helper: PremiumHelper) {
    helper.v()
}
