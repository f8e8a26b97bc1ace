/*
 * Holds a mediator, its partner and one mediation listener, and relays each partner callback to
 * that listener. Each constructor fills one of the four listener fields and leaves the other three
 * null, so only the callback family that matches the constructor may be used; calling another
 * family dereferences a null listener. The native banner methods add the stored mediator
 * themselves, while the interstitial, preroll and rewarded methods take the mediator as an
 * argument.
 */
package com.elviza.android.ads;

import android.view.View;

/**
 * Base Listener that chains directly to the top level listeners
 */
public class BaseAdListener {
    /**
     * Passed as the source of each native banner callback.
     */
    protected Mediator mMediator;
    protected Partner mPartner;
    private MediationBannerListener bannerListener;
    private MediationInterstitialListener interstitialListener;
    private MediationPrerollVideoListener prerollListener;
    private MediationRewardVideoListener rewardedListener;

    /**
     * Banner form; it enables only the onNative methods.
     */
    public BaseAdListener(final Mediator mediator, final Partner partner,
                          final MediationBannerListener listener) {
        this.mMediator = mediator;
        this.mPartner = partner;
        bannerListener = listener;
    }

    /**
     * Interstitial form; its methods pass their own mediator argument through rather than
     * mMediator.
     */
    public BaseAdListener(final Mediator mediator, final Partner partner,
                          final MediationInterstitialListener listener) {
        this.mMediator = mediator;
        this.mPartner = partner;
        interstitialListener = listener;
    }

    /**
     * Preroll form; its methods also take the mediator from the caller.
     */
    public BaseAdListener(final Mediator mediator, final Partner partner,
                          final MediationPrerollVideoListener listener) {
        this.mMediator = mediator;
        this.mPartner = partner;
        prerollListener = listener;
    }

    /**
     * Rewarded video form.
     */
    public BaseAdListener(final Mediator mediator, final Partner partner,
                          final MediationRewardVideoListener listener) {
        this.mMediator = mediator;
        this.mPartner = partner;
        rewardedListener = listener;
    }

    /**
     * Clicks are reported with the mediator given at construction, not with one from the caller.
     */
    protected void onNativeAdClicked(View view) {
        bannerListener.onBannerAdClicked(mMediator, view);
    }

    protected void onNativeAdClosed(View view) {
        bannerListener.onBannerAdClosed(mMediator, view);
    }

    protected void onNativeAdFailed(View view, int errorCode, String errorMessage) {
        bannerListener.onBannerAdFailed(mMediator, view, errorCode, errorMessage);
    }

    protected void onNativeLoaded(View view) {
        bannerListener.onBannerAdLoaded(mMediator, view);
    }

    public void onInterstitialClicked(Mediator mediator, Object ad) {
        interstitialListener.onInterstitialClicked(mediator, ad);
    }

    public void onInterstitialDismissed(Mediator mediator, Object ad) {
        interstitialListener.onInterstitialDismissed(mediator, ad);
    }

    public void onInterstitialFailed(Mediator mediator, Object ad, int errorCode, String errorMessage) {
        interstitialListener.onInterstitialFailed(mediator, ad, errorCode, errorMessage);
    }

    public void onInterstitialLoaded(Mediator mediator, Object ad) {
        interstitialListener.onInterstitialLoaded(mediator, ad);
    }

    public void onInterstitialShown(Mediator mediator, Object ad) {
        interstitialListener.onInterstitialShown(mediator, ad);
    }

    protected void onPrerollAdClicked(Mediator mediator, View view) {
        prerollListener.onPrerollAdClicked(mediator, view);
    }

    protected void onPrerollAdCompleted(Mediator mediator, View view) {
        prerollListener.onPrerollAdCompleted(mediator, view);
    }

    protected void onPrerollAdFailed(Mediator mediator, View view, int errorCode, String errorMessage) {
        prerollListener.onPrerollAdFailed(mediator, view, errorCode, errorMessage);
    }

    protected void onPrerollAdLoaded(Mediator mediator, View view) {
        prerollListener.onPrerollAdLoaded(mediator, view);
    }

    protected void onPrerollAdShown(Mediator mediator, View view) {
        prerollListener.onPrerollAdShown(mediator, view);
    }

    protected void onPrerollAdShownError(Mediator mediator, View view, int errorCode) {
        prerollListener.onPrerollAdShownError(mediator, view, errorCode);
    }

    protected void onRewardedVideoCompleted(Mediator mediator, Object ad) {
        rewardedListener.onRewardedVideoCompleted(mediator, ad);
    }

    protected void onRewardedVideoDismissed(Mediator mediator, Object ad) {
        rewardedListener.onRewardedVideoDismissed(mediator, ad);
    }

    public void onRewardedVideoFailed(Mediator mediator, Object ad, int errorCode, String errorMessage) {
        rewardedListener.onRewardedVideoFailed(mediator, ad, errorCode, errorMessage);
    }

    protected void onRewardedVideoLoaded(Mediator mediator, Object ad) {
        rewardedListener.onRewardedVideoLoaded(mediator, ad);
    }

    protected void onRewardedVideoShown(Mediator mediator, Object ad) {
        rewardedListener.onRewardedVideoShown(mediator, ad);
    }

    protected void onRewardedVideoShownError(Mediator mediator, Object ad) {
        // This callback carries no error code, so a fixed code 3 is passed on.
        rewardedListener.onRewardedVideoShownError(mediator, ad, 3);
    }
}
