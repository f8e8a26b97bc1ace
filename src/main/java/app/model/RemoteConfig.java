package app.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Settings read from remote JSON. Boxed types let a missing key stay null, which is distinct from
 * false or 0. Callers must treat null as unset.
 */
public class RemoteConfig {
    @annotations.Expose
    @annotations.SerializedName("log_limit")
    private Integer logLimit;
    @annotations.Expose
    @annotations.SerializedName("enable_api_error_logs")
    private Boolean enableApiErrorLogs;
    @annotations.Expose
    @annotations.SerializedName("is_performance_log_active")
    private Boolean performanceLogActive;
    @annotations.Expose
    @annotations.SerializedName("tablet_sticker_pack_ad_step")
    private Integer tabletStickerPackAdStep;
    @annotations.Expose
    @annotations.SerializedName("tablet_sticker_pack_first_ad_step")
    private Integer tabletStickerPackFirstAdStep;
    @annotations.Expose
    @annotations.SerializedName("mobile_sticker_pack_nr_of_ads")
    private Integer mobileStickerPackNrOfAds;
    @annotations.Expose
    @annotations.SerializedName("tablet_sticker_pack_nr_of_ads")
    private Integer tabletStickerPackNrOfAds;
    @annotations.Expose
    @annotations.SerializedName("tablet_banner_ad_opts")
    private String tabletBannerAdOpts;
    @annotations.Expose
    @annotations.SerializedName("mobile_banner_ad_opts")
    private String mobileBannerAdOpts;
    @annotations.Expose
    @annotations.SerializedName("tablet_size_ad_step_postcard")
    private Integer tabletSizeAdStepPostcard;
    @annotations.Expose
    @annotations.SerializedName("phone_size_ad_step_postcard")
    private Integer phoneSizeAdStepPostcard;
    @annotations.Expose
    @annotations.SerializedName("tablet_size_ad_step_home")
    private Integer tabletSizeAdStepHome;
    @annotations.Expose
    @annotations.SerializedName("phone_size_ad_step_home")
    private Integer phoneSizeAdStepHome;
    @annotations.Expose
    @annotations.SerializedName("tablet_size_ad_step_category")
    private Integer tabletSizeAdStepCategory;
    @annotations.Expose
    @annotations.SerializedName("phone_size_ad_step_category")
    private Integer phoneSizeAdStepCategory;
    @annotations.Expose
    @annotations.SerializedName("share_sticker_banner_height")
    private Integer shareStickerBannerHeight;
    @annotations.Expose
    @annotations.SerializedName("show_native_banner_postcard")
    private Boolean showNativeBannerPostcard;
    @annotations.Expose
    @annotations.SerializedName("show_native_banner_home")
    private Boolean showNativeBannerHome;
    @annotations.Expose
    @annotations.SerializedName("show_native_banner_category")
    private Boolean showNativeBannerCategory;
    @annotations.Expose
    @annotations.SerializedName("show_native_banner_stickers_pack")
    private Boolean showNativeBannerStickersPack;
    @annotations.Expose
    @annotations.SerializedName("show_native_banner_subcategories")
    private Boolean showNativeBannerSubcategories;
    @annotations.Expose
    @annotations.SerializedName("show_native_banner_categories")
    private Boolean showNativeBannerCategories;
    @annotations.Expose
    @annotations.SerializedName("show_native_banner_share_sticker")
    private Boolean showNativeBannerShareSticker;
    @annotations.Expose
    @annotations.SerializedName("show_native_top_banner_sticker_packs")
    private Boolean showNativeTopBannerStickerPacks;
    @annotations.Expose
    @annotations.SerializedName("show_banner_share_sticker")
    private Boolean showBannerShareSticker;
    @annotations.Expose
    @annotations.SerializedName("sticker_packs_page_type")
    private String stickerPacksPageType;
    @annotations.Expose
    @annotations.SerializedName("categories_banner_position")
    private Integer categoriesBannerPosition;
    @annotations.Expose
    @annotations.SerializedName("subcategories_banner_position")
    private Integer subcategoriesBannerPosition;
    @annotations.Expose
    @annotations.SerializedName("sticker_packs_banner_ad_position")
    private Integer stickerPacksBannerAdPosition;
    @annotations.Expose
    @annotations.SerializedName("sticker_packs_top_banner_position")
    private Integer stickerPacksTopBannerPosition;
    @annotations.Expose
    @annotations.SerializedName("show_only_jpg")
    private Boolean showOnlyJpg;

