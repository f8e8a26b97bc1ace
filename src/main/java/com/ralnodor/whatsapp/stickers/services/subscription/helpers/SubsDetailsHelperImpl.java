/*
 * Queries the billing library for the SKUs in the stored params, caches the returned details in
 * the shared SubscriptionConsts map, then opens the subscription screen through the navigation
 * callback. All inputs are fixed at construction; clientIsReady guards the query, and the async
 * callback clears the open-subscription-view running flag whatever the response code.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.helpers;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionsData;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionConst;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubscriptionConsts;
import com.ralnodor.whatsapp.stickers.util.CrashlyticUtil;

import java.util.List;

public class SubsDetailsHelperImpl implements SubsDetailsHelper {
    private String type;
    private SkuDetailsParams opt;
    private SubscriptionsData data;
    private BillingClient billingClient;
    private NavigationCallback callBack;

    public SubsDetailsHelperImpl(String type,
                                 SkuDetailsParams opt,
                                 SubscriptionsData data,
                                 BillingClient billingClient,
                                 NavigationCallback callBack) {
        this.type = type;
        this.opt = opt;
        this.data = data;
        this.billingClient = billingClient;
        this.callBack = callBack;
    }

    /**
     * Skipped silently when no callback was given.
     */
    private void goToSubscription() {
        if (callBack != null) {
            callBack.goToSubscription(type, data);
        }
    }

    @Override
    public boolean clientIsReady() {
        return billingClient != null && billingClient.isReady();
    }

    @Override
    public void initSubscriptionsDetails() {
        if (clientIsReady()) {
            // When the client is not ready nothing runs: the running flag is not cleared here and
            // no navigation happens.
            billingClient.querySkuDetailsAsync(opt, (BillingResult result, List<SkuDetails> list) -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Each detail is stored under its SKU, replacing any earlier entry for the
                    // same SKU, so the map is already filled when goToSubscription runs.
                    for (SkuDetails details : list) {
                        SubscriptionConsts.SUBSCRIPTIONS_DETAILS.put(details.getSku(), details);
                    }
                } else {
                    CrashlyticsUtils.log(
                            CrashlyticUtil.getErrorTmpMsg(
                                    "payment",
                                    result.getResponseCode(),
                                    result.getDebugMessage()
                            ));
                }

                // Runs after both success and failure, so a failed query still ends the running
                // state and still navigates.
                SubscriptionConst.setOpenSubsViewIsRunning(false);

                goToSubscription();
            });
        }
    }
}
