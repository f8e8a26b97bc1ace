/*
 * Builds inline adaptive banner views for the Google ad SDKs. getAdView picks an AdMob AdView or
 * an Ad Manager AdManagerAdView, sets its ad unit and size, starts the load and attaches a
 * listener. The listener clears the feature's loading flag on either outcome and logs the view's
 * first result. On a first failure it asks callBack for the next try, up to try 3. The width comes
 * from the activity's display in dp and the height from the size passed in.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;

/**
 * The field isAdMob belongs to the most recent request: each getAdView call overwrites it, and
 * every live listener reads it.
 */
public class GoogleBannerAdHelperImpl implements GoogleBannerAdHelper {


    private final AppPerformanceService performanceService;
    /**
     * Used to construct every ad view; the activity passed to getAdView serves only to measure the
     * display.
     */
    private final Context mContext;
    private final AdLogHelper adLogHelper;
    private final BannerAdHelper bannerAdHelper;
    private boolean isAdMob = false;

    public GoogleBannerAdHelperImpl(
            Context mContext,
            AdLogHelper adLogHelper,
            AppPerformanceService appPerformanceService,
            BannerAdHelper bannerAdHelper
    ) {
        this.mContext = mContext;
        this.adLogHelper = adLogHelper;
        this.performanceService = appPerformanceService;
        this.bannerAdHelper = bannerAdHelper;
    }

    private AdManagerAdView buildAdManagerView(
            Activity activity, Integer bannerSize, AdsDetails ads, int nextTryNr,
            BannerAdCallBack callBack, FrameLayout view
    ) {
        AdManagerAdView adManagerView = new AdManagerAdView(this.mContext);
        adManagerView.setAdUnitId(ads.getSlot(nextTryNr));
        adManagerView.setAdSizes(getAdSize(activity, bannerSize));
        // The request is built from this try's ad detail through the inherited custom targeting
        // method, while AdMob views below use a plain request.
        adManagerView.loadAd(adManagerCustomAdRequest(ads.getAdDetail(nextTryNr)));

        // listen marks the feature's banner as loading.
        adManagerView.setAdListener(listen(ads, nextTryNr, callBack, view));

        return adManagerView;
    }

    private AdView buildAdMobView(
            Activity activity, Integer bannerSize, AdsDetails ads, int nextTryNr,
            BannerAdCallBack callBack, FrameLayout view
    ) {
        AdView adMobView = new AdView(this.mContext);
        adMobView.setAdUnitId(ads.getSlot(nextTryNr));
        adMobView.setAdSize(getAdSize(activity, bannerSize));
        AdRequest adRequest = (new AdRequest.Builder()).build();
        adMobView.loadAd(adRequest);

        adMobView.setAdListener(listen(ads, nextTryNr, callBack, view));

        return adMobView;
    }

    /**
     * Converts the display width from pixels to dp: 1080 px at density 2.625 gives 411 dp. The
     * result is an inline adaptive size that wide and at most adHeight dp tall. On Android 11+ the
     * real metrics of the activity's display are used, with system bars included; older versions
     * use the default display's metrics.
     */
    private AdSize getAdSize(Activity activity, int adHeight) {
        DisplayMetrics displayMetrics;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Display display = activity.getDisplay();
            displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
        } else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
        }

        int adWidth = (int) ((float) displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight);
    }

    private AdListener listen(
            AdsDetails ads, int nextTryNr, BannerAdCallBack callBack, FrameLayout adView
    ) {
        // Per-listener flag, set true after the view's first load result, so logging, the
        // placeholder and the retry happen once per view even if the SDK reports again, for
        // example on a refresh.
        final boolean[] requestWasLoaded = {false};
        BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), true);
        return new AdListener() {
            public void onAdClicked() {
                super.onAdClicked();
                adLogHelper.logAdOnClick(ads.getAdFeature());
            }

            public void onAdFailedToLoad(LoadAdError p0) {
                super.onAdFailedToLoad(p0);

                BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
                // Only a failure before any success logs and retries; once the view has loaded, a
                // later failure just clears the loading flag. Retries request tries 1, 2 and 3, so
                // try 3 is the last one.
                if (!requestWasLoaded[0]) {
                    requestWasLoaded[0] = true;
                    adLogHelper.logAdOnFail(
                            ads, nextTryNr, p0.getCode(), p0.getMessage()
                    );

                    if (nextTryNr < 3) {
                        callBack.initBannerAd(nextTryNr + 1);
                    }
                }
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
                // The first success shows the ad and stops the load-banner timing metric for the
                // provider; every later load of the same view only logs another show.
                if (!requestWasLoaded[0]) {
                    bannerAdHelper.hidePlaceholder(adView);
                    adLogHelper.logAdOnSuccess(ads, nextTryNr);
                    performanceService.stopMetricMultiple(
                            (isAdMob ? "ad_mob" : "ad_manager")
                                    + PerformanceKeys._LOAD_BANNER);

                    requestWasLoaded[0] = true;
                }
                adLogHelper.logAdOnSuccessfullyShow(ads.getAdFeature());
            }
        };
    }

    @Override
    public View getAdView(
            Activity mContext,
            Integer adSize,
            boolean isAdMob,
            AdsDetails ads,
            int nextTryNr,
            BannerAdCallBack callBack,
            FrameLayout view
    ) {
        // Saves the provider kind for the metric name the listeners read, then builds the matching
        // view.
        this.isAdMob = isAdMob;
        return isAdMob
                ? buildAdMobView(mContext, adSize, ads, nextTryNr, callBack, view)
                : buildAdManagerView(mContext, adSize, ads, nextTryNr, callBack, view);
    }
}