    @annotations.Expose
    @annotations.SerializedName("show_subscription")
    private Boolean showSubscription;
    @annotations.Expose
    @annotations.SerializedName("show_categories_banner")
    private Boolean showCategorisBanner;
    @annotations.Expose
    @annotations.SerializedName("show_sticker_packs_top_banner")
    private Boolean showStickerPacksTopBanner;
    @annotations.Expose
    @annotations.SerializedName("show_sub_categories_banner")
    private Boolean showSubCategoriesBanner;
    @annotations.Expose
    @annotations.SerializedName("animations_on_first_page")
    private Boolean animationsOnFirstPage;
    @annotations.Expose
    @annotations.SerializedName("hide_home_banner_ad")
    private Boolean hideHomeBannerAd;
    @annotations.Expose
    @annotations.SerializedName("appodeal_native_ad_cache")
    private Boolean appodealNativeAdCache;
    @annotations.Expose
    @annotations.SerializedName("appodeal_banner_cache")
    private Boolean appodealBannerCache;
    @annotations.Expose
    @annotations.SerializedName("appodeal_interstitial_cache")
    private Boolean appodealInterstitialCache;
    @annotations.Expose
    @annotations.SerializedName("appodeal_test_activity")
    private Boolean appodealTestActivity;
    @annotations.Expose
    @annotations.SerializedName("interstitial_before_share")
    private Boolean interstitialBeforeShare;
    @annotations.Expose
    @annotations.SerializedName("interstitial_from_postcard")
    private Boolean interstitialFromPostcard;
    @annotations.Expose
    @annotations.SerializedName("interstitial_before_share_sticker")
    private Boolean interstitialBeforeShareSticker;
    @annotations.Expose
    @annotations.SerializedName("show_every_day_home_banner_ad")
    private Boolean showEveryDayHomeBannerAd;
    @annotations.Expose
    @annotations.SerializedName("show_every_day_home_banner_ad_with_iter")
    private Boolean showEveryDayHomeBannerAdWithIter;
    @annotations.Expose
    @annotations.SerializedName("refresh_native_ad_on_share")
    private Boolean refreshNativeAdOnShare;
    @annotations.Expose
    @annotations.SerializedName("share_with_native_ad")
    private Boolean shareWithNativeAd;
    @annotations.Expose
    @annotations.SerializedName("show_animations_banner")
    private Boolean showAnimationsBanner;
    @annotations.Expose
    @annotations.SerializedName("close_share_view")
    private Boolean closeShareView;
    @annotations.Expose
    @annotations.SerializedName("enable_animations_banner_in_two_rows")
    private Boolean enableAnimationsBannerInTwoRows;
    @annotations.Expose
    @annotations.SerializedName("is_enabled_native_banner_on_start")
    private Boolean isEnabledNativeBannerOnStart;
    /**
     * Holds a JSON string, not an object. It is turned into a Popup only by parseForcedPopup.
     */
    @annotations.Expose
    @annotations.SerializedName("forced_popup")
    private String forcedPopup;
    @annotations.Expose
    @annotations.SerializedName("share_jpg")
    private String shareJpg;
    @annotations.Expose
    @annotations.SerializedName("firebase_remote_config")
    private Boolean firebaseRemoteConfig;
    @annotations.Expose
    @annotations.SerializedName("navigation_view_middle_button")
    private Boolean navigationViewMiddleButton;
    /**
     * Primitive int, unlike the boxed neighbours, so an absent key reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    @annotations.Expose
    @annotations.SerializedName("show_update_popup")
    private int showUpdatePopup;
    /**
     * Same as showUpdatePopup: absent means 0.
     */
    @annotations.Expose
    @annotations.SerializedName("hide_update_popup")
    private int hideUpdatePopup;
    @annotations.Expose
    @annotations.SerializedName("share_sticker_enabled")
    private Boolean shareStickerEnabled;
    @annotations.Expose
    @annotations.SerializedName("share_sticker_show_guide")
    private Boolean shareStickerShowGuide;
    @annotations.Expose
    @annotations.SerializedName("share_sticker_show_top_text")
    private Boolean shareStickerShowTopText;
    @annotations.Expose
    @annotations.SerializedName("share_sticker_show_forward_icon")
    private Boolean shareStickerShowForwardIcon;
    @annotations.Expose
    @annotations.SerializedName("privacy_policy_link")
    private String privacyPolicyLink;
    @annotations.Expose
    @annotations.SerializedName("storage_link")
    private String storageLink;
    @annotations.Expose
    @annotations.SerializedName("subscription")
    private String subscription;
    @annotations.Expose
    @annotations.SerializedName("stickers_pack_interst_sessions_nr_min_limit")
    private Integer stickersPackInterstSessionsNrMinLimit;
    @annotations.Expose
    @annotations.SerializedName("user_custom_log_enabled")
    private Boolean userCustomLogEnabled;
    /**
     * Boxed Long, so a missing key leaves it null rather than 0.
     */
    @annotations.Expose
    @annotations.SerializedName("firebase_remote_config_cache")
    private Long firebaseRemoteConfigCache;
    @annotations.Expose
    @annotations.SerializedName("comm_interst_sessions_nr_min_limit")
    private Integer commInterstSessionsNrMinLimit;
    @annotations.Expose
    @annotations.SerializedName("interst_on_stickers_pack_click")
    private Boolean interstOnStickersPackClick;
    @annotations.Expose
    @annotations.SerializedName("need_to_show_interst_white_bg")
    private Boolean needToShowInterstWhiteBg;
    @annotations.Expose
    @annotations.SerializedName("interst_add_free_stickers_packs_min_limit")
    private Integer interstAddFreeStickersPacksMinLimit;
    @annotations.Expose
    @annotations.SerializedName("comm_interst_postcard_shares_nr_min_limit")
    private Integer commInterstPostcardSharesNrMinLimit;
    @annotations.Expose
    @annotations.SerializedName("interst_before_add_stickers_pack")
    private Boolean interstBeforeAddStickersPack;
    @annotations.Expose
    @annotations.SerializedName("enable_vip_settings_item")
    private Boolean enableVipSettingsItem;
    @annotations.Expose
    @annotations.SerializedName("enable_home_teaser_ad")
    private Boolean enableHomeTeaserAd;
    @annotations.Expose
    @annotations.SerializedName("enable_similar_teaser_ad")
    private Boolean enableSimilarTeaserAd;
    @annotations.Expose
    @annotations.SerializedName("enable_category_teaser_ad")
    private Boolean enableCategoryTeaserAd;
    @annotations.Expose
    @annotations.SerializedName("is_active_stickers_banner_ad")
    private Boolean isActiveStickersBannerAd;
    /**
     * Key is camelCase, unlike the snake_case keys around it. The JSON name must match exactly as
     * written.
     */
    @annotations.Expose
    @annotations.SerializedName("forcedLoadAddApptrBanner")
    private Boolean forcedLoadAddApptrBanner;

