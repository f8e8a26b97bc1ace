// Stand-in for the Yandex Mobile Ads SDK class interstitial.InterstitialAd: an interstitial that never loads.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * loadAd only posts a no-fill failure to the listener on the main thread; isLoaded stays false and
 * show does nothing, unlike the SDK after a load.
 */
public class InterstitialAd {

    private InterstitialAdEventListener listener;
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequestError.noFill());
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
