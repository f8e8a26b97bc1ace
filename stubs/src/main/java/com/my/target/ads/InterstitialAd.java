// Stand-in for the myTarget SDK class ads.InterstitialAd: an interstitial that never loads and tells its listener onNoAd.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final int slotId;
    private InterstitialAdListener listener;

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub never loads: it always posts onNoAd, where myTarget requests an ad.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAd("No ad", this);
            }
        });
    }

    public void show() {
    }

    public void destroy() {
    }

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);
    }
}