    /**
     * Never returns null. Malformed JSON gives a Popup with show 0. A null forcedPopup makes Gson
     * return null, which is then replaced by a new Popup whose show also defaults to 0.
     */
    public Popup parseForcedPopup(){
        Gson gson = new Gson();
        Popup popup;
        try {
             popup = gson.fromJson(forcedPopup,Popup.class);
         }catch (JsonSyntaxException exception) {
             // Sets show to 0 explicitly, matching the int default, so both fallback paths yield
             // an equal popup.
             popup = new Popup();
             popup.setShow(0);
         }
        if (popup == null)
            popup = new Popup();
        return popup;
    }

    /**
     * A missing flag counts as enabled: null returns true, otherwise the stored value.
     */
    public boolean isPerformanceLogEnabled() {
        if (performanceLogActive == null)
            return true;
        return performanceLogActive;
    }

    /**
     * Autoboxes the primitive, so after this call showSubscription is never null.
     */
    public void setShowSubscription(boolean showSubscription) {
        this.showSubscription = showSubscription;
    }

    /**
     * Substring match, not an exact or list match: with shareJpg "abc", "b" matches. A null
     * shareJpg returns false. A null argument throws NullPointerException from String.contains.
     */
    public boolean shareJpgContains(String s){
        if(shareJpg != null){
            return shareJpg.contains(s);
        } else
            return false;
    }
}
