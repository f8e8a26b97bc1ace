/*
 * Declares logging hooks for billing events: connection errors, disconnects, purchases and
 * acknowledgements. Each hook takes an input string alongside the related BillingResult or
 * Purchase.
 */
package com.ralnodor.whatsapp.stickers.services.payment.helpers;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface LogHelper {
  void logAcknowledgePurchase(String input, String orderId, BillingResult billingResult);

  void logBillingPurchases(String input, BillingResult billingResult);

  void logDisconnectedErr(String input);

  void logErrOnConn(String input, BillingResult billingResult);

  void logPurchase(String input, Purchase purchase);
}
