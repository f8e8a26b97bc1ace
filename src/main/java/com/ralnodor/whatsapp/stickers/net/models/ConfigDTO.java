/*
 * Holds the app's remote configuration. Gson fills its fields from the JSON keys named in each
 * @SerializedName, and the getters turn those nullable values into concrete settings that ad,
 * sharing, logging and subscription code can read. When a key is absent, most Boolean flags read
 * as false, but the Appodeal cache, home-banner hiding, interstitial, close-share-view,
 * performance-log, white-background and force-load flags read as true. Numeric getters supply
 * fixed fallbacks. Two string fields hold nested JSON text that is parsed again on every call, and
 * dev mode from MainConfigs overrides both the remote-config switch and its cache expiry.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import com.ralnodor.whatsapp.stickers.common.constants.ApiConfigs;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubsConfig;
import com.ralnodor.whatsapp.stickers.screens.stickers.StickersPackVHType;

import java.util.Locale;

/**
 * Fields use wrapper types such as Boolean, Integer and Long, so a key missing from the JSON stays
 * null and each getter can apply its own default instead of an implicit false or 0. The two
 * update-popup fields are the exception: they are primitive int, so a missing key leaves them at
 * 0.
 */
public class ConfigDTO {

    /**
     * When this is null, getCdnLink derives a link from ApiConfigs instead.
     */
    @Expose
    @SerializedName("storage_link")
    private String cdnLink;

    /**
     * getLogLimit falls back to 350 when the key is absent.
     */
    @Expose
    @SerializedName("log_limit")
    private Integer logLimit;

    /**
     * The three phone ad-step getters fall back to 6 when their key is absent; the tablet ones
     * below fall back to 8.
     */
    @Expose
    @SerializedName("phone_size_ad_step_category")
    private Integer phoneSizeAdStepCategory;

    @Expose
    @SerializedName("phone_size_ad_step_home")
    private Integer phoneSizeAdStepHome;

    @Expose
    @SerializedName("phone_size_ad_step_postcard")
    private Integer phoneSizeAdStepPostcard;

    @Expose
    @SerializedName("tablet_size_ad_step_category")
    private Integer tabletSizeAdStepCategory;

    @Expose
    @SerializedName("tablet_size_ad_step_home")
    private Integer tabletSizeAdStepHome;

    @Expose
    @SerializedName("tablet_size_ad_step_postcard")
    private Integer tabletSizeAdStepPostcard;

    @Expose
    @SerializedName("mobile_sticker_pack_nr_of_ads")
    private Integer mobileStickerPackNrOfAds;

    @Expose
    @SerializedName("tablet_sticker_pack_nr_of_ads")
    private Integer tabletStickerPackNrOfAds;

    @Expose
    @SerializedName("tablet_sticker_pack_first_ad_step")
    private Integer tabletStickerPackFirstAdStep;

    @Expose
    @SerializedName("tablet_sticker_pack_ad_step")
    private Integer tabletStickerPackAdStep;

    /**
     * The three Appodeal cache flags default to true, so caching stays on unless the JSON
     * explicitly sends false.
     */
    @Expose
    @SerializedName("appodeal_interstitial_cache")
    private Boolean appodealInterstitialCache;

    @Expose
    @SerializedName("appodeal_banner_cache")
    private Boolean appodealBannerCache;

    @Expose
    @SerializedName("appodeal_native_ad_cache")
    private Boolean appodealNativeAdCache;

    @Expose
    @SerializedName("appodeal_test_activity")
    private Boolean appodealTestActivity;

    @Expose
    @SerializedName("show_native_banner_home")
    private Boolean showNativeBannerHome;

    @Expose
    @SerializedName("show_native_banner_postcard")
    private Boolean showNativeBannerPostcard;

    @Expose
    @SerializedName("show_native_banner_category")
    private Boolean showNativeBannerCategory;

    @Expose
    @SerializedName("show_native_banner_subcategories")
    private Boolean showNativeBannerSubcategories;

    @Expose
    @SerializedName("show_native_banner_stickers_pack")
    private Boolean showNativeBannerStickersPack;

