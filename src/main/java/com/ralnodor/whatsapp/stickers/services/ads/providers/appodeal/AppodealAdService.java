/*
 * Loads and shows Appodeal banner, interstitial and native teaser ads for the app's
 * provider-independent ad layer. Each setup method reads the client and slot ids for the current
 * try from AdsDetails, initializes the SDK through AppodealAdHelper, registers SDK callbacks and
 * reports results to the caller's callback, which can request the next try. Banner and
 * interstitial results are kept in instance fields between calls. The non-cached interstitial path
 * also keeps its details in a static field. Interstitials load in one of two modes chosen by a
 * remote flag, and showInterstitial later shows one using the slot of the common interstitial
 * config.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdInterstitial;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.RemoteProviderHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdStatus;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdsUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeTeaserAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.helper.AppodealAdHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

public class AppodealAdService implements RemoteProviderHelper {

    /**
     * Written only by setupInterstitialAdWithoutCache. Its callbacks read this field when they
     * fire, so they report whichever details the latest call stored, shared across all instances.
     */
    private static AdsDetails interstAd;

    private final AppodealAdHelper helper;
    private final BannerAdHelper bannerAdHelper;
    private final AdLogHelper adLogHelper;
    private final AppPerformanceService performanceService;
    private final RemoteConfigService frcService;

    /**
     * Reset to 2 by each setupTeaserNativeAd and lowered by one on every native load failure. It
     * is passed as the count to both the helper and NativeTeaserAdUtil.
     */
    private int nativeAdsLimit = 2;
    /**
     * Only ever set to true in this class, so the guards in the banner callbacks let only the
     * first banner result per service instance be logged, counted or retried.
     */
    private boolean bannerWasLoaded = false;
    /**
     * Result of the first banner attempt; handed to the helper on the next setup together with
     * bannerWasLoaded.
     */
    private AdStatus bannerStatus;
    /**
     * Stays null until the cache-path listener reports a result, and is cleared again once an
     * interstitial is shown; while null, the cache short-cut in setupInterstitialWithCache does
     * not apply.
     */
    private AdStatus interstStatus;
    /**
     * Cache-mode callbacks; non-null from the first cache-mode setup onward. Together with
     * interstStatus it decides whether a stored result is reported instead of loading again.
     */
    private InterstitialCallbacks listener;

    public AppodealAdService(
            AppodealAdHelper helper,
            BannerAdHelper bannerAdHelper,
            AdLogHelper adLogHelper,
            AppPerformanceService performanceService,
            RemoteConfigService frcService
    ) {
        this.helper = helper;
        this.bannerAdHelper = bannerAdHelper;
        this.adLogHelper = adLogHelper;
        this.performanceService = performanceService;
        this.frcService = frcService;
    }

    @Override
    public void setupBannerAd(
            final AdsDetails ads,
            final String adName,
            FrameLayout adViewContainer,
            final FragmentActivity activity,
            final int currTry,
            final BannerAdCallBack bannerAdCallBack
    ) {
        // Returns silently without calling bannerAdCallBack, so no further try is requested.
        if (activity == null || ads == null) {
            return;
        }

        // Ids depend on the try number; a missing slot or client id for this try ends the attempt
        // just as silently.
        final String slotId = ads.getSlot(currTry);
        final String clientId = ads.getClientId(currTry);
        final String adFeature = ads.getAdFeature();

        if (slotId == null || clientId == null) {
            return;
        }

        try {
            adLogHelper.logAdOnRequest(ads.getAdFeature());

            // The container is hidden before the new banner is attached.
            bannerAdHelper.setAdVisibility(adViewContainer, false, false, false, false);

            // The height comes from remote config keyed by provider and feature. Existing children
            // are removed before the SDK's banner view is added, so repeated setups do not stack
            // views.
            LinearLayout bannerContainer = adViewContainer.findViewById(R.id.ad_view_layout);
            BannerAdUtil.setAdLayoutParams(bannerContainer, frcService.getBannerAdHeight("appodeal", adFeature));
            bannerContainer.removeAllViews();
            bannerContainer.addView(Appodeal.getBannerView(activity));

            // The SDK is initialized for banners before show is called with this try's slot as
            // placement.
            helper.initAppodeal(activity, clientId, Appodeal.BANNER_VIEW);
            Appodeal.show(activity, Appodeal.BANNER_VIEW, slotId);
            Appodeal.setSmartBanners(true);

            // Runs before the new callbacks are registered, so the helper sees the status and flag
            // left by the earlier attempt.
            helper.initBannerIfWasFailed(
                    bannerStatus,
                    bannerWasLoaded,
                    currTry,
                    bannerAdCallBack
            );

            // The per-feature loading flag is cleared again only by the load, load-failure and
            // show-failure callbacks below.
            BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), true);

            // These callbacks capture ads and currTry of this call, so retries are numbered from
            // the try that registered them.
            Appodeal.setBannerCallbacks(new BannerCallbacks() {
                @Override
                public void onBannerLoaded(int i, boolean b) {
                    BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);

                    if (!bannerWasLoaded) {
                        bannerStatus = AdStatus.SUCCESS;
                        adLogHelper.logAdOnSuccess(ads, currTry);

                        // The metric key is the provider name followed by the banner load
                        // constant.
                        String key = "appodeal" +
                                PerformanceKeys._LOAD_BANNER;

                        performanceService.stopMetricMultiple(key);
                        bannerWasLoaded = true;
                    }
                }

                @Override
                public void onBannerFailedToLoad() {
                    BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);

                    if (!bannerWasLoaded) {
                        bannerWasLoaded = true;
                        bannerStatus = AdStatus.FAILED;
                        adLogHelper.logAdOnFail(ads, currTry, -1, "");

                        // Tries 0 to 2 request the next try; a failure on try 3 stops the chain.
                        // Example: a failure with currTry 2 calls initBannerAd(3).
                        if (currTry < 3) {
                            bannerAdCallBack.initBannerAd(currTry + 1);
                        }
                    }
                }

                @Override
                public void onBannerShown() {
                }

                @Override
                public void onBannerShowFailed() {
                    // A show failure is treated exactly like a load failure, including the retry.
                    BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);

                    if (!bannerWasLoaded) {
                        bannerWasLoaded = true;
                        bannerStatus = AdStatus.FAILED;
                        adLogHelper.logAdOnFail(ads, currTry, -1, "");

                        if (currTry < 3) {
                            bannerAdCallBack.initBannerAd(currTry + 1);
                        }
                    }
                }

                @Override
                public void onBannerClicked() {
                }

                @Override
                public void onBannerExpired() {
                }
            });

        } catch (RuntimeException e) {
            // Runtime errors, such as a layout missing ad_view_layout, are recorded and swallowed;
            // no callback is invoked.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Empty: the callback is never invoked for native banners with this provider.
     */
    @Override
    public void setupNativeBannerAd(
            Activity activity,
            AdsDetails ads,
            final BannerAdCallBack callBack
    ) {

    }

    @Override
    public void setupInterstitialAd(
            AdsDetails ads,
            final Fragment fragment,
            final int currTry,
            final LoadInterstitialCallBack callBack
    ) {
        // The remote flag picks the cached mode; otherwise every call initializes and registers
        // callbacks anew.
        if (frcService.allowAction("appodeal_interstitial_cache")) {
            setupInterstitialWithCache(ads, fragment, currTry, callBack);
        } else {
            setupInterstitialAdWithoutCache(ads, fragment, currTry, callBack);
        }
    }

    public void setupInterstitialAdWithoutCache(
            AdsDetails ads,
            final Fragment fragment,
            final int currTry,
            final LoadInterstitialCallBack callBack
    ) {
        if (fragment != null) {
            // Stored before activity and client id are checked, so even an attempt that stops here
            // replaces the shared details.
            interstAd = ads;
            FragmentActivity activity = fragment.getActivity();
            String clientId = ads.getClientId(currTry);

            if (activity != null && clientId != null) {
                adLogHelper.logAdOnRequest(ads.getAdFeature());

                // Marks a load as running and Appodeal as provider for this feature; neither is
                // reset in this method.
                InterstitialAdUtil.setInterstitialLoadRunning(ads.getAdFeature(), true);
                InterstitialAdUtil.setCurrentProvider(
                        ads.getAdFeature(),
                        "appodeal"
                );

                if (callBack != null) {
                    // Resets the result flag for this try's key to false before loading starts.
                    callBack.setInterstRes(ads.getKey(currTry), false);
                }

                // Uses the helper's non-cache initializer, unlike the cached path.
                helper.initAppodealWithoutCache(activity, clientId, Appodeal.INTERSTITIAL);

                // A new callback object is registered on every call; its handlers report the
                // static interstAd, not the ads argument.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {
                        if (callBack != null) {
                            callBack.handleInterstOnSuccess(interstAd, currTry);
                        }
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        if (callBack != null) {
                            callBack.handleInterstOnFailed(
                                    fragment,
                                    interstAd,
                                    currTry,
                                    -1,
                                    ""
                            );
                        }
                    }

                    @Override
                    public void onInterstitialShown() {
                        if (callBack != null) {
                            // Shown events are reported with 0 as the last argument.
                            callBack.handleInterstOnShown(fragment, interstAd, 0);
                        }
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        // A show failure goes through the same failure handler as a load failure,
                        // with -1 and an empty message.
                        if (callBack != null) {
                            callBack.handleInterstOnFailed(
                                    fragment,
                                    interstAd,
                                    currTry,
                                    -1,
                                    ""
                            );
                        }
                    }

                    @Override
                    public void onInterstitialClicked() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Publishes true on the shared closed stream so subscribers can react to
                        // the ad being dismissed.
                        InterstitialAdUtil.getInterstClosed().onNext(true);
                    }

                    @Override
                    public void onInterstitialExpired() {
                    }
                });
            }
        }

    }

    /**
     * Registers the SDK listener once and, while a result is stored, answers later calls from
     * interstStatus instead of loading again.
     */
    public void setupInterstitialWithCache(
            final AdsDetails ads,
            final Fragment fragment,
            final int currTry,
            final LoadInterstitialCallBack callBack
    ) {
        if (fragment != null) {
            FragmentActivity activity = fragment.getActivity();
            // Unlike the fragment, ads is not null-checked before use here.
            String clientId = ads.getClientId(currTry);

            if (activity != null && clientId != null) {
                adLogHelper.logAdOnRequest(ads.getAdFeature());

                InterstitialAdUtil.setInterstitialLoadRunning(ads.getAdFeature(), true);
                InterstitialAdUtil.setCurrentProvider(
                        ads.getAdFeature(),
                        "appodeal"
                );

                // Callbacks already registered: report the cached result instead of loading again
                if (listener != null && interstStatus != null && callBack != null) {
                    // Cached results are reported through overloads that take an extra true
                    // argument.
                    if (interstStatus.equals(AdStatus.SUCCESS)) {
                        callBack.handleInterstOnSuccess(ads, currTry, true);
                    } else {
                        callBack.handleInterstOnFailed(
                                fragment,
                                ads,
                                currTry,
                                true,
                                -1,
                                ""
                        );
                    }

                    // Neither init nor callback registration is repeated while a stored result
                    // exists.
                    return;
                }

                // Reached the first time, while no result has been stored yet, or after a shown
                // interstitial was released.
                helper.initAppodeal(activity, clientId, Appodeal.INTERSTITIAL);

                listener = new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {
                        // Status is recorded and reported only if no result is yet set for this
                        // try's key, so a repeated SDK callback leaves interstStatus unchanged.
                        if (callBack != null && !callBack.isSetInterstRes(ads.getKey(currTry))) {
                            interstStatus = AdStatus.SUCCESS;
                            callBack.handleInterstOnSuccess(ads, currTry);
                        }
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        if (callBack != null && !callBack.isSetInterstRes(ads.getKey(currTry))) {
                            interstStatus = AdStatus.FAILED;
                            callBack.handleInterstOnFailed(
                                    fragment,
                                    ads,
                                    currTry,
                                    -1,
                                    ""
                            );
                        }
                    }

                    @Override
                    public void onInterstitialShown() {
                        // Destroying the shown ad and clearing the status makes the next setup
                        // skip the short-cut. Example: after a show, interstStatus is null, so the
                        // next call runs initAppodeal and registers a new listener.
                        Appodeal.destroy(Appodeal.INTERSTITIAL);
                        interstStatus = null;

                        if (callBack != null) {
                            callBack.handleInterstOnShown(fragment, ads, 0);
                        }
                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        // Show failures are stored as FAILED, so later calls report failure from
                        // the cache until an ad is shown.
                        if (callBack != null && !callBack.isSetInterstRes(ads.getKey(currTry))) {
                            interstStatus = AdStatus.FAILED;
                            callBack.handleInterstOnFailed(
                                    fragment,
                                    ads,
                                    currTry,
                                    -1,
                                    ""
                            );
                        }
                    }

                    @Override
                    public void onInterstitialClicked() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        // Same close notification as in the non-cached path.
                        InterstitialAdUtil.getInterstClosed().onNext(true);
                    }

                    @Override
                    public void onInterstitialExpired() {
                    }
                };

                Appodeal.setInterstitialCallbacks(listener);
            }
        }
    }

    @Override
    public void setupTeaserNativeAd(FragmentActivity activity, final AdsDetails adsDetails) {
        // Every setup starts again from a limit of 2, regardless of earlier failures.
        nativeAdsLimit = 2;
        // The client id is resolved for Appodeal by AdsUtil; a null or empty result skips the
        // native setup entirely.
        final String clientId =
                AdsUtil.showAds(adsDetails, "appodeal");

        if (activity != null && StringUtil.isNotNullOrEmpty(clientId)) {
            // Registers Appodeal as an active native source for this feature before any load.
            NativeTeaserAdUtil.addActiveAds(
                    adsDetails.getAdFeature(),
                    "appodeal"
            );

            helper.initAppodeal(activity, clientId, Appodeal.NATIVE);
            // The helper is asked for native ads with the current limit; then NativeTeaserAdUtil
            // loads the same number for the feature.
            helper.initNativeAds(adsDetails.getAdFeature(), nativeAdsLimit);

            NativeTeaserAdUtil.loadAds(adsDetails.getAdFeature(), nativeAdsLimit);

            Appodeal.setNativeCallbacks(new NativeCallbacks() {
                @Override
                public void onNativeLoaded() {
                    // When the Appodeal native list is still empty, the helper is asked again;
                    // otherwise the available ads are handed to the teaser util.
                    if (NativeTeaserAdUtil.getAppodealNativeAds().isEmpty()) {
                        helper.initNativeAds(adsDetails.getAdFeature(), nativeAdsLimit);
                    } else {
                        NativeTeaserAdUtil.loadAds(adsDetails.getAdFeature(), nativeAdsLimit);
                    }
                }

                @Override
                public void onNativeFailedToLoad() {
                    // Each failure lowers the requested count before reloading. Example: starting
                    // at 2, one failure requests 1, a second requests 0.
                    nativeAdsLimit--;
                    NativeTeaserAdUtil.loadAds(adsDetails.getAdFeature(), nativeAdsLimit);
                }

                @Override
                public void onNativeShown(NativeAd nativeAd) {

                }

                @Override
                public void onNativeShowFailed(NativeAd nativeAd) {

                }

                @Override
                public void onNativeClicked(NativeAd nativeAd) {
                }

                @Override
                public void onNativeExpired() {
                }
            });
        }
    }

    /**
     * Shows an interstitial only if the common interstitial's mode for the current try names
     * Appodeal.
     */
    public void showCommInterst(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        AdInterstitial interstitialAds = InterstitialAdUtil.getInterstitialAds();
        AdsDetails commonInterstitial =
                interstitialAds != null ? interstitialAds.getCommonInterstitial() : null;

        if (commonInterstitial != null) {
            // The try number is kept per ad key by InterstitialAdUtil and selects both the mode
            // and the slot below.
            int currTry = InterstitialAdUtil.getInterstTryNr(
                    "common_interstitial"
            );

            if (AdsUtil.isAdProvider(
                    commonInterstitial.getMode(currTry),
                    "appodeal"
            )) {
                // Showing fires the interstitial callbacks registered earlier by the setup
                // methods, such as onInterstitialShown.
                Appodeal.show(
                        fragment.getActivity(),
                        Appodeal.INTERSTITIAL,
                        commonInterstitial.getSlot(currTry)
                );
            }
        }
    }

    public void showInterstitial(Fragment fragment) {
        // The current fragment's class name picks the show path; any other screen uses the common
        // path.
        if (MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment") ||
                MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment")) {
            showStickersPackInterst(fragment);
        } else {
            showCommInterst(fragment);
        }
    }

    /**
     * Follows the same steps and reads the same common interstitial config as showCommInterst.
     */
    public void showStickersPackInterst(Fragment fragment) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }

        AdInterstitial interstitialAds = InterstitialAdUtil.getInterstitialAds();
        AdsDetails commonInterstitial =
                interstitialAds != null ? interstitialAds.getCommonInterstitial() : null;

        if (commonInterstitial != null) {
            int currTry = InterstitialAdUtil.getInterstTryNr(
                    "common_interstitial"
            );

            if (AdsUtil.isAdProvider(
                    commonInterstitial.getMode(currTry),
                    "appodeal"
            )) {
                Appodeal.show(
                        fragment.getActivity(),
                        Appodeal.INTERSTITIAL,
                        commonInterstitial.getSlot(currTry)
                );
            }
        }
    }
}
