package com.ralnodor.whatsapp.stickers.util.requests;

import android.util.Pair;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import remote.Api;

import app.model.HolidayMonth;
import app.model.HolidayResponse;
import app.model.LinkItem;

import responses.BaseResponse;
import responses.HolidayApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HolidayRequest {

    private final Api            api;
    private final NetworkService networkService;

    public HolidayRequest(Api api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    /**
     * When offline, returns without calling the callback at all.
     */
    public void loadByMonthId(String id, boolean forSideBar, LoadInterface<Pair<List<LinkItem>, List<HolidayMonth>>> callback) {
        if (!networkService.isConnToNetwork()) {
            return;
        }
        api.fetchHolidays(id, forSideBar).enqueue(new Callback<HolidayApiResponse>() {
            @Override
            public void onFailure(Call<HolidayApiResponse> call, Throwable t) {
                // Reports the unfilled HOLIDAYS_API template as the uri, not the actual request
                // URL.
                callback.onFails(new NetworkState(ErrorLogConsts.HOLIDAYS_API, t));
            }

            @Override
            public void onResponse(Call<HolidayApiResponse> call, Response<HolidayApiResponse> resp) {
                BaseResponse<HolidayResponse> resHolidays = resp.body();
                // A 2xx with no body becomes NOT_FOUND, and a non-2xx maps by its code. Both are
                // passed as errors to show.
                if (!resp.isSuccessful() || resHolidays == null) {
                    callback.onFails(new NetworkState(resp, true));
                    return;
                }
                HolidayResponse data = resHolidays.getData();
                callback.onSuccess(new Pair<>(data.getCalendar(), data.getHolidays()));
            }
        });
    }

}