    @Expose
    @SerializedName("show_every_day_home_banner_ad_with_iter")
    private Boolean showHomeBannerAdWithIter;

    @Expose
    @SerializedName("show_every_day_home_banner_ad")
    private Boolean showEveryDayHomeBannerAd;

    @Expose
    @SerializedName("show_animations_banner")
    private Boolean showAnimationsBanner;

    @Expose
    @SerializedName("show_native_banner_categories")
    private Boolean showNativeBannerCategories;

    /**
     * Defaults to true in isHiddenHomeBannerAd, so the home banner stays hidden unless the key is
     * explicitly false.
     */
    @Expose
    @SerializedName("hide_home_banner_ad")
    private Boolean isHiddenHomeBannerAd;

    @Expose
    @SerializedName("interstitial_before_share")
    private Boolean interstitialBeforeShare;

    @Expose
    @SerializedName("interstitial_from_postcard")
    private Boolean interstitialFromPostcard;

    @Expose
    @SerializedName("show_sticker_packs_top_banner")
    private Boolean showStickerPacksTopBanner;

    @Expose
    @SerializedName("show_common_banner_category")
    private Boolean showCommonBannerCategory;

    @Expose
    @SerializedName("show_common_banner_postcard")
    private Boolean showCommonBannerPostcard;

    @Expose
    @SerializedName("show_common_banner_subcategories")
    private Boolean showCommonBannerSubcategories;

    @Expose
    @SerializedName("show_common_banner_categories")
    private Boolean showCommonBannerCategories;

    @Expose
    @SerializedName("show_common_banner_stickers_pack")
    private Boolean showCommonBannerStickersPack;

    @Expose
    @SerializedName("show_common_banner_animations")
    private Boolean showCommonBannerAnimations;

    @Expose
    @SerializedName("show_common_banner_sticker_packs")
    private Boolean showCommonBannerStickerPacks;

    @Expose
    @SerializedName("show_common_banner_settings")
    private Boolean showCommonBannerSettings;

    @Expose
    @SerializedName("show_common_banner_language")
    private Boolean showCommonBannerLanguage;

    @Expose
    @SerializedName("show_only_jpg")
    private Boolean showOnlyJpg;

    @Expose
    @SerializedName("is_active_stickers_banner_ad")
    private Boolean isActiveStickersBannerAd;

    /**
     * getStickerPacksPageType upper-cases this value, so the JSON may use any letter case.
     */
    @Expose
    @SerializedName("sticker_packs_page_type")
    private String stickerPacksPageType;

    @Expose
    @SerializedName("is_enabled_native_banner_on_start")
    private Boolean isEnabledNativeBannerOnStart;

    @Expose
    @SerializedName("share_with_native_ad")
    private Boolean shareWithNativeAd;

    @Expose
    @SerializedName("show_native_top_banner_sticker_packs")
    private Boolean showNativeTopBannerStickerPacks;

    @Expose
    @SerializedName("show_sub_categories_banner")
    private Boolean showSubCategoriesBanner;

    @Expose
    @SerializedName("show_categories_banner")
    private Boolean showCategoriesBanner;

    @Expose
    @SerializedName("need_to_show_interst_white_bg")
    private Boolean needToShowInterstWhiteBG;

    /**
     * Only the exact value 1 turns this on in showUpdatePopup; 0, 2 or a missing key all read as
     * off.
     */
    @Expose
    @SerializedName("show_update_popup")
    private int showUpdatePopup;

    @Expose
    @SerializedName("hide_update_popup")
    private int hideUpdatePopup;

    /**
     * A plain string searched by substring in shareJpgEnabled; it is not split into a list.
     */
    @Expose
    @SerializedName("share_jpg")
    private String shareJpg;

    /**
     * Holds JSON text, not an object; getForcedPopUp parses it into ForcedPopUpData on every call.
     */
    @Expose
    @SerializedName("forced_popup")
    private String forcedPopUp;

    @Expose
    @SerializedName("close_share_view")
    private Boolean closeShareView;

    @Expose
    @SerializedName("share_sticker_enabled")
    private Boolean shareStickerEnabled;

