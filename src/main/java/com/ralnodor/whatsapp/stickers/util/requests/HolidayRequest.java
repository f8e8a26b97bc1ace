/*
 * Loads the holidays for one month id, optionally in the sidebar form, through PostcardApi. It
 * returns the calendar links and the holiday months as a Pair to a LoadInterface. Offline checks,
 * thrown errors and rejected responses all report through onFails, and error states here are shown
 * except where NetworkUtil.needToShowErr hides a thrown error. Results arrive on Retrofit's
 * callback after loadByMonthId returns.
 */
package com.ralnodor.whatsapp.stickers.util.requests;

import android.util.Pair;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.ErrorLogConsts;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import app.model.HolidayMonth;
import app.model.HolidayResponse;
import app.model.LinkItem;

import com.ralnodor.whatsapp.stickers.net.response.BaseResponse;
import com.ralnodor.whatsapp.stickers.net.response.HolidaysResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HolidayRequest {

    private final PostcardApi            api;
    private final NetworkService networkService;

    public HolidayRequest(PostcardApi api, NetworkService networkService) {
        this.api = api;
        this.networkService = networkService;
    }

    /**
     * When offline, reports a no-network state without a request.
     */
    public void loadByMonthId(String id, boolean forSideBar, LoadInterface<Pair<List<LinkItem>, List<HolidayMonth>>> callback) {
        if (!networkService.isConnToNetwork()) {
            callback.onFails(NetworkState.createNoNetworkState());
            return;
        }
        api.getHolidaysByMonthId(id, forSideBar).enqueue(new Callback<HolidaysResponse>() {
            @Override
            public void onFailure(Call<HolidaysResponse> call, Throwable t) {
                // The URI is rebuilt from HOLIDAYS_API with the same id and flag, so the state
                // names the endpoint that failed.
                callback.onFails(new NetworkState(String.format(ErrorLogConsts.HOLIDAYS_API, id, forSideBar), t));
            }

            @Override
            public void onResponse(Call<HolidaysResponse> call, Response<HolidaysResponse> resp) {
                BaseResponse<HolidayResponse> resHolidays = resp.body();
                // A 200 with a null body becomes a NetworkState with code 404 and state NOT_FOUND;
                // a 500 becomes FAILURE, and both are shown.
                if (!resp.isSuccessful() || resHolidays == null) {
                    callback.onFails(new NetworkState(resp, true));
                    return;
                }
                HolidayResponse data = resHolidays.getData();
                // Pair.first is the calendar link list and Pair.second the holiday months.
                callback.onSuccess(new Pair<>(data.getCalendar(), data.getHolidays()));
            }
        });
    }

}
