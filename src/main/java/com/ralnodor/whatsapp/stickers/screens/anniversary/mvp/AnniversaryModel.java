/*
 * Loads the anniversary list over the network and reports the outcome through a LoadInterface. A
 * connectivity check runs first, then the Retrofit call is enqueued asynchronously. Each possible
 * outcome maps to either onFails with a NetworkState or onSuccess with the items pulled from the
 * response body.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary.mvp;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import java.util.List;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.model.NameSlug;

import com.ralnodor.whatsapp.stickers.net.response.AnniversaryResponse;

public class AnniversaryModel {
    private final PostcardApi api;
    private final NetworkService networkService;

    public AnniversaryModel(PostcardApi api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    /**
     * Reports through loadInterface exactly once per request. When offline it reports a
     * no-network state through onFails and returns before the request.
     */
    void loadAnniversaries(LoadInterface<List<NameSlug>> loadInterface) {
        // Checking before the call avoids a request that would only fail, and gives the caller a
        // distinct no-network state.
        if (!networkService.isConnToNetwork()) {
            loadInterface.onFails(NetworkState.createNoNetworkState());
            return;
        }
        // enqueue runs the call off the calling thread; the Callback methods fire later, and on
        // Android Retrofit delivers them on the main thread by default.
        api.getAnniversaries().enqueue(new Callback<AnniversaryResponse>() {
            @Override
            public void onFailure(Call<AnniversaryResponse> callAnniversary, Throwable th) {
                // Transport-level failures such as I/O errors land here and are tagged with the
                // anniversaries API constant for error logging.
                loadInterface.onFails(new NetworkState(ErrorLogConsts.ANNIVERSARIES_API, th));
            }

            @Override
            public void onResponse(Call<AnniversaryResponse> call, Response<AnniversaryResponse> response) {
                // A response that NetworkUtil does not count as successful becomes a failure state
                // built from the response. Otherwise the code assumes the body, its data and its
                // items are all present.
                if (!NetworkUtil.isSuccessful(response))
                    loadInterface.onFails(new NetworkState(response, true));
                else
                    loadInterface.onSuccess(response.
                            body().
                            getData().
                            getItems());
            }
        });
    }

}