    @Expose
    @SerializedName("share_sticker_show_top_text")
    private Boolean shareStickerShowTopText;

    @Expose
    @SerializedName("share_sticker_show_guide")
    private Boolean shareStickerShowGuide;

    @Expose
    @SerializedName("share_sticker_show_forward_icon")
    private Boolean shareStickerForwardIcon;

    @Expose
    @SerializedName("enable_category_teaser_ad")
    private Boolean enableCategoryTeaserAd;

    @Expose
    @SerializedName("enable_similar_teaser_ad")
    private Boolean enableSimilarTeaserAd;

    @Expose
    @SerializedName("enable_home_teaser_ad")
    private Boolean enableHomeTeaserAd;

    @Expose
    @SerializedName("refresh_native_ad_on_share")
    private Boolean refreshNativeAdOnShare;

    @Expose
    @SerializedName("privacy_policy_link")
    private String privacyPolicyLink;

    @Expose
    @SerializedName("enable_floating_nav_animation")
    private Boolean enableFloatingNavAnimation;

    @Expose
    @SerializedName("enable_api_error_logs")
    private Boolean enableApiErrLogs;

    @Expose
    @SerializedName("show_banner_share_sticker")
    private Boolean enableBannerOnShareStickerDialog;

    @Expose
    @SerializedName("small_common_banner")
    private Boolean smallCommonBanner;

    @Expose
    @SerializedName("show_native_banner_share_sticker")
    private Boolean enableNativeBannerOnShareStickerDialog;

    @Expose
    @SerializedName("share_sticker_banner_height")
    private Integer shareStickerBannerHeight;

    @Expose
    @SerializedName("interstitial_before_share_sticker")
    private Boolean interstitialBeforeShareSticker;

    @Expose
    @SerializedName("categories_banner_position")
    private Integer categoriesBannerPosition;

    @Expose
    @SerializedName("subcategories_banner_position")
    private Integer subcategoriesBannerPosition;

    @Expose
    @SerializedName("sticker_packs_top_banner_position")
    private Integer stickerPacksTopBannerPosition;

    @Expose
    @SerializedName("sticker_packs_banner_ad_position")
    private Integer stickerPacksBannerAdPosition;

    @Expose
    @SerializedName("mobile_banner_ad_opts")
    private String mobileBannerAdOpts;

    @Expose
    @SerializedName("tablet_banner_ad_opts")
    private String tabletBannerAdOpts;

    @Expose
    @SerializedName("enable_animations_banner_in_two_rows")
    private Boolean enableAnimationsBannerInTwoRows;

    /**
     * JSON text that getSubsConfig parses into a SubsConfig on every call.
     */
    @Expose
    @SerializedName("subscription")
    private String subscription;

    @Expose
    @SerializedName("interst_before_add_stickers_pack")
    private Boolean interstBeforeAddStickersPack;

    @Expose
    @SerializedName("interst_on_stickers_pack_click")
    private Boolean interstOnStickersPackClick;

    @Expose
    @SerializedName("interst_add_free_stickers_packs_min_limit")
    private Integer interstAddFreeStickersPacksMinLimit;

    @Expose
    @SerializedName("stickers_pack_interst_sessions_nr_min_limit")
    private Integer stickersPackInterstSessNrMinLimit;

    @Expose
    @SerializedName("comm_interst_postcard_shares_nr_min_limit")
    private Integer interstPostcardSharesNrMinLim;

    @Expose
    @SerializedName("enable_vip_settings_item")
    private Boolean enableVipSettingsItem;

    @Expose
    @SerializedName("user_custom_log_enabled")
    private Boolean enableUserCustomLogs;

    @Expose
    @SerializedName("comm_interst_sessions_nr_min_limit")
    private Integer commInterstSessNrMinLimit;

    @Expose
    @SerializedName("is_performance_log_active")
    private Boolean isPerformanceLogActive;

    @Expose
    @SerializedName("forcedLoadAddApptrBanner")
    private Boolean forceLoadAddApptrBanner;

    @Expose
    @SerializedName("show_subscription")
    private Boolean showSubscription;
    
