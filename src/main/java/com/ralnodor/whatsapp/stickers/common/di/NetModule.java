package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.e_2;
import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.NetExceptionHandlerInterceptor;
import com.ralnodor.whatsapp.stickers.util.network.NetworkConnectionInterceptor;
import com.ralnodor.whatsapp.stickers.util.requests.ConfigRequest;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;

import java.util.concurrent.TimeUnit;

import api.Api;
import interceptor.RequestInterceptor;
import app.prefs.Analytics;
import qh.t_2;
import ug.c_2;
import ug.w_2;
import ug.z_2;

public class NetModule {

    /**
     * 10 * 1024 * 1024 = 10,485,760, passed to c_2 along with the app cache directory.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * In seconds; the client builder applies this same value to four separate settings.
     */
    private static final int REQUEST_TIMEOUT = 60;

    public static final String USER_TYPE = "user";
    private static final int FIRST_POSITION = 1;

    private static final String BASE_URL = "base_url";
    private static final String ADMIN_URL = "admin_url";

    private static final String BASE_URL_KEY = "base_url_key";
    private static final String ADMIN_URL_KEY = "admin_url_key";

    public static final String PRIVACY_POLICY_TYPE = "privacy_policy";

    @ApplicationScope
    c_2 provideHttpCache(Context context) {
        return new c_2(context.getCacheDir(), CACHE_SIZE);
    }

    @ApplicationScope
    w_2 providesRequestInterceptor() {
        return new RequestInterceptor();
    }

    @ApplicationScope
    z_2 provideOkhttpClient(
            c_2 cache,
            Context context,
            w_2 interceptor) {
        // Interceptors go in through a() in this order: the connection check, then the injected
        // one. NetExceptionHandlerInterceptor is added through b() instead.
        return new z_2.a_2()
                .a(new NetworkConnectionInterceptor(context))
                .a(interceptor)
                .N(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .P(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .e(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .f(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .O(true)
                .d(cache)
                .b(new NetExceptionHandlerInterceptor())
                .c();
    }

    @ApplicationScope
    String providesBaseUrl(Context context) {
        // This must not be null, because the generated factory rejects a null provision with
        // NullPointerException. The URL is logged only when logging is enabled.
        String url = Analytics.getInstance(context).getPostcardAPI();

        if (Analytics.isLogEnabled()) {
            LogUtil.d("POSTCARD_API", url);
        }

        return url;
    }

    @ApplicationScope
    String providesAdminUrl() {
        return Analytics.getInstance().getAdminAPI();
    }

    @ApplicationScope
    t_2 provideBaseUrlRetrofit(z_2 okHttpClient, String baseUrl) {
        // This is the same setup as provideAdminUrlRetrofit except for the URL, so keep both
        // chains in step.
        return new t_2.b_2()
                .a(rh.a_2.f())
                .b(baseUrl)
                .f(okHttpClient)
                .d();
    }

    @ApplicationScope
    t_2 provideAdminUrlRetrofit(z_2 okHttpClient, String adminUrl) {
        return new t_2.b_2()
                .a(rh.a_2.f())
                .b(adminUrl)
                .f(okHttpClient)
                .d();
    }

    @ApplicationScope
    Gson provideGson() {
        return new e_2().d().b();
    }

    @ApplicationScope
    Api providesApi(t_2 restClient) {
        return restClient.b(Api.class);
    }

    @ApplicationScope
    ConfigRequest adRequest(Api api, NetworkService networkService) {
        return new ConfigRequest(api, networkService);
    }

    @ApplicationScope
    HolidayRequest holidayRequest(Api api, NetworkService networkService) {
        return new HolidayRequest(api, networkService);
    }
}
