/*
 * Routes every ad request in the app to one of several ad provider services, choosing the provider
 * from the mode string that the ad details give for the current try number. Interstitials run in a
 * loop: a load starts with this object as the callback, and the success, failure and shown
 * callbacks update shared per-feature flags in InterstitialAdUtil and a per-try "handled" map
 * here. On failure the next try number is loaded, and any try above 1 goes to the OOK group
 * provider. Banners and native banners follow the same dispatch by mode. Each entry point first
 * checks subscription, network or configuration gates before touching a provider.
 */
package com.ralnodor.whatsapp.stickers.services.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdInterstitial;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.BannerAdType;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.InterstitialAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.StickersPackInterstAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.nativeBanner.NativeBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdsUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeBannerUtil;
import com.ralnodor.whatsapp.stickers.services.ads.providers.addapptr.AddApptrAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.AppodealAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.FacebookAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.GoogleAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.max.MaxAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mytarget.MyTargetAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.yandex.YandexAdService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.GetVisibilityHelper;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.FacebookView;

import java.util.HashMap;
import java.util.Map;

/**
 * Also acts as the interstitial load callback, so the load path hands this instance to providers
 * and their results come back into the handleInterst methods below.
 */
public class AdServiceImpl implements AdService, LoadInterstitialCallBack {

    /**
     * Source of the per-screen banner switches; each xxxBannerAdsDisabled method consults it only
     * after the subscription check fails.
     */
    private final GetVisibilityHelper helper;
    private final InterstitialAdHelper interstAdHelper;
    private final CommInterstAdService commInterstAdService;
    private final StickersPackInterstAdHelper stickersPackInterstAdHelper;
    private final GoogleAdService google;
    private final YandexAdService yandex;
    private final AppodealAdService appodeal;
    private final MyTargetAdService myTarget;
    private final OOKGroupAdService ookGroup;
    private final AddApptrAdService addApptr;
    private final BannerAdHelper bannerAdHelper;
    private final AdLogHelper adLogHelper;
    private final NativeBannerAdHelper nativeBannerAdHelper;
    private final FacebookAdService facebook;
    private final AdsTimerHelper timerHelper;
    private final AppPerformanceService performanceService;
    private final NetworkService netService;
    private final MaxAdService max;
    /**
     * Static and public, so it is shared by every instance and readable from other classes; keys
     * join a placement name and a provider suffix (yandex, ad_mob, ad_manager, mailru, max), and
     * values are the unit identifiers used for that pair.
     */
    public static final Map<String, String> hardcodedSlots = new HashMap<>();
    /**
     * Per try key (from AdsDetails.getKey(tryNr)), false while a load for that try is pending and
     * true once a result for it has been handled; a missing key reads as false.
     */
    private final Map<String, Boolean> isSetInterstRes = new HashMap<>();

    /**
     * Takes every provider and helper as a dependency, and refills the static slot map on each
     * construction.
     */
    public AdServiceImpl(
            GetVisibilityHelper helper,
            InterstitialAdHelper interstAdHelper,
            CommInterstAdService commInterstAdService,
            StickersPackInterstAdHelper stickersPackInterstAdHelper,
            GoogleAdService google,
            YandexAdService yandex,
            AppodealAdService appodeal,
            MyTargetAdService myTarget,
            OOKGroupAdService ookGroup,
            AddApptrAdService addApptr,
            BannerAdHelper bannerAdHelper,
            AdLogHelper adLogHelper,
            NativeBannerAdHelper nativeBannerAdHelper,
            FacebookAdService facebook,
            AdsTimerHelper timerHelper,
            AppPerformanceService performanceService,
            NetworkService netService,
            MaxAdService max) {
        this.helper = helper;
        this.interstAdHelper = interstAdHelper;
        this.commInterstAdService = commInterstAdService;
        this.stickersPackInterstAdHelper = stickersPackInterstAdHelper;
        this.google = google;
        this.yandex = yandex;
        this.appodeal = appodeal;
        this.myTarget = myTarget;
        this.ookGroup = ookGroup;
        this.addApptr = addApptr;
        this.bannerAdHelper = bannerAdHelper;
        this.adLogHelper = adLogHelper;
        this.nativeBannerAdHelper = nativeBannerAdHelper;
        this.facebook = facebook;
        this.timerHelper = timerHelper;
        this.performanceService = performanceService;
        this.netService = netService;
        this.max = max;
        // Map.put overwrites existing keys, so building a second instance leaves the same static
        // contents rather than duplicating them.
        initHardCodedAd();
    }

