/*
 * Loads a single Facebook banner into a placeholder layout, and on failure asks the caller to try
 * the next configured slot. loadBanner sizes the container, hides the placeholder views, creates
 * the AdView and starts loading with a listener built by bannerAdListener. The listener clears the
 * feature's loading flag on both outcomes. It uses the bannerWasLoaded field, which loadBanner
 * resets, so that a given load logs success or failure, and retries, at most once.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

public final class FacebookBannerAdHelperImpl implements FacebookBannerAdHelper {

    /**
     * Shared by this helper's listeners. It is set on the first success or error of a load, which
     * stops further callbacks from logging again or retrying again.
     */
    private boolean bannerWasLoaded = false;

    private final AdLogHelper adLogHelper;
    private final BannerAdHelper bannerAdHelper;
    private final AppPerformanceService performanceService;
    private final RemoteConfigService frcService;

    public FacebookBannerAdHelperImpl(
            AdLogHelper adLogHelper,
            BannerAdHelper bannerAdHelper,
            AppPerformanceService performanceService,
            RemoteConfigService frcService) {
        this.adLogHelper = adLogHelper;
        this.bannerAdHelper = bannerAdHelper;
        this.performanceService = performanceService;
        this.frcService = frcService;
    }


    private AdListener bannerAdListener(LinearLayout linearLayoutAdView, AdView adView, AdsDetails ads, int tryNr, BannerAdCallBack callBack, FrameLayout view) {
        // The loading flag is raised while the listener is built, before loadAd runs, and both
        // callbacks below lower it again.
        BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), true);

        return new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);

                // Setting the flag here means a second error for the same load cannot start
                // another retry chain.
                if (!bannerWasLoaded) {
                    bannerWasLoaded = true;

                    adLogHelper.logAdOnFail(ads, tryNr, adError.getErrorCode(), adError.getErrorMessage());
                    // Gives at most three retries: try 0 can fall through to tries 1, 2 and 3, and
                    // try 3 does not retry again.
                    if (tryNr < 3) {
                        callBack.initBannerAd(tryNr + 1); // to init next ad
                    }
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
                try {
                    for (int i = 0; i < linearLayoutAdView.getChildCount(); i++) {
                        View child = linearLayoutAdView.getChildAt(i);
                        // The new AdView is excluded, so only older banners left in the container
                        // are destroyed before being removed.
                        if (child instanceof AdView && child != adView) {
                            ((AdView) child).destroy();
                        }
                    }
                    linearLayoutAdView.removeAllViews();
                    linearLayoutAdView.addView(adView);
                } catch (RuntimeException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // The performance metric, the placeholder hiding and the success log run only on
                // the first load. The show log below runs on every onAdLoaded.
                if (!bannerWasLoaded) {
                    performanceService.stopMetricMultiple("facebook" + PerformanceKeys._LOAD_BANNER);
                    bannerAdHelper.hidePlaceholder(view);
                    adLogHelper.logAdOnSuccess(ads, tryNr);
                    bannerWasLoaded = true;
                }
                adLogHelper.logAdOnSuccessfullyShow(ads.getAdFeature());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                adLogHelper.logAdOnClick(ads.getAdFeature());
            }
        };
    }

    @Override
    public void loadBanner(FragmentActivity activity, FrameLayout view, AdsDetails ads, int tryNr, BannerAdCallBack callBack) {
        bannerWasLoaded = false;

        // With no ads details or an empty slot for this try, nothing is requested and no callback
        // ever fires.
        if (ads != null && StringUtil.isNotNullOrEmpty(ads.getSlot(tryNr))) {
            LinearLayout linearLayoutAdView = view.findViewById(R.id.ad_view_layout);

            AdSize adSize;
            // A remote config height above 50 picks the 90dp banner, so 60 gives BANNER_HEIGHT_90
            // and 50 gives BANNER_HEIGHT_50.
            if (frcService.getBannerAdHeight(ads.getMode(tryNr), ads.getAdFeature()) > 50) {
                adSize = AdSize.BANNER_HEIGHT_90;
            } else {
                adSize = AdSize.BANNER_HEIGHT_50;
            }

            BannerAdUtil.setAdLayoutParams(linearLayoutAdView, frcService.getBannerHeight(ads.getAdFeature()));

            adLogHelper.logAdOnRequest(ads.getAdFeature());

            bannerAdHelper.setAdVisibility(view, false, false, false, false);

            AdView adView = new AdView(activity, ads.getSlot(tryNr), adSize);

            // The listener must exist before loadAd runs, because it is attached through the load
            // config.
            AdListener listener = bannerAdListener(linearLayoutAdView, adView, ads, tryNr, callBack, view);

            adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
        }
    }
}
