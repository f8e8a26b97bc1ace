/*
 * Gson model mapping each banner placement key in the ad configuration to its AdPositions. Each
 * getter tags the placement's top AdsDetails with its BannerAdType string, which matches the JSON
 * key, before returning it. getBannerAd picks a getter by that same string and returns only the
 * top details. Most getters store an empty AdPositions when the key was absent, so later calls get
 * the same tagged object, but four return an unstored empty one instead.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdBanner {

    /**
     * The JSON keys here are repeated as BannerAdType constants, which act as the feature tag and
     * the getBannerAd selector. Renaming one without the other breaks that match.
     */
    @SerializedName("common_banner")
    @Expose
    private AdPositions commonBannerAd;

    @SerializedName("stickers_pack_ad_banner")
    @Expose
    private AdPositions stickersPackAd;

    @SerializedName("sticker_ad_banner")
    @Expose
    private AdPositions shareStickerBannerAd;

    @SerializedName("sticker_packs_ad_banner")
    @Expose
    private AdPositions bottomStickersPacks;

    @SerializedName("category_banner")
    @Expose
    private AdPositions category;

    @SerializedName("categories_banner")
    @Expose
    private AdPositions categories;

    @SerializedName("postcard_banner")
    @Expose
    private AdPositions postcard;

    @SerializedName("top_sticker_packs_banner")
    @Expose
    private AdPositions topStickerPacks;

    @SerializedName("holidays_banner")
    @Expose
    private AdPositions holidays;

    @SerializedName("home_banner")
    @Expose
    private AdPositions home;

    @SerializedName("subcategories_banner")
    @Expose
    private AdPositions subcategories;

    @SerializedName("anniversary")
    @Expose
    private AdPositions anniversary;

    @SerializedName("custom_ad_popup")
    @Expose
    private AdPositions popupBannerAd;

    /**
     * When the key was absent, setBannerView skips the null field and the new AdPositions returned
     * is not kept. Its top details therefore carry no feature tag, and each call yields a
     * different object.
     */
    public AdPositions getAnniversaryAd() {
        setBannerView(anniversary, BannerAdType.ANNIVERSARY);
        return anniversary == null ? new AdPositions() : anniversary;
    }

    /**
     * Returns null for a null or unrecognised type. For any listed type the getters never return
     * null and getTop creates missing details, so the result is non-null. Example: "home_banner"
     * goes to getHomeAd and yields its top details tagged "home_banner".
     */
    public AdsDetails getBannerAd(String bannerType) {
        AdPositions bannerAd =    null;

        if (bannerType != null) {
            switch (bannerType) {
                case BannerAdType.COMMON_BANNER:
                    bannerAd =  getCommonBannerAd();
                    break;

                case BannerAdType.ANNIVERSARY:
                    bannerAd = getAnniversaryAd();
                    break;

                case BannerAdType.BOTTOM_STICKER_PACKS_BANNER:
                    bannerAd = getBottomStickerPacksBannerAd();
                    break;

                case BannerAdType.SHARE_STICKER_BANNER:
                    bannerAd = getShareStickerBannerAd();
                    break;

                case BannerAdType.SUBCATEGORIES_BANNER:
                    bannerAd = getSubcategoriesAd();
                    break;

                case BannerAdType.CATEGORY_BANNER:
                    bannerAd = getCategoryAd();
                    break;

                case BannerAdType.CATEGORIES_BANNER:
                    bannerAd = getCategoriesAd();
                    break;

                case BannerAdType.HOLIDAYS_BANNER:
                    bannerAd = getHolidaysAd();
                    break;

                case BannerAdType.HOME_BANNER:
                    bannerAd = getHomeAd();
                    break;

                case BannerAdType.POSTCARD_BANNER:
                    bannerAd = getPostcardAd();
                    break;

                case BannerAdType.TOP_STICKER_PACKS_BANNER:
                    bannerAd = getTopStickerPacksBannerAd();
                    break;

                case BannerAdType.STICKERS_PACK_BANNER:
                    bannerAd = getStickersPackBannerAd();
                    break;

                case BannerAdType.CUSTOM_AD_POPUP_BANNER:
                    bannerAd = getPopupBannerAd();
                    break;
            }
        }


        return bannerAd != null ? bannerAd.getTop() : null;
    }

    /**
     * Storing the empty AdPositions before tagging means the tag is applied to, and kept on, the
     * same instance that later calls return.
     */
    public AdPositions getBottomStickerPacksBannerAd() {
        if (bottomStickersPacks == null) bottomStickersPacks = new AdPositions();
        setBannerView(bottomStickersPacks, BannerAdType.BOTTOM_STICKER_PACKS_BANNER);
        return bottomStickersPacks;
    }

    public AdPositions getCategoriesAd() {
        if (categories == null) categories = new AdPositions();
        setBannerView(categories, BannerAdType.CATEGORIES_BANNER);
        return categories;
    }

    /**
     * Same pattern as getAnniversaryAd: an absent key gives an untagged, unstored empty
     * AdPositions.
     */
    public AdPositions getCategoryAd() {
        setBannerView(category, BannerAdType.CATEGORY_BANNER);
        return category == null ? new AdPositions() : category;
    }

    public AdPositions getCommonBannerAd() {
        if (commonBannerAd == null) commonBannerAd = new AdPositions();
        setBannerView(commonBannerAd,  BannerAdType.COMMON_BANNER);
        return commonBannerAd;
    }

    public AdPositions getHolidaysAd() {
        if (holidays == null) holidays = new AdPositions();
        setBannerView(holidays, BannerAdType.HOLIDAYS_BANNER);
        return holidays;
    }

    public AdPositions getHomeAd() {
        if (home == null) home = new AdPositions();
        setBannerView(home, BannerAdType.HOME_BANNER);
        return home;
    }

    /**
     * Same pattern as getAnniversaryAd: an absent key gives an untagged, unstored empty
     * AdPositions.
     */
    public AdPositions getPopupBannerAd() {
        setBannerView(popupBannerAd, BannerAdType.CUSTOM_AD_POPUP_BANNER);
        return popupBannerAd == null ? new AdPositions() : popupBannerAd;
    }

    public AdPositions getPostcardAd() {
        if (postcard == null) postcard = new AdPositions();
        setBannerView(postcard, BannerAdType.POSTCARD_BANNER);
        return postcard;
    }

    /**
     * Same pattern as getAnniversaryAd: an absent key gives an untagged, unstored empty
     * AdPositions.
     */
    public AdPositions getShareStickerBannerAd() {
        setBannerView(shareStickerBannerAd, BannerAdType.SHARE_STICKER_BANNER);
        return shareStickerBannerAd == null ? new AdPositions() : this.shareStickerBannerAd;
    }

    public AdPositions getStickersPackBannerAd() {
        if (stickersPackAd == null) stickersPackAd = new AdPositions();
        setBannerView(stickersPackAd, BannerAdType.STICKERS_PACK_BANNER);
        return stickersPackAd;
    }

    public AdPositions getSubcategoriesAd() {
        if (subcategories == null) subcategories = new AdPositions();
        setBannerView(subcategories, BannerAdType.SUBCATEGORIES_BANNER);
        return subcategories;
    }

    public AdPositions getTopStickerPacksBannerAd() {
        if (topStickerPacks == null) topStickerPacks = new AdPositions();
        setBannerView(topStickerPacks, BannerAdType.TOP_STICKER_PACKS_BANNER);
        return topStickerPacks;
    }

    /**
     * Calling getTop here creates the top details when they are missing, so tagging also fills in
     * an empty AdsDetails. Only a null model is skipped.
     */
    private void setBannerView(AdPositions model, String adFeature) {
        if (model != null && model.getTop() != null) model.getTop().setAdFeature(adFeature);
    }
}
