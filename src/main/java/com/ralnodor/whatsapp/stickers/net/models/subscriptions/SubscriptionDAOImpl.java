/*
 * Fetches subscription data from the postcard API over Retrofit and passes it to a LoadInterface.
 * The request runs only when NetworkService reports a connection. Otherwise the method returns
 * without calling either callback, so the caller hears nothing.
 */
package com.ralnodor.whatsapp.stickers.net.models.subscriptions;

import android.app.Activity;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.net.response.SubscriptionsResponse;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionDAOImpl implements SubscriptionDAO {
  private final PostcardApi api;
  private final NetworkService networkService;

  public SubscriptionDAOImpl(PostcardApi api, NetworkService networkService) {
    this.api = api;
    this.networkService = networkService;
  }

  @Override
  public void getSubscriptions(Activity activity, LoadInterface<SubscriptionsData> loadInterface) {
    if (!this.networkService.isConnToNetwork()) {
      return;
    }
    this.api.getSubscriptions().enqueue(new Callback<SubscriptionsResponse>() {
      @Override
      public void onResponse(Call<SubscriptionsResponse> call,
          Response<SubscriptionsResponse> response) {
        // A response that NetworkUtil does not count as successful goes to onFails, wrapped in a
        // NetworkState built from the response.
        if (!NetworkUtil.isSuccessful(response)) {
          loadInterface.onFails(new NetworkState(response, false));
        } else {
          // Unwraps the response body's data and casts it to SubscriptionsData before handing it
          // to onSuccess.
          loadInterface.onSuccess((SubscriptionsData) response.body().getData());
        }
      }

      @Override
      public void onFailure(Call<SubscriptionsResponse> call, Throwable t) {
        // Transport failures go to onFails with the subscriptions endpoint string and the
        // Throwable.
        loadInterface.onFails(new NetworkState("https://content-api.example/v0/subscriptions", t));
      }
    });
  }
}
