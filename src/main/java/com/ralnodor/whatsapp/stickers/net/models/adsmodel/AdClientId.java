package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the client id read from the "google" key. It is null when that key is absent.
 */
public class AdClientId {
    @Expose
    @SerializedName("google")
    private String googleClientId;

    public String getGoogleClientId() {
        return googleClientId;
    }
}
