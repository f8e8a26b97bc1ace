/*
 * Serves banner, interstitial and native teaser ads through the com.my.target SDK, choosing the
 * slot for each try number from AdsDetails and reporting results to the shared ad helpers and
 * callbacks. A banner setup builds a fresh MyTargetView, loads it and swaps it into the layout; a
 * banner miss asks the callback to start the next try, up to try 3. Interstitials are created per
 * ad feature and kept in maps with their listeners, so setupInterstitialAd must run for a feature
 * before showInterstitial can show anything for it. A teaser setup issues nativeAdsLimit loads on
 * one NativeAd and passes each fill or miss to NativeTeaserAdUtil with a running expected count.
 * setupNativeBannerAd does nothing.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.mytarget;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.instreamads.InstreamAd;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.banners.NativePromoBanner;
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

import java.util.HashMap;
import java.util.Map;

/**
 * MAIL.RU SERVICE
 */

public class MyTargetAdService implements RemoteProviderHelper {
    /**
     * Number of load() calls issued per teaser setup. Each onNoAd lowers only that setup's own
     * expected count.
     */
    private final int nativeAdsLimit = 2;

    private final BannerAdHelper bannerAdHelper;
    private final AdLogHelper adLogHelper;
    private final AppPerformanceService performanceService;
    private final RemoteConfigService frcService;

    private InstreamAd instreamAd;
    /**
     * Keyed by ad feature; each setupInterstitialAd call for a feature replaces the ad stored for
     * it.
     */
    private final Map<String, InterstitialAd> interstitial = new HashMap<>();
    /**
     * Keyed by ad feature, like the ads map; each listenInterst call replaces the listener for
     * that feature.
     */
    private final Map<String, InterstitialAd.InterstitialAdListener> interstListener = new HashMap<>();

    public MyTargetAdService(BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper, AppPerformanceService performanceService, RemoteConfigService frcService) {
        this.bannerAdHelper = bannerAdHelper;
        this.adLogHelper = adLogHelper;
        this.performanceService = performanceService;
        this.frcService = frcService;
    }

    /**
     * First marks this try's key as not yet loaded on the callback, then builds a listener that
     * forwards load, display and no-ad events with this tryNr. It stores the listener under the
     * feature and returns it. A miss reports -1 as the code plus the SDK's message, and a display
     * always reports position 0.
     */
    private InterstitialAd.InterstitialAdListener listenInterst(AdsDetails ads, Fragment fragment, int tryNr, LoadInterstitialCallBack callBack) {
        if (callBack != null) {
            callBack.setInterstRes(ads.getKey(tryNr), false);
        }
        interstListener.put(ads.getAdFeature(), new InterstitialAd.InterstitialAdListener() {
            @Override
            public void onLoad(@NonNull InterstitialAd interstitialAd) {
                if (callBack != null) {
                    callBack.handleInterstOnSuccess(ads, tryNr);
                }
            }

            @Override
            public void onDisplay(@NonNull InterstitialAd interstitialAd) {
                if (callBack != null) {
                    callBack.handleInterstOnShown(fragment, ads, 0);
                }
            }

            @Override
            public void onNoAd(@NonNull String s, @NonNull InterstitialAd interstitialAd) {
                if (callBack != null) {
                    callBack.handleInterstOnFailed(fragment, ads, tryNr, -1, s);
                }
            }

            @Override
            public void onClick(@NonNull InterstitialAd interstitialAd) {
            }

            @Override
            public void onDismiss(@NonNull InterstitialAd interstitialAd) {
                // Runs even when callBack is null, so anything waiting on the closed stream is
                // still told the ad went away.
                InterstitialAdUtil.getInterstClosed().onNext(true);
            }

            @Override
            public void onVideoCompleted(@NonNull InterstitialAd interstitialAd) {
            }
        });
        return interstListener.get(ads.getAdFeature());
    }

