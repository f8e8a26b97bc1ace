/*
 * Requests MoPub native banners for an ad feature and renders the stored result into a container,
 * with GDPR consent handling alongside. loadNativeBanner initializes the MoPub SDK when needed and
 * calls itself again once initialization finishes. It then builds a MoPubNative with Google,
 * Facebook and MoPub renderers whose layouts follow the current screen. Its listener stores a
 * loaded ad in NativeBannerUtil, which openMoPubNativeBanner later reads, so a load must succeed
 * before opening. The nativeAdWasLoaded map gates the listener per feature, while gdprDialogShow
 * and consentListenerSubscribed stop the consent dialog and status listener from being set up
 * again once done.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.ConsentStatusChangeListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.FacebookAdapterConfiguration;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdClientId;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDTO;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeAdType;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeBannerUtil;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MoPubHelperImpl implements MoPubHelper{

  private final AdLogHelper adLogHelper;
  private final AppPerformanceService performanceService;
  private final ActivityLogService logService;
  private final RemoteConfigService frcService;

  /**
   * Per ad feature; loadNativeBanner resets the entry to false, and while it is true the load
   * listener ignores results, so setting it through setNativeAdWasLoaded cuts off a pending
   * request's effects.
   */
  private final Map<String, Boolean> nativeAdWasLoaded = new HashMap<>();
  /**
   * Cleared only after a consent dialog has loaded and been shown, so later showGdprDialog calls
   * stop requesting it; a failed load leaves it true so the next call retries.
   */
  private Boolean gdprDialogShow = true;
  /**
   * Ensures the consent status listener is subscribed at most once per instance, however many
   * times showGdprDialog reaches that point.
   */
  private boolean consentListenerSubscribed = false;

  public MoPubHelperImpl(AdLogHelper adLogHelper, AppPerformanceService performanceService,
                         ActivityLogService logService, RemoteConfigService frcService) {
    this.adLogHelper = adLogHelper;
    this.performanceService = performanceService;
    this.logService = logService;
    this.frcService = frcService;
  }

  /**
   * Picks the native layout from the fragment now on screen: categories and subcategory lists get
   * the small banner, the detail screen with the share dialog open gets the medium template, and
   * everything else gets the big banner. For network, "google" and "mopub" have their own layouts
   * and any other value gets the fnt layouts.
   */
  private int getAdLayoutByScreenName(@NonNull String network) {
    String currentFragment = MainConfigs.getCurrentFragment();
    if (Strings.isNullOrEmpty(currentFragment)) {
      return getBannerBig(network);
    }
    switch (currentFragment) {
      case "com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment":
      case "com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment":
        if (network.equals("google")) {
          return R.layout.gnt_banner_small;
        } else if (network.equals("mopub")) {
          return R.layout.mnt_banner_small;
        } else {
          return R.layout.fnt_banner_small_mopub;
        }
      // Without the share dialog this case leaves the switch and falls to the big banner, so
      // "google" on the detail screen with no dialog gives gnt_banner_big.
      case "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment":
        if (GlobalConst.CURRENT_DIALOG.equals("com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareDialog")) {
          if (network.equals("google")) {
            return R.layout.gnt_medium_template_view_mopub;
          } else if (network.equals("mopub")) {
            return R.layout.mnt_medium_template_view;
          } else {
            return R.layout.fnt_medium_template_view;
          }
        }
    }
    return getBannerBig(network);
  }

  private int getBannerBig(@NonNull String network) {
    if (network.equals("google")) {
      return R.layout.gnt_banner_big;
    } else if (network.equals("mopub")) {
      return R.layout.mnt_banner_big;
    } else {
      return R.layout.fnt_banner_big;
    }
  }

  @NonNull
  private String getClientId() {
    AdsDTO ads = ConfigUtil.getConfigData().getAds();
    AdClientId clientId = ads != null ? ads.getClientId() : null;
    return clientId != null ? clientId.getMoPubClientId() : "";
  }

  /**
   * Builds the Facebook binder on the fnt layout chosen for the current screen; title and
   * advertiser name both bind to native_ad_title.
   */
  private FacebookAdRenderer getFacebookAdRenderer() {
    FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
      new FacebookAdRenderer.FacebookViewBinder.Builder(getAdLayoutByScreenName("facebook"))
        .adIconViewId(R.id.native_ad_icon)
        .titleId(R.id.native_ad_title)
        .advertiserNameId(R.id.native_ad_title)
        .textId(R.id.native_ad_body)
        .mediaViewId(R.id.native_ad_media)
        .adChoicesRelativeLayoutId(R.id.ad_choices_container)
        .callToActionId(R.id.cta)
        .build());
    return facebookAdRenderer;
  }

  private GooglePlayServicesAdRenderer getGoogleAdRenderer() {
    GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(
      new GooglePlayServicesViewBinder.Builder(getAdLayoutByScreenName("google"))
        .titleId(R.id.primary)
        .textId(R.id.secondary)
        .iconImageId(R.id.icon)
        .mediaLayoutId(R.id.media_view)
        .callToActionId(R.id.cta)
        .build());
    return googlePlayServicesAdRenderer;
  }

  private MoPubStaticNativeAdRenderer getMoPubAdRenderer() {
    MoPubStaticNativeAdRenderer mopubAdRenderer = new MoPubStaticNativeAdRenderer(
      new ViewBinder.Builder(getAdLayoutByScreenName("mopub"))
        .titleId(R.id.primary)
        .textId(R.id.secondary)
        .iconImageId(R.id.icon)
        .mainImageId(R.id.media_view)
        .callToActionId(R.id.cta)
        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
        .build());
    return mopubAdRenderer;
  }

  /**
   * Registers the Google Play Services and Facebook mediation adapters with empty settings maps,
   * so the MoPub SDK can mediate through those networks.
   */
  private SdkConfiguration getSDKConfiguration() {
    return new SdkConfiguration.Builder(getClientId())
      .withMediatedNetworkConfiguration(GooglePlayServicesAdapterConfiguration.class.getName(), new
        HashMap<String, String>())
      .withMediatedNetworkConfiguration(FacebookAdapterConfiguration.class.getName(),
        new HashMap<String, String>())
      .build();
  }

  /**
   * A feature with no entry reads as false, so a feature never loaded counts as not yet loaded.
   */
  public boolean getNativeAdWasLoaded(String adFeature) {
    Boolean result = nativeAdWasLoaded.get(adFeature);
    return result != null && result;
  }

  @Override
  public void loadNativeBanner(Activity activity, AdsDetails adsDetails, int tryNr,
                               @Nullable final BannerAdCallBack bannerAdCallBack) {
    // tryNr selects which slot and mode of the ad details this attempt uses.
    String adId = adsDetails.getSlot(tryNr);
    final String adFeature = adsDetails.getAdFeature();

    LogUtil.d(adsDetails.getMode(tryNr), "Init native banner");
    // An activity of null or an empty slot ends the call here, before the request is logged or any
    // load state is set.
    if (activity == null || !StringUtil.isNotNullOrEmpty(adId)) {
      return;
    }
    adLogHelper.logAdOnRequest(adFeature);

    // Load state is set before the SDK check, so it is already marked running while initialization
    // is pending; the re-entry after initialization logs the request and sets these values a
    // second time.
    NativeBannerUtil.setNativeAdLoadRunning(adFeature, "mopub", true);
    InterstitialAdUtil.setCurrentProvider(adFeature, adsDetails.getMode(tryNr));

    if (!MoPub.isSdkInitialized()) {
      // The init callback repeats this method with the same arguments; the early return keeps a
      // request from being made before the SDK is ready.
      MoPub.initializeSdk(activity,
        getSDKConfiguration(),
        new SdkInitializationListener() {
          @Override
          public void onInitializationFinished() {
            loadNativeBanner(activity, adsDetails, tryNr, bannerAdCallBack);
          }
        }
      );
      return;
    }
    setNativeAdWasLoaded(adFeature, false);

    // Asked on every load that gets past initialization; showGdprDialog itself decides whether a
    // dialog is needed.
    showGdprDialog(MoPub.getPersonalInformationManager());

    final NativeAdType adType = NativeBannerUtil.getNativeAdType("mopub");

    MoPubNative.MoPubNativeNetworkListener listener = new MoPubNative
      .MoPubNativeNetworkListener() {
      @Override
      public void onNativeLoad(NativeAd nativeAd) {
        // Only acts while the feature's flag is still false, so results arriving after the flag
        // was set true are dropped.
        if (!getNativeAdWasLoaded(adFeature)) {
          NativeBannerUtil.setMoPubNativeBanner(adType, nativeAd);
          NativeBannerUtil.setNativeAdLoadRunning(adType, adFeature, false);
          NativeBannerUtil.setNativeAdLoaded(adType, adFeature, true);
          adLogHelper.logAdOnSuccess(adsDetails, tryNr);
          // The metric key is "mopub" joined with the native banner load key, ending a timing
          // started elsewhere under the same name.
          performanceService.stopMetricMultiple(
            "mopub" + PerformanceKeys._LOAD_NATIVE_BANNER);
          if (bannerAdCallBack != null)
            bannerAdCallBack.onNativeBannerSuccess(tryNr);
        }
      }

      @Override
      public void onNativeFail(NativeErrorCode errorCode) {
        // On failure the stored banner is cleared and the callback is told to fall back to a
        // simple banner, again only while the flag is false.
        if (!getNativeAdWasLoaded(adFeature)) {
          adLogHelper.logAdOnFail(adsDetails, tryNr, errorCode.getIntCode(), "");

          NativeBannerUtil.setMoPubNativeBanner(adType, null);
          NativeBannerUtil.setNativeAdLoadRunning(adFeature, "mopub", false);
          NativeBannerUtil.setNativeAdLoaded(adFeature, "mopub",
            false);
          if (bannerAdCallBack != null) bannerAdCallBack.initSimpleBannerAdAfterNativeAdFailed();
        }
      }
    };

    // Reads the same slot as adId, which was already checked to be non-empty.
    String placementId = adsDetails.getSlot(tryNr);
    MoPubNative moPubNative = new MoPubNative(activity, placementId, listener);
    // Renderers must be registered before makeRequest so the returned ad can be bound to one of
    // the layouts.
    setupRenders(moPubNative);
    moPubNative.makeRequest();
  }

  @Override
  public void openMoPubNativeBanner(FrameLayout leaderBoardContainer, Activity activity) {
    if (leaderBoardContainer == null || activity == null) {
      return;
    }

    // Clearing first keeps the container holding a single ad view.
    leaderBoardContainer.removeAllViews();

    // Reads the ad stored by the success listener of loadNativeBanner.
    NativeAd nativeAd = NativeBannerUtil.getMoPubNativeBanner();
    View adView = nativeAd.createAdView(activity, leaderBoardContainer);
    nativeAd.prepare(adView);
    nativeAd.renderAdView(adView);
    leaderBoardContainer.addView(adView);

    // Both id pairs are tried because the chosen layout may be the Google or MoPub template
    // (primary/secondary) or the Facebook one (native_ad_title/native_ad_body); ids missing from
    // the inflated view are skipped.
    setAdTextSize(activity, leaderBoardContainer, R.id.primary, R.id.secondary);
    setAdTextSize(activity, leaderBoardContainer, R.id.native_ad_title, R.id.native_ad_body);
    setViewAsVisible(leaderBoardContainer, R.id.cta);
    setViewAsVisible(leaderBoardContainer, R.id.ad_notification_view);
  }

  /**
   * Shrinks ad text only on displays smaller than 4.9: for 4.5, sizes become 11 and 8 when
   * NativeBannerUtil asks for small sizes and 13 and 10 otherwise. On 5.5 both stay -1 and the
   * layout's own sizes are kept.
   */
  private void setAdTextSize(Activity activity, View adView, int titleId, int bodyId) {
    if (adView == null || activity == null) {
      return;
    }

    int titleSize = -1;
    int bodySize = -1;

    double size = SizingUtility.getDisplaySize(activity);
    if (size < 4.9) {
      if (NativeBannerUtil.needToSetSmallSize()) {
        titleSize = 11;
        bodySize = 8;
      } else {
        titleSize = 13;
        bodySize = 10;
      }
    }

    TextView titleView = adView.findViewById(titleId);
    TextView bodyView = adView.findViewById(bodyId);

    if (titleView != null && titleSize != -1) {
      titleView.setTextSize(titleSize);
    }
    if (bodyView != null && bodySize != -1) {
      bodyView.setTextSize(bodySize);
    }
  }

  /**
   * Makes a view visible if the inflated layout contains that id; otherwise it does nothing.
   */
  private void setViewAsVisible(View adView, int id) {
    View view = adView.findViewById(id);
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }
  }

  public void setNativeAdWasLoaded(String adFeature, boolean value) {
    // A null feature is ignored rather than stored as a null map key.
    if (adFeature != null) nativeAdWasLoaded.put(adFeature, value);
  }

  /**
   * GDPR
   **/

  @Override
  public void showGdprDialog(final PersonalInfoManager personalInfoManager) {
    // When remote config allows the "mopub_gdpr_disabled" action, both the dialog and the status
    // listener subscription are skipped.
    if (frcService.allowAction("mopub_gdpr_disabled")) {
      return;
    }

    if (!gdprDialogShow || personalInfoManager == null
      || !personalInfoManager.shouldShowConsentDialog()) {
      return;
    }

    //send log when the consent dialog is loaded
    personalInfoManager.loadConsentDialog(
      new ConsentDialogListener() {
        @Override
        public void onConsentDialogLoaded() {
          // Cleared before showing so later calls stop loading the dialog.
          gdprDialogShow = false;
          personalInfoManager.showConsentDialog();
          logService.logToRemoteProviders("mopubGdprDialogDisplayed");
        }

        @Override
        public void onConsentDialogLoadFailed(MoPubErrorCode errorCode) {
          // Only logged; gdprDialogShow stays true so a later load can try again.
          logService.logToRemoteProviders("mopubGdprDialogFailed");
        }
      });

    // The subscription is only reached when a dialog was requested, and only the first such call
    // subscribes.
    if (consentListenerSubscribed) {
      return;
    }
    consentListenerSubscribed = true;

    //send log when the consent status is changed
    // (for example: accepted or rejected)
    personalInfoManager.subscribeConsentStatusChangeListener(
      new ConsentStatusChangeListener() {
        @Override
        public void onConsentStateChange(@NonNull ConsentStatus oldConsentStatus,
                                         @NonNull ConsentStatus newConsentStatus,
                                         boolean canCollectPersonalInformation) {
          // Statuses are compared by their values; only explicit yes and explicit no are logged,
          // other transitions pass silently.
          if (newConsentStatus.getValue().equals(ConsentStatus.EXPLICIT_YES.getValue())) {
            logService.logToRemoteProviders("mopubGdprAccepted");
          } else if (newConsentStatus.getValue().equals(ConsentStatus.EXPLICIT_NO.getValue())) {
            logService.logToRemoteProviders("mopubGdprRejected");
          }
        }
      });
  }

  /**
   * Each renderer getter resolves its layout from the screen shown at request time, so the same
   * feature can get small, medium or big layouts on different loads.
   */
  private void setupRenders(MoPubNative moPubNative) {
    moPubNative.registerAdRenderer(getGoogleAdRenderer());
    moPubNative.registerAdRenderer(getFacebookAdRenderer());
    moPubNative.registerAdRenderer(getMoPubAdRenderer());
  }
}