    @Expose
    @SerializedName("firebase_remote_config")
    private Boolean firebaseRemoteConfig;

    /**
     * A missing key gives 3600 from getFrcCacheExpire, and dev mode always gives 0.
     */
    @Expose
    @SerializedName("firebase_remote_config_cache")
    private Long frcCacheExpire;

    /**
     * In dev mode this returns 0 regardless of the JSON. Otherwise it returns the stored value or
     * 3600; for example, a missing key outside dev mode yields 3600L.
     */
    public Long getFrcCacheExpire() {
        if (MainConfigs.isDevMode()) return 0L;
        return frcCacheExpire != null ? frcCacheExpire : 3600L;
    }

    /**
     * Falls back to 3 when the key is absent.
     */
    public Integer getCommInterstSessNrMinLimit() {
        return commInterstSessNrMinLimit != null ? commInterstSessNrMinLimit : 3;
    }

    /**
     * True only when the key is present and true; null and false both give false.
     */
    public boolean getShowSubscription() {
        return showSubscription != null && showSubscription;
    }

    /**
     * This is the only mutator, so the flag can be overridden after deserialization. Once set, the
     * field is no longer null, so the getter returns exactly the value set here.
     */
    public void setShowSubscription(boolean val) {
        showSubscription = val;
    }

    public boolean isEnableAppodealTestActivity() {
        return appodealTestActivity != null && appodealTestActivity;
    }

    public boolean isEnabledNativeBannerOnStart() {
        return isEnabledNativeBannerOnStart != null && isEnabledNativeBannerOnStart;
    }

    public boolean isActiveStickersPackBannerAd() {
        return isActiveStickersBannerAd != null && isActiveStickersBannerAd;
    }

    public boolean getShareStickerEnabled() {
        return shareStickerEnabled != null && shareStickerEnabled;
    }

    public boolean getShareStickerShowTopText() {
        return shareStickerShowTopText != null && shareStickerShowTopText;
    }

    public boolean getShareStickerShowGuide() {
        return shareStickerShowGuide != null && shareStickerShowGuide;
    }

    public boolean getShareStickerShowForwardIcon() {
        return shareStickerForwardIcon != null && shareStickerForwardIcon;
    }

    public boolean isEnableNativeBannerOnShareStickerDialog() {
        return enableNativeBannerOnShareStickerDialog != null && enableNativeBannerOnShareStickerDialog;
    }

    /**
     * An absent key gives the WITH_NEW type string from StickersPackVHType. A present value is
     * upper-cased with Locale.ROOT, so for example "grid" becomes "GRID" the same way on every
     * device locale, including locales with special casing rules such as Turkish dotted and
     * dotless i.
     */
    public String getStickerPacksPageType() {
        return stickerPacksPageType != null ? stickerPacksPageType.toUpperCase(Locale.ROOT) : StickersPackVHType.WITH_NEW.getType();
    }

    public boolean isActiveShareWithNativeAd() {
        return shareWithNativeAd != null && shareWithNativeAd;
    }

    public boolean isActiveNativeTopBannerStickerPacks() {
        return showNativeTopBannerStickerPacks != null && showNativeTopBannerStickerPacks;
    }

    public boolean isActiveSubCategoriesBanner() {
        return showSubCategoriesBanner != null && showSubCategoriesBanner;
    }

    public boolean isActiveCategoriesBanner() {
        return showCategoriesBanner != null && showCategoriesBanner;
    }

    public boolean getEnableUserCustomLogs() {
        return enableUserCustomLogs != null && enableUserCustomLogs;
    }

    /**
     * Builds a new Gson and parses forcedPopUp on each call, so each caller gets its own
     * ForcedPopUpData. Malformed JSON is caught as JsonSyntaxException and replaced by an object
     * with show set to 0. A null field makes Gson return null, and that case yields a
     * default-constructed ForcedPopUpData without calling setShow.
     */
    public ForcedPopUpData getForcedPopUp() {
        Gson gson = new Gson();
        ForcedPopUpData forcedPopUpData;
        try {
            forcedPopUpData = gson.fromJson(forcedPopUp, ForcedPopUpData.class);
        } catch (JsonSyntaxException e) {
            forcedPopUpData = new ForcedPopUpData();
            forcedPopUpData.setShow(0);
        }
        // This guard makes sure the method never returns null, even when the field is null.
        return forcedPopUpData == null ? new ForcedPopUpData() : forcedPopUpData;
    }

