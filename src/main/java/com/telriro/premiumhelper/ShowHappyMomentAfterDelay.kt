package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

/**
 * Runs the happy moment flow after waiting [delayMillis].
 *
 * @param activity The activity passed on to the happy moment flow.
 */
internal suspend fun showHappyMomentAfterDelay(
    delayMillis: Int,
    helper: PremiumHelper,
    activity: AppCompatActivity,
    index: Int,
    onShown: () -> Unit
) {
    // Negative or zero delays return immediately, so h() runs at once.
    delay(delayMillis.toLong())

    helper.i().h(activity, index, onShown)
    // n(false) runs one second after h() returns, whether or not onShown has run.
    delay(1_000)
    helper.J().n(false)
}
