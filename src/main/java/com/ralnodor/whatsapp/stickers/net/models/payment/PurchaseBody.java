/*
 * Serves as the JSON request body for a purchase, with Gson field names set by @SerializedName.
 * The initBody factories copy values from a Play Billing Purchase. The second factory then
 * replaces the acknowledged flag with the caller's value.
 */
package com.ralnodor.whatsapp.stickers.net.models.payment;

import com.android.billingclient.api.Purchase;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

public class PurchaseBody {

  @SerializedName("developerPayload")
  @Expose
  private String developerPayload;
  @SerializedName("orderId")
  @Expose
  private String orderId;
  @SerializedName("originalJson")
  @Expose
  private String originalJson;
  @SerializedName("packageName")
  @Expose
  private String packageName;
  @SerializedName("state")
  @Expose
  private Integer state;
  @SerializedName("time")
  @Expose
  private Long time;
  @SerializedName("token")
  @Expose
  private String token;
  @SerializedName("signature")
  @Expose
  private String signature;
  @SerializedName("sku")
  @Expose
  private String sku;
  @SerializedName("isAutoRenewing")
  @Expose
  private Boolean isAutoRenewing;
  @SerializedName("isAcknowledged")
  @Expose
  private Boolean isAcknowledged;

  public PurchaseBody(String developerPayload, String orderId, String originalJson, String packageName, Integer state, Long time,
      String token, String signature, String sku, Boolean isAutoRenewing, Boolean isAcknowledged) {
    this.developerPayload = developerPayload;
    this.orderId = orderId;
    this.originalJson = originalJson;
    this.packageName = packageName;
    this.state = state;
    this.time = time;
    this.token = token;
    this.signature = signature;
    this.sku = sku;
    this.isAutoRenewing = isAutoRenewing;
    this.isAcknowledged = isAcknowledged;
  }

  /**
   * Fills originalJson with null, so that field is never sent from this factory. Only the first
   * SKU, picked by ListUtil.getFirst, goes into sku, so a purchase with several SKUs reports just
   * one.
   */
  public static PurchaseBody initBody(Purchase purchase) {
    return new PurchaseBody(purchase.getDeveloperPayload(), purchase.getOrderId(), null, purchase.getPackageName(),
        purchase.getPurchaseState(), purchase.getPurchaseTime(), purchase.getPurchaseToken(), purchase.getSignature(),
        ListUtil.getFirst(purchase.getSkus()), purchase.isAutoRenewing(), purchase.isAcknowledged());
  }

  /**
   * The caller's flag replaces the one copied from the purchase. For example, a purchase whose
   * isAcknowledged() returns false, built with isAcknowledged true, produces a body with true.
   */
  public static PurchaseBody initBody(Purchase purchase, boolean isAcknowledged) {
    PurchaseBody body =  initBody(purchase);
    body.setAcknowledged(isAcknowledged);
    return body;
  }

  public void setAcknowledged(Boolean acknowledged) {
    isAcknowledged = acknowledged;
  }
}
