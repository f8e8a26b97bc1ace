/*
 * Gson model of a flat set of server-supplied settings, keyed by the snake_case names in the
 * SerializedName annotations. Most fields are boxed Integer, Long or Boolean, so a key missing
 * from the JSON leaves them null rather than false or 0, and code that unboxes them must check
 * first. Three methods add logic: parseForcedPopup turns the forcedPopup string into a Popup,
 * isPerformanceLogEnabled treats a missing flag as true, and shareJpgContains does a null-tolerant
 * substring test.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class RemoteConfig {
    /**
     * Boxed, so an absent log_limit stays null. Unboxing it straight into an int would throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("log_limit")
    private Integer logLimit;
    /**
     * Boolean flags like this one have three values: true, false, or null when the server omits
     * the key.
     */
    @Expose
    @SerializedName("enable_api_error_logs")
    private Boolean enableApiErrorLogs;
    /**
     * Read through isPerformanceLogEnabled, which treats null as enabled.
     */
    @Expose
    @SerializedName("is_performance_log_active")
    private Boolean performanceLogActive;
    /**
     * Tablet and mobile values come from separate keys and are read independently. Any one of them
     * may be null while its counterpart is set.
     */
    @Expose
    @SerializedName("tablet_sticker_pack_ad_step")
    private Integer tabletStickerPackAdStep;
    @Expose
    @SerializedName("tablet_sticker_pack_first_ad_step")
    private Integer tabletStickerPackFirstAdStep;
    @Expose
    @SerializedName("mobile_sticker_pack_nr_of_ads")
    private Integer mobileStickerPackNrOfAds;
    @Expose
    @SerializedName("tablet_sticker_pack_nr_of_ads")
    private Integer tabletStickerPackNrOfAds;
    /**
     * Ad option strings are kept as raw text. Nothing in this class parses them.
     */
    @Expose
    @SerializedName("tablet_banner_ad_opts")
    private String tabletBannerAdOpts;
    @Expose
    @SerializedName("mobile_banner_ad_opts")
    private String mobileBannerAdOpts;
    @Expose
    @SerializedName("tablet_size_ad_step_postcard")
    private Integer tabletSizeAdStepPostcard;
    @Expose
    @SerializedName("phone_size_ad_step_postcard")
    private Integer phoneSizeAdStepPostcard;
    @Expose
    @SerializedName("tablet_size_ad_step_home")
    private Integer tabletSizeAdStepHome;
    @Expose
    @SerializedName("phone_size_ad_step_home")
    private Integer phoneSizeAdStepHome;
    @Expose
    @SerializedName("tablet_size_ad_step_category")
    private Integer tabletSizeAdStepCategory;
    @Expose
    @SerializedName("phone_size_ad_step_category")
    private Integer phoneSizeAdStepCategory;
    @Expose
    @SerializedName("share_sticker_banner_height")
    private Integer shareStickerBannerHeight;
    @Expose
    @SerializedName("show_native_banner_postcard")
    private Boolean showNativeBannerPostcard;
    @Expose
    @SerializedName("show_native_banner_home")
    private Boolean showNativeBannerHome;
    @Expose
    @SerializedName("show_native_banner_category")
    private Boolean showNativeBannerCategory;
    @Expose
    @SerializedName("show_native_banner_stickers_pack")
    private Boolean showNativeBannerStickersPack;
    @Expose
    @SerializedName("show_native_banner_subcategories")
    private Boolean showNativeBannerSubcategories;
    @Expose
    @SerializedName("show_native_banner_categories")
    private Boolean showNativeBannerCategories;
    @Expose
    @SerializedName("show_native_banner_share_sticker")
    private Boolean showNativeBannerShareSticker;
    @Expose
    @SerializedName("show_native_top_banner_sticker_packs")
    private Boolean showNativeTopBannerStickerPacks;
    @Expose
    @SerializedName("show_banner_share_sticker")
    private Boolean showBannerShareSticker;
    @Expose
    @SerializedName("sticker_packs_page_type")
    private String stickerPacksPageType;
    /**
     * Position values are boxed Integers with no range check here. A missing key gives null, not
     * 0.
     */
    @Expose
    @SerializedName("categories_banner_position")
    private Integer categoriesBannerPosition;
    @Expose
    @SerializedName("subcategories_banner_position")
    private Integer subcategoriesBannerPosition;
    @Expose
    @SerializedName("sticker_packs_banner_ad_position")
    private Integer stickerPacksBannerAdPosition;
    @Expose
    @SerializedName("sticker_packs_top_banner_position")
    private Integer stickerPacksTopBannerPosition;
    @Expose
    @SerializedName("show_only_jpg")
    private Boolean showOnlyJpg;

    @Expose
    @SerializedName("show_subscription")
    private Boolean showSubscription;
    /**
     * The Java name differs from its JSON key. Renaming the field is harmless because
     * SerializedName fixes the key, but the key string itself must match what the server sends.
     */
    @Expose
    @SerializedName("show_categories_banner")
    private Boolean showCategorisBanner;
    @Expose
    @SerializedName("show_sticker_packs_top_banner")
    private Boolean showStickerPacksTopBanner;
    @Expose
    @SerializedName("show_sub_categories_banner")
    private Boolean showSubCategoriesBanner;
    @Expose
    @SerializedName("animations_on_first_page")
    private Boolean animationsOnFirstPage;
    @Expose
    @SerializedName("hide_home_banner_ad")
    private Boolean hideHomeBannerAd;
    @Expose
    @SerializedName("appodeal_native_ad_cache")
    private Boolean appodealNativeAdCache;
    @Expose
    @SerializedName("appodeal_banner_cache")
    private Boolean appodealBannerCache;
    @Expose
    @SerializedName("appodeal_interstitial_cache")
    private Boolean appodealInterstitialCache;
    @Expose
    @SerializedName("appodeal_test_activity")
    private Boolean appodealTestActivity;
    @Expose
    @SerializedName("interstitial_before_share")
    private Boolean interstitialBeforeShare;
    @Expose
    @SerializedName("interstitial_from_postcard")
    private Boolean interstitialFromPostcard;
    @Expose
    @SerializedName("interstitial_before_share_sticker")
    private Boolean interstitialBeforeShareSticker;
    @Expose
    @SerializedName("show_every_day_home_banner_ad")
    private Boolean showEveryDayHomeBannerAd;
    @Expose
    @SerializedName("show_every_day_home_banner_ad_with_iter")
    private Boolean showEveryDayHomeBannerAdWithIter;
    @Expose
    @SerializedName("refresh_native_ad_on_share")
    private Boolean refreshNativeAdOnShare;
    @Expose
    @SerializedName("share_with_native_ad")
    private Boolean shareWithNativeAd;
    @Expose
    @SerializedName("show_animations_banner")
    private Boolean showAnimationsBanner;
    @Expose
    @SerializedName("close_share_view")
    private Boolean closeShareView;
    @Expose
    @SerializedName("enable_animations_banner_in_two_rows")
    private Boolean enableAnimationsBannerInTwoRows;
    @Expose
    @SerializedName("is_enabled_native_banner_on_start")
    private Boolean isEnabledNativeBannerOnStart;
    /**
     * Holds a JSON object encoded as a string, not a nested object. parseForcedPopup decodes it on
     * each call, creating a new Gson each time.
     */
    @Expose
    @SerializedName("forced_popup")
    private String forcedPopup;
    /**
     * Read within this class only by shareJpgContains, which does a plain substring match on it.
     */
    @Expose
    @SerializedName("share_jpg")
    private String shareJpg;
    @Expose
    @SerializedName("firebase_remote_config")
    private Boolean firebaseRemoteConfig;
    @Expose
    @SerializedName("navigation_view_middle_button")
    private Boolean navigationViewMiddleButton;
    /**
     * Unlike most fields, these are primitive ints, so an absent key reads as 0, not null.
     */
    @Expose
    @SerializedName("show_update_popup")
    private int showUpdatePopup;
    @Expose
    @SerializedName("hide_update_popup")
    private int hideUpdatePopup;
    @Expose
    @SerializedName("share_sticker_enabled")
    private Boolean shareStickerEnabled;
    @Expose
    @SerializedName("share_sticker_show_guide")
    private Boolean shareStickerShowGuide;
    @Expose
    @SerializedName("share_sticker_show_top_text")
    private Boolean shareStickerShowTopText;
    @Expose
    @SerializedName("share_sticker_show_forward_icon")
    private Boolean shareStickerShowForwardIcon;
    @Expose
    @SerializedName("privacy_policy_link")
    private String privacyPolicyLink;
    @Expose
    @SerializedName("storage_link")
    private String storageLink;
    @Expose
    @SerializedName("subscription")
    private String subscription;
    @Expose
    @SerializedName("stickers_pack_interst_sessions_nr_min_limit")
    private Integer stickersPackInterstSessionsNrMinLimit;
    @Expose
    @SerializedName("user_custom_log_enabled")
    private Boolean userCustomLogEnabled;
    /**
     * Boxed Long, so it is null when the key is missing.
     */
    @Expose
    @SerializedName("firebase_remote_config_cache")
    private Long firebaseRemoteConfigCache;
    @Expose
    @SerializedName("comm_interst_sessions_nr_min_limit")
    private Integer commInterstSessionsNrMinLimit;
    @Expose
    @SerializedName("interst_on_stickers_pack_click")
    private Boolean interstOnStickersPackClick;
    @Expose
    @SerializedName("need_to_show_interst_white_bg")
    private Boolean needToShowInterstWhiteBg;
    @Expose
    @SerializedName("interst_add_free_stickers_packs_min_limit")
    private Integer interstAddFreeStickersPacksMinLimit;
    @Expose
    @SerializedName("comm_interst_postcard_shares_nr_min_limit")
    private Integer commInterstPostcardSharesNrMinLimit;
    @Expose
    @SerializedName("interst_before_add_stickers_pack")
    private Boolean interstBeforeAddStickersPack;
    @Expose
    @SerializedName("enable_vip_settings_item")
    private Boolean enableVipSettingsItem;
    @Expose
    @SerializedName("enable_home_teaser_ad")
    private Boolean enableHomeTeaserAd;
    @Expose
    @SerializedName("enable_similar_teaser_ad")
    private Boolean enableSimilarTeaserAd;
    @Expose
    @SerializedName("enable_category_teaser_ad")
    private Boolean enableCategoryTeaserAd;
    @Expose
    @SerializedName("is_active_stickers_banner_ad")
    private Boolean isActiveStickersBannerAd;
    /**
     * Its JSON key is camelCase, unlike the snake_case keys around it, so the server must send it
     * in exactly this spelling.
     */
    @Expose
    @SerializedName("forcedLoadAddApptrBanner")
    private Boolean forcedLoadAddApptrBanner;

    /**
     * There are three outcomes. Valid JSON yields the parsed Popup. Malformed JSON throws
     * JsonSyntaxException and yields an empty Popup with show 0. A null forcedPopup makes Gson
     * return null, which is replaced by an empty Popup whose show is likewise 0. On both failure
     * paths the caller gets a Popup rather than null.
     */
    public Popup parseForcedPopup(){
        Gson gson = new Gson();
        Popup popup;
        try {
             popup = gson.fromJson(forcedPopup,Popup.class);
         }catch (JsonSyntaxException exception) {
             popup = new Popup();
             popup.setShow(0);
         }
        // fromJson returns null for null input and for a JSON null literal, so this guard is what
        // keeps the result non-null.
        if (popup == null)
            popup = new Popup();
        return popup;
    }

    public boolean isPerformanceLogEnabled() {
        // A missing key counts as enabled, so this returns false only when the server sends false.
        if (performanceLogActive == null)
            return true;
        return performanceLogActive;
    }

    public void setShowSubscription(boolean showSubscription) {
        // Autoboxes the argument, so the field is non-null after this call.
        this.showSubscription = showSubscription;
    }

    public boolean shareJpgContains(String s){
        // Null-safe substring test. With shareJpg "a,b", the arguments "b" and "a," both return
        // true. Any argument returns false when the key was absent.
        if(shareJpg != null){
            return shareJpg.contains(s);
        } else
            return false;
    }
}
