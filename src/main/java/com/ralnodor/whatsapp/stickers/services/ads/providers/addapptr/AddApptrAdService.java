/*
 * Connects the app's ad slots to the AATKit SDK. It creates banner and fullscreen placements from
 * the slot ids in AdsDetails, requests them, and turns AATKit's delegate callbacks into logging,
 * view changes and fallback calls. Each setup method records the placement's type in adTypes and
 * replaces the matching Runnable fields. The delegate methods look up that type by placement id
 * and post the Runnable stored at that moment to the shared Handler. Delegate events only reach
 * this object once init has registered it with AATKit, and interstitials are kept per ad feature
 * until showInterstitial displays them.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.addapptr;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taltator.addapptr.AATKit;
import com.taltator.addapptr.AATKitConfiguration;
import com.taltator.addapptr.AATKitReward;
import com.taltator.addapptr.BannerPlacementLayout;
import com.taltator.addapptr.PlacementSize;
import com.taltator.addapptr.ad.VASTAdData;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelperImpl;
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

public class AddApptrAdService implements RemoteProviderHelper, AATKit.Delegate {
    private final BannerAdHelper bannerAdHelper;
    private final AdLogHelper adLogHelper;
    private final AppPerformanceService performanceService;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this service. Delegate callbacks post their work here instead of running it inline.
     */
    private final Handler handler = new Handler();
    /**
     * Rebuilt on each setup call. One field serves every placement of its kind, so a delegate
     * event runs whichever Runnable is stored when the event arrives.
     */
    private Runnable bannerOnAdLoadedRunnable;
    private Runnable bannerOnAdFailedToLoadRunnable;
    private Runnable interstitialOnAdLoadedRunnable;
    private Runnable interstitialOnAdFailedToLoadRunnable;
    private Runnable interstitialOnShowLoadRunnable;
    private Runnable interstitialOnDismissLoadRunnable;
    private final RemoteConfigService frcService;
    /**
     * Maps each ad feature to its latest interstitial placement id, which showInterstitial reads.
     * A new setup for the same feature overwrites the entry.
     */
    private final Map<String, Integer> interstitial = new HashMap<>();
    // placement id -> ad type ("BANNER" or "INTERSTITIAL")
    private final Map<Integer, String> adTypes = new HashMap<>();
    /**
     * Banner view last fetched from AATKit. The next setupBannerAd detaches it from its parent
     * before fetching a new one.
     */
    private View bannerPlacementLayout;
    /**
     * Container from the most recent setupBannerAd. The loaded Runnable reads this field when it
     * runs, not the view captured at setup time.
     */
    private FrameLayout view;

    /**
     * Lets each banner request report its first outcome at most once. It is reset at the start of
     * setupBannerAd and set by whichever banner Runnable runs first.
     */
    private boolean bannerWasLoaded = false;

    public AddApptrAdService(BannerAdHelper bannerAdHelper,
                             AdLogHelper adLogHelper,
                             AppPerformanceService performanceService,
                             RemoteConfigService frcService) {
        this.bannerAdHelper = bannerAdHelper;
        this.adLogHelper = adLogHelper;
        this.performanceService = performanceService;
        this.frcService = frcService;
    }


    @Override
    public void aatkitObtainedAdRules(boolean hasAds) {

    }

    @Override
    public void aatkitShowingEmpty(int placementId) {

    }

    @Override
    public void aatkitHaveAd(int placementId) {
        // Placement ids never registered by a setup method give null here and are ignored.
        String adType = adTypes.get(placementId);
        if (adType != null) {
            switch (adType) {
                case "BANNER":
                    handler.post(bannerOnAdLoadedRunnable);
                    break;
                case "INTERSTITIAL":
                    handler.post(interstitialOnAdLoadedRunnable);
                    break;
            }
        }
    }

    @Override
    public void aatkitNoAd(int placementId) {
        // Mirrors aatkitHaveAd but posts the failure Runnable, which for banners may move on to
        // the next slot index.
        String adType = adTypes.get(placementId);
        if (adType != null) {
            switch (adType) {
                case "BANNER":
                    handler.post(bannerOnAdFailedToLoadRunnable);
                    break;
                case "INTERSTITIAL":
                    handler.post(interstitialOnAdFailedToLoadRunnable);
                    break;
            }
        }
    }

    @Override
    public void aatkitHaveAdForPlacementWithBannerView(int placementId, BannerPlacementLayout bannerPlacementLayout) {

    }

    @Override
    public void aatkitPauseForAd(int placementId) {
        // Only interstitial placements react here, by posting the Runnable that logs a successful
        // show. Banner placements are ignored.
        String adType = adTypes.get(placementId);
        if (adType != null) {
            if ("INTERSTITIAL".equals(adType)) {
                handler.post(interstitialOnShowLoadRunnable);
            }
        }
    }

    @Override
    public void aatkitResumeAfterAd(int placementId) {
        // For interstitials this posts the dismiss Runnable, which resets the feature's flags and
        // starts loading the next interstitial.
        String adType = adTypes.get(placementId);
        if (adType != null) {
            if ("INTERSTITIAL".equals(adType)) {
                handler.post(interstitialOnDismissLoadRunnable);
            }
        }
    }

    @Override
    public void aatkitUserEarnedIncentive(int placementId, AATKitReward reward) {

    }

    @Override
    public void aatkitHaveVASTAd(int placementId, VASTAdData vastAdData) {

    }

    @Override
    public void aatkitUnknownBundleId() {

    }

    /**
     * Builds the configuration from the Application rather than the Activity. It sets a test-mode
     * account only when the environment config enables testing ads, and registers this object as
     * the delegate before AATKit.init.
     */
    public void init(Activity activity) {
        AATKitConfiguration configuration = new AATKitConfiguration(activity.getApplication());

        if (MainConfigs.getEnvConfig().isTestingAdEnabled()) {
            configuration.setTestModeAccountId(74);
        }

        configuration.setDelegate(this);
        AATKit.init(configuration);
    }

    @Override
    public void setupBannerAd(AdsDetails adDetails,
                              String adFeature,
                              FrameLayout view,
                              FragmentActivity activity,
                              int index,
                              BannerAdCallBack callBack) {
        // Reset before the null checks, so even an aborted call clears the outcome flag from the
        // previous request.
        bannerWasLoaded = false;
        if (activity == null || adDetails == null) {
            return;
        }
        // The index picks the slot. A null or empty slot requests nothing and fires no callback,
        // so no fallback to the next index happens from here.
        String adUnit = adDetails.getSlot(index);
        if (StringUtil.isNotNullOrEmpty(adUnit)) {
            this.view = view;

            adLogHelper.logAdOnRequest(adDetails.getAdFeature());


            // When this remote flag allows it, the new banner view starts GONE and the reload is
            // forced. The view only becomes visible in the loaded Runnable.
            boolean isReload = frcService.allowAction("forcedLoadAddApptrBanner");

            // Creates a new placement on every call, always at the fixed 320x53 banner size.
            int bannerPlacement = AATKit.createPlacement(adUnit, PlacementSize.Banner320x53);

            LinearLayout adLayout = view.findViewById(R.id.ad_view_layout);

            BannerAdUtil.setAdLayoutParams(adLayout, frcService.getBannerHeight(adDetails.getAdFeature()));

            bannerAdHelper.setAdVisibility(view,
                    false,
                    false,
                    false,
                    false);


            // Registered before the reload, so delegate events for this id are recognised.
            adTypes.put(bannerPlacement, "BANNER");
            BannerAdHelperImpl.setBannerAdLoading(adDetails.getAdFeature(), true);
            try {
                // An Android View can have only one parent, so the old banner view is detached
                // first. Otherwise addView would throw if AATKit handed back the same view.
                if (bannerPlacementLayout != null) {
                    if (bannerPlacementLayout.getParent() != null) {
                        ((ViewGroup) bannerPlacementLayout.getParent()).removeView(bannerPlacementLayout);
                    }
                    bannerPlacementLayout = null;
                }
                adLayout.removeAllViews();
                bannerPlacementLayout = AATKit.getPlacementView(bannerPlacement);
                if (bannerPlacementLayout != null) {
                    if (isReload) {
                        bannerPlacementLayout.setVisibility(View.GONE);
                    }
                    adLayout.addView(bannerPlacementLayout);
                }
            } catch (RuntimeException e) {
                // Failures while swapping views are recorded to Crashlytics and the request
                // continues, so the placement is still reloaded.
                FirebaseCrashlytics.getInstance().recordException(e);
            }


            // Drops any pending post of the previous Runnable so it cannot run after being
            // replaced.
            if (bannerOnAdLoadedRunnable != null) {
                handler.removeCallbacks(bannerOnAdLoadedRunnable);
            }

            // Always clears the loading flag. On the first success it reveals the view, hides the
            // placeholder, logs success and stops the banner load metric keyed under "addapptr".
            // The show log runs on every have-ad event, including later ones for the same request.
            bannerOnAdLoadedRunnable = () -> {
                BannerAdHelperImpl.setBannerAdLoading(adDetails.getAdFeature(), false);
                if (!bannerWasLoaded) {
                    if (bannerPlacementLayout != null) {
                        bannerPlacementLayout.setVisibility(View.VISIBLE);
                    }
                    bannerAdHelper.hidePlaceholder(this.view);
                    adLogHelper.logAdOnSuccess(adDetails, index);
                    performanceService.stopMetricMultiple("addapptr" + PerformanceKeys._LOAD_BANNER);
                    bannerWasLoaded = true;
                }
                adLogHelper.logAdOnSuccessfullyShow(adDetails.getAdFeature());
            };


            if (bannerOnAdFailedToLoadRunnable != null) {
                handler.removeCallbacks(bannerOnAdFailedToLoadRunnable);
            }

            // Ignored once the request has already succeeded or failed. Otherwise it logs error
            // code 0 and falls back to the next slot for indices below 3. For example, a failure
            // at index 2 calls initBannerAd(3), while a failure at index 3 stops there.
            bannerOnAdFailedToLoadRunnable = () -> {
                BannerAdHelperImpl.setBannerAdLoading(adDetails.getAdFeature(), false);
                if (bannerWasLoaded) {
                    return;
                }
                bannerWasLoaded = true;

                adLogHelper.logAdOnFail(adDetails, index, 0, "addapptr");
                if ((index < 3)) {
                    callBack.initBannerAd(index + 1);
                }


            };
            // The request starts only after all Runnables are assigned, so callbacks for this
            // placement find them in place.
            AATKit.reloadPlacement(bannerPlacement, isReload);
        }
    }

    @Override
    public void setupTeaserNativeAd(FragmentActivity activity, AdsDetails adDetails) {

    }

    @Override
    public void setupInterstitialAd(AdsDetails adDetails,
                                    Fragment fragment,
                                    int index,
                                    LoadInterstitialCallBack callBack) {
        // Without a fragment nothing is requested. adDetails itself is used without a null check.
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        String adUnit = adDetails.getSlot(index);
        String adFeature = adDetails.getAdFeature();
        if (activity != null) {
            if (StringUtil.isNotNullOrEmpty(adUnit)) {
                int interstitialPlacement = AATKit.createPlacement(adUnit, PlacementSize.Fullscreen);
                adLogHelper.logAdOnRequest(adDetails.getAdFeature());

                // Marks the feature as loading from this provider. The dismiss Runnable clears the
                // running flag later.
                InterstitialAdUtil.setInterstitialLoadRunning(adDetails.getAdFeature(), true);
                InterstitialAdUtil.setCurrentProvider(adDetails.getAdFeature(), "addapptr");

                interstitial.put(adFeature, interstitialPlacement);
                if (callBack != null) {
                    // The slot key is marked false before the request and set back to true after
                    // dismissal.
                    callBack.setInterstRes(adDetails.getKey(index), false);
                }
                if (interstitialOnAdLoadedRunnable != null) {
                    handler.removeCallbacks(interstitialOnAdLoadedRunnable);
                }
                // Success is only forwarded; any follow-up decisions are left to the callback.
                interstitialOnAdLoadedRunnable = () -> {
                    if (callBack != null) {
                        callBack.handleInterstOnSuccess(adDetails, index);
                    }
                };


                if (interstitialOnAdFailedToLoadRunnable != null) {
                    handler.removeCallbacks(interstitialOnAdFailedToLoadRunnable);
                }

                // Passes the fragment, details, index, error code 0 and provider name so the
                // callback can decide the next step.
                interstitialOnAdFailedToLoadRunnable = () -> {
                    if (callBack != null) {
                        callBack.handleInterstOnFailed(fragment, adDetails, index, 0, "addapptr");
                    }
                };


                if (interstitialOnShowLoadRunnable != null) {
                    handler.removeCallbacks(interstitialOnShowLoadRunnable);
                }

                interstitialOnShowLoadRunnable = () -> {
                    adLogHelper.logAdOnSuccessfullyShow(adDetails.getAdFeature());
                };


                if (interstitialOnDismissLoadRunnable != null) {
                    handler.removeCallbacks(interstitialOnDismissLoadRunnable);
                }

                // With a callback present, this clears the running and loaded flags, marks the key
                // and asks for a new load at the same index. The closed event is published to the
                // stream even when the callback is null.
                interstitialOnDismissLoadRunnable = () -> {
                    if (callBack != null) {
                        InterstitialAdUtil.setInterstitialLoadRunning(adDetails.getAdFeature(), false);
                        InterstitialAdUtil.setInterstitialLoaded(adDetails.getAdFeature(), false);
                        callBack.setInterstRes(adDetails.getKey(index), true);
                        callBack.loadInterstitial(fragment, adDetails.getAdFeature(), index);
                    }
                    InterstitialAdUtil.getInterstClosed().onNext(true);

                };
                adTypes.put(interstitialPlacement, "INTERSTITIAL");
                // Always forces the reload for interstitials, unlike banners, which depend on the
                // remote flag.
                AATKit.reloadPlacement(interstitialPlacement, true);


            }
        }
    }


    @Override
    public void setupNativeBannerAd(Activity activity, AdsDetails ad, BannerAdCallBack finalLoudBannerCaller) {

    }


    /**
     * Shows the placement last registered for the feature and does nothing if none was registered.
     * It does not check whether an ad has loaded.
     */
    public void showInterstitial(String adFeature) {
        Integer interstitialPlacement = interstitial.get(adFeature);
        if (interstitialPlacement != null) {
            AATKit.showPlacement(interstitialPlacement);
        }
    }
}
