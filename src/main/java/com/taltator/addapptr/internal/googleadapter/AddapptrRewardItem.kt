/*
 * Adapts a name and a string amount to Google's RewardItem.
 */
package com.taltator.addapptr.internal.googleadapter

import com.google.android.gms.ads.rewarded.RewardItem

class AddapptrRewardItem(val name: String = "", value: String = "") : RewardItem {
    /**
     * Non-numeric or out-of-range text becomes 0; "5" gives 5.
     */
    private val value: Int = value.toIntOrNull() ?: 0

    override fun getAmount(): Int {
        return value
    }

    override fun getType(): String {
        return name
    }
}
