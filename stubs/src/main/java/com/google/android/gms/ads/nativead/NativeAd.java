// Stand-in for the Google Mobile Ads SDK class NativeAd: the SDK here loads none; a test may subclass it to hand in an ad.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public String getBody() {
        return null;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
