/*
 * Declares the Retrofit endpoints for activity records: one ActivityBody is posted to log, and a
 * batched ActivityLogListBody to logs, each returning the raw response body.
 */
package com.ralnodor.whatsapp.stickers.net;

import com.ralnodor.whatsapp.stickers.net.models.activity.ActivityBody;
import com.ralnodor.whatsapp.stickers.net.models.activity.ActivityLogListBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ActivityApi {
    @POST("log")
    Call<ResponseBody> logAction(@Body ActivityBody body);
    @POST("logs")
    Call<ResponseBody> logListOfActions(@Body ActivityLogListBody body);
}
