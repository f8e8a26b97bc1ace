/*
 * Gson model of one ad unit's settings: slot, client id, mode, a list of ads and a properties
 * string. Client id, mode and slot are resolved on each call, preferring a remote or dev-mode
 * override keyed by page, type and property over the parsed JSON value. For that reason setAdPage
 * and setAdType should be called before these getters.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.RemoteConfigUtil;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;

import java.util.ArrayList;
import java.util.List;

public class AdDetails {

    @SerializedName("slot")
    @Expose
    private String slot;

    @SerializedName("clientId")
    @Expose
    private String clientId;

    @SerializedName("ads")
    @Expose
    private List<OOKGroupAd> ads;

    @SerializedName("mode")
    @Expose
    private String mode;

    @SerializedName("properties")
    @Expose
    private String properties;

    private String adType;
    private String adPage;

    public AdDetails() {
    }

    public AdDetails(String mode, String slot) {
        this.mode = mode;
        this.slot = slot;
    }

    /**
     * Example: page "home", type "banner" and key "slot" give "home_banner_slot"; with page or
     * type unset the key contains "null". Remote config is used when enabled and dev values only
     * in dev mode; otherwise this returns null and callers fall back to JSON.
     */
    private String getRemoteStrAdProperty(String propKey) {
        String propPath = adPage + "_" + adType + "_" + propKey;

        if (ConfigUtil.getConfigData().getConfigs().isFrcEnabled()) {
            return RemoteConfigUtil.getRemoteConfigStrVal(propPath);
        }

        return MainConfigs.isDevMode() ? MainConfigs.getDevStrAdVal(propPath) : null;
    }

    public List<OOKGroupAd> getAds() {
        return ads == null ? new ArrayList<>() : ads;
    }

    public String getClientId() {
        String adsClientRemote = getRemoteStrAdProperty("client");
        return adsClientRemote == null ? clientId : adsClientRemote;
    }

    public String getMode() {
        String adsModeRemote = getRemoteStrAdProperty("mode");
        return adsModeRemote == null ? mode : adsModeRemote;
    }

    /**
     * Parses the stored JSON string afresh on every call. A missing or malformed string gives null
     * instead of an exception.
     */
    public AdProperties getProperties() {
        try {
            return properties != null ?
                    new Gson().fromJson(properties, AdProperties.class)
                    : null;
        } catch (Exception exc) {
            return null;
        }
    }

    public String getSlot() {
        // When failed ads are enabled, returns the literal "-" before any override lookup.
        if (MainConfigs.getEnvConfig().isFailedAdsEnabled()) return "-";

        String adsSlotRemote = getRemoteStrAdProperty("slot");
        return adsSlotRemote == null ? slot : adsSlotRemote;
    }

    public void setAdPage(String pageName) {
        adPage = pageName;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }
}
