/*
 * Adds a fixed set of headers to every outgoing OkHttp request before passing it down the chain:
 * JSON content type, a token, the current app language, the platform, the version and the package
 * name.
 */
package com.ralnodor.whatsapp.stickers.net.interceptor;

import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private static final String TOKEN = "Token";
    private static final String OOK_GROUP = "YOUR_API_TOKEN";
    private static final String CONTENT_TYPE = "Content-Type";
    private static final String APPLICATION_JSON = "application/json";
    private static final String LANGUAGE = "Lang";
    private static final String APP_TYPE = "AppType";
    private static final String ANDROID = "android";
    private static final String APP_VERSION = "AppVersion";
    private static final String APP_NAME = "AppName";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        // newBuilder copies the original request, and addHeader appends rather than replaces, so a
        // header the caller already set is sent twice. The language value is read on each request,
        // so a language change applies from the next call.
        Request.Builder builder = originalRequest.newBuilder()
                .addHeader(CONTENT_TYPE, APPLICATION_JSON)
                .addHeader(TOKEN, OOK_GROUP)
                .addHeader(LANGUAGE, TranslatesUtil.getAppLang())
                .addHeader(APP_TYPE, ANDROID)
                .addHeader(APP_VERSION, "1.7.0")
                .addHeader(APP_NAME, "com.ralnodor.whatsapp.stickers");

        Request newReq = builder.build();
        return chain.proceed(newReq);
    }
}