    private void initHardCodedAd() {
        // Both the ad_mob and ad_manager interstitial keys map to the same value, matching
        // openInterstitial, which sends both providers down one Google branch.
        hardcodedSlots.put("common_interstitial_yandex", "YANDEX_INTERSTITIAL_AD_UNIT_ID");
        hardcodedSlots.put("common_interstitial_ad_mob", "ADMOB_INTERSTITIAL_AD_UNIT_ID");
        hardcodedSlots.put("common_interstitial_ad_manager", "ADMOB_INTERSTITIAL_AD_UNIT_ID");
        hardcodedSlots.put("common_interstitial_mailru", "MAILRU_INTERSTITIAL_SLOT_ID");
        hardcodedSlots.put("common_interstitial_max", "MAX_INTERSTITIAL_AD_UNIT_ID");
        hardcodedSlots.put("postcard_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("postcard_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("postcard_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("postcard_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("postcard_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("postcard_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("postcard_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("postcard_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_ad_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_ad_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_ad_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("sticker_ad_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_packs_ad_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_packs_ad_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_packs_ad_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("sticker_packs_ad_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_packs_ad_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_packs_ad_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("sticker_packs_ad_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("sticker_packs_ad_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("stickers_pack_ad_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("stickers_pack_ad_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("stickers_pack_ad_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("stickers_pack_ad_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("stickers_pack_ad_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("stickers_pack_ad_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("stickers_pack_ad_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("stickers_pack_ad_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("category_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("category_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("category_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("category_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("category_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("category_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("category_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("category_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("home_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("home_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("home_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("home_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("home_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("home_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("home_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("home_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("top_sticker_packs_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("top_sticker_packs_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("top_sticker_packs_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("top_sticker_packs_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("share_postcard_dialog_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("share_postcard_dialog_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("share_postcard_dialog_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("share_postcard_dialog_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("subcategories_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("subcategories_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("subcategories_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("subcategories_banner_max", "MAX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("categories_banner_yandex", "YANDEX_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("categories_banner_ad_mob", "ADMOB_BANNER_AD_UNIT_ID");
        hardcodedSlots.put("categories_banner_mailru", "MAILRU_BANNER_SLOT_ID");
        hardcodedSlots.put("categories_banner_max", "MAX_BANNER_AD_UNIT_ID");
    }

    /**
     * Does nothing for subscribers, for missing details or an empty feature, or while a load for
     * the feature is already running. Otherwise it records the try number, clears the handled flag
     * of the try key and marks the feature as not loaded before the provider starts, so a load in
     * progress never counts as ready and its result callback is handled. This
     * object is passed as the load callback.
     */
    private void loadInterstitialImmediately(Fragment fragment, AdsDetails adsDetails, int tryNr) {
        // The subscription check comes first, so subscribers never reach the details or the
        // running-load lookup.
        if (!SubsPreferenceUtil.isSubscribed() &&
                (adsDetails != null && StringUtil.isNotNullOrEmpty(adsDetails.getAdFeature()) && !InterstitialAdUtil.isInterstitialLoadRunning(adsDetails.getAdFeature()))) {
            InterstitialAdUtil.setInterstTryNr(adsDetails.getAdFeature(), tryNr);
            InterstitialAdUtil.setInterstitialLoaded(adsDetails.getAdFeature(), false);
            // Marking the key false here is what lets the first result callback for this try pass
            // the "not yet handled" check in handleInterstOnSuccess and handleInterstOnFailed.
            setInterstRes(adsDetails.getKey(tryNr), false);
            setupInterstitialAd(adsDetails, fragment, tryNr, this);
        }
    }

    /**
     * Subscribers always get true; otherwise the answer comes from the visibility helper.
     */
    @Override
    public boolean categoriesBannerAdsDisabled() {
        return SubsPreferenceUtil.isSubscribed() || helper.categoriesBannerAdsDisabled();
    }

    @Override
    public boolean categoryBannerAdsDisabled() {
        return SubsPreferenceUtil.isSubscribed() || helper.categoryBannerAdsDisabled();
    }

    @Override
    public void handleInterstOnFailed(Fragment fragment, AdsDetails adsDetails, int tryNr, int errorCode, String error) {
        // The local flag holds the inverse of the stored value, so it is true only when this try
        // has not been handled yet, and a repeated failure callback for the same key is dropped.
        boolean isSetInterstRes = !isSetInterstRes(adsDetails.getKey(tryNr));
        handleInterstOnFailed(fragment, adsDetails, tryNr, isSetInterstRes, errorCode, error);
    }

    @Override
    public void handleInterstOnFailed(Fragment fragment, AdsDetails adsDetails, int tryNr, boolean isSetInterstRes,
                                      int errorCode, String error) {
        // A null adsDetails or an already-handled try ends here with no logging and no retry.
        if (adsDetails != null && isSetInterstRes) {
            adLogHelper.logAdOnFail(adsDetails, tryNr, errorCode, error);
            InterstitialAdUtil.setInterstitialLoadRunning(adsDetails.getAdFeature(), false);
            InterstitialAdUtil.setInterstitialLoaded(adsDetails.getAdFeature(), false);
            setInterstRes(adsDetails.getKey(tryNr), true);
            // The pre-increment passes the next try number; for example, try 1 failing reloads
            // with try 2, which setupInterstitialAd sends to the OOK group provider. No retry
            // happens when the fragment is null or the feature is not common_interstitial, because
            // loadInterstitial ignores both.
            loadInterstitial(fragment, adsDetails.getAdFeature(), ++tryNr);
        }
    }

    @Override
    public void handleInterstOnShown(Fragment fragment, AdsDetails adsDetails, int tryNr) {
        // Unlike the failure and success paths, there is no handled check, so every shown callback
        // logs and starts a reload.
        if (adsDetails != null) {
            adLogHelper.logAdOnSuccessfullyShow(adsDetails.getAdFeature());
            InterstitialAdUtil.setInterstitialLoadRunning(adsDetails.getAdFeature(), false);
            // Clearing the loaded flag makes openInterstitial take the OOK group fallback until
            // the reload succeeds, so the already-shown ad is not offered again.
            InterstitialAdUtil.setInterstitialLoaded(adsDetails.getAdFeature(), false);
            setInterstRes(adsDetails.getKey(tryNr), true);
            // The reload keeps the same try number instead of advancing it, so a provider that
            // just showed stays selected for the next load.
            loadInterstitial(fragment, adsDetails.getAdFeature(), tryNr);
        }
    }

    @Override
    public void handleInterstOnSuccess(AdsDetails adsDetails, int tryNr) {
        // Same inverse as in the failure overload: true means this try's result has not been
        // recorded yet.
        boolean isSetInterstRes = !isSetInterstRes(adsDetails.getKey(tryNr));
        handleInterstOnSuccess(adsDetails, tryNr, isSetInterstRes);
    }

    @Override
    public void handleInterstOnSuccess(AdsDetails adsDetails, int tryNr, boolean isSetInterstRes) {
        // Only this path sets the loaded flag to true, which is what openInterstitial checks
        // before showing through the chosen provider.
        if (adsDetails != null && isSetInterstRes) {
            InterstitialAdUtil.setInterstitialLoadRunning(adsDetails.getAdFeature(), false);
            InterstitialAdUtil.setInterstitialLoaded(adsDetails.getAdFeature(), true);
            adLogHelper.logAdOnSuccess(adsDetails, tryNr);
            setInterstRes(adsDetails.getKey(tryNr), true);
            // Stops the metric that setupInterstitialAd started for the same mode and try, since
            // both build the name as mode plus the interstitial load key.
            performanceService.stopMetricMultiple(adsDetails.getMode(tryNr) + PerformanceKeys._LOAD_INTERSTITIAL);
        }
    }

    @Override
    public void handleInterstitialOnDismiss(Fragment fragment) {
        // Only BaseFragment instances get the dismiss state; this undoes the interstitial state
        // that openInterstitial sets when the white background option is on.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).setState(NetworkState.createDismissInterstitialState());
        }
    }

    @Override
    public boolean homeBannerAdsDisabled() {
        // Unlike the other banner checks, this one ignores the visibility helper and instead
        // requires a network connection and a valid banner configuration.
        return !netService.isConnToNetwork() || SubsPreferenceUtil.isSubscribed() || !bannerAdHelper.isBannerAdValid();
    }

    @Override
    public void initAds(Activity activity) {
        // A null activity skips initialisation of both Google and Facebook.
        if (activity != null) {
            google.init(activity, activity.getPackageName());
            facebook.init(activity);
        }
    }

    @Override
    public void initSimpleBannerAdAfterNativeAdFailed(String parentName, FragmentActivity activity, Object viewGroup, BannerAdCallBack callBack, String adFeature) {
        // Passing try 0 sends the request down the normal provider branch of setupBannerAd,
        // because only tries above 1 are forced to the OOK group.
        setupBannerAd(parentName, activity, viewGroup, 0, callBack, adFeature);
    }

    @Override
    public boolean isOOKGroupInterstAd(AdsDetails adsDetails) {
        // True only when the feature's current provider is exactly "ookgroup"; null details give
        // false.
        return adsDetails != null && InterstitialAdUtil.getCurrentProvider(adsDetails.getAdFeature()).equals("ookgroup");
    }

    @Override
    public boolean isSetInterstRes(String key) {
        Boolean res = isSetInterstRes.get(key);

        // A key never set, or set to false, both read as false.
        return res != null && res;
    }

    @Override
    public void loadCommInterst(Fragment fragment, int tryNr) {
        // The common interstitial service decides whether a load is needed at all; when the
        // interstitial config or its common entry is missing, null is passed on and
        // loadInterstitialImmediately does nothing.
        if (commInterstAdService.needToInit()) {
            AdInterstitial adsDetails = InterstitialAdUtil.getInterstitialAds();
            loadInterstitialImmediately(fragment, (adsDetails != null ? adsDetails.getCommonInterstitial() : null), tryNr);
        }
    }

    @Override
    public void loadInterstitial(Fragment fragment, String feature, int tryNr) {
        // A null fragment stops any load, which is also what ends the retry chain from the failure
        // handler. A null feature with a non-null fragment throws NullPointerException at the
        // equals call.
        if (fragment != null) {
            // For common_interstitial both the common loader and the stickers-pack loader run,
            // each gated by its own needToInit; any other feature name loads nothing.
            if (feature.equals("common_interstitial"))
                loadCommInterst(fragment, tryNr);
            if (feature.equals("common_interstitial"))
                loadStickersPackInterst(fragment, tryNr);
        }
    }

    @Override
    public void loadNativeBannerAd(Activity activity) {
        // Loads without a view or callback, so no content descriptions or visibility changes are
        // applied; only the provider load starts.
        loadNativeBannerAd(activity, null, null);
    }

    @Override
    public void loadNativeBannerAd(Activity activity, Object viewGroup, BannerAdCallBack callBack) {
        AdsDetails adsDetails = NativeBannerUtil.getCommNativeBannerAd();
        // The native banner always uses the try-0 mode, both for choosing the provider and for the
        // running-load check.
        String mode = adsDetails != null ? adsDetails.getMode(0) : null;

        // Skips when offline, when native banner details are missing, or when a native load for
        // this feature and mode is already running.
        if (netService.isConnToNetwork() && adsDetails != null && !NativeBannerUtil.isNativeAdLoadRunning(adsDetails.getAdFeature(), adsDetails.getMode(0))) {
            performanceService.startMetricMultiple(mode + PerformanceKeys._LOAD_NATIVE_BANNER);
            boolean isGoogle = AdsUtil.isGoogleAdProvider(mode);
            boolean isFacebook = AdsUtil.isAdProvider(mode, "facebook");
            boolean isMax = AdsUtil.isAdProvider(mode, "max");

            if (viewGroup != null) {
                // The cast requires a FrameLayout; any other non-null view type throws
                // ClassCastException.
                FrameLayout nativeBannerView = (FrameLayout) viewGroup;
                bannerAdHelper.setNativeBannerContentDescription(nativeBannerView, mode, R.id.native_banner_google);
                bannerAdHelper.setNativeBannerContentDescription(nativeBannerView, mode, R.id.native_banner_facebook);
                // Hides the provider views before loading, so a stale native ad is not left
                // visible while the new one loads.
                bannerAdHelper.setAdVisibility(viewGroup, false, isGoogle, isFacebook, isMax);
            }

            if (isGoogle) {
                google.setupNativeBannerAd(activity, adsDetails, callBack);
            }

            if (isFacebook) {
                facebook.setupNativeBannerAd(activity, adsDetails, callBack);
            }

            if (isMax) {
                max.setupNativeBannerAd(activity, adsDetails, callBack);
            }
        }
    }

    @Override
    public void loadNativeBannerAdOnStart(Activity activity) {
        // Only the helper's start-up flag decides; loadNativeBannerAd still applies its own
        // network and running-load checks.
        if (nativeBannerAdHelper.needToLoadOnStart()) {
            loadNativeBannerAd(activity);
        }
    }

    @Override
    public void loadStickersPackInterst(Fragment fragment, int tryNr) {
        // Same flow as loadCommInterst but gated by the stickers-pack helper; both load the same
        // common interstitial details.
        if (stickersPackInterstAdHelper.needToInit()) {
            AdInterstitial adsDetails = InterstitialAdUtil.getInterstitialAds();
            loadInterstitialImmediately(fragment, (adsDetails != null ? adsDetails.getCommonInterstitial() : null), tryNr);
        }
    }

    @Override
    public boolean needToLoadNativeAdOnBanner(int tryNr) {
        return nativeBannerAdHelper.needToLoadNativeAdOnBanner(tryNr);
    }

    @Override
    public boolean needToLoadNativeAdOnShare(int tryNr) {
        return nativeBannerAdHelper.needToLoadNativeAdOnShare(tryNr);
    }

    @Override
    public boolean needToShowCommInterst(String screen) {
        return commInterstAdService.needToShow(screen);
    }

    @Override
    public boolean needToShowCommInterstOnFirstClick(String screen) {
        // Both conditions must hold; the first-click flag is checked before the per-screen rule.
        return commInterstAdService.needToShowOnFirstClick() &&
                commInterstAdService.needToShow(screen);
    }

    @Override
    public boolean needToShowNativeBanner(int tryNr) {
        return nativeBannerAdHelper.needToShow(tryNr);
    }

    @Override
    public boolean needToShowStickersPackInterst(boolean isClick, String screen) {
        return stickersPackInterstAdHelper.needToShow(isClick, screen);
    }

    @Override
    public int openCommInterstOnClick(String screen, Fragment fragment, DialogManager dialogManager) {
        AdInterstitial adsDetails = InterstitialAdUtil.getInterstitialAds();
        AdsDetails commonAdInterstitial = (adsDetails != null ? adsDetails.getCommonInterstitial() : null);

        if (commonAdInterstitial != null) {
            // The click is counted before the show decision, so clicks accumulate even when no ad
            // opens.
            interstAdHelper.iterateCountClicks(screen, commonAdInterstitial.getAdFeature());

            if (commInterstAdService.needToShowOnClick() &&
                    commInterstAdService.needToShow(screen)) {
                // Guarding with the current value leaves the flag unchanged when it is already
                // true; the effect is that it ends up true either way.
                if (!InterstitialAdUtil.isDisplayedFirstTime("common_interstitial")) {
                    InterstitialAdUtil.setDisplayedFirstTime("common_interstitial", true);
                }

                InterstitialAdUtil.setDisplayedOnClick(commonAdInterstitial.getAdFeature(), true);
                // Always uses the fixed parent name "interstitialOnPostcardClick", whatever screen
                // triggered the click.
                openInterstitial("interstitialOnPostcardClick", fragment, dialogManager, commonAdInterstitial);

                // Callers get 500 when an interstitial open was attempted and 0 when nothing
                // opened or the common details were missing.
                return 500;
            }
            return 0;
        }

        return 0;
    }

    @Override
    public int openCommInterstOnFirstClick(String screen, Fragment fragment, DialogManager dialogManager) {
        AdInterstitial adsDetails = InterstitialAdUtil.getInterstitialAds();
        AdsDetails commonAdInterstitial = (adsDetails != null ? adsDetails.getCommonInterstitial() : null);
        int result = 0;

        if (commonAdInterstitial != null) {
            // No click counting here, unlike openCommInterstOnClick; only the first-click and
            // per-screen rules decide.
            if (needToShowCommInterstOnFirstClick(screen)) {
                InterstitialAdUtil.setDisplayedOnClick(commonAdInterstitial.getAdFeature(), true);
                openInterstitial("interstitialOnPostcardClick", fragment, dialogManager, commonAdInterstitial);
                result = 500;
            }
        }
        // Recorded on every call, even when the details are missing or no ad opened.
        InterstitialAdUtil.setClickedFirstTime(true);

        return result;
    }

    @Override
    public void openInterstitial(String parentName, Fragment fragment, DialogManager dialogManager, AdsDetails adsDetails) {
        if (adsDetails != null && StringUtil.isNotNullOrEmpty(adsDetails.getAdFeature())) {
            // The click count and timer reset happen before the subscription check, so they also
            // run for subscribers.
            InterstitialAdUtil.resetClicks(adsDetails.getAdFeature());
            timerHelper.setTimer(adsDetails.getAdFeature());

            boolean isOOKAd = InterstitialAdUtil.getCurrentProvider(adsDetails.getAdFeature())
                    .equals("ookgroup");

            if (!SubsPreferenceUtil.isSubscribed()) {
                // OOK group opens are not logged as open requests here, matching the later skip of
                // the expected-open log.
                if (!isOOKAd) {
                    adLogHelper.logInterstAdOnOpenReq(adsDetails.getAdFeature());
                }

                // An ad shows through its provider only when a load succeeded and the feature is
                // not limited to the default OOK ad; every other case falls through to the OOK
                // group fallback below.
                if (InterstitialAdUtil.isInterstitialLoaded(adsDetails.getAdFeature())
                        && !InterstitialAdUtil.showOnlyDefaultOOKAd(adsDetails.getAdFeature())) {
                    // The white-background state is set only when configured and only on
                    // BaseFragment; handleInterstitialOnDismiss clears it.
                    if (ConfigUtil.getLocalConfig().needToShowInterstWhiteBG()
                            && fragment instanceof BaseFragment) {
                        ((BaseFragment) fragment).setState(NetworkState.createInterstitialState());
                    }
                    // Dispatches on the provider string; Appodeal and OOK group receive the
                    // fragment, Google receives the fragment's activity, and the rest receive only
                    // the feature name. A provider string matching no case shows nothing.
                    switch (InterstitialAdUtil.getCurrentProvider(adsDetails.getAdFeature())) {
                        case "yandex":
                            yandex.showInterstitial(adsDetails.getAdFeature());
                            break;
                        case "appodeal":
                            appodeal.showInterstitial(fragment);
                            break;
                        case "facebook":
                            facebook.showInterstitial(adsDetails.getAdFeature());
                            break;
                        case "mailru":
                            myTarget.showInterstitial(adsDetails.getAdFeature());
                            break;
                        case "ad_mob":
                        case "ad_manager":
                            InterstitialAdUtil.showGoogleInterstitial(adsDetails.getAdFeature(),
                                    fragment.getActivity());
                            break;
                        case "ookgroup":
                            // A loaded OOK group ad passes 0 as the last argument, while the
                            // not-loaded fallback below passes 2.
                            ookGroup.showInterstitial(fragment, adsDetails, dialogManager, this, 0);
                            break;
                        case "max":
                            max.showInterstitial(adsDetails.getAdFeature());
                            break;
                        case "addapptr":
                            addApptr.showInterstitial(adsDetails.getAdFeature());
                    }
                    // The provider is read again here, so the expected-open log covers every
                    // non-OOK provider, including strings that matched no switch case.
                    if (!InterstitialAdUtil.getCurrentProvider(adsDetails.getAdFeature())
                            .equals("ookgroup")) {
                        adLogHelper.logAdOnExpectedOpen(adsDetails.getAdFeature());
                    }
                } else {
                    // Reached when no ad is loaded or only the default OOK ad is allowed, so the
                    // OOK group handles the show whatever the configured provider is.
                    ookGroup.showInterstitial(fragment, adsDetails, dialogManager, this, 2);
                }
            }
            // Runs for subscribers too, telling the common service whether an OOK ad was involved
            // for this parent.
            commInterstAdService.setNeedToOpenShareDialogOnResume(parentName, isOOKAd);
        }
    }

    @Override
    public int openStickersPackOnClick(String parentName, boolean isClick, Fragment fragment, DialogManager dialogManager) {
        AdInterstitial adsDetails = InterstitialAdUtil.getInterstitialAds();
        AdsDetails commonAdInterstitial = (adsDetails != null ? adsDetails.getCommonInterstitial() : null);

        if (commonAdInterstitial != null) {
            if (isClick) {
                // Clicks are counted only for real clicks; a programmatic call with isClick false
                // leaves the count unchanged.
                interstAdHelper.iterateCountClicks(parentName, commonAdInterstitial.getAdFeature());
            }

            if (stickersPackInterstAdHelper.needToShowOnClick() &&
                    stickersPackInterstAdHelper.needToShow(isClick, parentName)) {
                if (!InterstitialAdUtil.isDisplayedFirstTime("common_interstitial")) {
                    InterstitialAdUtil.setDisplayedFirstTime("common_interstitial", true);
                }

                InterstitialAdUtil.setDisplayedOnClick(commonAdInterstitial.getAdFeature(), true);
                // Unlike the common on-click path, the caller's parent name is passed through to
                // openInterstitial.
                openInterstitial(parentName, fragment, dialogManager, commonAdInterstitial);

                // 500 when an interstitial open was attempted, 0 otherwise, the same contract as
                // openCommInterstOnClick.
                return 500;
            }
            return 0;
        }

        return 0;
    }

    @Override
    public boolean postcardDetailsBannerAdsDisabled() {
        return SubsPreferenceUtil.isSubscribed() || helper.postcardDetailsBannerAdsDisabled();
    }

    @Override
    public void setInterstRes(String key, boolean res) {
        // A null key is ignored, so nothing is recorded and later lookups for it read false.
        if (key != null) {
            isSetInterstRes.put(key, res);
        }
    }

    @Override
    public void setupBannerAd(String parentName, FragmentActivity activity, Object viewGroup, int tryNr,
                              BannerAdCallBack callBack, String adFeature) {
        // Details are looked up by the caller's feature name; unknown features return with nothing
        // loaded.
        AdsDetails adsDetails = BannerAdUtil.getBannerAds(adFeature);

        if (adsDetails != null) {
            String previousFeat = adsDetails.getAdFeature();
            AdsDetails commNativeAd = NativeBannerUtil.getCommNativeBannerAd();

            // The banner load is skipped only when all three hold: this banner feature is already
            // loading, common native details exist, and no native load is running for this try's
            // mode. For example, a banner already loading with an idle native load is skipped,
            // while the same banner with a native load running goes ahead.
            if (previousFeat == null || !BannerAdHelperImpl.isBannerAdLoading(previousFeat)
                    || commNativeAd == null ||
                    NativeBannerUtil.isNativeAdLoadRunning(commNativeAd.getAdFeature(), commNativeAd.getMode(tryNr))) {
                // Needs a non-null activity and a FrameLayout container; anything else quietly
                // does nothing.
                if (activity != null && viewGroup instanceof FrameLayout) {
                    FrameLayout adLayout = (FrameLayout) viewGroup;
                    LinearLayout linearAdLayout = adLayout.findViewById(R.id.ad_view_layout);
                    String mode = adsDetails.getMode(tryNr);

                    if (linearAdLayout != null) {
                        // Tags the inner ad layout with the provider mode, so the shown view can
                        // be identified by the mode that loaded it.
                        linearAdLayout.setContentDescription(mode);
                    }

                    performanceService.startMetricMultiple(mode + PerformanceKeys._LOAD_BANNER);

                    // Later tries always go to the OOK group provider
                    if (tryNr > 1) {
                        ookGroup.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                    } else if (bannerAdHelper.isBannerAdValid()) {
                        if (AdsUtil.isGoogleAdProvider(mode)) {
                            google.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                        }

                        if (AdsUtil.isAdProvider(mode, "yandex")) {
                            yandex.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                        }

                        if (AdsUtil.isAdProvider(mode, "mailru")) {
                            myTarget.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                        }

                        if (AdsUtil.isAdProvider(mode, "appodeal")) {
                            appodeal.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                        }

                        if (AdsUtil.isAdProvider(mode, "max")) {
                            max.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                        }

                        if (AdsUtil.isAdProvider(mode, "facebook")) {
                            facebook.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                        }

                        if (AdsUtil.isAdProvider(mode, "addapptr")) {
                            addApptr.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                        }

                        if (AdsUtil.isAdProvider(mode, "ookgroup")) {
                            ookGroup.setupBannerAd(adsDetails, parentName, adLayout, activity, tryNr, callBack);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setupBannerOrNativeBannerAd(String parentName, FragmentActivity activity, Object viewGroup, int tryNr,
                                            BannerAdCallBack callBack, String adFeature) {
        // Order matters: a due native load replaces the banner entirely; otherwise a cached native
        // ad is shown if possible, and the plain banner loads only when that show returns false.
        if (needToLoadNativeAdOnBanner(tryNr)) {
            loadNativeBannerAd(activity, viewGroup, callBack);
        } else if (!showNativeAdOnBanner(viewGroup, activity, tryNr)) {
            setupBannerAd(parentName, activity, viewGroup, tryNr, callBack, adFeature);
        }
    }

    @Override
    public void setupInterstitialAd(AdsDetails adsDetails, Fragment fragment, int tryNr, LoadInterstitialCallBack callBack) {
        if (adsDetails != null) {
            // The mode comes from the try number, so each retry can pick a different provider from
            // the details.
            String mode = adsDetails.getMode(tryNr);

            // Started for every try, including OOK group retries; handleInterstOnSuccess stops the
            // metric with the same name.
            performanceService.startMetricMultiple(mode + PerformanceKeys._LOAD_INTERSTITIAL);
            // Later tries always go to the OOK group provider
            if (tryNr > 1) {
                ookGroup.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
            } else {
                LogUtil.d(mode, "Interst INIT");
                if (AdsUtil.isGoogleAdProvider(mode)) {
                    google.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
                }

                if (AdsUtil.isAdProvider(mode, "yandex")) {
                    yandex.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
                }

                if (AdsUtil.isAdProvider(mode, "mailru")) {
                    myTarget.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
                }

                if (AdsUtil.isAdProvider(mode, "appodeal")) {
                    appodeal.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
                }

                if (AdsUtil.isAdProvider(mode, "max")) {
                    max.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
                }

                if (AdsUtil.isAdProvider(mode, "ookgroup")) {
                    ookGroup.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
                }

                if (AdsUtil.isAdProvider(mode, "facebook")) {
                    facebook.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
                }

                if (AdsUtil.isAdProvider(mode, "addapptr")) {
                    addApptr.setupInterstitialAd(adsDetails, fragment, tryNr, callBack);
                }
            }
        }
    }

    @Override
    public void setupNativeAds(Context ctx, AdsDetails adsDetails, FragmentActivity activity) {
        // All five teaser providers are called with the same details, with no mode, subscription
        // or network check here.
        ookGroup.setupTeaserNativeAd(activity, adsDetails);
        google.setupTeaserNativeAd(activity, adsDetails);
        yandex.setupTeaserNativeAd(activity, adsDetails);
        myTarget.setupTeaserNativeAd(activity, adsDetails);
        appodeal.setupTeaserNativeAd(activity, adsDetails);
    }

    @Override
    public boolean shareStickerBannerAdsDisabled() {
        return SubsPreferenceUtil.isSubscribed() || helper.shareStickerBannerAdsDisabled();
    }

    @Override
    public boolean showNativeAd(Object viewGroup, FragmentActivity activity, int tryNr, boolean needToShow) {
        // Doubles as the return value: true means a cached native banner was opened and a fresh
        // load was requested.
        boolean isLoadAdNeeded = false;

        // A false show flag or a container that is not a FrameLayout returns false at once, which
        // makes setupBannerOrNativeBannerAd fall back to a plain banner.
        if (needToShow && viewGroup instanceof FrameLayout) {
            FrameLayout adLayout = (FrameLayout) viewGroup;

            AdsDetails adsDetails = NativeBannerUtil.getCommNativeBannerAd();

            if (adsDetails != null) {
                TemplateView nativeBannerGoogleView = adLayout.findViewById(R.id.native_banner_google);
                FacebookView nativeBannerFacebookView = adLayout.findViewById(R.id.native_banner_facebook);
                FrameLayout nativeBannerMaxView = adLayout.findViewById(R.id.native_banner_max);

                String mode = adsDetails.getMode(tryNr);

                boolean isGoogle = AdsUtil.isGoogleAdProvider(mode);
                boolean isFacebook = AdsUtil.isAdProvider(mode, "facebook");
                boolean isMax = AdsUtil.isAdProvider(mode, "max");

                // Hides the native views before opening one, so only the view for the matching
                // provider is made visible by the open call.
                bannerAdHelper.setAdVisibility(viewGroup, false, isGoogle, isFacebook, isMax);

                // Opens only when the matching provider already has a cached native banner; with a
                // Google mode and no cached Google banner, nothing opens and false is returned.
                if (isGoogle && NativeBannerUtil.getGoogleNativeBanner() != null) {
                    LogUtil.d(adsDetails.getMode(tryNr), "Ad successfully showed");
                    adLogHelper.logAdOnSuccessfullyShow(adsDetails.getAdFeature());
                    isLoadAdNeeded = true;
                    google.openNativeBanner(nativeBannerGoogleView, activity);
                }
                if (isFacebook && NativeBannerUtil.getFacebookNativeBanner() != null) {
                    LogUtil.d(adsDetails.getMode(tryNr), "Ad successfully showed");
                    adLogHelper.logAdOnSuccessfullyShow(adsDetails.getAdFeature());
                    isLoadAdNeeded = true;
                    facebook.openNativeBanner(nativeBannerFacebookView, activity);
                }
                // Max is used only when neither Google nor Facebook opened a banner in this call,
                // and unlike those two it skips the success-show log.
                if (isMax && NativeBannerUtil.getMaxNativeBanner() != null && !isLoadAdNeeded) {
                    LogUtil.d("max", "Ad successfully showed");
                    isLoadAdNeeded = true;
                    max.openNativeBanner(nativeBannerMaxView, activity);
                }
            }

            if (isLoadAdNeeded) {
                // Each successful show immediately starts loading the next native banner, so one
                // is ready for the following request.
                loadNativeBannerAd(activity);
            }
        }

        return isLoadAdNeeded;
    }

    @Override
    public boolean showNativeAdOnBanner(Object viewGroup, FragmentActivity activity, int tryNr) {
        // The helper decides from the try number whether a native ad may replace the banner;
        // showNativeAd does the rest.
        return showNativeAd(viewGroup, activity, tryNr, nativeBannerAdHelper.needToShowOnBanner(tryNr));
    }

    @Override
    public boolean showNativeAdOnShare(Object viewGroup, FragmentActivity activity, int tryNr) {
        // Same as the banner variant, but gated by the share-screen rule for this try.
        return showNativeAd(viewGroup, activity, tryNr, nativeBannerAdHelper.needToShowOnShare(tryNr));
    }

    @Override
    public boolean commonBannerAdsDisabled() {
        // Subscribers always get true; otherwise the common banner details must be activated, as
        // judged by AdsUtil.adsActivated.
        return SubsPreferenceUtil.isSubscribed()
                || !AdsUtil.adsActivated(BannerAdUtil.getBannerAds(BannerAdType.COMMON_BANNER));
    }

    @Override
    public void showBannerAdPlaceholder(Object viewGroup) {
        bannerAdHelper.showPlaceholder(viewGroup);
    }

    @Override
    public boolean stickerPacksBottomBannerAdDisabled() {
        // Subscription short-circuits, so the helper is consulted only for non-subscribers.
        return SubsPreferenceUtil.isSubscribed() || helper.stickerPacksBottomBannerDisabled();
    }

    @Override
    public boolean stickerPacksTopBannerAdDisabled() {
        return SubsPreferenceUtil.isSubscribed() || helper.stickerPacksTopBannerDisabled();
    }

    @Override
    public boolean stickersPackBannerAdsDisabled() {
        // Same pattern: subscribers are disabled without asking the helper.
        return SubsPreferenceUtil.isSubscribed() || helper.stickersPackBannerAdsDisabled();
    }
}
