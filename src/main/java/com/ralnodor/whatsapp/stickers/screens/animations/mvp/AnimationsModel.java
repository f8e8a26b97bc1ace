/*
 * Adds to the shared postcard model a call that fetches the slider categories. getSliderCategories
 * enqueues the request asynchronously and reports through the given callback once per request. It
 * calls onSuccess with the body's data, or onFails with a NetworkState built from either the
 * unsuccessful response or the thrown error.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.mvp;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsModel;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import app.model.Category;

import com.ralnodor.whatsapp.stickers.net.response.SliderCategoriesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnimationsModel extends PostcardsModel {
    public AnimationsModel(PostcardApi api, Context context, int width, AppPerformanceService performanceService) {
        super(api, context, width, performanceService);
    }

    @SuppressWarnings("ConstantConditions")
    public void getSliderCategories(final LoadDataInterface<List<Category>> callback) {
        getApi().getSliderCategories()
                .enqueue(new Callback<SliderCategoriesResponse>() {
                    @Override
                    public void onResponse(Call<SliderCategoriesResponse> call, Response<SliderCategoriesResponse> response) {
                        // A successful status with a missing body goes to the failure branch, so
                        // onSuccess is only reached when there is a body to read data from.
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onSuccess(response.body().getData());

                        } else {
                            callback.onFails(new NetworkState(response, true));
                        }
                    }

                    @Override
                    public void onFailure(Call<SliderCategoriesResponse> call, Throwable t) {
                        // Transport-level failures, such as no connection, are reported with the
                        // slider menu error constant alongside the throwable, unlike the response
                        // branch, which passes the response itself.
                        callback.onFails(new NetworkState(ErrorLogConsts.SLIDER_MENU_API, t, true));
                    }
                });
    }
}