    /**
     * Follows the same pattern as getForcedPopUp: it parses on every call, and malformed or null
     * JSON falls back to a default-constructed SubsConfig, so the result is never null.
     */
    public SubsConfig getSubsConfig() {
        Gson gson = new Gson();
        SubsConfig subsConfig;
        try {
            subsConfig = gson.fromJson(subscription, SubsConfig.class);
        } catch (JsonSyntaxException e) {
            subsConfig = new SubsConfig();
        }
        return subsConfig == null ? new SubsConfig() : subsConfig;
    }

    /**
     * Returns null when the key is absent, so callers must handle null here, unlike most getters
     * in this class.
     */
    public String getTabletBannerAdOpts() {
        return tabletBannerAdOpts == null ? null : tabletBannerAdOpts;
    }

    /**
     * Returns null when the key is absent, just like the tablet variant.
     */
    public String getMobileBannerAdOpts() {
        return mobileBannerAdOpts == null ? null : mobileBannerAdOpts;
    }

    public boolean enableAnimationsBannerInTwoRows() {
        return enableAnimationsBannerInTwoRows != null && enableAnimationsBannerInTwoRows;
    }

    /**
     * Falls back to the storage of the content API host when the key is absent.
     */
    public String getCdnLink() {
        // The base URL and "storage" are joined directly with no separator inserted, and a present
        // link is returned unchanged.
        return cdnLink == null ? ApiConfigs.getBaseUrl() + "storage" : cdnLink;
    }

    /**
     * True unless the JSON explicitly sends false, so a missing key keeps interstitial caching on.
     */
    public boolean getAppodealInterstitialCache() {
        return appodealInterstitialCache == null || appodealInterstitialCache;
    }

    public boolean getAppodealBannerCache() {
        return appodealBannerCache == null || appodealBannerCache;
    }

    public boolean getAppodealNativeAdCache() {
        return appodealNativeAdCache == null || appodealNativeAdCache;
    }

    public boolean isActiveNativeBannerHome() {
        return showNativeBannerHome != null && showNativeBannerHome;
    }

    public boolean isActiveNativeBannerPostcard() {
        return showNativeBannerPostcard != null && showNativeBannerPostcard;
    }

    public boolean isActiveNativeBannerCategory() {
        return showNativeBannerCategory != null && showNativeBannerCategory;
    }

    public boolean isActiveNativeBannerSubcategories() {
        return showNativeBannerSubcategories != null && showNativeBannerSubcategories;
    }

    public boolean isActiveNativeBannerStickersPack() {
        return showNativeBannerStickersPack != null && showNativeBannerStickersPack;
    }

    public boolean isActiveNativeBannerCategories() {
        return showNativeBannerCategories != null && showNativeBannerCategories;
    }

    public boolean isActiveHomeBannerAdWithIter() {
        return showHomeBannerAdWithIter != null && showHomeBannerAdWithIter;
    }

    public boolean isActiveEveryDayHomeBannerAd() {
        return showEveryDayHomeBannerAd != null && showEveryDayHomeBannerAd;
    }

    public boolean showAnimationsBanner() {
        return showAnimationsBanner != null && showAnimationsBanner;
    }

    /**
     * True when the key is missing, so the home banner stays hidden by default.
     */
    public boolean isHiddenHomeBannerAd() {
        return isHiddenHomeBannerAd == null || isHiddenHomeBannerAd;
    }

    /**
     * Defaults to true, so the interstitial before sharing runs unless it is explicitly disabled.
     * The sticker variant below defaults to false instead.
     */
    public boolean isInterstitialBeforeShare() {
        return interstitialBeforeShare == null || interstitialBeforeShare;
    }

    public boolean getInterstitialBeforeShareSticker() {
        return interstitialBeforeShareSticker != null && interstitialBeforeShareSticker;
    }

