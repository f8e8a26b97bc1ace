// Stand-in for the Appodeal SDK class Appodeal: the SDK's static entry; it caches no ad and tells the callbacks so.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the Appodeal SDK, nothing ever loads: cache and show only post failure callbacks, show
 * returns false, getNativeAds is empty and getBannerView is a bare FrameLayout.
 */
public class Appodeal {

    public static final int NONE = 0;
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;
    public static final int NATIVE = 512;

    private static int initializedTypes = NONE;
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static NativeCallbacks nativeCallbacks;

    /**
     * Types are marked initialized at once, with an empty error list; isInitialized needs every
     * asked bit, so after initialize with INTERSTITIAL | BANNER_VIEW (67),
     * isInitialized(INTERSTITIAL) gives 67 & 3 = 3, true.
     */
    public static void initialize(Activity activity, String appKey, int adTypes, ApdInitializationCallback callback) {
        initializedTypes |= adTypes;
        if (callback != null) {
            post(() -> callback.onInitializationFinished(new ArrayList<>()));
        }
    }

    public static boolean isInitialized(int adTypes) {
        return (initializedTypes & adTypes) == adTypes;
    }

    public static void setTesting(boolean testing) {
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void setSmartBanners(boolean smartBanners) {
    }

    public static void startTestActivity(Activity activity) {
    }

    /** Caches nothing: the callbacks of these types hear a load failure. */
    public static void cache(Activity activity, int adTypes) {
        post(() -> {
            if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialFailedToLoad();
            }
            if ((adTypes & BANNER_VIEW) != 0 && bannerCallbacks != null) {
                bannerCallbacks.onBannerFailedToLoad();
            }
            if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) {
                nativeCallbacks.onNativeFailedToLoad();
            }
        });
    }

    /** Nothing is loaded, so nothing shows; a banner's callbacks hear the load failure. */
    public static boolean show(Activity activity, int adTypes, String placement) {
        if ((adTypes & BANNER_VIEW) != 0 && bannerCallbacks != null) {
            post(() -> bannerCallbacks.onBannerFailedToLoad());
        }
        return false;
    }

    public static void destroy(int adTypes) {
    }

    public static View getBannerView(Context context) {
        return new FrameLayout(context);
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
