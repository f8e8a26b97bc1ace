/*
 * Loads the child categories of a category from the postcard API and reports them through a
 * LoadInterface callback. It reuses the API client, context and paging setup held by
 * PostcardsModel. The network service is checked before any request is made. The result arrives
 * asynchronously through a Retrofit Callback, so callers must not expect it before
 * loadCategoryChildrenTags returns.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsModel;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import java.util.List;

import app.model.CategorySummary;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import com.ralnodor.whatsapp.stickers.net.response.CategoryChildrenRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryPostcardListModel extends PostcardsModel {
  private NetworkService networkService;

  public CategoryPostcardListModel(PostcardApi api, NetworkService networkService, Context context
      , int postsPerPage, AppPerformanceService appPerformanceService) {
    super(api, context, postsPerPage, appPerformanceService);
    this.networkService = networkService;
  }
  public void loadCategoryChildrenTags(String fullSlug, LoadInterface<List<CategorySummary>> callback) {
    // With no network connection, no request is made and the failure callback gets a no-network
    // state.
    if (networkService.isConnToNetwork()) {
      getApi().getCategoryChildren(fullSlug).enqueue(new Callback<CategoryChildrenRes>() {
        @Override
        public void onResponse(Call<CategoryChildrenRes> call, Response<CategoryChildrenRes> response) {
          // A response that NetworkUtil does not treat as successful becomes a NetworkState built
          // from that response, so the body is read only on the success path.
          if (!NetworkUtil.isSuccessful(response)) {
            callback.onFails(new NetworkState(response));
          } else {
            callback.onSuccess((response.body().getData().getChildren()));
          }
        }

        @Override
        public void onFailure(Call<CategoryChildrenRes> call, Throwable t) {
          // A transport failure carries a message formatted from ErrorLogConsts.CATEGORY_API with
          // the requested slug, together with the throwable.
          callback.onFails(new NetworkState(
              String.format(ErrorLogConsts.CATEGORY_API,fullSlug),t));
        }
      });
    } else {
      callback.onFails(NetworkState.createNoNetworkState());
    }
  }
}
