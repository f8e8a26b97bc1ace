/*
 * Implements PaymentService over the Play Billing library without holding state of its own.
 * Response-code predicates compare against BillingResponseCode constants. Purchase checks first
 * call queryPurchases, which needs a ready client. Each purchase then goes through
 * acknowledgePurchase, which hands matching purchases to the caller's PurchaseCallBack to
 * acknowledge.
 */
package com.ralnodor.whatsapp.stickers.services.payment;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchaseState;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralnodor.whatsapp.stickers.services.payment.utils.PaymentUtil;
import com.ralnodor.whatsapp.stickers.services.payment.utils.PurchaseCallBack;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PaymentServiceImpl implements PaymentService {


  @Override
  public boolean alreadyPurchased(int resCode) {
    return resCode == BillingResponseCode.ITEM_ALREADY_OWNED;
  }

  @Override
  public SkuDetailsParams buildOpt(List<String> ids, String prodType) {
    return SkuDetailsParams.newBuilder()
        .setSkusList(ids)
        .setType(prodType)
        .build();
  }

  /**
   * Does nothing when the client or activity is null or the SKU is absent from the map. The map
   * itself must be non-null.
   */
  @Override
  public void buy(Activity activity, BillingClient billingClient,
      String skuId, Map<String, SkuDetails> skuDetails) {
    if (billingClient != null && activity != null) {
      SkuDetails skuDetail = skuDetails.get(skuId);
      if (skuDetail != null) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetail)
            .build();
        billingClient.launchBillingFlow(activity, flowParams);
      }
    }
  }

  @Override
  public String getPurchasePrice(String skuID, Map<String, SkuDetails> skuDetails) {
    // An empty or null id yields "" without touching the map. Otherwise the possibly null
    // SkuDetails goes straight to PaymentUtil.getPrice.
    return StringUtil.isNotNullOrEmpty(skuID)
        ? PaymentUtil.getPrice(skuDetails.get(skuID))
        : "";
  }

  @Override
  public boolean hasError(int resCode) {
    // SERVICE_DISCONNECTED and SERVICE_UNAVAILABLE count as errors here and also satisfy
    // isDisconnected and serviceUnavailable. Callers that branch on these codes must decide which
    // check comes first. OK, USER_CANCELED and ITEM_ALREADY_OWNED are not errors.
    return resCode == BillingResponseCode.ERROR
        || resCode == BillingResponseCode.DEVELOPER_ERROR
        || resCode == BillingResponseCode.SERVICE_UNAVAILABLE
        || resCode == BillingResponseCode.SERVICE_DISCONNECTED
        || resCode == BillingResponseCode.SERVICE_TIMEOUT
        || resCode == BillingResponseCode.ITEM_UNAVAILABLE;
  }

  @Override
  public boolean isCanceled(int resCode) {
    return resCode == BillingResponseCode.USER_CANCELED;
  }

  @Override
  public boolean isDisconnected(int resCode) {
    return resCode == BillingResponseCode.SERVICE_DISCONNECTED;
  }

  @Override
  public boolean isSuccess(int resCode) {
    return resCode == BillingResponseCode.OK;
  }

  @Override
  public boolean purchasedInApp(BillingClient billingClient, String prodId,
      String prodType, PurchaseCallBack callback) {
    List<Purchase> purchases = queryPurchases(billingClient, prodType);
    if (purchases != null) {
      // Purchases are acknowledged in order only up to the first match. With purchases [A, B, C]
      // and prodId B, A and B go to acknowledgePurchase, the method returns true, and C is never
      // visited.
      for (Purchase purchase : purchases) {
        acknowledgePurchase(prodType, purchase, callback);
        // Only the first SKU of each purchase is compared. TextUtils.equals treats two nulls as
        // equal.
        if (TextUtils.equals(prodId, ListUtil.getFirst(purchase.getSkus()))) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public List<Purchase> queryPurchases(BillingClient billingClient, String prodType) {
    // The result is never null: a null client, a client that is not ready, or a null list all give
    // an immutable empty list.
    List<Purchase> purchases = billingClient != null && billingClient.isReady()
        ? billingClient.queryPurchases(prodType).getPurchasesList()
        : Collections.emptyList();

    return purchases == null ? Collections.emptyList() : purchases;
  }

  @Override
  public boolean serviceUnavailable(int resCode) {
    return resCode == BillingResponseCode.SERVICE_UNAVAILABLE;
  }

  @Override
  public void showErrorToast(String err, Activity activity) {
    // The error string is passed through TranslatesUtil before display, so it acts as a
    // translation key.
    Toast.makeText(activity, TranslatesUtil.translate(err, activity), Toast.LENGTH_LONG).show();
  }

  @Override
  public boolean subscribed(BillingClient billingClient, String prodType,
      PurchaseCallBack callback) {
    List<Purchase> purchases = queryPurchases(billingClient, prodType);
    for (Purchase purchase : purchases) {
      acknowledgePurchase(prodType, purchase, callback);
    }
    // Counts purchases in any state, so a pending purchase also makes this true even though
    // acknowledgePurchase skips it.
    return !purchases.isEmpty();
  }

  @Override
  public boolean subscriptionIsSupported(BillingClient billingClient) {
    // A null client reports unsupported instead of throwing.
    return billingClient != null &&
        billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
            .getResponseCode() == BillingResponseCode.OK;
  }

  @Override
  public void acknowledgePurchase(String payType, Purchase purchase, PurchaseCallBack callback) {
    // Only purchased, unacknowledged purchases qualify. Pending or already acknowledged ones are
    // skipped. The actual acknowledge call is left to the callback, which receives the token
    // params and the purchase.
    if (purchase != null &&
        purchase.getPurchaseState() == PurchaseState.PURCHASED &&
        !purchase.isAcknowledged()) {
      callback.acknowledgePurchase(
          AcknowledgePurchaseParams.newBuilder()
              .setPurchaseToken(purchase.getPurchaseToken())
              .build(),
          purchase);
    }
  }
}