    /**
     * Defaults to true when the key is absent.
     */
    public boolean isInterstitialFromPostcard() {
        return interstitialFromPostcard == null || interstitialFromPostcard;
    }

    public boolean isActiveStickerPacksTopBanner() {
        return showStickerPacksTopBanner != null && showStickerPacksTopBanner;
    }

    /**
     * Defaults to true, so the share view closes unless the JSON sends false.
     */
    public boolean shouldCloseShareView() {
        return closeShareView == null || closeShareView;
    }

    /**
     * Defaults to true, so performance logging stays on unless it is explicitly disabled.
     */
    public boolean isPerformanceLogActive() {
        return isPerformanceLogActive == null || isPerformanceLogActive;
    }

    /**
     * Declared as Boolean, but the expression is a primitive boolean that gets boxed, so it never
     * returns null.
     */
    public Boolean isSmallCommonBanner() {
        return smallCommonBanner != null && smallCommonBanner;
    }

    /**
     * Returns -1 when the key is absent; callers can test for -1 to tell that no position was
     * configured. The other position getters below work the same way.
     */
    public Integer getCategoryMenuBannerPosition() {
        return categoriesBannerPosition != null ? categoriesBannerPosition : -1;
    }

    /**
     * Only the exact value 1 counts as true; any other number, or a missing key, gives false.
     */
    public boolean hideUpdatePopup() {
        return hideUpdatePopup == 1;
    }

    public boolean showUpdatePopup() {
        return showUpdatePopup == 1;
    }

    public Integer getSubcategoryMenuBannerPosition() {
        return subcategoriesBannerPosition != null ? subcategoriesBannerPosition : -1;
    }

    public Integer getStickerPacksTopBannerPosition() {
        return stickerPacksTopBannerPosition != null ? stickerPacksTopBannerPosition : -1;
    }

    public Integer getStickerPacksBannerAdPosition() {
        return stickerPacksBannerAdPosition != null ? stickerPacksBannerAdPosition : -1;
    }

    /**
     * Falls back to 100 when the key is absent.
     */
    public Integer getShareStickerBannerHeight() {
        return shareStickerBannerHeight != null ? shareStickerBannerHeight : 100;
    }

    public Boolean getEnableFloatingNavAnimation() {
        return enableFloatingNavAnimation != null && enableFloatingNavAnimation;
    }

    /**
     * Returned as stored, so this may be null when the key is absent.
     */
    public String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    // Teaser ads are always off, whatever the remote config says
    public boolean enableSimilarTeaserAd() {
        return false;
    }

    public boolean enableHomeTeaserAd() {
        return false;
    }

    public boolean enableCategoryTeaserAd() {
        return false;
    }

    public boolean shouldRefreshShareNativeAd() {
        return refreshNativeAdOnShare != null && refreshNativeAdOnShare;
    }

    /**
     * Like the other common-banner getters, this returns a boxed Boolean that is never null; a
     * missing key gives false.
     */
    public Boolean getShowCommonBannerCategory() {
        return showCommonBannerCategory != null && showCommonBannerCategory;
    }

    public Boolean getShowCommonBannerPostcard() {
        return showCommonBannerPostcard != null && showCommonBannerPostcard;
    }

    public Boolean getShowCommonBannerSubcategories() {
        return showCommonBannerSubcategories != null && showCommonBannerSubcategories;
    }

    public Boolean getShowCommonBannerCategories() {
        return showCommonBannerCategories != null && showCommonBannerCategories;
    }

    public Boolean getShowCommonBannerStickersPack() {
        return showCommonBannerStickersPack != null && showCommonBannerStickersPack;
    }

    public Boolean getShowCommonBannerAnimations() {
        return showCommonBannerAnimations != null && showCommonBannerAnimations;
    }

    public Boolean getShowCommonBannerStickerPacks() {
        return showCommonBannerStickerPacks != null && showCommonBannerStickerPacks;
    }

    public Boolean getShowCommonBannerSettings() {
        return showCommonBannerSettings != null && showCommonBannerSettings;
    }

