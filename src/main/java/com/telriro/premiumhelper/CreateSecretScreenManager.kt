/*
 * Awaits helper.z() and then helper.J().i() in that order, and only then builds a
 * PhSecretScreenManager from helper.g(), n() and p().
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.ui.settings.secret.PhSecretScreenManager

internal suspend fun createSecretScreenManager(helper: PremiumHelper): PhSecretScreenManager {
    helper.z()
    helper.J().i()

    return PhSecretScreenManager(
        helper.g(),
        helper.n(),
        helper.p(),
    )
}
