/*
 * Loads and shows MoPub banner, interstitial and native teaser ads for the ad slots described by
 * AdsDetails, behind the RemoteProviderHelper interface. The banner, interstitial and teaser setup
 * methods first check that the SDK is initialized; if not, they start initialization with the
 * configuration built from the client id and mediation adapters and run themselves again from the
 * init callback. Banners retry with the next try number on their first failure, interstitials are
 * held per ad feature in a map so showInterstitial can later show the one loaded for that feature,
 * and native teasers report each result to NativeTeaserAdUtil. Loading state and results are
 * shared through static utilities and the injected log and performance services.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.mopub;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.FacebookAdapterConfiguration;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdClientId;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDTO;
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
import com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.helpers.MoPubHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.mediation.mopub.mobileads.MyTargetAdapterConfiguration;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MoPubAdService implements RemoteProviderHelper {

  private final BannerAdHelper bannerAdHelper;
  /**
   * Interstitial for each ad feature; a new setup for the feature replaces the entry, and
   * showInterstitial reads it.
   */
  private final Map<String, MoPubInterstitial> interstitial = new HashMap<>();
  /**
   * Listener for each ad feature, replaced by listenInterst on every interstitial setup for that
   * feature.
   */
  private final Map<String, MoPubInterstitial.InterstitialAdListener> interstListener = new HashMap<>();
  private final AdLogHelper adLogHelper;
  private final AppPerformanceService performanceService;
  private final RemoteConfigService frcService;
  private final MoPubHelper helper;
  /**
   * Number of native teaser requests per setupTeaserNativeAd call. A failed load lowers only that
   * call's own expected count.
   */
  private final int nativeAdsLimit = 2;

  public MoPubAdService(
      BannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper,
      AppPerformanceService performanceService,
      RemoteConfigService frcService,
      MoPubHelper helper) {
    this.bannerAdHelper = bannerAdHelper;
    this.adLogHelper = adLogHelper;
    this.performanceService = performanceService;
    this.frcService = frcService;
    this.helper = helper;
  }

  /**
   * Reads the MoPub client id from the config data, falling back to an empty string when the ads
   * section or its client id is missing.
   */
  private String getClientId() {
    AdsDTO ads = ConfigUtil.getConfigData().getAds();
    AdClientId clientId = ads != null ? ads.getClientId() : null;
    return clientId != null ? clientId.getMoPubClientId() : "";
  }

  /**
   * Used for every SDK initialization in this class; the three mediated networks are registered
   * with empty settings maps, and debug logging is turned on only when the environment config
   * enables it.
   */
  private SdkConfiguration getSDKConfiguration() {
    SdkConfiguration.Builder builder = new SdkConfiguration.Builder(getClientId());
    if (MainConfigs.getEnvConfig().isOokLogsEnabled()) {
      builder.withLogLevel(MoPubLog.LogLevel.DEBUG);
    }
    return builder
        .withMediatedNetworkConfiguration(
            GooglePlayServicesAdapterConfiguration.class.getName(), new HashMap<>())
        .withMediatedNetworkConfiguration(
            FacebookAdapterConfiguration.class.getName(), new HashMap<>())
        .withMediatedNetworkConfiguration(
            MyTargetAdapterConfiguration.class.getName(), new HashMap<>())
        .build();
  }

  private MoPubInterstitial.InterstitialAdListener listenInterst(
      AdsDetails ads, Fragment fragment, int tryNr, LoadInterstitialCallBack callBack) {
    // Resets the callback's result for this try's key to false before a listener for the new load
    // is made.
    if (callBack != null) {
      callBack.setInterstRes(ads.getKey(tryNr), false);
    }
    // The new listener replaces any earlier one for the same feature; the map keeps a reference to
    // it while the interstitial loads.
    interstListener.put(
        ads.getAdFeature(),
        new MoPubInterstitial.InterstitialAdListener() {
          @Override
          public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
            if (callBack != null) {
              callBack.handleInterstOnSuccess(ads, tryNr);
            }
          }

          @Override
          public void onInterstitialFailed(
              MoPubInterstitial moPubInterstitial, MoPubErrorCode errorCode) {
            if (callBack != null) {
              // Failure is reported with the SDK's numeric error code and an empty message, and
              // the failed interstitial is destroyed right after.
              callBack.handleInterstOnFailed(fragment, ads, tryNr, errorCode.getIntCode(), "");
            }
            moPubInterstitial.destroy();
          }

          @Override
          public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
            if (callBack != null) {
              // The shown callback always passes 0 as its third argument, whatever try number
              // loaded this ad.
              callBack.handleInterstOnShown(fragment, ads, 0);
            }
          }

          @Override
          public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {}

          @Override
          public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
            InterstitialAdUtil.getInterstClosed().onNext(true);
            // A shown interstitial is destroyed once it has closed, not when a reload replaces it.
            moPubInterstitial.destroy();
          }
        });
    return interstListener.get(ads.getAdFeature());
  }

  public void openNativeBanner(FrameLayout nativeAdContainer, Activity activity) {
    helper.openMoPubNativeBanner(nativeAdContainer, activity);
  }

  @Override
  public void setupBannerAd(
      AdsDetails ads,
      String from,
      FrameLayout nativeAdContainer,
      FragmentActivity activity,
      int tryNr,
      BannerAdCallBack callBack) {
    // Nothing happens when there is no activity or ads, or when this try has no slot; the callback
    // is not told.
    if (activity == null || ads == null || !StringUtil.isNotNullOrEmpty(ads.getSlot(tryNr))) {
      return;
    }
    LinearLayout adViewLayout = nativeAdContainer.findViewById(R.id.ad_view_layout);
    // The container is hidden before loading, and the layout height comes from remote config for
    // the mopub provider and this feature.
    bannerAdHelper.setAdVisibility(nativeAdContainer, false, false, false, false);
    BannerAdUtil.setAdLayoutParams(
        adViewLayout, frcService.getBannerAdHeight("mopub", ads.getAdFeature()));
    if (!MoPub.isSdkInitialized()) {
      // Retry the setup once the SDK has finished initializing
      MoPub.initializeSdk(
          activity,
          getSDKConfiguration(),
          () -> setupBannerAd(ads, from, nativeAdContainer, activity, tryNr, callBack));
    } else {
      // Once the SDK is ready, the request is logged and the GDPR dialog offered before the banner
      // view is built for this try's slot.
      adLogHelper.logAdOnRequest(ads.getAdFeature());
      helper.showGdprDialog(MoPub.getPersonalInformationManager());

      MoPubView moPubView = new MoPubView(activity);
      moPubView.setAdUnitId(ads.getSlot(tryNr));
      moPubView.setAdSize(MoPubView.MoPubAdSize.MATCH_VIEW);
      moPubView.loadAd();

      // The per-feature loading flag is set here and cleared by the loaded, failed and expanded
      // callbacks.
      BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), true);
      moPubView.setBannerAdListener(
          new MoPubView.BannerAdListener() {
            // Lets only the first loaded or failed result of this view log, stop the load metric
            // or trigger a retry; later callbacks from the same view only clear the loading flag.
            private boolean loadedOnce = false;

            @Override
            public void onBannerLoaded(MoPubView banner) {
              BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
              if (!loadedOnce) {
                adLogHelper.logAdOnSuccess(ads, tryNr);
                loadedOnce = true;
                performanceService.stopMetricMultiple("mopub" + PerformanceKeys._LOAD_BANNER);
              }
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
              BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
              if (!loadedOnce) {
                loadedOnce = true;
                adLogHelper.logAdOnFail(ads, tryNr, errorCode.getIntCode(), "");
                // Retries with the next try number while tryNr is below 3: a failure at try 0 asks
                // for try 1, and a failure at try 3 asks for nothing, so retries stop after try 3.
                if (tryNr < 3) {
                  callBack.initBannerAd(tryNr + 1);
                }
              }
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
              BannerAdHelperImpl.setBannerAdLoading(ads.getAdFeature(), false);
              if (callBack != null) {
                // Expansion restarts the banner from try 0 through the callback.
                callBack.initBannerAd(0);
              }
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {}

            @Override
            public void onBannerClicked(MoPubView banner) {}
          });

      try {
        // Any MoPubView already in the layout is destroyed before the views are cleared, so only
        // the new banner stays attached.
        for (int i = 0; i < adViewLayout.getChildCount(); i++) {
          if (adViewLayout.getChildAt(i) instanceof MoPubView) {
            ((MoPubView) adViewLayout.getChildAt(i)).destroy();
          }
        }
        adViewLayout.removeAllViews();
        adViewLayout.addView(moPubView);
      } catch (RuntimeException e) {
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }
  }

  @Override
  public void setupInterstitialAd(
      AdsDetails ads, Fragment fragment, int tryNr, LoadInterstitialCallBack callBack) {
    if (fragment == null) {
      return;
    }
    FragmentActivity activity = fragment.getActivity();
    String interstAdUnit = ads.getSlot(tryNr);
    String adFeature = ads.getAdFeature();
    // Returns silently when the fragment is detached from its activity or this try has no slot.
    if (activity == null || !StringUtil.isNotNullOrEmpty(interstAdUnit)) {
      return;
    }
    if (!MoPub.isSdkInitialized()) {
      MoPub.initializeSdk(
          activity,
          getSDKConfiguration(),
          () -> setupInterstitialAd(ads, fragment, tryNr, callBack));
    } else {
      helper.showGdprDialog(MoPub.getPersonalInformationManager());
      adLogHelper.logAdOnRequest(ads.getAdFeature());
      // Marks a load as running for this feature, with mopub as its provider, before the request
      // starts.
      InterstitialAdUtil.setInterstitialLoadRunning(ads.getAdFeature(), true);
      InterstitialAdUtil.setCurrentProvider(ads.getAdFeature(), "mopub");
      // A new interstitial for this feature replaces any earlier one held under the same key.
      // One on screen is no longer ready; its dismiss callback destroys it.
      MoPubInterstitial previous = interstitial.get(adFeature);
      if (previous != null && previous.isReady()) {
        previous.destroy();
      }
      interstitial.put(adFeature, new MoPubInterstitial(activity, ads.getSlot(tryNr)));
      interstitial.get(adFeature).setInterstitialAdListener(listenInterst(ads, fragment, tryNr, callBack));
      interstitial.get(adFeature).load();
    }
  }

  @Override
  public void setupNativeBannerAd(Activity activity, AdsDetails ads, BannerAdCallBack callBack) {
    // Native banners go straight to the helper starting at try 0, without the SDK check the other
    // setup methods do here.
    helper.loadNativeBanner(activity, ads, 0, callBack);
  }

  @Override
  public void setupTeaserNativeAd(FragmentActivity activity, AdsDetails ad) {
    // Held in a one-element array so the listener can lower it; each result passes the current
    // expectation to loadAds. With the limit of 2, a failure then a success calls loadAds with 1
    // and then 1, while a success then a failure calls it with 2 and then 1.
    final int[] expectedAds = {nativeAdsLimit};
    // The ad unit comes from AdsUtil.showAds for the mopub provider; a null or empty result stops
    // here.
    String adUnitId = AdsUtil.showAds(ad, "mopub");
    if (activity == null || !StringUtil.isNotNullOrEmpty(adUnitId)) {
      return;
    }
    Context context = activity.getApplicationContext();
    if (context != null) {
      // Initialization does not block. The rest of this method waits, and the init callback runs
      // the whole method again later.
      if (!MoPub.isSdkInitialized()) {
        MoPub.initializeSdk(
            activity, getSDKConfiguration(), () -> setupTeaserNativeAd(activity, ad));
        return;
      }
      helper.showGdprDialog(MoPub.getPersonalInformationManager());
      NativeTeaserAdUtil.addActiveAds(ad.getAdFeature(), "mopub");
      // A test ad unit from resources replaces the configured one when testing ads are enabled.
      String nativeAdUnitId = MainConfigs.getEnvConfig().isTestingAdEnabled()
          ? context.getString(R.string.mopub_native_test_ad) : adUnitId;

      MoPubNative.MoPubNativeNetworkListener listener =
          new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
              NativeTeaserAdUtil.addMoPubAds(ad.getAdFeature(), nativeAd);
              NativeTeaserAdUtil.loadAds(ad.getAdFeature(), expectedAds[0]);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
              expectedAds[0]--;
              NativeTeaserAdUtil.loadAds(ad.getAdFeature(), expectedAds[0]);
            }
          };

      MoPubNative moPubNative = new MoPubNative(context, nativeAdUnitId, listener);

      // Both requests go through the same MoPubNative and listener, so both results update one
      // shared count.
      for (int i = 0; i < nativeAdsLimit; i++) {
        moPubNative.makeRequest();
      }
    }
  }

  /**
   * Shows the feature's interstitial only if one is held and ready; otherwise the call does
   * nothing and no callback is told.
   */
  public void showInterstitial(String feature) {
    if (interstitial.get(feature) != null && interstitial.get(feature).isReady()) {
      interstitial.get(feature).show();
    }
  }
}
