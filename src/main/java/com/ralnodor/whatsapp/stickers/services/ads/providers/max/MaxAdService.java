/*
 * Drives AppLovin MAX banner, interstitial and native banner ads. Each setup method first checks
 * that the SDK is initialized; if it is not, init runs and calls the same method again from its
 * completion callback. Before that callback runs, init may show a GDPR consent dialog. Banner
 * attempts are tracked per slug in bannersWasLoaded so that each attempt's success or failure is
 * handled once, with failures asking the caller for the next attempt up to tryNr 3. Interstitials
 * are kept per feature and shown later by showInterstitial once they are ready. Native banners go
 * to MaxNativeBannerHelper.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.max;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.PostcardApp;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.RemoteProviderHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MaxAdService implements RemoteProviderHelper {

  private final AdLogHelper adLogHelper;
  private final AppPerformanceService performanceService;
  private final BannerAdHelper bannerAdHelper;
  private final ActivityLogService logService;
  private final RemoteConfigService frcService;
  private final MaxNativeBannerHelper nativeBannerHelper;
  /**
   * Interstitial ads keyed by ad feature; each new setup for a feature replaces the previous one.
   */
  private final Map<String, MaxInterstitialAd> interstitial = new HashMap<>();
  /**
   * Listener for each feature's interstitial, kept in the map alongside the ad.
   */
  private final Map<String, MaxAdListener> interstListener = new HashMap<>();
  /**
   * Per-slug state for a banner attempt: false while pending, true once a load, a failure or a
   * display failure has been handled.
   */
  private final HashMap<String, Boolean> bannersWasLoaded = new HashMap<>();

  public MaxAdService(BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper,
      AppPerformanceService performanceService, RemoteConfigService frcService,
      ActivityLogService logService, MaxNativeBannerHelper nativeBannerHelper) {
    this.bannerAdHelper = bannerAdHelper;
    this.adLogHelper = adLogHelper;
    this.performanceService = performanceService;
    this.frcService = frcService;
    this.logService = logService;
    this.nativeBannerHelper = nativeBannerHelper;
  }

  /**
   * Configures MAX mediation, initializes the SDK, and runs the callback only after any consent
   * step has finished.
   */
  private void init(Activity activity, InitializedInterface initializedCallback) {
    AppLovinSdk.getInstance(activity).setMediationProvider("max");
    AppLovinSdk.getInstance(activity).initializeSdk(configuration -> {
      LogUtil.d("OOKGroup-Logs", "initMaxNetwork: max");

      // In a process other than the main one, the callback is never invoked, so the deferred setup
      // call does not run there.
      if (!activity.getPackageName()
          .equals(PostcardApp.getMainProcessName(activity))) {
        return;
      }

      // The callback runs at once if remote config disallows the dialog, the configuration is
      // missing, the consent dialog does not apply, or consent was already given.
      if (!frcService.allowAction("show_max_gdpr_dialog") || configuration == null
          || (configuration.getConsentDialogState() != AppLovinSdkConfiguration.ConsentDialogState.APPLIES)
          || AppLovinPrivacySettings.hasUserConsent(activity)) {
        initializedCallback.onInitialized();
        return;
      }

      logService.logToRemoteProviders("maxGdprDialogDisplayed");

      // The callback waits for the dialog to close, after which consent is recorded as given.
      AppLovinSdk.getInstance(activity).getUserService().showConsentDialog(activity, () -> {
        AppLovinPrivacySettings.setHasUserConsent(true, activity);
        initializedCallback.onInitialized();
      });
    });
  }

  public void openNativeBanner(FrameLayout ad, Activity activity) {
    nativeBannerHelper.openNativeBanner(ad, activity);
  }

  @Override
  public void setupBannerAd(final AdsDetails adsDetails, String fullSlug,
      final FrameLayout adMaxLayout, FragmentActivity activity, int tryNr,
      BannerAdCallBack bannerAdCallBack) {

    if (activity == null) {
      return;
    }
    // The setup is deferred until the SDK is initialized, then re-entered with the same arguments.
    if (!AppLovinSdk.getInstance(activity).isInitialized()) {
      init(activity, () -> {
        setupBannerAd(adsDetails, fullSlug, adMaxLayout, activity, tryNr, bannerAdCallBack);
      });
      return;
    }
    // The slug is reset to pending before any other check, so even a call with null details clears
    // the previous state.
    bannersWasLoaded.put(fullSlug, false);

    if (adsDetails == null) {
      return;
    }
    // The slot comes from the detail for this attempt number.
    final String slot = adsDetails.getAdDetail(tryNr).getSlot();

    if (StringUtil.isNotNullOrEmpty(slot)) {
      adLogHelper.logAdOnRequest(adsDetails.getAdFeature());
      // The container stays hidden until an ad loads and the placeholder is hidden.
      bannerAdHelper.setAdVisibility(adMaxLayout, false, false, false, false);

      final LinearLayout adView = adMaxLayout.findViewById(R.id.ad_view_layout);
      // The container height comes from remote config for this feature and is applied to the inner
      // layout.
      final int dimension = frcService.getBannerHeight(adsDetails.getAdFeature());
      BannerAdUtil.setAdLayoutParams(
          adView,
          dimension);
      final MaxAdView maxAdView = new MaxAdView(slot, activity);
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      // The adaptive banner height for this activity is given in dp and is converted to pixels for
      // the view.
      int height = AppLovinSdkUtils.dpToPx(activity,
          MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
      maxAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
      maxAdView.setExtraParameter("adaptive_banner", "true");
      maxAdView.loadAd();
      // Auto refresh is stopped after the load, so each view shows only the ad from this request.
      maxAdView.stopAutoRefresh();
      maxAdView.setListener(new MaxAdViewAdListener() {
        @Override
        public void onAdExpanded(MaxAd ad) {

        }

        @Override
        public void onAdCollapsed(MaxAd ad) {

        }

        @Override
        public void onAdLoaded(MaxAd ad) {
          // Once the slug is handled, later load callbacks, such as those from an earlier view,
          // leave the layout alone.
          if (Boolean.TRUE.equals(bannersWasLoaded.get(fullSlug))) {
            return;
          }
          try {
            // MaxAdView children from earlier attempts are destroyed before the layout is cleared
            // and this view is added.
            for (int i = 0; i < adView.getChildCount(); i++) {
              if (adView.getChildAt(i) instanceof MaxAdView && adView.getChildAt(i) != maxAdView) {
                ((MaxAdView) adView.getChildAt(i)).destroy();
              }
            }
            adView.removeAllViews();
            adView.addView(maxAdView);
          } catch (RuntimeException re) {
            // A view error is recorded, but success logging below still runs.
            FirebaseCrashlytics.getInstance().recordException(re);
          }
          // Success is logged only while the slug is pending; marking it true then blocks any
          // repeated handling.
          if (Boolean.FALSE.equals(bannersWasLoaded.get(fullSlug))) {
            bannerAdHelper.hidePlaceholder(adMaxLayout);

            adLogHelper.logAdOnSuccess(adsDetails, tryNr);
            performanceService.stopMetricMultiple("max" + PerformanceKeys._LOAD_BANNER);

            bannersWasLoaded.put(fullSlug, true);
          }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
          // The failed view is detached and destroyed, so it sends no further callbacks.
          maxAdView.setListener(null);
          maxAdView.destroy();

          if (Boolean.FALSE.equals(bannersWasLoaded.get(fullSlug))) {
            bannersWasLoaded.put(fullSlug, true);
            adLogHelper.logAdOnFail(adsDetails, tryNr, error.getCode(), error.getMessage());
            // The next attempt is requested only while tryNr is below 3. Attempts 0 through 3 can
            // therefore run, and a failure at tryNr 3 ends the chain.
            if (tryNr < 3) {
              bannerAdCallBack.initBannerAd(tryNr + 1);
            }
          }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
          adLogHelper.logAdOnSuccessfullyShow(adsDetails.getAdFeature());
        }

        @Override
        public void onAdHidden(MaxAd ad) {

        }

        @Override
        public void onAdClicked(MaxAd ad) {
          adLogHelper.logAdOnClick(adsDetails.getAdFeature());
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
          // A display failure is handled like a load failure: it is logged once and may request
          // the next attempt.
          if (Boolean.FALSE.equals(bannersWasLoaded.get(fullSlug))) {
            bannersWasLoaded.put(fullSlug, true);
            adLogHelper.logAdOnFail(adsDetails, tryNr, error.getCode(), error.getMessage());
            if (tryNr < 3) {
              bannerAdCallBack.initBannerAd(tryNr + 1);
            }
          }
        }
      });
    }
  }

  @Override
  public void setupInterstitialAd(
      final AdsDetails adsDetails, final Fragment fragment, final int tryNr,
      final LoadInterstitialCallBack loadInterstitialCallBack) {
    if (fragment == null || fragment.getActivity() == null) {
      return;
    }
    // The setup is deferred until the SDK is initialized, then re-entered with the same arguments.
    if (!AppLovinSdk.getInstance(fragment.getActivity()).isInitialized()) {
      init(fragment.getActivity(), () -> {
        setupInterstitialAd(adsDetails, fragment, tryNr, loadInterstitialCallBack);
      });
      return;
    }

    final FragmentActivity activity = fragment.getActivity();
    String slot = adsDetails.getAdDetail(tryNr).getSlot();
    final String slug = adsDetails.getAdFeature();
    final LoadInterstitialCallBack callBack = loadInterstitialCallBack;
    if (activity == null || !StringUtil.isNotNullOrEmpty(slot)) {
      return;
    }
    adLogHelper.logAdOnRequest(adsDetails.getAdFeature());
    // The interstitial is marked as loading with "max" as the feature's current provider.
    InterstitialAdUtil.setInterstitialLoadRunning(adsDetails.getAdFeature(), true);
    InterstitialAdUtil.setCurrentProvider(adsDetails.getAdFeature(), "max");

    if (callBack != null) {
      // This attempt's result is reset to not ready before loading starts.
      callBack.setInterstRes(adsDetails.getKey(tryNr), false);
    }

    // This listener forwards load, show and failure events to the callback; it replaces any
    // earlier listener for the same feature.
    interstListener.put(slug, new MaxAdListener() {
      @Override
      public void onAdLoaded(MaxAd ad) {
        if (callBack != null) {
          callBack.handleInterstOnSuccess(adsDetails, tryNr);
        }
      }

      @Override
      public void onAdDisplayed(MaxAd ad) {
        if (callBack != null) {
          // The shown event reports attempt 0, not tryNr.
          callBack.handleInterstOnShown(fragment, adsDetails, 0);
        }
      }

      @Override
      public void onAdHidden(MaxAd ad) {
        // Closing the ad emits true on the shared interstitial-closed stream.
        InterstitialAdUtil.getInterstClosed().onNext(true);
      }

      @Override
      public void onAdClicked(MaxAd ad) {
      }

      @Override
      public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (callBack != null) {
          callBack.handleInterstOnFailed(
              fragment, adsDetails, tryNr, error.getCode(), error.getMessage());
        }

      }

      @Override
      public void onAdDisplayFailed(MaxAd ad, MaxError error) {
      }
    });

    // The new ad replaces any earlier one for this feature, and its listener is attached before
    // loadAd so that load callbacks reach it.
    interstitial.put(slug, new MaxInterstitialAd(slot, activity));
    interstitial.get(slug).setListener(interstListener.get(slug));
    interstitial.get(slug).loadAd();
  }

  /**
   * Native banners always start at attempt 0; loading and display are handled by
   * MaxNativeBannerHelper.
   */
  @Override
  public void setupNativeBannerAd(
      Activity activity, AdsDetails adsDetails, BannerAdCallBack bannerAdCallBack) {
    if (activity == null) {
      return;
    }

    if (!AppLovinSdk.getInstance(activity).isInitialized()) {
      init(activity, () -> {
        nativeBannerHelper.loadNativeBanner(activity, adsDetails, 0, bannerAdCallBack);
      });
      return;
    }

    nativeBannerHelper.loadNativeBanner(activity, adsDetails, 0, bannerAdCallBack);
  }

  public void showInterstitial(String adFeature) {
    // Nothing happens when the feature has no interstitial or its ad is not ready yet.
    if (interstitial.get(adFeature) != null && interstitial.get(adFeature).isReady()) {
      interstitial.get(adFeature).showAd();
    }
  }

  /**
   * No teaser native ad is set up for MAX; the call does nothing.
   */
  @Override
  public void setupTeaserNativeAd(FragmentActivity activity, AdsDetails adsDetails) {
  }

  /**
   * Completion hook passed to init and called once the SDK and any consent step have finished.
   */
  private interface InitializedInterface {

    void onInitialized();
  }
}
