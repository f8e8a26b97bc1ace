/*
 * Gson model holding the shared interstitial ad settings. The getter stores an empty AdsDetails
 * when the entry is absent and tags it "common_interstitial" on every call.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdInterstitial {

    @SerializedName("common_interstitial")
    @Expose
    private AdsDetails commonInterstitial;

    public AdsDetails getCommonInterstitial() {
        if (commonInterstitial == null) commonInterstitial = new AdsDetails();
        commonInterstitial.setAdFeature("common_interstitial");
        return commonInterstitial;
    }
}
