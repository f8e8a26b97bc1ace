/*
 * Declares the contract the app's screens use to load, open and show interstitial, native and
 * banner ads, and to ask whether a given placement should show an ad. Calls take the hosting
 * Activity, Fragment or FragmentActivity, a feature code or AdsDetails, and often a spanCount. In
 * AdLogHelperImpl, spanCount is passed to AdsDetails.getMode and getSlot, so it selects the mode
 * and slot for a placement. Ad layouts are typed as Object; BannerAdHelperImpl, the helper shown
 * here, acts on such layouts only when they are FrameLayout instances.
 */
package com.ralnodor.whatsapp.stickers.services.ads;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;

/**
 * Silences the IDE inspection that flags callers ignoring int and boolean results, such as those
 * of the open methods below.
 */
@SuppressWarnings("UnusedReturnValue")
public interface AdService {

    void initAds(Activity activity);

    void loadNativeBannerAdOnStart(Activity activity);

    int openStickersPackOnClick(String code, boolean isSubscribed, Fragment fragment, DialogManager dialogManager);

    void loadStickersPackInterst(Fragment fragment, int spanCount);

    void loadInterstitial(Fragment fragment, String code, int spanCount);

    void loadCommInterst(Fragment fragment, int spanCount);

    boolean needToLoadNativeAdOnShare(int spanCount);

    int openCommInterstOnClick(String code, Fragment fragment, DialogManager dialogManager);

    int openCommInterstOnFirstClick(String code, Fragment fragment, DialogManager dialogManager);

    boolean needToShowCommInterstOnFirstClick(String code);

    boolean needToShowStickersPackInterst(boolean isSubscribed, String code);

    boolean needToShowCommInterst(String code);

    void openInterstitial(String adFeature, Fragment fragment, DialogManager dialogManager, AdsDetails adsDetails);

    void setupInterstitialAd(AdsDetails adsDetails, Fragment fragment, int spanCount, LoadInterstitialCallBack loadCallBack);

    void setupNativeAds(Context context, AdsDetails details, FragmentActivity mActivity);

    /**
     * Two overloads: one takes a container and a BannerAdCallBack, the other takes only the
     * Activity.
     */
    void loadNativeBannerAd(Activity activity, Object adCardContainer, BannerAdCallBack adCallback);

    void loadNativeBannerAd(Activity activity);

    void initSimpleBannerAdAfterNativeAdFailed(String baseBannerAdFeature, FragmentActivity activity,
                                               Object bannerAdLayout, BannerAdCallBack adCallback, String bannerPosition);

    void setupBannerOrNativeBannerAd(String baseBannerAdFeature, FragmentActivity activity, Object currentBannerAdLayout,
                                     int spanCount, BannerAdCallBack adCallback, String bannerPosition);

    void setupBannerAd(String baseBannerAdFeature, FragmentActivity activity, Object bannerAdLayout,
                       int spanCount, BannerAdCallBack adCallback, String bannerPosition);

    void showBannerAdPlaceholder(Object bannerAdLayout);

    /**
     * The disabled queries below take no arguments, so each answers for one fixed banner
     * placement.
     */
    boolean shareStickerBannerAdsDisabled();

    boolean categoryBannerAdsDisabled();

    boolean postcardDetailsBannerAdsDisabled();

    boolean homeBannerAdsDisabled();

    boolean categoriesBannerAdsDisabled();

    boolean stickersPackBannerAdsDisabled();

    boolean commonBannerAdsDisabled();

    boolean stickerPacksTopBannerAdDisabled();

    boolean stickerPacksBottomBannerAdDisabled();

    /**
     * showNativeAd takes an isBannerMode flag, while showNativeAdOnBanner and showNativeAdOnShare
     * take the same container, activity and spanCount without it.
     */
    boolean showNativeAd(Object adCardContainer, FragmentActivity mActivity, int spanCount, boolean isBannerMode);

    boolean showNativeAdOnBanner(Object adCardContainer,
                                 FragmentActivity mActivity, int spanCount);

    boolean showNativeAdOnShare(Object adCardContainer,
                                FragmentActivity mActivity, int spanCount);

    boolean needToShowNativeBanner(int spanCount);

    boolean needToLoadNativeAdOnBanner(int spanCount);

    boolean isOOKGroupInterstAd(AdsDetails adsDetails);
}
