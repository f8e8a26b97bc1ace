/*
 * Loads and shows Yandex Mobile Ads banners, interstitials and native teaser ads for the app's ad
 * features, following the shared provider contract. Each banner call builds a new banner view and
 * swaps it into the feature's layout once it loads. A failed first load asks the caller's callback
 * to retry with the next try number. Interstitials are kept per feature together with their
 * listener, so setupInterstitialAd must load one before showInterstitial can show it. Native
 * teasers send a fixed number of requests and report the still-expected count to
 * NativeTeaserAdUtil after each result.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.yandex;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.RemoteProviderHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdsUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeTeaserAdUtil;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

import java.util.HashMap;
import java.util.Map;

public class YandexAdService implements RemoteProviderHelper {
    private final RemoteConfigService frcService;
    private final BannerAdHelper bannerAdHelper;
    private final AppPerformanceService performanceService;

    /**
     * Holds one interstitial per ad feature key. Each setup replaces the entry, so
     * showInterstitial only ever reaches the latest one.
     */
    private final Map<String, InterstitialAd> interstitial = new HashMap<>();
    /**
     * Holds one listener per feature. listenInterst writes it and returns the stored value, and
     * each setup replaces it.
     */
    private final Map<String, InterstitialAdEventListener> interstListener = new HashMap<>();

    /**
     * Number of native teaser requests sent per setup.
     */
    private final int nativeAdsLimit = 2;

    private final AdLogHelper adLogHelper;

    public YandexAdService(BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper,
                           AppPerformanceService performanceService, RemoteConfigService frcService) {
        this.bannerAdHelper = bannerAdHelper;
        this.adLogHelper = adLogHelper;
        this.performanceService = performanceService;
        this.frcService = frcService;
    }

    @Override
    public void setupBannerAd(AdsDetails ads, String type, FrameLayout view, FragmentActivity activity, int tryNr,
                              BannerAdCallBack callback) {

        // This is a one-element array so the anonymous listener can change it. It makes the
        // first-result handling (success logging, metric stop, retry) run at most once, even if
        // the same view reports load events again.
        final boolean[] requestWasLoaded = {false};

        // Returns before any logging or loading flag, and the callback is never called, so no
        // retry follows.
        if (activity == null || ads == null) return;

        // tryNr picks which slot and mode in AdsDetails this attempt uses, and retries pass tryNr
        // + 1.
        String slot = ads.getSlot(tryNr);
        String mode = ads.getMode(tryNr);
        String adFeature = ads.getAdFeature();

        // An empty slot for this try ends the retry chain quietly.
        if (!StringUtil.isNotNullOrEmpty(slot)) return;

        adLogHelper.logAdOnRequest(adFeature);
        bannerAdHelper.setAdVisibility(view, false, false, false, false);

        LinearLayout adView = view.findViewById(R.id.ad_view_layout);
        // Both heights come from remote config: the first sizes the container layout, the second
        // sizes the Yandex banner for this try's mode.
        Integer bannerHeight = frcService.getBannerHeight(adFeature);
        Integer bannerAdHeight = frcService.getBannerAdHeight(mode, adFeature);

        BannerAdUtil.setAdLayoutParams(adView, bannerHeight);
        BannerAdHelperImpl.setBannerAdLoading(adFeature, true);

        BannerAdView adViewYandex = new BannerAdView(activity);
        adViewYandex.setAdUnitId(slot);
        adViewYandex.setAdSize(AdSize.flexibleSize(-1, bannerAdHeight /* Height in dp */));

        AdRequest adRequest = new AdRequest.Builder().build();
        adViewYandex.loadAd(adRequest);

        adViewYandex.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
                try {
                    // Destroys any older BannerAdView left in the layout by earlier setups,
                    // skipping the one that just loaded. After the layout is cleared, only the new
                    // banner stays attached.
                    for (int i = 0; i < adView.getChildCount(); i++) {
                        if (adView.getChildAt(i) instanceof BannerAdView && adView.getChildAt(i) != adViewYandex) {
                            ((BannerAdView) adView.getChildAt(i)).destroy();
                        }
                    }
                    adView.removeAllViews();
                    adView.addView(adViewYandex);
                } catch (RuntimeException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                // The placeholder is hidden, success is logged and the load metric is stopped only
                // on this view's first result. Any later onAdLoaded for the same view only logs a
                // show.
                if (!requestWasLoaded[0]) {
                    bannerAdHelper.hidePlaceholder(view);
                    adLogHelper.logAdOnSuccess(ads, tryNr);
                    performanceService.stopMetricMultiple("yandex" + PerformanceKeys._LOAD_BANNER);
                    requestWasLoaded[0] = true;
                }

                adLogHelper.logAdOnSuccessfullyShow(ads.getAdFeature());
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
                // A failure counts only if this view has not already reported a result, so one
                // request triggers at most one retry.
                if (!requestWasLoaded[0]) {
                    requestWasLoaded[0] = true;

                    adLogHelper.logAdOnFail(ads, tryNr, adRequestError.getCode(), adRequestError.getDescription());

                    // A failure at tryNr 2 requests try 3. A failure at 3 or higher ends the
                    // retries.
                    if (tryNr < 3) {
                        callback.initBannerAd(tryNr + 1);
                    }
                }
            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onAdClicked() {
                adLogHelper.logAdOnClick(ads.getAdFeature());
            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }
        });
    }

    @Override
    public void setupInterstitialAd(AdsDetails details, Fragment fragment, int tryNr, final LoadInterstitialCallBack interstCallBack) {
        // Without a fragment nothing is logged and no flags change.
        if (fragment == null) return;

        FragmentActivity activity = fragment.getActivity();
        String slot = details.getSlot(tryNr);
        String adFeature = details.getAdFeature();

        // Returns before the load-running flag is set, so a missing activity or an empty slot
        // leaves the feature's state untouched.
        if (activity == null || !StringUtil.isNotNullOrEmpty(slot)) return;

        adLogHelper.logAdOnRequest(details.getAdFeature());
        InterstitialAdUtil.setInterstitialLoadRunning(details.getAdFeature(), true);
        InterstitialAdUtil.setCurrentProvider(details.getAdFeature(), "yandex");
        // Replaces any earlier ad for this feature. Only the newest one can be shown.
        // A loaded one that was never shown is destroyed here; a shown or failed one is destroyed
        // by its own dismiss or failure callback.
        InterstitialAd previous = interstitial.get(adFeature);
        if (previous != null && previous.isLoaded()) {
            previous.destroy();
        }
        interstitial.put(adFeature, new InterstitialAd(activity));

        interstitial.get(adFeature).setAdUnitId(details.getSlot(tryNr));
        AdRequest adRequest = new AdRequest.Builder().build();

        // The listener is tied to this exact instance, so its destroy calls hit the ad they were
        // made for, not whatever the map holds later.
        interstitial.get(adFeature).setInterstitialAdEventListener(listenInterst(details, fragment, tryNr, interstCallBack, interstitial.get(adFeature)));

        interstitial.get(adFeature).loadAd(adRequest);
    }

    @Override
    public void setupNativeBannerAd(Activity activity, AdsDetails details, BannerAdCallBack callback) {

    }

    @Override
    public void setupTeaserNativeAd(final FragmentActivity activity, final AdsDetails details) {
        // The counter starts at nativeAdsLimit (2) and drops by one per failure. If the first
        // request fails and the second loads, loadAds receives 1 and then 1 again.
        final int[] expectedAds = {nativeAdsLimit};

        // AdsUtil.showAds gives the slot for the yandex provider. A null or empty slot means no
        // feature is registered and no request is sent.
        String adSlot = AdsUtil.showAds(details, "yandex");

        if (activity == null || !StringUtil.isNotNullOrEmpty(adSlot)) {
            return;
        }

        final Context applicationContext = activity.getApplicationContext();

        if (applicationContext == null) return;

        // The feature is registered as having active yandex teasers before any request goes out.
        NativeTeaserAdUtil.addActiveAds(details.getAdFeature(), "yandex");

        // When testing ads are enabled in the environment config, the configured slot is swapped
        // for the test slot resource.
        if (MainConfigs.getEnvConfig().isTestingAdEnabled()) {
            adSlot = applicationContext.getString(R.string.yandex_native_test_ad);
        }

        NativeAdRequestConfiguration configuration = new NativeAdRequestConfiguration.Builder(adSlot).build();
        // The loader uses the application context, not the activity.
        NativeAdLoader loader = new NativeAdLoader(applicationContext);

        loader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                NativeTeaserAdUtil.addYandexAds(details.getAdFeature(), nativeAd);
                NativeTeaserAdUtil.loadAds(details.getAdFeature(), expectedAds[0]);
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                expectedAds[0]--;
                NativeTeaserAdUtil.loadAds(details.getAdFeature(), expectedAds[0]);
            }
        });

        // One loader, listener and configuration serve every request, and each response calls the
        // shared listener once.
        for (int i = 0; i < nativeAdsLimit; i++) {
            loader.loadAd(configuration);
        }
    }

    /**
     * Does nothing when no interstitial exists for the feature or it has not finished loading, and
     * the caller gets no signal either way.
     */
    public void showInterstitial(String adFeature) {
        if (interstitial.get(adFeature) != null && interstitial.get(adFeature).isLoaded()) {
            interstitial.get(adFeature).show();
        }
    }

    /**
     * Resets the callback's result for this try's key to false, then stores a new listener for the
     * feature and returns that stored listener.
     */
    private InterstitialAdEventListener listenInterst(final AdsDetails ads, final Fragment fragment, final int tryNr,
                                                      final LoadInterstitialCallBack callBack, final InterstitialAd ad) {
        if (callBack != null) {
            callBack.setInterstRes(ads.getKey(tryNr), false);
        }

        interstListener.put(ads.getAdFeature(),
                new InterstitialAdEventListener() {

                    @Override
                    public void onAdLoaded() {
                        // Success and failure are forwarded only when a callback was given, so a
                        // null callback loads silently.
                        if (callBack != null) {
                            callBack.handleInterstOnSuccess(ads, tryNr);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(AdRequestError adRequestError) {
                        if (callBack != null) {
                            callBack.handleInterstOnFailed(fragment, ads, tryNr, adRequestError.getCode(),
                                    adRequestError.getDescription());
                        }
                        // A failed ad is destroyed here, but the map entry keeps pointing at it
                        // until the next setup for the feature.
                        ad.destroy();
                    }

                    @Override
                    public void onAdShown() {
                        if (callBack != null) {
                            callBack.handleInterstOnShown(fragment, ads, 0);
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        // Emits true on the shared closed stream so subscribers know the
                        // interstitial was dismissed.
                        InterstitialAdUtil.getInterstClosed().onNext(true);
                        // A shown interstitial is destroyed once it has closed, not when a reload
                        // replaces it.
                        ad.destroy();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onLeftApplication() {

                    }

                    @Override
                    public void onReturnedToApplication() {

                    }

                    @Override
                    public void onImpression(ImpressionData impressionData) {

                    }
                });

        return interstListener.get(ads.getAdFeature());
    }
}
