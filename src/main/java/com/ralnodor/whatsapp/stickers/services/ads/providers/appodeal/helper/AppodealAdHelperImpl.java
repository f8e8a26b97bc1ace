/*
 * Wraps the Appodeal SDK for start-up, caching, banner retries and native ad collection, with
 * remote config flags deciding whether auto-caching and the SDK test screen are enabled. The two
 * init methods are skipped once the SDK reports the requested ad types as initialized. The one
 * difference is that initAppodealWithoutCache takes its auto-cache setting from remote config,
 * while initAppodeal forces auto-cache on and requests a cache straight away. Banner retries move
 * on through try numbers until the third try.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.helper;

import androidx.fragment.app.FragmentActivity;

import com.appodeal.ads.Appodeal;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdStatus;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeTeaserAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

public class AppodealAdHelperImpl implements AppodealAdHelper {

    private final RemoteConfigService frcService;

    public AppodealAdHelperImpl(RemoteConfigService frcService) {
        this.frcService = frcService;
    }

    /**
     * A combined mask such as BANNER_VIEW | INTERSTITIAL matches none of the cases, so allow stays
     * true and auto-cache is switched on for every type in the mask.
     */
    private void setAutoCache(int adTypes) {
        boolean allow = true;

        switch (adTypes) {
            case Appodeal.BANNER_VIEW:
                allow = frcService.allowAction("appodeal_banner_cache");
                break;
            case Appodeal.INTERSTITIAL:
                allow = frcService.allowAction("appodeal_interstitial_cache");
                break;
            case Appodeal.NATIVE:
                allow = frcService.allowAction("appodeal_native_ad_cache");
        }

        Appodeal.setAutoCache(adTypes, allow);
    }

    @Override
    public void initAppodeal(FragmentActivity activity, String appKey, int adTypes) {
        if (!Appodeal.isInitialized(adTypes)) {
            // Auto-cache is turned on and testing mode is set before initialize, so the SDK starts
            // with these settings.
            Appodeal.setAutoCache(adTypes, true);
            Appodeal.setTesting(MainConfigs.getEnvConfig().isTestingAdEnabled());

            Appodeal.initialize(activity, appKey, adTypes, list -> {
                // The callback runs when initialization finishes, and it opens the SDK test
                // activity only if remote config allows it.
                if(frcService.allowAction("appodeal_test_activity")) Appodeal.startTestActivity(activity);
            });

            Appodeal.cache(activity, adTypes);
        }
    }

    @Override
    public void initAppodealWithoutCache(FragmentActivity activity, String appKey, int adTypes) {
        if (!Appodeal.isInitialized(adTypes)) {
            Appodeal.setTesting(MainConfigs.getEnvConfig().isTestingAdEnabled());

            setAutoCache(adTypes);

            Appodeal.initialize(activity, appKey, adTypes, list -> {
                if(frcService.allowAction("appodeal_test_activity")) Appodeal.startTestActivity(activity);
            });
        }

        // Runs on every call, even when the SDK was already initialized, and requests
        // interstitials whatever adTypes holds.
        Appodeal.cache(activity, Appodeal.INTERSTITIAL);
    }

    @Override
    public void initBannerIfWasFailed(AdStatus status, Boolean isEnable, int tryNr, BannerAdCallBack tryNextAd) {
        // A failed try 0 leads to try 1, then 2, then 3. At tryNr 3 the condition fails and
        // retries stop.
        if (status != null && isEnable && status.equals(AdStatus.FAILED) && tryNr < 3) {
            tryNextAd.initBannerAd(tryNr + 1); // to init next ad
        }
    }



    @Override
    public void initNativeAds(String adFeature, int nativeAds) {
        // Passes the native ads the SDK has cached, up to the count given, to the shared teaser
        // store under adFeature.
        NativeTeaserAdUtil.addAppodealNativeAds(adFeature, Appodeal.getNativeAds(nativeAds));
    }
}
