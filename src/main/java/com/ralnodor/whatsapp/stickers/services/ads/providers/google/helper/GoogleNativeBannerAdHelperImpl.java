/*
 * Loads a Google native ad for one ad feature through an AdLoader, then renders the stored ad into
 * a TemplateView. loadNativeBanner records request state in NativeBannerUtil, clears the
 * per-feature loaded flag and registers a listener. The AdLoader's forNativeAd callback stores the
 * loaded ad in NativeBannerUtil, and openNativeBanner reads it back from there, so
 * openNativeBanner shows something only after a load has stored an ad. Once a load for a feature
 * succeeds, later success or failure callbacks for that feature are ignored until the next
 * loadNativeBanner call resets the flag.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import android.app.Activity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeBannerUtil;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class GoogleNativeBannerAdHelperImpl implements GoogleNativeBannerAdHelper {

    private final AdLogHelper adLogHelper;
    private final AppPerformanceService performanceService;
    /**
     * Per-feature flag that is set true on the first success; a feature with no entry reads as not
     * loaded.
     */
    private final Map<String, Boolean> nativeAdWasLoaded = new HashMap<>();

    public GoogleNativeBannerAdHelperImpl(
        AdLogHelper adLogHelper, AppPerformanceService performanceService
    ) {
        this.adLogHelper = adLogHelper;
        this.performanceService = performanceService;
    }

    public boolean getNativeAdWasLoaded(String adFeature) {
        // An absent key gives null, so the null check prevents an unboxing exception and reports
        // false.
        Boolean loaded = nativeAdWasLoaded.get(adFeature);
        return loaded != null && loaded;
    }


    @Override
    public void loadNativeBanner(
        Activity activity, AdsDetails ad, int tryNr, BannerAdCallBack bannerAdCallBack) {
        // Mode and slot are picked by attempt number, so a retry with tryNr 1 can use a different
        // provider and slot than tryNr 0.
        final String adMode = ad.getMode(tryNr);
        final boolean isLoadAdMob = "ad_mob".equals(adMode);
        final String adId = ad.getSlot(tryNr);
        final String adFeature = ad.getAdFeature();
        LogUtil.d(adMode, "Init native banner");

        // Without an activity, slot or mode nothing is requested, no state changes and no callback
        // fires.
        if (activity != null && StringUtil.isNotNullOrEmpty(adId) && StringUtil.isNotNullOrEmpty(
            adMode)) {
            adLogHelper.logAdOnRequest(adFeature);
            NativeBannerUtil.setNativeAdLoadRunning(adFeature, adMode, true);
            // The provider recorded is the mode of attempt 0, whatever attempt is running now.
            InterstitialAdUtil.setCurrentProvider(adFeature, ad.getMode(0));
            // The flag is reset so that this load's callbacks pass the guard in the listener.
            setNativeAdWasLoaded(adFeature, false);

            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (!getNativeAdWasLoaded(adFeature)) {
                        setNativeAdWasLoaded(adFeature, true);
                        NativeBannerUtil.setNativeAdLoadRunning(adFeature, adMode, false);
                        NativeBannerUtil.setNativeAdLoaded(adFeature, adMode, true);

                        adLogHelper.logAdOnSuccess(ad, tryNr);
                        // The metric name is "ad_mob" plus the suffix for AdMob; every other mode
                        // stops the "ad_manager" metric.
                        performanceService.stopMetricMultiple(
                            (isLoadAdMob ? "ad_mob"
                                : "ad_manager") + PerformanceKeys._LOAD_NATIVE_BANNER);

                        if (bannerAdCallBack != null) {
                            bannerAdCallBack.onNativeBannerSuccess(tryNr);
                        }
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    if (!getNativeAdWasLoaded(adFeature)) {
                        adLogHelper.logAdOnFail(ad, tryNr, adError.getCode(), adError.getMessage());

                        // The stored ad is cleared, so a later openNativeBanner hands null to the
                        // template.
                        NativeBannerUtil.setGoogleNativeBanner(null);
                        NativeBannerUtil.setNativeAdLoadRunning(adFeature, adMode, false);
                        NativeBannerUtil.setNativeAdLoaded(adFeature, adMode, false);
                        if (bannerAdCallBack != null) {
                            // On failure the caller is asked to fall back to a simple banner.
                            bannerAdCallBack.initSimpleBannerAdAfterNativeAdFailed();
                        }
                    }
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    adLogHelper.logAdOnSuccessfullyOpen(adFeature);
                }
            };
            // forNativeAd stores each loaded native ad through NativeBannerUtil, while the
            // listener only updates the flags, logs and callbacks.
            AdLoader.Builder builder = new AdLoader.Builder(activity, adId)
                .forNativeAd(NativeBannerUtil::setGoogleNativeBanner).withAdListener(adListener)
                .withAdManagerAdViewOptions(new AdManagerAdViewOptions.Builder().build());
            AdLoader adLoader = builder.build();
            // Only the modes "ad_mob" and "ad_manager" send a request; any other mode builds the
            // loader, loads nothing, and leaves the load-running flag set.
            if (isLoadAdMob) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
            if (ad.getMode(tryNr).equals("ad_manager")) {
                adLoader.loadAd(adManagerCustomAdRequest(ad.getAdDetail(tryNr)));
            }
        }
    }

    @Override
    public void openNativeBanner(TemplateView template, Activity activity) {
        if (template != null) {
            NativeTemplateStyle.Builder builder = new NativeTemplateStyle.Builder();
            // Text is shrunk only when an activity is given and its display size is below 4.9. For
            // example, at 4.7 with the small-size flag the sizes are 11 and 8, and otherwise 13
            // and 10; larger displays keep the template defaults.
            if (activity != null && SizingUtility.getDisplaySize(activity) < 4.9) {
                if (NativeBannerUtil.needToSetSmallSize()) {
                    builder.withPrimaryTextSize(11);
                    builder.withSecondaryTextSize(8);
                } else {
                    builder.withPrimaryTextSize(13);
                    builder.withSecondaryTextSize(10);
                }
            }

            template.setStyles(builder.build());
            // This shows the ad stored by the forNativeAd callback, or null after a failed load.
            template.setNativeAd(NativeBannerUtil.getGoogleNativeBanner());
        }
    }

    public void setNativeAdWasLoaded(String adFeature, boolean nativeAdWasLoaded) {
        // A null feature is ignored, so no null key is ever stored.
        if (adFeature != null) {
            this.nativeAdWasLoaded.put(adFeature, nativeAdWasLoaded);
        }
    }
}
