/*
 * Builds the app's HTTP stack in layers. A disk Cache and an injected Interceptor feed one
 * OkHttpClient, and that client plus a URL string feeds each of two Retrofit builders. Retrofit
 * then turns PostcardApi, AdminApi and ActivityApi into callable proxies. ConfigRequest and
 * HolidayRequest sit on top, each pairing PostcardApi with a NetworkService built over
 * ConnectivityManager. Each method takes its inputs as parameters, so construction order follows
 * those parameter types.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.os.Handler;
import android.os.Looper;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralnodor.whatsapp.stickers.common.constants.ApiConfigs;
import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.net.ActivityApi;
import com.ralnodor.whatsapp.stickers.net.AdminApi;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkServiceImpl;
import com.ralnodor.whatsapp.stickers.util.NetExceptionHandlerInterceptor;
import com.ralnodor.whatsapp.stickers.util.network.NetworkConnectionInterceptor;
import com.ralnodor.whatsapp.stickers.util.requests.ConfigRequest;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;

import java.util.concurrent.TimeUnit;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.net.interceptor.RequestInterceptor;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetModule {

    /**
     * 10 * 1024 * 1024 = 10,485,760, passed to Cache along with the app cache directory.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;
    /**
     * Seconds; used for the connect, read, write and whole-call limits alike.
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
    Cache provideHttpCache(Context context) {
        // OkHttp evicts older entries once the files under getCacheDir() pass CACHE_SIZE bytes.
        return new Cache(context.getCacheDir(), CACHE_SIZE);
    }

    @ApplicationScope
    Interceptor providesRequestInterceptor() {
        // Returned as a plain Interceptor, which becomes the second application interceptor in
        // provideOkhttpClient.
        return new RequestInterceptor();
    }

    /**
     * callTimeout bounds the whole call. With every limit at 60, a call that spends 30 s
     * connecting and 40 s reading still fails at 60 s. The network interceptor sees only requests
     * that reach the network, never answers served from the cache.
     */
    @ApplicationScope
    OkHttpClient provideOkhttpClient(
            Cache cache,
            Context context,
            Interceptor interceptor) {
        // Interceptors go in through addInterceptor() in this order: the connection check, then
        // the injected one. NetExceptionHandlerInterceptor is added through addNetworkInterceptor().
        return new OkHttpClient.Builder()
                .addInterceptor(new NetworkConnectionInterceptor(context))
                .addInterceptor(interceptor)
                .readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .callTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cache(cache)
                .addNetworkInterceptor(new NetExceptionHandlerInterceptor())
                .build();
    }

    /**
     * Returns ApiConfigs.getBaseUrl() as is. It logs the URL under the POSTCARD_API tag only when
     * the environment config enables those logs.
     */
    @ApplicationScope
    String providesBaseUrl(Context context) {
        String url = ApiConfigs.getBaseUrl();

        if (MainConfigs.getEnvConfig().isOokLogsEnabled()) {
            LogUtil.d("POSTCARD_API", url);
        }

        return url;
    }

    /**
     * Retrofit's baseUrl() throws IllegalArgumentException for a string that is not a valid http
     * or https URL, or whose path does not end in '/'. Whatever ApiConfigs returns must meet both.
     */
    @ApplicationScope
    String providesAdminUrl() {
        return ApiConfigs.getAdminUrl();
    }

    @ApplicationScope
    Retrofit provideBaseUrlRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        // This is the same setup as provideAdminUrlRetrofit except for the URL, so keep both
        // chains in step. Callbacks run on the main thread, as Retrofit does by itself only where
        // it detects a Dalvik VM (not on a JVM host).
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();
    }

    /**
     * Uses the same OkHttpClient as the base-URL Retrofit, so admin calls share its cache,
     * interceptors and timeouts.
     */
    @ApplicationScope
    Retrofit provideAdminUrlRetrofit(OkHttpClient okHttpClient, String adminUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl(adminUrl)
                .client(okHttpClient)
                .build();
    }

    @ApplicationScope
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @ApplicationScope
    PostcardApi providesApi(Retrofit restClient) {
        return restClient.create(PostcardApi.class);
    }

    /**
     * Takes the admin Retrofit (provideAdminUrlRetrofit).
     */
    @ApplicationScope
    AdminApi providesAdminApi(Retrofit adminClient) {
        return adminClient.create(AdminApi.class);
    }

    /**
     * Takes the admin Retrofit (provideAdminUrlRetrofit), like AdminApi.
     */
    @ApplicationScope
    ActivityApi providesActivityApi(Retrofit adminClient) {
        return adminClient.create(ActivityApi.class);
    }

    /**
     * The connection check the older category screens hold; the same NetworkService as the rest.
     */
    @ApplicationScope
    NetworkService providesNetworkHelper(ConnectivityManager connectivityManager) {
        return new NetworkServiceImpl(connectivityManager);
    }

    @ApplicationScope
    ConfigRequest adRequest(PostcardApi api, NetworkService networkService) {
        return new ConfigRequest(api, networkService);
    }

    @ApplicationScope
    HolidayRequest holidayRequest(PostcardApi api, NetworkService networkService) {
        return new HolidayRequest(api, networkService);
    }
}
