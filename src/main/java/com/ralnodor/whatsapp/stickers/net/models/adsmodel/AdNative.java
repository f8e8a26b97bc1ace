/*
 * Gson model of native ad placements whose getters return each placement's AdsDetails tagged with
 * a feature name. The public constants serve both as JSON keys and as those tags, so renaming one
 * changes both the parsed key and the tag.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdNative {
    public static final String CATEGORY_POSTCARD_TEASER = "category_postcard_teaser";
    public static final String HOME_POSTCARD_TEASER = "home_postcard_teaser";
    public static final String SIMILAR_POSTCARD_TEASER = "similar_postcard_teaser";
    public static final String COMMON_NATIVE_BANNER = "commonNativeBanner";

    @SerializedName(CATEGORY_POSTCARD_TEASER)
    @Expose
    private AdsDetails categoryPostcardTeaser;

    @SerializedName(HOME_POSTCARD_TEASER)
    @Expose
    private AdsDetails homePostcardTeaser;

    @SerializedName(SIMILAR_POSTCARD_TEASER)
    @Expose
    private AdsDetails similarPostcardTeaser;

    @SerializedName("stickers_pack_ad")
    @Expose
    private AdsDetails stickersPackAd;

    @SerializedName(COMMON_NATIVE_BANNER)
    @Expose
    private AdsDetails commonNativeBanner;

    /**
     * Unlike the other getters, an absent category entry yields a new untagged AdsDetails that is
     * not stored.
     */
    public AdsDetails getCategoryAd() {
        if (categoryPostcardTeaser != null) {
            categoryPostcardTeaser.setAdFeature(CATEGORY_POSTCARD_TEASER);
            return categoryPostcardTeaser;
        }

        return new AdsDetails();
    }

    /**
     * Stores the empty AdsDetails when absent, so the tag stays on the instance that later calls
     * return. The home, similar and stickers getters follow the same pattern.
     */
    public AdsDetails getCommNativeBannerAds() {
        if (commonNativeBanner == null) commonNativeBanner = new AdsDetails();
        commonNativeBanner.setAdFeature(COMMON_NATIVE_BANNER);
        return commonNativeBanner;
    }

    public AdsDetails getHomeAd() {
        if (homePostcardTeaser == null) homePostcardTeaser = new AdsDetails();
        homePostcardTeaser.setAdFeature(HOME_POSTCARD_TEASER);
        return homePostcardTeaser;
    }

    public AdsDetails getSimilarAd() {
        if (similarPostcardTeaser == null) similarPostcardTeaser = new AdsDetails();
        similarPostcardTeaser.setAdFeature(SIMILAR_POSTCARD_TEASER);
        return similarPostcardTeaser;
    }

    /**
     * Tagged "stickers", which differs from its JSON key "stickers_pack_ad".
     */
    public AdsDetails getStickersAd() {
        if (stickersPackAd == null) stickersPackAd = new AdsDetails();
        stickersPackAd.setAdFeature("stickers");
        return stickersPackAd;
    }
}
