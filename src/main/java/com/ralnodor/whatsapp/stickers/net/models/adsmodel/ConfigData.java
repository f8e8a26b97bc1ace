/*
 * Gson root of the app configuration payload: general configs, ad settings, sticker badge,
 * languages and translations. Getters substitute an empty object when a section is missing, except
 * getAds, which can return null. Substitutes are not stored, so changes to them are lost, and
 * setConfigs or setTranslates must be used to keep a value.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.net.models.ConfigDTO;
import com.ralnodor.whatsapp.stickers.net.models.Language;
import com.ralnodor.whatsapp.stickers.net.models.stickers.StickerBadge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigData {

    @SerializedName("configs")
    @Expose
    private ConfigDTO configs;

    @SerializedName("ads")
    @Expose
    private AdsDTO ads;

    @SerializedName("stickerBadge")
    @Expose
    private StickerBadge stickerBadge;

    @SerializedName("languages")
    @Expose
    private List<Language> languages;

    @SerializedName("translates")
    @Expose
    private Map<String, String> translates;

    public AdsDTO getAds() {
        return ads;
    }

    public ConfigDTO getConfigs() {
        return configs == null ? new ConfigDTO() : configs;
    }

    public List<Language> getLanguages() {
        return languages == null ? new ArrayList<>() : languages;
    }

    public StickerBadge getStickerBadge() {
        return stickerBadge == null ? new StickerBadge() : stickerBadge;
    }

    public Map<String, String> getTranslates() {
        return translates == null ? new HashMap<>() : translates;
    }

    /**
     * Uses the field directly, so stickerBadge must have been parsed; the empty fallback from
     * getStickerBadge is not used here.
     */
    public void resetNewStickerPacksNr() {
        stickerBadge.resetNewStickerPacksNr();
    }

    public void setConfigs(ConfigDTO configs) {
        this.configs = configs;
    }

    public void setTranslates(Map<String, String> translates) {
        this.translates = translates;
    }
}
