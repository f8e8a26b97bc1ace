/*
 * Records a Play Billing purchase by turning it into a PurchaseBody and sending that body to the
 * server.
 */
package com.ralnodor.whatsapp.stickers.net.models.payment;

import com.android.billingclient.api.Purchase;

public interface PaymentDAO {

  void savePurchase(Purchase purchase);

  void savePurchase(Purchase purchase, boolean isAcknowledged);

  void sendPurchase(PurchaseBody purchase);
}
