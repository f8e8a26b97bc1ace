package com.ralnodor.whatsapp.stickers.util.requests;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import config.ConfigInfo;

import remote.Api;

import responses.ConfigApiResponse;

import th.a_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigRequest {

    private final Api            api;
    private final NetworkService networkService;

    public ConfigRequest(Api api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    /**
     * When offline, only an event is logged and the callback is never called.
     */
    public void getConfigs(LoadInterface<ConfigInfo> callback) {
        if (!networkService.isConnToNetwork()) {
            a_2.e("noNetworkOnConfigReq");
            return;
        }
        api.fetchConfig(TranslatesUtil.getAppLang()).enqueue(new Callback<ConfigApiResponse>() {
            @Override
            public void onFailure(Call<ConfigApiResponse> call, Throwable t) {
                // Passing false hides this error unless it is a no-network error.
                callback.onFails(new NetworkState(ErrorLogConsts.CONFIG_API, t, false));
            }

            @Override
            public void onResponse(Call<ConfigApiResponse> call, Response<ConfigApiResponse> response) {
                // Requires a 2xx code and non-null body data, so getData() below is non-null.
                // Non-2xx, or 2xx without data, goes to onFails with the error hidden.
                if (!NetworkUtil.isSuccessful(response)) {
                    callback.onFails(new NetworkState(response, false));
                    return;
                }
                callback.onSuccess(response.body().getData());
            }
        });
    }

}
