/*
 * Contract for loading sticker SKU details through a billing client and refreshing the given
 * sticker pack adapter once they arrive.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.helpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersPackAdapter;

public interface InitPaymentHelper {

    void setStickersDetails(BillingClient billingClient,
                            SkuDetailsParams skuDetailsParams,
                            StickersPackAdapter stickersPackAdapter);
}
