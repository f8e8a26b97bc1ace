/*
 * Gson model grouping interstitial, native and banner ad settings. Each getter stores an empty
 * model when its section was missing, so it never returns null, and repeated calls share one
 * instance that later tagging mutates.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdOpts {

    @SerializedName("interstitial")
    @Expose
    private AdInterstitial interstitial;

    @SerializedName("native")
    @Expose
    private AdNative nativeAds;

    @SerializedName("banner")
    @Expose
    private AdBanner banner;

    public AdBanner getBanner() {
        if (banner == null) banner = new AdBanner();
        return banner;
    }

    public AdInterstitial getInterstitial() {
        if (interstitial == null) interstitial = new AdInterstitial();
        return interstitial;
    }

    public AdNative getNativeAds() {
        if (nativeAds == null) nativeAds = new AdNative();
        return nativeAds;
    }
}
