/*
 * Sends billing purchases to the admin API without waiting for a result. Both savePurchase
 * overloads build a PurchaseBody and pass it to sendPurchase. That method makes an asynchronous
 * Retrofit call only when NetworkService reports a connection, so nothing is sent or queued while
 * offline. A successful response is ignored, and failures are logged rather than passed back to
 * the caller.
 */
package com.ralnodor.whatsapp.stickers.net.models.payment;

import com.android.billingclient.api.Purchase;
import com.ralnodor.whatsapp.stickers.net.AdminApi;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentDAOImpl implements PaymentDAO {
  private final AdminApi api;
  private final NetworkService networkService;

  public PaymentDAOImpl(AdminApi api, NetworkService networkService) {
    this.api = api;
    this.networkService = networkService;
  }

  @Override
  public void savePurchase(Purchase purchase) {
    sendPurchase(PurchaseBody.initBody(purchase));
  }

  @Override
  public void savePurchase(Purchase purchase, boolean isAcknowledged) {
    sendPurchase(PurchaseBody.initBody(purchase, isAcknowledged));
  }

  @Override
  public void sendPurchase(PurchaseBody purchase) {
    try {
      // When there is no connection the purchase is dropped, with no retry and no callback.
      if (networkService.isConnToNetwork()) {
        this.api.purchase(purchase).enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            // Network failures go to NetworkService.logError, tagged with the purchase endpoint
            // string.
            networkService.logError(new NetworkState("https://admin-api.example/v0/payment/purchase", t));
          }
        });
      }
    } catch (Exception exc) {
      // Exceptions thrown while building or enqueuing the call are logged to Crashlytics and not
      // rethrown to the billing flow.
      CrashlyticsUtils.logException(exc);
    }
  }
}
