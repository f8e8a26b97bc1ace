/*
 * Runs the banner form of the mediation auction and turns partner events into LVDOBannerAdListener
 * calls. loadBanner tags the request as a banner and starts requestAds with the size of the
 * InternalBannerAd. Each partner's load or failure callback is passed to handleMediatorResponse,
 * and the overridden loadWinner and handleAdError report the outcome. loadWinner places the
 * winning view on the InternalBannerAd. On several of these paths the shared in-progress flag for
 * the mediator's request key is cleared, so a new request for that key may start.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

class BannerMediationManager extends MediationManager implements MediationBannerListener {
    private static final String TAG = "BannerMediationManager";

    private InternalBannerAd internalBannerAd;
    private LVDOBannerAdListener bannerListener;

    BannerMediationManager(Context context, InternalBannerAd internalBannerAd) {
        super(context);
        this.internalBannerAd = internalBannerAd;
    }

    /**
     * Requires a winner; without one nothing is recorded or fired. It records the impression with
     * the stored ad data, sends view tracking for the winner, then fires the winner's own
     * impression event. The percentage and source only go to the log.
     */
    void fireBannerImpression2(int percentageVisible, String source) {
        if (mWinnerMediator == null) {
            ChocolateLogger.w(TAG, "fireBannerImpression() failed. mWinnerMediator is null");
            return;
        }

        ChocolateInternal.recordImpression2(mContextRef.get(), mAdType, mImpressionData, mImpressionExtras);

        LVDOAdUtil.fireImpressionOrClickTrack2(mWinnerMediator, LVDOConstants.LVDOAdStatus.VIEW_IMPRESSION.getValue());
        mWinnerMediator.fireMediatorImpressionEvent();

        ChocolateLogger.d(TAG, "Fire banner impression: " + percentageVisible + "% visible.  Source: " + source + " Winning partner: " + mWinnerMediator);
    }

    void loadBanner(Context context, AdRequest adRequest, String placement, LVDOBannerAdListener listener) {
        // Set before requestAds so the impression records and in-progress flags in this class use
        // the banner type.
        this.mAdType = "banner";
        this.bannerListener = listener;
        requestAds(context, adRequest, internalBannerAd.getAdSize(), placement);
    }

    void setBannerListener(LVDOBannerAdListener listener) {
        this.bannerListener = listener;
    }

    @Override
    protected void clear() {
        List<Mediator> mediators = this.mMediators;
        // There is nothing to release when no mediators were set up.
        if (mediators != null && !mediators.isEmpty()) {
            LVDOAdUtil.clearResources2(this.mMediators);
            MediationStateManager.clearAdRequestInProgress2(this.mMediators, mAdType);
        }
    }

    @Override
    protected void handleAdError(int errorCode, Mediator mediator) {
        // After the base handling, the listener gets the winner's view, or null when there is no
        // winner, with the placement as the second argument.
        super.handleAdError(errorCode, mediator);

        if (bannerListener != null) {
            View failedAdView = null;
            if (mWinnerMediator != null) {
                failedAdView = mWinnerMediator.getAdView();
            }
            bannerListener.onBannerAdFailed(failedAdView, mPlacement, errorCode);
        }
    }

    @Override
    protected void loadWinner(Mediator mediator) {
        try {
            // A view supplied by the partner is used as it is. Otherwise the mediator renders its
            // native ad into a view, which is stored back so later getAdView calls return it.
            View view = mediator.getAdView();

            if (view == null) {
                view = mediator.renderNativeAdView();
                mediator.setAdView(view);
            }

            if (view == null) {
                //no ad
                if (bannerListener != null) {
                    // Getting no view from either source is reported as failure code 3, the same
                    // code used when loadWinner throws.
                    bannerListener.onBannerAdFailed(null, mPlacement, 3);
                }
                return;
            }

            internalBannerAd.setAdView(view);
            //noinspection ConstantConditions
            Cache.removeView(mWinnerMediator.mPartner.getPartnerName(), mAdUnit.toString(), mPlacement);

            if (bannerListener != null) {
                bannerListener.onBannerAdLoaded(view, mPlacement);
                ChocolateLogger.i(TAG, "onBannerAdLoaded " + view);
            }
            // Once the winner is delivered, the request key is free for a new request.
            MediationStateManager.setAdRequestInProgress2(MediatorUtils.getRequestKey(mediator), mAdType, false);
            ChocolateAdCache.consume(mediator, "banner");

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "loadWinner exception: ", e);
            // Any exception while placing the winner becomes an error with code 3.
            handleAdError(3, mediator);
        }
    }

    @Override
    public void onBannerAdClicked(Mediator mediator, View view) {
        ChocolateLogger.d("medlogs", "Banner Clicked from : " + mediator);
        LVDOAdUtil.fireImpressionOrClickTrack2(mediator, LVDOConstants.LVDOAdStatus.CLICK_IMPRESSION.getValue());
        // The listener set through loadBanner or setBannerListener may be null, so it is checked
        // here.
        if (bannerListener != null) {
            bannerListener.onBannerAdClicked(view, mPlacement);
        }
    }

    @Override
    public void onBannerAdClosed(Mediator mediator, View view) {
        MediationStateManager.setAdRequestInProgress2(MediatorUtils.getRequestKey(mediator), mAdType, false);
        ChocolateLogger.d("medlogs", "Banner Closed from : " + mediator);
        if (bannerListener != null) {
            bannerListener.onBannerAdClosed(view, mPlacement);
        }
    }

    @Override
    public void onBannerAdFailed(Mediator mediator, View view, int errorCode, String errorMessage) {
        // A failure clears the flag at once and records the error, then joins the auction result
        // with no ad object.
        MediationStateManager.setAdRequestInProgress2(MediatorUtils.getRequestKey(mediator), mAdType, false);
        recordError(mediator, errorCode, errorMessage);
        handleMediatorResponse(mediator, null, view);
    }

    @Override
    public void onBannerAdLoaded(Mediator mediator, View view) {
        // The flag is cleared only once the auction is over; a load during a running auction
        // leaves it set.
        if (isAuctionFinished()) {
            MediationStateManager.setAdRequestInProgress2(MediatorUtils.getRequestKey(mediator), mAdType, false);
        }
        markLoaded(mediator);
        handleMediatorResponse(mediator, null, view);
    }

    @Override
    public void onBannerAdLoaded(Mediator mediator, Object obj) {
        // The object form of a load passes the ad object and no view, and leaves the in-progress
        // flag untouched.
        markLoaded(mediator);
        handleMediatorResponse(mediator, obj, null);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    @Override
    protected void setAdListener(Partner partner, Mediator mediator) {
        // Registers this manager as the callback target for the mediator.
        MediationPartnerFactory.setAdListener(mediator, this);
    }
}
