// Stand-in for the AppLovin MAX SDK class sdk.AppLovinSdk: the SDK; it starts at once and serves no ad.
package com.applovin.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the SDK, initializeSdk sets initialized at once, before the posted callback runs, and
 * passes a fresh configuration without any start-up work.
 */
public class AppLovinSdk {

    private static AppLovinSdk instance;

    private boolean initialized;
    private String mediationProvider;
    private final AppLovinUserService userService = new AppLovinUserService();

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public AppLovinUserService getUserService() {
        return userService;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
