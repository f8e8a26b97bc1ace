/*
 * Suspends until helper.K().C() completes and returns nothing.
 */
package com.telriro.premiumhelper

internal suspend fun notifyProcessStart(helper: PremiumHelper) {
    helper.K().C()
}
