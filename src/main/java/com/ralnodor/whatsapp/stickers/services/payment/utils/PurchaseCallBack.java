/*
 * Hook that receives built acknowledgment params with their purchase; SubscriptionServiceImpl
 * implements it with its own billing client.
 */
package com.ralnodor.whatsapp.stickers.services.payment.utils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;

public interface PurchaseCallBack {

    void acknowledgePurchase(AcknowledgePurchaseParams build,
                             Purchase purchase);
}
