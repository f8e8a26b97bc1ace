/*
 * Resolves feature flags, integers and strings for the app from three sources. First comes a
 * developer override, used only in dev mode with remote config switched off. Next come values
 * fetched from Firebase Remote Config, and last a static map of defaults built from the bundled
 * local config. initConfigData sets a minimum fetch interval and starts a fetch-and-activate whose
 * callbacks store the fetched values in RemoteConfigUtil and then call MainActivity.initApp. The
 * getters later query RemoteConfigUtil, and the banner size methods build on them by reading
 * per-device JSON option strings. setUserStatus copies remote segment values into Firebase
 * Analytics and AppMetrica user properties.
 */
package com.ralnodor.whatsapp.stickers.services.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.models.ConfigDTO;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.firebase.utils.RemoteConfigUtil;
import com.ralnodor.whatsapp.stickers.services.preferences.MetricaPreferences;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.yandex.metrica.AppMetricaDeviceIDListener;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.profile.Attribute;
import com.yandex.metrica.profile.UserProfile;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigServiceImpl implements RemoteConfigService {
    private FirebaseRemoteConfig mFrc;
    /**
     * Shared by every instance because it is static, and filled only by setFrcDefaultConfigs. The
     * getters cast a key's stored value to Boolean, Integer or String, so each key must be read
     * with the getter matching the type put here, or the cast throws ClassCastException.
     */
    private static final Map<String, Object> localConfigs = new HashMap<>();
    private MetricaPreferences metricaPref;

    public RemoteConfigServiceImpl(MetricaPreferences metricaPref) {
        this.metricaPref = metricaPref;
    }

    /**
     * The activity is started from one of the two listeners: the completion listener on success or
     * cancel, the failure listener on failure.
     */
    private void fetchData(MainActivity activity) {
        mFrc.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Activated values are stored only on success; on cancel or failure
                        // RemoteConfigUtil is not updated here, so getters fall back to the local
                        // defaults for keys it lacks.
                        RemoteConfigUtil.setRemoteConfig(mFrc.getAll());
                    } else if (task.isCanceled()) {
                        YandexMetrica.reportEvent("frc_req_canceled");
                    }

                    // The app starts whether the fetch succeeded, was canceled or failed, so
                    // startup never waits on the network result. A failed fetch starts it from
                    // the failure listener.
                    if (task.isSuccessful() || task.isCanceled()) {
                        activity.initApp();
                    }
                })
                .addOnFailureListener(e -> {
                    YandexMetrica.reportEvent("frc_req_failed");
                    activity.initApp();
                });
    }

    /**
     * Defaults are filled lazily on first read, and an analytics event records that they were
     * still empty at that point.
     */
    private Map<String, Object> getFrcDefaultConfigs() {
        if (localConfigs.isEmpty()) {
            YandexMetrica.reportEvent("defaultConfigsEmpty");
            setFrcDefaultConfigs();
        }

        return localConfigs;
    }

    private ConfigDTO getLocalConfig() {
        return ConfigUtil.getConfigData().getConfigs();
    }

    private void initConfig() {
        mFrc = FirebaseRemoteConfig.getInstance();

        // The minimum fetch interval, in seconds, comes from the local config's frcCacheExpire
        // value, so a fetch within that window may return cached values instead of contacting the
        // server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(ConfigUtil.getConfigData().getConfigs().getFrcCacheExpire())
                .build();
        mFrc.setConfigSettingsAsync(configSettings);
    }

    private void sendUserProperty(Context context, String key, String val) {
        // A null key or value is skipped without error, e.g. when the user_segment parameter is
        // absent from the fetched remote config.
        if (key != null && val != null) {
            FirebaseAnalytics.getInstance(context)
                    .setUserProperty(key, val);
        }
    }

    private void setAppMetricaProfileId() {
        // The device ID arrives asynchronously; once loaded it becomes the AppMetrica profile ID
        // and is saved in MetricaPreferences, and on error only the reason's name is reported as
        // an event.
        YandexMetrica.requestAppMetricaDeviceID(new AppMetricaDeviceIDListener() {
            @Override
            public void onLoaded(String userId) {
                YandexMetrica.setUserProfileID(userId);
                metricaPref.setAppMetricaUserId(userId);
            }

            @Override
            public void onError(AppMetricaDeviceIDListener.Reason reason) {
                YandexMetrica.reportEvent("yandexMetricaIDFailed", reason.name());
            }
        });
    }

    @Override
    public boolean allowAction(String key) {
        // A dev override applies only in dev mode with remote config disabled, and only when its
        // string is non-empty; an empty or null value falls through to the normal lookup.
        if (MainConfigs.isDevMode() && !MainConfigs.getEnvConfig().isRemoteConfigEnabled()) {
            String devResult = MainConfigs.getDevStrAppConfigVal(key);

            if (StringUtil.isNotNullOrEmpty(devResult)) {
                // parseBoolean gives true only for "true" in any letter case, so any other
                // non-empty override, such as "1", yields false.
                return Boolean.parseBoolean(devResult);
            }
        }

        Map<String, Object> configs = getFrcDefaultConfigs();
        Boolean result = (Boolean) configs.get(key);
        FirebaseRemoteConfigValue remoteConfigVal = RemoteConfigUtil.getRemoteConfigVal(key);
        boolean isFrcEnabled = getLocalConfig().isFrcEnabled();

        // Since && binds tighter than ?:, the remote value wins only when FRC is enabled in the
        // local config and a remote value exists; otherwise the default is used, and a key missing
        // from the defaults gives false.
        return isFrcEnabled && remoteConfigVal != null ? remoteConfigVal.asBoolean() : result != null && result;
    }

    @Override
    public Integer getBannerAdHeight(String adProvider, String key) {
        // A phone with small_common_banner enabled gets a fixed 50 for the common banner; tablets
        // always go through the JSON options.
        if (key.equals("common_banner") && allowAction("small_common_banner") && !ConfigUtil.isTablet()) {
            return 50;
        }

        if (key.equals("sticker_ad_banner")) {
            // The sticker banner height comes straight from the share_sticker_banner_height value,
            // not from the JSON options.
            return getIntValue("share_sticker_banner_height");
        }

        return getBannerAdOpt(adProvider, key, GlobalConst.AD_HEIGHT);
    }

    // Reads a banner option from the phone or tablet JSON options, falling back to a default size.
    public Integer getBannerAdOpt(String adProvider, String key, String opt) {
        String mobileOpts = getStringValue("mobile_banner_ad_opts");
        String tabletOpts = getStringValue("tablet_banner_ad_opts");
        boolean isTablet = ConfigUtil.isTablet();
        Integer result;

        try {
            // The device type picks which JSON string is parsed; a malformed string throws
            // JSONException, which is caught below and leads to the default.
            JSONObject opts = new JSONObject(isTablet ? tabletOpts : mobileOpts);

            // Option keys are built as key_opt, or provider_key_opt when a provider is given, e.g.
            // provider "yandex" with key "common_banner" yields "yandex_common_banner_" followed
            // by opt. A missing key makes getInt throw.
            if (adProvider.isEmpty()) {
                result = opts.getInt(key + "_" + opt);
            } else {
                result = opts.getInt(adProvider + "_" + key + "_" + opt);
            }
        } catch (JSONException e) {
            LogUtil.logException(e);
            result = null;
        }

        // The default is 90 only when opt equals GlobalConst.AD_HEIGHT and the provider is not
        // "yandex"; "yandex", or any other opt, gives 100.
        int defaultVal = GlobalConst.AD_HEIGHT.equals(opt) && !adProvider.equals("yandex") ? 90 : 100;

        // A zero or negative option counts as missing, e.g. an option of 0 with a non-yandex
        // provider asking for AD_HEIGHT returns 90.
        return result != null && result > 0 ? result : defaultVal;
    }

    @Override
    public Integer getBannerHeight(String key) {
        if (key.equals("sticker_ad_banner")) {
            // The container is 10 taller than the configured sticker banner height, e.g. a height
            // of 50 gives 60.
            return getIntValue("share_sticker_banner_height") + 10;
        }

        if (key.equals("common_banner")) {
            // Matches getBannerAdHeight's fixed 50 for small phone banners with 10 to spare,
            // giving 60; otherwise 110.
            return !ConfigUtil.isTablet() && allowAction("small_common_banner") ? 60 : 110;
        }

        // An empty provider makes getBannerAdOpt read the key_opt form, and its default for this
        // opt is 100 unless opt equals AD_HEIGHT.
        return getBannerAdOpt("", key, GlobalConst.HEIGHT);
    }

    @Override
    public Integer getIntValue(String key) {
        if (MainConfigs.isDevMode() && !MainConfigs.getEnvConfig().isRemoteConfigEnabled()) {
            String devResult = MainConfigs.getDevStrAppConfigVal(key);

            if (StringUtil.isNotNullOrEmpty(devResult)) {
                // A non-numeric override makes parseInt throw NumberFormatException.
                return Integer.parseInt(devResult);
            }
        }

        Map<String, Object> configs = getFrcDefaultConfigs();
        Integer result = (Integer) configs.get(key);
        Integer remoteConfigIntVal = RemoteConfigUtil.getRemoteConfigIntVal(key);

        // Unlike allowAction, a remote value wins here whether or not FRC is enabled in the local
        // config; a key found nowhere yields null.
        return remoteConfigIntVal != null ? remoteConfigIntVal : result;
    }

    @Override
    public String getStringValue(String key) {
        if (MainConfigs.isDevMode() && !MainConfigs.getEnvConfig().isRemoteConfigEnabled()) {
            String devResult = MainConfigs.getDevStrAppConfigVal(key);

            if (StringUtil.isNotNullOrEmpty(devResult)) {
                return devResult;
            }
        }

        Map<String, Object> configs = getFrcDefaultConfigs();
        // Any remote string, even an empty one, wins over the default, because only null falls
        // back.
        String result = (String) configs.get(key);
        String remoteConfigIntVal = RemoteConfigUtil.getRemoteConfigStrVal(key);

        return remoteConfigIntVal != null ? remoteConfigIntVal : result;
    }

    @Override
    public void initConfigData(MainActivity activity) {
        // When FRC downloads are disabled locally, neither settings nor fetch are set up, and
        // initApp is not called from here, because it runs only inside the fetch callbacks.
        boolean isEnabledFrcDownload = ConfigUtil.getConfigData().getConfigs().isFrcEnabled();

        if (isEnabledFrcDownload) {
            initConfig();
            fetchData(activity);
        }
    }

    @Override
    public boolean isEnabledFixedBanner() {
        // BannerAdHelperImpl picks which flag key controls the fixed banner; the lookup then
        // follows allowAction's precedence.
        return allowAction(BannerAdHelperImpl.getCommonBannerKey());
    }

    @Override
    public void setFirstOpenProperty(Context context, String val) {
        sendUserProperty(context, "custom_first_open_time", val);
    }

    @Override
    public void setFrcDefaultConfigs() {
        localConfigs.put("interstitial_before_share", getLocalConfig().isInterstitialBeforeShare());
        localConfigs.put("interstitial_from_postcard", getLocalConfig().isInterstitialFromPostcard());
        localConfigs.put("is_active_stickers_banner_ad", getLocalConfig().isActiveStickersPackBannerAd());
        localConfigs.put("show_every_day_home_banner_ad_with_iter", getLocalConfig().isActiveHomeBannerAdWithIter());
        localConfigs.put("show_every_day_home_banner_ad", getLocalConfig().isActiveEveryDayHomeBannerAd());
        localConfigs.put("hide_home_banner_ad", getLocalConfig().isHiddenHomeBannerAd());
        localConfigs.put("share_with_native_ad", getLocalConfig().isActiveShareWithNativeAd());
        localConfigs.put("close_share_view", getLocalConfig().shouldCloseShareView());
        localConfigs.put("comm_interst_sessions_nr_min_limit", getLocalConfig().getCommInterstSessNrMinLimit());
        localConfigs.put("comm_interst_postcard_shares_nr_min_limit", getLocalConfig().getInterstPostcardSharesNrMinLim());
        localConfigs.put("stickers_pack_interst_sessions_nr_min_limit", getLocalConfig().getStickersPackInterstSessNrMinLimit());
        localConfigs.put("interst_add_free_stickers_packs_min_limit", getLocalConfig().getInterstAddFreeStickersPacksMinLimit());
        localConfigs.put("interst_on_stickers_pack_click", getLocalConfig().getInterstOnStickersPackClick());
        localConfigs.put("interst_before_add_stickers_pack", getLocalConfig().getInterstBeforeAddStickersPack());
        localConfigs.put("user_custom_log_enabled", getLocalConfig().getEnableUserCustomLogs());
        localConfigs.put("appodeal_interstitial_cache", getLocalConfig().getAppodealInterstitialCache());
        localConfigs.put("appodeal_banner_cache", getLocalConfig().getAppodealBannerCache());
        localConfigs.put("appodeal_native_ad_cache", getLocalConfig().getAppodealNativeAdCache());
        localConfigs.put("is_enabled_native_banner_on_start", getLocalConfig().isEnabledNativeBannerOnStart());
        localConfigs.put("sticker_packs_banner_ad_position", getLocalConfig().getStickerPacksBannerAdPosition());
        localConfigs.put("sticker_packs_top_banner_position", getLocalConfig().getStickerPacksTopBannerPosition());
        localConfigs.put("show_native_banner_categories", getLocalConfig().isActiveNativeBannerCategories());
        localConfigs.put("show_native_banner_subcategories", getLocalConfig().isActiveNativeBannerSubcategories());
        localConfigs.put("show_native_banner_category", getLocalConfig().isActiveNativeBannerCategory());
        localConfigs.put("show_native_banner_home", getLocalConfig().isActiveNativeBannerHome());
        localConfigs.put("show_native_banner_stickers_pack", getLocalConfig().isActiveNativeBannerStickersPack());
        localConfigs.put("show_native_top_banner_sticker_packs", getLocalConfig().isActiveNativeTopBannerStickerPacks());
        localConfigs.put("show_native_banner_postcard", getLocalConfig().isActiveNativeBannerPostcard());
        localConfigs.put("show_sticker_packs_top_banner", getLocalConfig().isActiveStickerPacksTopBanner());
        localConfigs.put("show_categories_banner", getLocalConfig().isActiveCategoriesBanner());
        localConfigs.put("show_sub_categories_banner", getLocalConfig().isActiveSubCategoriesBanner());
        localConfigs.put("tablet_size_ad_step_home", getLocalConfig().getTabletSizeAdStepHome());
        localConfigs.put("tablet_size_ad_step_category", getLocalConfig().getTabletSizeAdStepCategory());
        localConfigs.put("tablet_size_ad_step_postcard", getLocalConfig().getTabletSizeAdStepPostcard());
        localConfigs.put("phone_size_ad_step_category", getLocalConfig().getPhoneSizeAdStepCategory());
        localConfigs.put("phone_size_ad_step_home", getLocalConfig().getPhoneSizeAdStepHome());
        localConfigs.put("phone_size_ad_step_postcard", getLocalConfig().getPhoneSizeAdStepPostcard());
        localConfigs.put("enable_home_teaser_ad", getLocalConfig().enableHomeTeaserAd());
        localConfigs.put("enable_category_teaser_ad", getLocalConfig().enableCategoryTeaserAd());
        localConfigs.put("enable_similar_teaser_ad", getLocalConfig().enableSimilarTeaserAd());
        localConfigs.put("forcedLoadAddApptrBanner", getLocalConfig().isEnabledForceLoadAddApptrBanner());
        localConfigs.put("show_only_jpg", getLocalConfig().isJpg());
        // Stores the value returned by show() on the local forced-popup object as this key's
        // default.
        localConfigs.put("forced_popup", getLocalConfig().getForcedPopUp().show());
        localConfigs.put("categories_banner_position", getLocalConfig().getCategoryMenuBannerPosition());
        localConfigs.put("subcategories_banner_position", getLocalConfig().getSubcategoryMenuBannerPosition());
        localConfigs.put("refresh_native_ad_on_share", getLocalConfig().shouldRefreshShareNativeAd());
        localConfigs.put("sticker_packs_page_type", getLocalConfig().getStickerPacksPageType());
        localConfigs.put("show_animations_banner", getLocalConfig().showAnimationsBanner());
        localConfigs.put("enable_animations_banner_in_two_rows", getLocalConfig().enableAnimationsBannerInTwoRows());
        localConfigs.put("show_subscription", getLocalConfig().getShowSubscription());
        localConfigs.put("share_sticker_enabled", getLocalConfig().getShareStickerEnabled());
        localConfigs.put("share_sticker_show_guide", getLocalConfig().getShareStickerShowGuide());
        localConfigs.put("share_sticker_show_top_text", getLocalConfig().getShareStickerShowTopText());
        localConfigs.put("share_sticker_show_forward_icon", getLocalConfig().getShareStickerShowForwardIcon());
        localConfigs.put("enable_vip_settings_item", getLocalConfig().isEnabledVipSettingsItem());
        localConfigs.put("interstitial_before_share_sticker", getLocalConfig().getInterstitialBeforeShareSticker());
        localConfigs.put("show_native_banner_share_sticker", getLocalConfig().isEnableNativeBannerOnShareStickerDialog());
        localConfigs.put("show_banner_share_sticker", getLocalConfig().isEnableBannerOnShareStickerDialog());
        // Read through getIntValue by getBannerAdHeight and getBannerHeight for the
        // sticker_ad_banner key.
        localConfigs.put("share_sticker_banner_height", getLocalConfig().getShareStickerBannerHeight());
        localConfigs.put("appodeal_test_activity", getLocalConfig().isEnableAppodealTestActivity());
        // These two JSON strings are parsed by getBannerAdOpt, which selects the phone or tablet
        // one per device.
        localConfigs.put("mobile_banner_ad_opts", getLocalConfig().getMobileBannerAdOpts());
        localConfigs.put("tablet_banner_ad_opts", getLocalConfig().getTabletBannerAdOpts());
        localConfigs.put("show_common_banner_categories", getLocalConfig().getShowCommonBannerCategories());
        localConfigs.put("show_common_banner_subcategories", getLocalConfig().getShowCommonBannerSubcategories());
        localConfigs.put("show_common_banner_animations", getLocalConfig().getShowCommonBannerAnimations());
        localConfigs.put("show_common_banner_stickers_pack", getLocalConfig().getShowCommonBannerStickersPack());
        localConfigs.put("show_common_banner_sticker_packs", getLocalConfig().getShowCommonBannerStickerPacks());
        localConfigs.put("show_common_banner_postcard", getLocalConfig().getShowCommonBannerPostcard());
        localConfigs.put("show_common_banner_category", getLocalConfig().getShowCommonBannerCategory());
        localConfigs.put("show_common_banner_language", getLocalConfig().getShowCommonBannerLanguage());
        localConfigs.put("show_common_banner_settings", getLocalConfig().getShowCommonBannerSettings());
        // Read by both banner height methods to choose the fixed small phone sizes, 50 and 60.
        localConfigs.put("small_common_banner", getLocalConfig().isSmallCommonBanner());
        localConfigs.put("enable_floating_nav_animation", getLocalConfig().getEnableFloatingNavAnimation());
    }

    @Override
    public void setUserStatus(Context context) {
        // Read straight from the fetched remote values, bypassing dev overrides and local
        // defaults; a missing value becomes "control_group".
        String userStatus = RemoteConfigUtil.getRemoteConfigStrVal("user_status");
        userStatus = userStatus == null ? "control_group" : userStatus;

        UserProfile profile = UserProfile.newBuilder()
                .apply(Attribute.customString("user_status").withValue(userStatus))
                .build();

        // A missing user_segment is skipped by sendUserProperty, while user_status always has a
        // value after the fallback above.
        sendUserProperty(context, "user_segment", RemoteConfigUtil.getRemoteConfigStrVal("user_segment"));
        sendUserProperty(context, "user_status", userStatus);
        sendUserProperty(context, "android_id", ConfigUtil.getUID(context));

        YandexMetrica.reportUserProfile(profile);

        // The profile is reported before the device ID arrives, since the ID is requested
        // asynchronously and set as the profile ID only when loaded.
        setAppMetricaProfileId();
    }
}
