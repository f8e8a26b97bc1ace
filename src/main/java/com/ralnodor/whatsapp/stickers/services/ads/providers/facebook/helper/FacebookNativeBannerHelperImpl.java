/*
 * Loads Facebook native banner ads and hands a loaded ad to a FacebookView for display.
 * loadNativeBanner publishes the load state to NativeBannerUtil, which is static and shared, keyed
 * by feature and provider name. A per-feature loaded flag makes only the first success or error of
 * a load take effect. On failure the caller's callback switches to a simple banner. On success the
 * ad is stored in NativeBannerUtil, where openNativeBanner later reads it and sizes its icon for
 * small displays.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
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
import com.ralnodor.whatsapp.stickers.util.ui.FacebookView;

import java.util.HashMap;
import java.util.Map;

public class FacebookNativeBannerHelperImpl implements FacebookNativeBannerHelper {

    /**
     * Per-feature flag that loadNativeBanner resets and the listener sets. A feature that has
     * never been loaded has no entry.
     */
    private final Map<String, Boolean> nativeAdWasLoaded = new HashMap<>();


    private final AdLogHelper adLogHelper;
    private final AppPerformanceService performanceService;

    public FacebookNativeBannerHelperImpl(AdLogHelper adLogHelper, AppPerformanceService performanceService) {
        this.adLogHelper = adLogHelper;
        this.performanceService = performanceService;
    }

    public boolean getNativeAdWasLoaded(String adFeature) {

        Boolean loaded = nativeAdWasLoaded.get(adFeature);
        // A missing entry counts as not loaded, so a feature never requested returns false.
        return loaded != null && loaded;
    }



    @Override
    public void loadNativeBanner(Activity activity, AdsDetails ads, int tryNr, BannerAdCallBack callback) {
        String placementID = ads.getSlot(tryNr);
        String adFeature = ads.getAdFeature();
        LogUtil.d(ads.getMode(tryNr), "Init native banner");

        // Without an activity or a placement ID for this try, nothing is logged or requested and
        // no callback fires.
        if(activity != null && StringUtil.isNotNullOrEmpty(placementID)) {
            adLogHelper.logAdOnRequest(adFeature);

            NativeBannerUtil.setNativeAdLoadRunning(adFeature, "facebook", true);
            // The provider is recorded from the mode of the first try, not the current one.
            InterstitialAdUtil.setCurrentProvider(adFeature, ads.getMode(0));
            // The flag is reset before the listener exists, so the new load's first callback will
            // act.
            setNativeAdWasLoaded(adFeature, false);

            NativeAd nativeAd = new NativeAd(activity, ads.getSlot(tryNr));

            NativeAdListener nativeAdListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Once a success has been recorded for this load, later errors are ignored and
                    // the stored banner is kept.
                    if (!getNativeAdWasLoaded(adFeature)) {
                        adLogHelper.logAdOnFail(ads, tryNr, adError.getErrorCode(), adError.getErrorMessage());
                        // Clears the shared banner so openNativeBanner has no ad to show after a
                        // failure, then asks the caller for a plain banner.
                        NativeBannerUtil.setFacebookNativeBanner(null);
                        NativeBannerUtil.setNativeAdLoadRunning(adFeature, "facebook", false);
                        NativeBannerUtil.setNativeAdLoaded(adFeature, "facebook", false);

                        if (callback != null) {
                            callback.initSimpleBannerAdAfterNativeAdFailed();
                        }
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Sets the flag first, so any repeated onAdLoaded call skips the storing,
                    // logging and callback below.
                    if (!getNativeAdWasLoaded(adFeature)) {
                        setNativeAdWasLoaded(adFeature, true);
                        NativeBannerUtil.setFacebookNativeBanner(nativeAd);
                        NativeBannerUtil.setNativeAdLoadRunning(adFeature, "facebook", false);
                        NativeBannerUtil.setNativeAdLoaded(adFeature, "facebook", true);
                        adLogHelper.logAdOnSuccess(ads, tryNr);
                        performanceService.stopMetricMultiple("facebook" + PerformanceKeys._LOAD_NATIVE_BANNER);

                        if (callback != null) {
                            callback.onNativeBannerSuccess(tryNr);
                        }
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    adLogHelper.logAdOnSuccessfullyOpen(adFeature);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                }
            };

            // MediaCacheFlag.NONE tells the SDK not to pre-cache media while loading the ad.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.NONE).withAdListener(nativeAdListener).build());
        }
    }

    @Override
    public void openNativeBanner(FacebookView facebookView, Activity activity) {
        if (facebookView != null && activity != null) {
            double inches = SizingUtility.getDisplaySize(activity);

            // Left at -1 on displays of 4.9 inches or more. Only smaller screens get explicit icon
            // sizes.
            int icHeight = -1;
            int icWidth = -1;

            if (inches < 4.9) {
                // For example, a 4.7-inch display gives width 11 and height 8 when the small size
                // is needed, otherwise width 13 and height 10.
                if (NativeBannerUtil.needToSetSmallSize()) {
                    icHeight = 8;
                    icWidth = 11;
                } else {
                    icHeight = 10;
                    icWidth = 13;
                }
            }

            // Passes whatever NativeBannerUtil holds, which is null after the most recent load
            // failed.
            facebookView.setNativeAd(NativeBannerUtil.getFacebookNativeBanner(), activity, icWidth, icHeight);
        }
    }

    public void setNativeAdWasLoaded(String adFeature, boolean nativeAdWasLoaded) {
        // A null feature is skipped and nothing is stored, so getNativeAdWasLoaded(null) stays
        // false.
        if(adFeature != null)
            this.nativeAdWasLoaded.put(adFeature, nativeAdWasLoaded);
    }
}
