/*
 * Closes the activity after the review flow reports which UI it used. An in-app review always
 * finishes the activity. Any other result finishes it only when helper.F().J(activity) returns
 * true. The shown flag is not read.
 */
package com.telriro.premiumhelper

import android.app.Activity
import com.telriro.premiumhelper.ui.rate.e_2

class ReviewFlowListener internal constructor(
    private val activity: Activity,
    private val helper: PremiumHelper
) : e_2.a_2 {
    override fun a(reviewUiShown: e_2.c_2, shown: Boolean) {
        if (reviewUiShown == e_2.c_2.IN_APP_REVIEW) {
            activity.finish()
        } else {
            // When J returns false, the activity stays open.
            if (helper.F().J(activity)) {
                activity.finish()
            }
        }
    }
}
