/*
 * Sends banner, interstitial and native-banner requests to the Facebook Audience Network by
 * handing each to an injected helper. The banner and interstitial paths first check for a missing
 * activity or missing ad details. For interstitials it first logs the request, then sets
 * InterstitialAdUtil's shared running flag and current provider for the ad feature. It then asks
 * the helper to load, and showInterstitial later shows the ad by that same feature key. init
 * starts the SDK and does nothing once the SDK reports itself initialized.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.facebook;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.RemoteProviderHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookInterstitialAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookNativeBannerHelper;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.ui.FacebookView;

import java.util.Collections;

public final class FacebookAdService implements RemoteProviderHelper {
    private final FacebookInterstitialAdHelper interstitialAdHelper;
    private final FacebookBannerAdHelper bannerAdHelper;
    private final AdLogHelper adLogHelper;
    private final FacebookNativeBannerHelper helper;

    public FacebookAdService(FacebookInterstitialAdHelper interstitialAdHelper,
                             FacebookBannerAdHelper bannerAdHelper,
                             AdLogHelper adLogHelper,
                             FacebookNativeBannerHelper helper) {
        super();
        this.interstitialAdHelper = interstitialAdHelper;
        this.bannerAdHelper = bannerAdHelper;
        this.adLogHelper = adLogHelper;
        this.helper = helper;
    }

    @Override
    public void setupBannerAd(AdsDetails adsDetails,
                              String network,
                              FrameLayout bannerAdLayout,
                              FragmentActivity activity,
                              int from,
                              BannerAdCallBack callBack) {
        // A null activity or null details ends the request quietly, and callBack is not called.
        if (activity == null) return;
        if (adsDetails == null) return;

        bannerAdHelper.loadBanner(activity, bannerAdLayout, adsDetails, from, callBack);
    }

    @Override
    public void setupInterstitialAd(AdsDetails adsDetails,
                                    Fragment fragment,
                                    int from,
                                    LoadInterstitialCallBack callBack) {
        if (fragment == null) return;
        if (adsDetails == null) return;

        FragmentActivity activity = fragment.getActivity();
        // The slot is picked by the from value. Without an activity or a non-empty slot, nothing
        // is logged or marked running.
        String slot = adsDetails.getSlot(from);
        String adFeature = adsDetails.getAdFeature();
        if (activity == null || !StringUtil.isNotNullOrEmpty(slot)) return;

        // The log entry, running flag and provider name are all set before initAd, so this shared
        // state is in place when the helper starts loading.
        adLogHelper.logAdOnRequest(adFeature);
        InterstitialAdUtil.setInterstitialLoadRunning(adFeature, true);
        InterstitialAdUtil.setCurrentProvider(adFeature, "facebook");
        interstitialAdHelper.initAd(adsDetails, fragment, from, callBack);
    }

    @Override
    public void setupNativeBannerAd(Activity activity,
                                    AdsDetails adsDetails,
                                    BannerAdCallBack callBack) {
        // The from value is fixed at 0 here, while the banner and interstitial paths take it from
        // the caller.
        helper.loadNativeBanner(activity, adsDetails, 0, callBack);
    }


    @Override
    public void setupTeaserNativeAd(FragmentActivity activity, AdsDetails ads) {

    }

    public void init(Activity activity) {
        // The early return means repeated calls do not run setup again or add the test device
        // again.
        if (AudienceNetworkAds.isInitialized(activity)) return;

        // Test devices and the SDK debugger are set up before the initialize call below, so they
        // are already in effect when it runs.
        if (MainConfigs.getEnvConfig().isTestingAdEnabled()) {
            AdSettings.addTestDevices(Collections.singletonList("YOUR_TEST_DEVICE_HASH"));
            AdSettings.turnOnSDKDebugger(activity);
        }
        AudienceNetworkAds.buildInitSettings(activity).initialize();
    }

    public void showInterstitial(String adFeature) {
        // Keyed by the same adFeature string that setupInterstitialAd stored as the current
        // provider's feature.
        interstitialAdHelper.showAd(adFeature);
    }

    public void openNativeBanner(FacebookView facebookView, Activity activity) {
        helper.openNativeBanner(facebookView, activity);
    }
}
