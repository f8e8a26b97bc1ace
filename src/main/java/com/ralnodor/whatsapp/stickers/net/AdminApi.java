/*
 * Declares one Retrofit endpoint that posts a PurchaseBody to payment/purchase and returns the raw
 * response body.
 */
package com.ralnodor.whatsapp.stickers.net;

import com.ralnodor.whatsapp.stickers.net.models.payment.PurchaseBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdminApi {
    @POST("payment/purchase")
    Call<ResponseBody> purchase(@Body PurchaseBody body);
}
