package com.ralnodor.whatsapp.stickers.screens.animations.mvp;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsModel;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import api.Api;

import app.model.Category;

import response.SliderCategoriesResponse;

import qh.b_2;
import qh.d_2;
import qh.s_2;

/**
 * Adds the slider-category request to the shared postcard model.
 */
public class AnimationsModel extends PostcardsModel {
    public AnimationsModel(Api api, Context context, int width, AppPerformanceService performanceService) {
        super(api, context, width, performanceService);
    }

    /**
     * Requests slider categories in the app language; each call ends in exactly one of onSuccess
     * or onFails.
     */
    @SuppressWarnings("ConstantConditions")
    public void getSliderCategories(final LoadDataInterface<List<Category>> callback) {
        getApi().getSliderMenu(TranslatesUtil.getAppLang())
                .Z(new d_2<SliderCategoriesResponse>() {
                    @Override
                    public void onResponse(b_2<SliderCategoriesResponse> call, s_2<SliderCategoriesResponse> response) {
                        // Both checks must pass, so onSuccess is never handed data from a null
                        // body; anything else becomes a failure state.
                        if (response.e() && response.a() != null) {
                            callback.onSuccess(response.a().getData());

                        } else {
                            callback.onFails(new NetworkState(response, true));
                        }
                    }

                    @Override
                    public void onFailure(b_2<SliderCategoriesResponse> call, Throwable t) {
                        // Transport errors are tagged with SLIDER_MENU_API so the failing endpoint
                        // can be told apart in logs.
                        callback.onFails(new NetworkState(ErrorLogConsts.SLIDER_MENU_API, t, true));
                    }
                });
    }
}
