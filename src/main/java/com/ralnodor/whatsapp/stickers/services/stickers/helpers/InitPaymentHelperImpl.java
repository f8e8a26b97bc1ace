/*
 * Queries SKU details asynchronously, stores each result in StickersConst.STICKERS_DETAILS under
 * its SKU string, then refreshes the adapter so its rows can show them.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.helpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersPackAdapter;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersConst;

public class InitPaymentHelperImpl implements InitPaymentHelper {

    @Override
    public void setStickersDetails(BillingClient billingClient,
                                   SkuDetailsParams skuDetailsParams,
                                   StickersPackAdapter stickersPackAdapter) {
        // A null or unready client means no query and no connection attempt, so the caller must
        // connect first.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.querySkuDetailsAsync(skuDetailsParams, (billingResult, skuDetailsList) -> {
                // On any non-OK result the shared details stay as they were and the adapter is not
                // refreshed.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        StickersConst.STICKERS_DETAILS.put(skuDetails.getSku(), skuDetails);
                    }
                    stickersPackAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
