/*
 * Registers a shake listener only if helper.j0() and helper.F().B() are both true. Each shake
 * calls helper.F().O() only while helper.F().s() is APPLOVIN.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.ShakeDetector

internal fun enableShakeDetector(helper: PremiumHelper) {
    if (helper.j0() && helper.F().B()) {
        helper.p().k(object : ShakeDetector.b_2 {
            override fun a() {
                // The provider is read on every shake, not once at registration.
                if (helper.F().s() == kc.b_2.a_2.APPLOVIN) {
                    helper.F().O()
                }
            }
        })
    }
}
