/*
 * Builds a handler that logs the finished contest's code and message, then runs onDone.
 */
package com.telriro.premiumhelper

import com.telriro.ads.q_2

internal fun contestDoneListener(onDone: (() -> Unit)?): (q_2.c_2) -> Unit {
    return {
        val code = it.a()
        val message = it.b()

        pg.a_2.a("On contest done. Code: $code Message: $message")

        // A null onDone is skipped, so only the log line happens.
        onDone?.invoke()
    }
}
