/*
 * Fetches the app configuration through PostcardApi on Retrofit's asynchronous queue and hands the
 * ConfigData to a LoadInterface callback. A thrown error or an unusable response goes to onFails
 * with a NetworkState whose error display is off, except when the thrown error means no
 * connectivity. Callbacks run as Retrofit delivers them, after getConfigs has returned.
 */
package com.ralnodor.whatsapp.stickers.util.requests;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.ConfigData;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import com.ralnodor.whatsapp.stickers.net.response.ConfigRes;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigRequest {

    private final PostcardApi            api;
    private final NetworkService networkService;

    public ConfigRequest(PostcardApi api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    public void getConfigs(LoadInterface<ConfigData> callback) {
        // When offline the callback is never called; only a log line is written, so a caller
        // waiting for a result gets none.
        if (!networkService.isConnToNetwork()) {
            Log.e("ConfigRequest", "noNetworkOnConfigReq");
            return;
        }
        api.getConfigs().enqueue(new Callback<ConfigRes>() {
            @Override
            public void onFailure(Call<ConfigRes> call, Throwable t) {
                callback.onFails(new NetworkState(ErrorLogConsts.CONFIG_API, t, false));
            }

            @Override
            public void onResponse(Call<ConfigRes> call, Response<ConfigRes> response) {
                if (!NetworkUtil.isSuccessful(response)) {
                    callback.onFails(new NetworkState(response, false));
                    return;
                }
                // body() and getData() are non-null here, because NetworkUtil.isSuccessful checked
                // both.
                callback.onSuccess(response.body().getData());
            }
        });
    }

}
