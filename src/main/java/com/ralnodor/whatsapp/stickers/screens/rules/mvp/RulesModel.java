/*
 * Fetches the text of a rules page of a given type from the remote API and reports the outcome
 * through a LoadInterface callback. Connectivity is checked first. Otherwise the Retrofit call is
 * enqueued asynchronously. A successful HTTP response becomes onSuccess with the data string from
 * the body, while a rejected response or a call failure becomes onFails with a NetworkState that
 * describes it.
 */
package com.ralnodor.whatsapp.stickers.screens.rules.mvp;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import com.ralnodor.whatsapp.stickers.net.response.RulesResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RulesModel {

    /**
     * Both fields are final and set only by the constructor, so a model always uses the same API
     * client and the same connectivity check.
     */
    private final PostcardApi api;
    private final NetworkService networkService;

    public RulesModel(PostcardApi api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    /**
     * When offline this reports a no-network state through the callback without making a request.
     */
    public void freshLoad(LoadInterface<String> callback, String type) {
        if(!networkService.isConnToNetwork()) {
            callback.onFails(NetworkState.createNoNetworkState());
            return;
        }
        // enqueue runs the request off the calling thread. Retrofit delivers the callback later,
        // which on Android is by default on the main thread.
        api.getRulesInfo(type).enqueue(new Callback<RulesResponse>() {
            @Override
            public void onResponse(Call<RulesResponse> call, Response<RulesResponse> response) {
                // HTTP responses that NetworkUtil rejects are reported as failures, with a state
                // built from the response itself.
                if(!NetworkUtil.isSuccessful(response)){
                    callback.onFails(new NetworkState(response, true));
                }else {
                    // Only the data string from the body reaches the caller, and the surrounding
                    // RulesResponse is dropped.
                    callback.onSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<RulesResponse> call, Throwable t) {
                // This is called when no usable HTTP response was obtained. The failure state
                // carries the throwable and a log message formatted from ErrorLogConsts.RULES_API
                // with the requested type.
                callback.onFails(new NetworkState(String.format(ErrorLogConsts.RULES_API, type), t));
            }
        });
    }
}
