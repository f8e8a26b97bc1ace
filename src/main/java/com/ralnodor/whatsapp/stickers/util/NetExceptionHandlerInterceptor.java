/*
 * Turns any exception thrown further down the OkHttp chain into an IOException, which OkHttp hands
 * to a call's normal failure handling.
 */
package com.ralnodor.whatsapp.stickers.util;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetExceptionHandlerInterceptor implements Interceptor {

    @Override
    @NonNull
    public Response intercept(@NonNull Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (Exception e) {
            // Only the message is kept, not the original exception or its stack trace.
            throw new IOException(e.getMessage());
        }
    }
}
