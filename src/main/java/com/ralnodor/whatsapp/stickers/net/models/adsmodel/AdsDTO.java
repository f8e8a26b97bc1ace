package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "ads" part of the config: the ad placements, the defaults used when a placement is missing,
 * and the ad network client ids. Any of them is null when its key is absent.
 */
public class AdsDTO {

    @SerializedName("opts")
    @Expose
    private AdOpts opts;

    @SerializedName("default")
    @Expose
    private AdOpts defaultAds;

    @SerializedName("clientId")
    @Expose
    private AdClientId clientId;

    public AdClientId getClientId() {
        return clientId;
    }

    public AdOpts getDefaultAds() {
        return defaultAds;
    }

    public AdOpts getOpts() {
        return opts;
    }
}
