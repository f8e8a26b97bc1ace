/*
 * Holds two ad configurations and picks one by an int: any value below 1 selects the first ad,
 * anything else the second. Both ads are created empty when missing, so getters never return null.
 * Each access stamps the current adFeature and the "first" or "second" type onto the chosen ad.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsDetails {

    @Expose
    @SerializedName("firstAd")
    private AdDetails firstAd;

    @Expose
    @SerializedName("secondAd")
    private AdDetails secondAd;

    private String adFeature;

    public AdsDetails() {
    }

    /**
     * Only firstAd is filled; secondAd stays empty until first read.
     */
    public AdsDetails(String mode, String slot) {
        firstAd = new AdDetails(mode, slot);
    }

    /**
     * For example, 0 or -3 pick the first ad and 1 or 2 pick the second.
     */
    public AdDetails getAdDetail(int randomNumber) {
        return randomNumber < 1 ? getFirstAd() : getSecondAd();
    }

    public String getAdFeature() {
        return adFeature == null ? "" : adFeature;
    }

    public String getClientId(int randomNumber) {
        return randomNumber < 1 ? getFirstAd().getClientId() : getSecondAd().getClientId();
    }

    public AdDetails getFirstAd() {
        if (firstAd == null) {
            firstAd = new AdDetails();
        }
        // The page and type are set again on every call, so a later setAdFeature still reaches an
        // ad fetched before.
        firstAd.setAdPage(adFeature);
        firstAd.setAdType("first");
        return firstAd;
    }

    public String getKey(int randomNumber) {
        // Mode "m" with feature "home" gives "m_home"; with no feature set the key ends in "_".
        return getMode(randomNumber) + "_" + getAdFeature();
    }

    public String getMode(int randomNumber) {
        return randomNumber < 1 ? getFirstAd().getMode() : getSecondAd().getMode();
    }

    public AdDetails getSecondAd() {
        if (secondAd == null) {
            secondAd = new AdDetails();
        }
        secondAd.setAdPage(adFeature);
        secondAd.setAdType("second");
        return secondAd;
    }

    public String getSlot(int randomNumber) {
        return randomNumber < 1 ? getFirstAd().getSlot() : getSecondAd().getSlot();
    }

    public void setAdFeature(String adFeature) {
        this.adFeature = adFeature;
    }

}
