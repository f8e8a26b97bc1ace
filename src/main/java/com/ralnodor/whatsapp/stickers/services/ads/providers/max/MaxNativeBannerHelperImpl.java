/*
 * Loads an AppLovin MAX native ad for one ad feature and later renders it into a container.
 * loadNativeBanner resets the feature's loaded flag, marks a MAX load as running in
 * NativeBannerUtil, and starts a request on a new loader with its own listener. On success the
 * listener stores the ad and its loader in NativeBannerUtil, logs, stops the load metric and
 * notifies the callback. On failure it clears the stored ad and asks the callback for a simple
 * banner instead. openNativeBanner builds a view from the layout for the current screen and
 * renders the stored ad through the shared nativeAdLoader, so it needs a prior load.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.max;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.google.common.base.Strings;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeAdType;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeBannerUtil;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public final class MaxNativeBannerHelperImpl implements MaxNativeBannerHelper {

    private final AdLogHelper adLogHelper;
    private final AppPerformanceService performanceService;

    private final RemoteConfigService frcService;

    /**
     * Loader of the most recent request; openNativeBanner renders through it, so it stays null
     * until loadNativeBanner gets past its early returns.
     */
    private MaxNativeAdLoader nativeAdLoader;

    /**
     * Per ad feature, true once a request for it has succeeded; later callbacks for that feature
     * are ignored until the next request resets it.
     */
    private final Map<String, Boolean> nativeAdWasLoaded = new HashMap<>();

    public MaxNativeBannerHelperImpl(AdLogHelper adLogHelper,
                           AppPerformanceService performanceService,
                           RemoteConfigService frcService) {
        this.adLogHelper = adLogHelper;
        this.performanceService = performanceService;
        this.frcService = frcService;
    }

    /**
     * Builds a fresh native ad view, binding the element ids to the layout chosen for the current
     * screen.
     */
    private MaxNativeAdView createNativeAdViewBinder(Activity activity){
        int layout = getAdLayoutByScreenName();

        final MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder( layout )
                .setTitleTextViewId( R.id.primary )
                .setBodyTextViewId( R.id.secondary )
                .setIconImageViewId( R.id.iconImageView )
                .setOptionsContentViewGroupId(R.id.native_privacy_information_icon_image)

                .setCallToActionButtonId( R.id.cta );

        // The media view is bound only for the medium template.
        if(layout==R.layout.mxnt_medium_template_view) {
            builder.setMediaContentViewGroupId(R.id.mediaContentView);
        }
        return new MaxNativeAdView( builder.build(), activity );
    }

    /**
     * Chooses the layout from the current fragment name: small on the categories and subcategory
     * screens, and medium only on the detail screen while the share dialog is current. It stays
     * big on the detail screen otherwise, on any other screen, and when no fragment is recorded.
     */
    private int getAdLayoutByScreenName(){
        int layoutId = R.layout.mxnt_banner_big;

        if(Strings.isNullOrEmpty(MainConfigs.getCurrentFragment())){
            return layoutId;
        }
        switch (MainConfigs.getCurrentFragment()){
            case "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment":
                if(GlobalConst.CURRENT_DIALOG.equals("com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareDialog")){
                    layoutId=R.layout.mxnt_medium_template_view;
                }
                break;

            case "com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment":
            case "com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment":
                layoutId=R.layout.mxnt_banner_small;
                break;
            default:
                layoutId = R.layout.mxnt_banner_big;
        }
        return layoutId;
    }

    /**
     * A missing entry counts the same as false, so a feature that was never requested reads as not
     * loaded.
     */
    private boolean isNotLoadedNativeAd(String adFeature) {
        Boolean isLoaded = nativeAdWasLoaded.get(adFeature);
        return isLoaded == null || !isLoaded;
    }

    private void setNativeAdAsNotLoaded(String adFeature) {
        // With a null feature nothing is stored, and the missing entry still reads as not loaded.
        if (adFeature != null) nativeAdWasLoaded.put(adFeature, false);
    }


    @Override
    public void loadNativeBanner(Activity activity, AdsDetails ad, int tryNr, BannerAdCallBack bannerAdCallBack) {
        // The slot of attempt tryNr is the MAX ad unit id. It is read before any check, so ad must
        // be non-null and have a detail for tryNr.
        String unitId = ad.getAdDetail(tryNr).getSlot();

        if(activity == null) return;

        // Without a unit id nothing is requested, and the callback is never called.
        if (!StringUtil.isNotNullOrEmpty(unitId)) {
            return;
        }

        String adFeature = ad.getAdFeature();
        LogUtil.d(ad.getAdDetail(tryNr).getMode(), "Init native banner");
        adLogHelper.logAdOnRequest(adFeature);
        // Flags a running MAX load for this feature; each listener clears it again.
        NativeBannerUtil.setNativeAdLoadRunning(adFeature, "max", true);
        InterstitialAdUtil.setCurrentProvider(adFeature, ad.getAdDetail(tryNr).getMode());


        // Resetting the flag lets this request's success pass the isNotLoadedNativeAd guard even
        // if an earlier request for the same feature succeeded.
        setNativeAdAsNotLoaded(adFeature);
        NativeAdType adType = NativeBannerUtil.getNativeAdType("max");

        final MaxNativeAdLoader loader = new MaxNativeAdLoader( ad.getAdDetail(tryNr).getSlot(), activity );
        MaxNativeAdListener nativeAdListener = new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd maxAd) {
                super.onNativeAdLoaded(nativeAdView, maxAd);
                // This guard keeps a repeated success for the same feature from storing a second
                // ad and notifying the callback twice.
                if (isNotLoadedNativeAd(adFeature)) {
                    nativeAdWasLoaded.put(adFeature, true);
                    // Stores the ad with the loader that produced it, so openNativeBanner can
                    // render it later through nativeAdLoader.
                    nativeAdLoader = loader;
                    NativeBannerUtil.setMaxNativeBanner(maxAd, loader);
                    NativeBannerUtil.setNativeAdLoadRunning(adType, adFeature, false);
                    NativeBannerUtil.setNativeAdLoaded(adType, adFeature, true);
                    adLogHelper.logAdOnSuccess(ad, tryNr);
                    // The load metric is stopped only here on success, never on failure.
                    performanceService.stopMetricMultiple("max" + PerformanceKeys._LOAD_NATIVE_BANNER);
                    if (bannerAdCallBack != null)
                        bannerAdCallBack.onNativeBannerSuccess(tryNr);
                }
            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Native ad load failed.
                super.onNativeAdLoadFailed(adUnitId, error);
                // A failure is handled only while no ad has loaded for the feature, so an error
                // arriving after a success keeps the stored ad.
                if (isNotLoadedNativeAd(adFeature)) {
                    adLogHelper.logAdOnFail(ad, tryNr, error.getCode(), "");
                    // Clears the stored ad, so openNativeBanner cannot render a stale one from an
                    // earlier load.
                    NativeBannerUtil.setMaxNativeBanner(null, loader);
                    NativeBannerUtil.setNativeAdLoadRunning(adFeature, "max", false);
                    NativeBannerUtil.setNativeAdLoaded(adType, adFeature, false);

                    if (bannerAdCallBack != null) {
                        // Lets the caller fall back to a standard banner.
                        bannerAdCallBack.initSimpleBannerAdAfterNativeAdFailed();
                    }
                }
            }
        };

        // This replaces the shared loader. The listeners keep the loader of their own request, so a
        // newer load does not change the loader an older callback stores.
        nativeAdLoader = loader;
        // The listener is attached before loadAd so that both result callbacks reach it.
        nativeAdLoader.setNativeAdListener( nativeAdListener );
        // A fresh view built from the current screen's layout is passed as the view the loader
        // fills.
        nativeAdLoader.loadAd( createNativeAdViewBinder( activity ) );
    }



    @Override
    public void openNativeBanner(FrameLayout frameLayoutView, Activity activity) {
        // Nothing happens unless both the container and the activity are given. It also relies on
        // nativeAdLoader having been set by an earlier loadNativeBanner.
        if (frameLayoutView != null && activity != null) {

            MaxNativeAdView maxNativeAdView = createNativeAdViewBinder(activity);
            // If the new view already has a parent, it is detached and the shared loader is
            // destroyed before rendering.
            if (maxNativeAdView.getParent() != null) {
                ((ViewGroup) maxNativeAdView.getParent()).removeView(maxNativeAdView);
                nativeAdLoader.destroy();
            }
            // Renders the ad stored by the last successful load into the new view. Each call then
            // adds one more view to the container without removing earlier ones.
            nativeAdLoader.render( maxNativeAdView, NativeBannerUtil.getMaxNativeBanner() );

            frameLayoutView.addView(maxNativeAdView);
        }
    }
}
