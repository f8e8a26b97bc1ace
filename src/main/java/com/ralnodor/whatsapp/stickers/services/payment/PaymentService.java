/*
 * Defines the Google Play Billing operations the app relies on. One group builds SKU queries,
 * launches purchases and reads prices. Another group reads owned purchases and sends
 * unacknowledged ones to a PurchaseCallBack. A further group of predicates classifies
 * BillingClient response codes. Implementations take the BillingClient as a parameter instead of
 * holding it, so callers own its connection lifecycle.
 */
package com.ralnodor.whatsapp.stickers.services.payment;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralnodor.whatsapp.stickers.services.payment.utils.PurchaseCallBack;

import java.util.List;
import java.util.Map;

public interface PaymentService {
  void acknowledgePurchase(String payType, Purchase purchase, PurchaseCallBack callback);

  boolean alreadyPurchased(int resCode);

  SkuDetailsParams buildOpt(List<String> id, String prodType);

  void buy(Activity activity, BillingClient billingClient, String id, Map<String, SkuDetails> skuDetails);

  String getPurchasePrice(String id, Map<String, SkuDetails> skuDetails);

  boolean hasError(int resCode);

  boolean isCanceled(int resCode);

  boolean isDisconnected(int resCode);

  boolean isSuccess(int resCode);

  /**
   * Reports whether a purchase of this product id is owned, acknowledging owned purchases along
   * the way.
   */
  boolean purchasedInApp(BillingClient billingClient, String id,
      String prodType, PurchaseCallBack callback);

  List<Purchase> queryPurchases(BillingClient billingClient, String prodType);

  boolean serviceUnavailable(int resCode);

  void showErrorToast(String errCode, Activity activity);

  /**
   * Reports whether any purchase of the given type exists, acknowledging them through the
   * callback.
   */
  boolean subscribed(BillingClient billingClient, String prodType, PurchaseCallBack callback);

  boolean subscriptionIsSupported(BillingClient billingClient);
}
