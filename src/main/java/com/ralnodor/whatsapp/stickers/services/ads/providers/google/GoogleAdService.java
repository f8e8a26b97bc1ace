/*
 * Sends banner, interstitial, native-banner and native-teaser ad requests to the Google ad SDKs,
 * choosing AdMob or Ad Manager from the provider mode of the current try. init must run first,
 * from the main activity: it initializes MobileAds, or, in a secondary process on Android 9+, only
 * splits the WebView data directory. Banner and interstitial setup read the slot and mode for a
 * given try number and pass the load, listeners and retry to the injected Google helpers. Teaser
 * native ads are loaded here directly, with a shared counter that tells NativeTeaserAdUtil how
 * many ads to wait for.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.AdSettings;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.RemoteProviderHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdsUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeTeaserAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleInterstAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleNativeBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.Collections;

public class GoogleAdService implements RemoteProviderHelper {

    private final GoogleAdHelper helper;
    private final BannerAdHelper bannerAdHelper;

    private final AdLogHelper adLogHelper;
    private final GoogleBannerAdHelper googleBannerAdHelper;
    private final GoogleInterstAdHelper googleInterstAdHelper;
    private final GoogleNativeBannerAdHelper googleNativeBannerAdHelper;
    private final RemoteConfigService frcService;
    /**
     * Number of native teaser ads asked for in one load. A failed load lowers only that call's own
     * expected count.
     */
    private final int nativeAdsLimit = 2;

    public GoogleAdService(
            GoogleAdHelper helper,
            BannerAdHelper bannerAdHelper,
            AdLogHelper adLogHelper,
            GoogleBannerAdHelper googleBannerAdHelper,
            GoogleInterstAdHelper googleInterstAdHelper,
            GoogleNativeBannerAdHelper googleNativeBannerAdHelper,
            RemoteConfigService frcService
    ) {
        this.helper = helper;
        this.bannerAdHelper = bannerAdHelper;
        this.adLogHelper = adLogHelper;
        this.googleBannerAdHelper = googleBannerAdHelper;
        this.googleInterstAdHelper = googleInterstAdHelper;
        this.googleNativeBannerAdHelper = googleNativeBannerAdHelper;
        this.frcService = frcService;
    }

    /**
     * The else branch runs in the main process and also in any process below Android 9, where no
     * data directory suffix can be set. A RuntimeException is sent to Crashlytics and not
     * rethrown, so the caller sees no failure.
     */
    public void init(Activity mainActivity, String mainProcessName) {
        try {
            String processName = helper.getProcessName(mainActivity);
            if (!mainProcessName.equals(processName) &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Secondary process on Android 9+: give its WebView a separate data directory
                WebView.setDataDirectorySuffix(processName);
            } else {
                // Test mode is set up before MobileAds.initialize, so the global request
                // configuration already holds the test device for every request made after it.
                if (MainConfigs.getEnvConfig().isTestingAdEnabled()) {
                    AdSettings.addTestDevice("3f1216de-daae-4f42-8b4e-7108b700ea69");
                    AdSettings.setTestMode(true);
                    // register the AdMob test device
                    RequestConfiguration configuration = new RequestConfiguration.Builder()
                            .setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB"))
                            .build();
                    MobileAds.setRequestConfiguration(configuration);
                }
                MobileAds.initialize(mainActivity);
            }
        } catch (RuntimeException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public void openNativeBanner(TemplateView templateView, Activity mainActivity) {
        this.googleNativeBannerAdHelper.openNativeBanner(templateView, mainActivity);
    }

    /**
     * Loads one banner try. tryNr picks both the ad unit (slot) and the provider mode, so a retry
     * with tryNr + 1 can switch between AdMob and Ad Manager. A null activity or ads, or an empty
     * slot, returns without calling callBack, so no further try starts from here.
     */
    @Override
    public void setupBannerAd(
            AdsDetails ads, String tag, FrameLayout view, FragmentActivity activity, int tryNr,
            BannerAdCallBack callBack
    ) {
        if (activity == null || ads == null) return;

        String key = ads.getSlot(tryNr);
        String provider = ads.getMode(tryNr);

        boolean isAdMob = helper.isAdMob(provider);

        if (StringUtil.isNotNullOrEmpty(key)) {
            adLogHelper.logAdOnRequest(ads.getAdFeature());

            LinearLayout linearLayout = view.findViewById(R.id.ad_view_layout);
            // Hides the banner container (all four flags false) before the new ad view is added;
            // the banner helper's listener hides the placeholder once an ad loads.
            bannerAdHelper.setAdVisibility(view, false, false, false, false);

            // height sizes the container for the feature, while adHeight, which also depends on
            // the provider, becomes the maximum height of the inline adaptive ad size.
            Integer height = frcService.getBannerHeight(ads.getAdFeature());
            Integer adHeight = frcService.getBannerAdHeight(provider, ads.getAdFeature());

            BannerAdUtil.setAdLayoutParams(linearLayout, height);

            try {
                // Clearing old children keeps at most one ad view in the layout, so a retry
                // replaces the failed view instead of stacking a second one. An exception is only
                // recorded, and the container stays hidden.
                linearLayout.removeAllViews();
                linearLayout.addView(googleBannerAdHelper.getAdView(activity, adHeight, isAdMob, ads, tryNr, callBack, view));
            } catch (RuntimeException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Starts one interstitial load try. The activity is read only to check that the fragment is
     * still attached; a detached fragment, null input or empty slot returns without touching the
     * load flags or callBack.
     */
    @Override
    public void setupInterstitialAd(
            AdsDetails ads,
            Fragment fragment,
            int tryNr,
            LoadInterstitialCallBack callBack
    ) {
        if (fragment == null || ads == null) return;
        FragmentActivity activity = fragment.getActivity();
        String key = ads.getSlot(tryNr);
        String provider = ads.getMode(tryNr);

        boolean isAdMob = helper.isAdMob(provider);

        if (activity != null && StringUtil.isNotNullOrEmpty(key)) {
            adLogHelper.logAdOnRequest(ads.getAdFeature());

            // The running flag and the current provider are set before the load starts, so they
            // are already in place when the helper's load callbacks run.
            InterstitialAdUtil.setInterstitialLoadRunning(ads.getAdFeature(), true);
            InterstitialAdUtil.setCurrentProvider(ads.getAdFeature(), ads.getMode(tryNr));

            googleInterstAdHelper.initInterstitial(ads, isAdMob, key, fragment, tryNr, callBack);
        }
    }

    @Override
    public void setupNativeBannerAd(Activity mainActivity, AdsDetails ads, BannerAdCallBack callBack) {
        // Native banners always start from try 0; the helper and callBack handle any later try.
        this.googleNativeBannerAdHelper.loadNativeBanner(mainActivity, ads, 0, callBack);
    }

    /**
     * Asks for nativeAdsLimit native ads from the slot that AdsUtil.showAds returns for the fixed
     * "ad_mob" provider, so no Ad Manager mode is used here.
     */
    @Override
    public void setupTeaserNativeAd(FragmentActivity activity, AdsDetails ads) {
        // A one-element array lets the success lambda and the failure listener both change one
        // shared count, which they could not do with a plain local.
        final int[] expectedAds = {nativeAdsLimit};

        String provider = "ad_mob";
        String key = AdsUtil.showAds(ads, provider);

        if (activity == null || !StringUtil.isNotNullOrEmpty(key)) return;

        Context context = activity.getApplicationContext();

        if (context == null) return;

        // Registers the feature as having active "ad_mob" teaser ads before any callback can
        // deliver an ad for it.
        NativeTeaserAdUtil.addActiveAds(ads.getAdFeature(), provider);

        AdLoader.Builder builder = new AdLoader.Builder(context, key);
        // Each delivered ad is stored first, and then loadAds runs with the current expected count.
        // A failure lowers that count before that call: with 2 requested and 1 failed, the expected
        // count becomes 1.
        AdLoader adLoader = builder.forNativeAd(
                nativeAd -> {
                    NativeTeaserAdUtil.addGoogleAds(ads.getAdFeature(), nativeAd);
                    NativeTeaserAdUtil.loadAds(ads.getAdFeature(), expectedAds[0]);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        expectedAds[0]--;
                        NativeTeaserAdUtil.loadAds(ads.getAdFeature(), expectedAds[0]);
                    }
                })
                .withAdManagerAdViewOptions(new AdManagerAdViewOptions.Builder().build())
                .build();

        // A single request asks for nativeAdsLimit ads at once.
        adLoader.loadAds(new AdRequest.Builder().build(), nativeAdsLimit);
    }
}