    @Override
    public void setupBannerAd(AdsDetails ads, String provider, FrameLayout view, FragmentActivity fragmentActivity, int tryNr, BannerAdCallBack callBack) {
        // A one-element array lets the anonymous listener change the flag. Only the first load or
        // no-ad event is handled, even if the view reports more than once.
        final boolean[] requestWasLoaded = {false};
        // Returns before any logging or loading flag is set, so nothing records this attempt.
        if (fragmentActivity == null || ads == null) {
            return;
        }

        String slot = ads.getSlot(tryNr);
        String mode = ads.getMode(tryNr);
        String adFeature = ads.getAdFeature();

        // An empty slot ends the setup silently; the callback is not asked to try the next slot.
        if (StringUtil.isNotNullOrEmpty(slot)) {
            adLogHelper.logAdOnRequest(ads.getAdFeature());
            // An unparseable slot is sent to Crashlytics and leaves slotId at 0, and the load
            // still goes ahead with that id.
            int slotId = 0;
            try {
                slotId = Integer.parseInt(slot);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            bannerAdHelper.setAdVisibility(view, false, false,
                    false, false);
            LinearLayout bannerLayout = view.findViewById(R.id.ad_view_layout);
            // Both heights come from remote config. bannerHeight sizes the container, and
            // bannerAdHeight only decides the ad size below.
            Integer bannerHeight = frcService.getBannerHeight(adFeature);
            Integer bannerAdHeight = frcService.getBannerAdHeight(mode, adFeature);
            BannerAdUtil.setAdLayoutParams(bannerLayout, bannerHeight);
            BannerAdHelperImpl.setBannerAdLoading(adFeature, true);

            final MyTargetView myTargetView = new MyTargetView(fragmentActivity);
            myTargetView.setSlotId(slotId);
            // A value of 50 or less selects the 320x50 size; any larger value keeps the SDK's
            // default size.
            if(bannerAdHeight <= 50) {
                myTargetView.setAdSize(MyTargetView.AdSize.ADSIZE_320x50);
            }
            myTargetView.load();
            myTargetView.setListener(new MyTargetView.MyTargetViewListener() {

                @Override
                public void onLoad(@NonNull MyTargetView myTargetView) {
                    // The loading flag is cleared on every load event, including repeats after the
                    // first.
                    BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
                    if (!requestWasLoaded[0]) {
                        bannerAdHelper.hidePlaceholder(view);
                        adLogHelper.logAdOnSuccess(ads, tryNr);
                        performanceService.stopMetricMultiple("mailru" + PerformanceKeys._LOAD_BANNER);
                        requestWasLoaded[0] = true;
                    }
                }

                @Override
                public void onNoAd(@NonNull String s, @NonNull MyTargetView myTargetView) {
                    BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
                    // Setting the flag first means a later onLoad will not hide the placeholder or
                    // log success for this try. Example: a miss on try 2 calls initBannerAd(3); a
                    // miss on try 3 stops the chain.
                    if (!requestWasLoaded[0]) {
                        requestWasLoaded[0] = true;
                        adLogHelper.logAdOnFail(ads, tryNr, -1, s);
                        if (tryNr < 3) {
                            callBack.initBannerAd(tryNr + 1);
                        }
                    }
                }

                @Override
                public void onShow(@NonNull MyTargetView myTargetView) {
                    adLogHelper.logAdOnSuccessfullyShow(ads.getAdFeature());
                }

                @Override
                public void onClick(@NonNull MyTargetView myTargetView) {
                    adLogHelper.logAdOnClick(ads.getAdFeature());
                }
            });
            try {
                // Destroys every older MyTargetView child before all children are removed, so only
                // the new view stays in the layout. A runtime failure here is recorded rather than
                // thrown.
                for (int i = 0; i < bannerLayout.getChildCount(); i++) {
                    if (bannerLayout.getChildAt(i) instanceof MyTargetView && bannerLayout.getChildAt(i) != myTargetView) {
                        ((MyTargetView) bannerLayout.getChildAt(i)).destroy();
                    }
                }
                bannerLayout.removeAllViews();
                bannerLayout.addView(myTargetView);
            } catch (RuntimeException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Shows whatever ad was last stored for the feature. Nothing checks here that it has finished
     * loading.
     */
    public void showInterstitial(String adFeature) {
        if (interstitial.get(adFeature) != null) {
            interstitial.get(adFeature).show();
        }
    }

    @Override
    public void setupInterstitialAd(AdsDetails ads, Fragment fragment, int tryNr, LoadInterstitialCallBack callBack) {
        // A null fragment or activity, or an empty slot, means nothing is logged and no
        // interstitial flags change.
        if (fragment != null) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            String slot = ads.getSlot(tryNr);
            if (fragmentActivity != null && StringUtil.isNotNullOrEmpty(slot)) {
                adLogHelper.logAdOnRequest(ads.getAdFeature());
                // The feature is marked as loading with "mailru" as its current provider before
                // the ad object exists.
                InterstitialAdUtil.setInterstitialLoadRunning(ads.getAdFeature(), true);
                InterstitialAdUtil.setCurrentProvider(ads.getAdFeature(), "mailru");
                // An unparseable slot is ignored without any report and leaves slotId at 0.
                int slotId = 0;
                try {
                    slotId = Integer.parseInt(slot);
                } catch (NumberFormatException ignored) {
                }
                // Replaces any earlier ad for the feature. The listener is attached before load()
                // so that load and no-ad events reach the callback.
                interstitial.put(ads.getAdFeature(), new InterstitialAd(slotId, fragmentActivity));
                if (interstitial.get(ads.getAdFeature()) != null) {
                    interstitial.get(ads.getAdFeature()).setListener(
                            listenInterst(ads, fragment, tryNr, callBack)
                    );
                    interstitial.get(ads.getAdFeature()).load();
                }
            }
        }
    }

    @Override
    public void setupNativeBannerAd(Activity activity, AdsDetails ads, BannerAdCallBack callBack) {
    }

    @Override
    public void setupTeaserNativeAd(FragmentActivity fragmentActivity, AdsDetails ads) {
        // Shared by every callback of this setup. It starts at nativeAdsLimit (2), and each miss
        // lowers it by one; for example, one miss leaves loadAds told to expect 1.
        final int[] expectedAds = {nativeAdsLimit};
        // AdsUtil.showAds picks the "mailru" slot; a null or empty result skips the whole setup.
        String slot = AdsUtil.showAds(ads, "mailru");
        if (fragmentActivity != null && StringUtil.isNotNullOrEmpty(slot)) {
            Context context = fragmentActivity.getApplicationContext();
            if (context != null) {
                try {
                    // The feature is registered as active before the slot is parsed, so a bad slot
                    // leaves it registered but issues no loads.
                    NativeTeaserAdUtil.addActiveAds(ads.getAdFeature(), "mailru");
                    int slotId = Integer.parseInt(slot);
                    NativeAd nativeAd = new NativeAd(slotId, context);
                    nativeAd.setListener(new NativeAd.NativeAdListener() {
                        @Override
                        public void onLoad(@NonNull NativePromoBanner nativePromoBanner, @NonNull NativeAd nativeAd) {
                            // Each filled ad is stored first, then loadAds is called with the
                            // current expected count.
                            NativeTeaserAdUtil.addMailRuAds(ads.getAdFeature(), nativeAd);
                            NativeTeaserAdUtil.loadAds(ads.getAdFeature(), expectedAds[0]);
                        }

                        @Override
                        public void onVideoComplete(@NonNull NativeAd nativeAd) {

                        }

                        @Override
                        public void onVideoPlay(@NonNull NativeAd nativeAd) {

                        }

                        @Override
                        public void onVideoPause(@NonNull NativeAd nativeAd) {

                        }

                        @Override
                        public void onNoAd(@NonNull String s, @NonNull NativeAd nativeAd) {
                            expectedAds[0]--;
                            NativeTeaserAdUtil.loadAds(ads.getAdFeature(), expectedAds[0]);
                        }

                        @Override
                        public void onClick(@NonNull NativeAd nativeAd) {

                        }

                        @Override
                        public void onShow(@NonNull NativeAd nativeAd) {
                        }
                    });
                    // The same NativeAd instance is loaded nativeAdsLimit times, and all its
                    // events share the expectedAds counter above.
                    for (int i = 0; i < nativeAdsLimit; i++) {
                        nativeAd.load();
                    }
                } catch (NumberFormatException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }
}
