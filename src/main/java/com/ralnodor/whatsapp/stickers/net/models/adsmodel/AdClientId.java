package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the client ids read from the "google" and "mopub" keys. Each is null when its key is absent.
 */
public class AdClientId {
    @Expose
    @SerializedName("google")
    private String googleClientId;

    @Expose
    @SerializedName("mopub")
    private String moPubClientId;

    public String getGoogleClientId() {
        return googleClientId;
    }

    public String getMoPubClientId() {
        return moPubClientId;
    }
}
