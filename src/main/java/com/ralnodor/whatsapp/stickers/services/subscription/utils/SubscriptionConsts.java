/*
 * Shared static subscription state: a field name, the subscribed flag and a SKU-to-details map
 * that SubsDetailsHelperImpl fills.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.utils;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;
import java.util.Map;

public class SubscriptionConsts {
    public static final String SUBSCRIPTION_FIELD = "SUBSCRIPTION";
    /**
     * Mirrors SubsPreferenceUtil.isSubscribed(); SubsPreferenceUtil sets it with its own value.
     */
    public static boolean SUBSCRIBED = false;
    public static Map<String, SkuDetails> SUBSCRIPTIONS_DETAILS = new HashMap<>();
}