    public Boolean getShowCommonBannerLanguage() {
        return showCommonBannerLanguage != null && showCommonBannerLanguage;
    }

    public boolean isEnableBannerOnShareStickerDialog() {
        return enableBannerOnShareStickerDialog != null && enableBannerOnShareStickerDialog;
    }

    public boolean isJpg() {
        return showOnlyJpg != null && showOnlyJpg;
    }

    /**
     * This is a substring test, not an exact match. For example, shareJpg "a.jpg,b.jpg" with
     * photoUrl "b.jpg" gives true, and an empty photoUrl also gives true whenever shareJpg is
     * present. A null shareJpg gives false, while a null photoUrl makes String.contains throw
     * NullPointerException.
     */
    public boolean shareJpgEnabled(String photoUrl) {
        return shareJpg != null && shareJpg.contains(photoUrl);
    }

    /**
     * In dev mode the environment config decides and the JSON value is ignored. Otherwise it is
     * true only when the key is present and true.
     */
    public boolean isFrcEnabled() {
        if (MainConfigs.isDevMode()) return MainConfigs.getEnvConfig().isRemoteConfigEnabled();
        return firebaseRemoteConfig != null && firebaseRemoteConfig;
    }

    /**
     * Falls back to 6 items per ad step on phones.
     */
    public Integer getPhoneSizeAdStepCategory() {
        return phoneSizeAdStepCategory != null ? phoneSizeAdStepCategory : 6;
    }

    public Integer getPhoneSizeAdStepHome() {
        return phoneSizeAdStepHome != null ? phoneSizeAdStepHome : 6;
    }

    public Integer getPhoneSizeAdStepPostcard() {
        return phoneSizeAdStepPostcard != null ? phoneSizeAdStepPostcard : 6;
    }

    /**
     * Falls back to 8 on tablets, as do the other two tablet step getters.
     */
    public Integer getTabletSizeAdStepCategory() {
        return tabletSizeAdStepCategory != null ? tabletSizeAdStepCategory : 8;
    }

    public Integer getTabletSizeAdStepHome() {
        return tabletSizeAdStepHome != null ? tabletSizeAdStepHome : 8;
    }

    public Integer getTabletSizeAdStepPostcard() {
        return tabletSizeAdStepPostcard != null ? tabletSizeAdStepPostcard : 8;
    }

    /**
     * Falls back to 350 when the key is absent.
     */
    public Integer getLogLimit() {
        return logLimit != null ? logLimit : 350;
    }

    /**
     * Defaults to true when the key is missing.
     */
    public boolean needToShowInterstWhiteBG() {
        return needToShowInterstWhiteBG == null || needToShowInterstWhiteBG;
    }

    /**
     * Defaults to true, so the forced banner load stays on unless the JSON explicitly sends false.
     */
    public boolean isEnabledForceLoadAddApptrBanner() {
        return forceLoadAddApptrBanner == null || forceLoadAddApptrBanner;
    }

    public boolean isEnabledVipSettingsItem() {
        return enableVipSettingsItem != null && enableVipSettingsItem;
    }

    /**
     * Falls back to 1 when the key is absent, as does the session limit below.
     */
    public Integer getInterstAddFreeStickersPacksMinLimit() {
        return interstAddFreeStickersPacksMinLimit != null ? interstAddFreeStickersPacksMinLimit : 1;
    }

    public Integer getStickersPackInterstSessNrMinLimit() {
        return stickersPackInterstSessNrMinLimit != null ? stickersPackInterstSessNrMinLimit : 1;
    }

    /**
     * Falls back to 3 shares when the key is absent.
     */
    public Integer getInterstPostcardSharesNrMinLim() {
        return interstPostcardSharesNrMinLim != null ? interstPostcardSharesNrMinLim : 3;
    }

    /**
     * Defaults to false, so no interstitial is shown on a pack click unless the key is present and
     * true.
     */
    public boolean getInterstOnStickersPackClick() {
        return interstOnStickersPackClick != null && interstOnStickersPackClick;
    }

    public boolean getInterstBeforeAddStickersPack() {
        return interstBeforeAddStickersPack != null && interstBeforeAddStickersPack;
    }
}
