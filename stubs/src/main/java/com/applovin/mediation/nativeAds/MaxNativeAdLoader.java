// Stand-in for the AppLovin MAX SDK class mediation.nativeAds.MaxNativeAdLoader: a native loader that loads none and reports no fill.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Unlike the SDK, loadAd ignores the view and always reports no fill, and render returns false
 * without rendering.
 */
public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFailed(adUnitId, MaxError.noFill());
            }
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        return false;
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
