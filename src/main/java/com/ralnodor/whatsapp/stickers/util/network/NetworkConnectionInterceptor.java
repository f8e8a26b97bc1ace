package com.ralnodor.whatsapp.stickers.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fails a request with NoConnectivityException before it is sent when the device has no connected
 * network. The URL of the last request that failed is kept for the error page's retry and cleared
 * by the next request that gets an answer.
 */
public class NetworkConnectionInterceptor implements Interceptor {

    private static volatile String lastRequestUrl;

    private final Context context;

    public NetworkConnectionInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String getLastRequestUrl() {
        return lastRequestUrl;
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        lastRequestUrl = request.url().toString();
        if (!isConnected()) {
            throw new NoConnectivityException();
        }
        Response response = chain.proceed(request);
        lastRequestUrl = null;
        return response;
    }
}
