/*
 * Fetches sticker packs page by page, and the header postcards, from the PostcardApi. Results go
 * back through LoadDataInterface callbacks as either data or a NetworkState. Both requests run
 * asynchronously through Retrofit's enqueue, so results arrive later in the callback. The page
 * counter and total page count are shared across loads: freshLoad moves the counter forward after
 * each successful page, and the two getters expose both for pagination decisions.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.mvp;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.date.DateUtils;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import java.util.List;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import app.model.Postcard;

import app.sticker.model.StickerPackList;

import com.ralnodor.whatsapp.stickers.net.response.StickersRes;
import com.ralnodor.whatsapp.stickers.net.response.StickersSliderResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickersModel {

    private final PostcardApi api;
    private final NetworkService networkService;

    /**
     * Next page to request, starting at 1. It only grows on a successful response, so after a
     * failure the next load asks for the same page again.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; stays 0 until one arrives.
     */
    private int totalPages = 0;

    public StickersModel(PostcardApi api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    public void freshLoad(final boolean showRefresh, final LoadDataInterface<StickerPackList> callback) {
        // With no connection it reports a no-network state without a request.
        if (!networkService.isConnToNetwork()) {
            callback.onFails(NetworkState.createNoNetworkState());
            return;
        }

        // A refresh restarts from page 1; otherwise the load continues from the page left by the
        // last success.
        page = showRefresh ? 1 : page;
        // Always asks for 8 packs per page; the failure log message formats the same 8.
        final Call<StickersRes> packsCall = api.getStickers(page, 8);
        packsCall.enqueue(new Callback<StickersRes>() {

            @Override
            public void onResponse(Call<StickersRes> call, Response<StickersRes> response) {
                StickersRes packsResponse = response.body();
                if (!NetworkUtil.isSuccessful(response)) {
                    // page < 2 is true only when the failed request was for page 1.
                    callback.onFails(new NetworkState(response, page < 2));
                } else {
                    StickerPackList stickerPackList = packsResponse.getData();
                    // The pre-increment makes the list carry the next page to request. Loading
                    // page 1 sets both page and selectedPosition to 2.
                    stickerPackList.setSelectedPosition(++page);
                    totalPages = stickerPackList.getTotalPages();
                    callback.onSuccess(stickerPackList);
                }
            }

            @Override
            public void onFailure(Call<StickersRes> call, Throwable throwable) {
                String logMessage = String.format(ErrorLogConsts.STICKERS_API, page, 8);
                callback.onFails(new NetworkState(logMessage, throwable, page < 2));
            }
        });
    }

    /**
     * Returns the next page to request, not the last page loaded.
     */
    public int getCurrentPage() {
        return page;
    }

    public void getSliderMenu(final LoadDataInterface<List<Postcard>> callback) {
        // Date and time are captured once, so the failure log reports exactly the values that were
        // sent.
        String deviceDate = DateUtils.getDate();
        String deviceTime = DateUtils.getTime();
        Call<StickersSliderResponse> sliderMenuCall = api.getSliderMenu(deviceDate, deviceTime);
        sliderMenuCall.enqueue(new Callback<StickersSliderResponse>() {

            @Override
            public void onResponse(Call<StickersSliderResponse> call, Response<StickersSliderResponse> response) {
                StickersSliderResponse sliderMenuResponse = response.body();
                if (!NetworkUtil.isSuccessful(response)) {
                    callback.onFails(new NetworkState(response));
                } else {
                    List<Postcard> items = sliderMenuResponse.getItems();
                    items = ListUtil.safe(items);
                    callback.onSuccess(items);
                }
            }

            @Override
            public void onFailure(Call<StickersSliderResponse> call, Throwable throwable) {
                String logMessage = String.format(ErrorLogConsts.STICKERS_SLIDER_API, deviceDate, deviceTime);
                // A header failure is always marked with true, whatever the page state.
                callback.onFails(new NetworkState(logMessage, throwable, true));
            }

        });
    }

    public int getTotalPage() {
        return totalPages;
    }

}
