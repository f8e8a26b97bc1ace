/*
 * Suspends on helper.x() and passes its Boolean result back to the caller unchanged.
 */
package com.telriro.premiumhelper

internal suspend fun totoConfigTask(helper: PremiumHelper): Boolean {
    return helper.x()
}
