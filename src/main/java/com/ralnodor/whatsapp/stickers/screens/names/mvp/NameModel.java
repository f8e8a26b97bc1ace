/*
 * Loads the sectioned list of names from PostcardApi and reports the result through a
 * LoadInterface. A connectivity check runs first and stops the request when offline. The title
 * picks one of two API paths. The Retrofit call then runs asynchronously, and each outcome ends in
 * exactly one onSuccess or onFails call.
 */
package com.ralnodor.whatsapp.stickers.screens.names.mvp;

import android.util.Pair;

import app.model.NamePair;
import app.model.SectionedList;

import com.ralnodor.whatsapp.stickers.common.constants.ApiConfigs;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import com.ralnodor.whatsapp.stickers.net.response.BaseResponse;
import com.ralnodor.whatsapp.stickers.net.response.NameDayResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NameModel {

    private final PostcardApi api;
    private final NetworkService networkService;

    public NameModel(PostcardApi api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    /**
     * Maps a title to a relative API path. A null or empty title yields an empty string.
     */
    private String getLink(String title) {

        String link = "";

        if (StringUtil.isNotNullOrEmpty(title)) {

            // For example, a title containing "den-rozhdeniya" selects
            // "postcards/categories/birthday/names", and any other non-empty title selects
            // "postcards/categories/names".
            link = title.contains("den-rozhdeniya") ?
                    "postcards/categories/birthday/names" :
                    "postcards/categories/names";
        }
        return link;
    }

    /**
     * Returns at once. The callback fires later from Retrofit, or synchronously when there is no
     * network.
     */
    void loadNameList(String item, LoadInterface<List<Pair<String, List<NamePair>>>> callback) {

        // Reports the no-network state and returns, so no request is sent while offline.
        if (!networkService.isConnToNetwork()) {
            callback.onFails(NetworkState.createNoNetworkState());
            return;
        }

        // Final so the anonymous callback can capture it to build the error URL.
        final String link = getLink(item);

        api.getNameDayList(link).enqueue(new Callback<NameDayResponse>() {

            @Override
            public void onFailure(Call<NameDayResponse> call, Throwable t) {
                // The error state records the full URL, the base URL plus the relative link,
                // together with the thrown cause.
                NetworkState error = new NetworkState(ApiConfigs.getBaseUrl() + link, t);
                callback.onFails(error);
            }

            @Override
            public void onResponse(Call<NameDayResponse> call, Response<NameDayResponse> response) {
                BaseResponse<SectionedList<Pair<String, List<NamePair>>, NamePair>> body = response.body();
                // Success needs both a 2xx status and a parsed body. A 2xx status with an empty
                // body falls to the failure branch.
                if (response.isSuccessful() && body != null) {
                    SectionedList<Pair<String, List<NamePair>>, NamePair> data = body.getData();
                    callback.onSuccess(data.toPairList());
                } else {
                    // Non-2xx responses and missing bodies are both reported from the Response
                    // itself.
                    callback.onFails(new NetworkState(response, true));
                }
            }
        });
    }
}
