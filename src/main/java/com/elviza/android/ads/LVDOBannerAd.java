package com.elviza.android.ads;

import android.content.Context;

class LVDOBannerAd implements ChocolatePlatformAd {

    private final InternalBannerAd internalAd;

    /**
     * Creates a banner ad view.
     *
     * @param context The Context the ad view will be created in, e.g. an Activity.
     */
    public LVDOBannerAd(Context context) {
        internalAd = new InternalBannerAd(context);
    }


    public LVDOBannerAd(Context context, AdSize adSize, LVDOBannerAdListener listener) {
        internalAd = new InternalBannerAd(context, adSize, listener);
    }


    /**
     * Clears the prefetch cache.
     */
    @Deprecated
    public static void clearPrefetchCache() {
        Cache.clearAll();
    }

    /**
     * @return the size of prefetch cache
     */
    @Deprecated
    public static int getNumPrefetchedAds() {
        return Cache.getViewCount();
    }

    /**
     * Enable or disable the periodic refresh. The delay between refreshes can be adjusted with {@link #setBannerAdRefreshSeconds(int)}.
     *
     * @param enabled whether the refresh is enabled
     */
    void setRefreshEnabled(boolean enabled) {
        internalAd.setRefreshEnabled(enabled);
    }

    /**
     * Call this method to destroy the ad view.
     */
    @Override
    public void destroyView() {
        internalAd.destroyView();
    }

    /**
     * Gets the current refresh seconds for this view.
     *
     * @return A value expressed in seconds.
     */
    public int getBannerAdRefreshSeconds() {
        return internalAd.getBannerAdRefreshSeconds();
    }

    /**
     * Returns the auction id of the mediator that won the most recent auction.
     *
     * @return an auction_id
     */
    public String getWinningAuctionId() {
        return internalAd.getWinningAuctionId();
    }

    @Override
    public String getWinningPartnerName() {
        return internalAd.getWinningPartnerName();
    }

    /**
     * Determines whether or not this ad view contains a ready ad.
     *
     * @return {@code true} if this ad view contains a ready ad, {@code false} otherwise.
     */
    @Override
    public boolean isReady() {
        return internalAd.isReady();
    }

    /**
     * Load a request into this view transitioning the ad to cached and ready for display.
     *
     * @param adRequest The request object containing the parameters necessary to execute the request.
     */
    public void loadAd(AdRequest adRequest) {
        internalAd.loadAd(adRequest, null);
    }

    /**
     * Load a request into this view transitioning the ad to cached and ready for display.
     *
     * @param adRequest The request object containing the parameters necessary to execute the request.
     * @param placement The name of a particular placement from which the application would like to request an ad.
     */
    public void loadAd(AdRequest adRequest, String placement) {
        internalAd.loadAd(adRequest, placement);
    }

    /**
     * Call from Activity's onPause() to handle pausing the ad view.
     */
    public void onPause() {
        internalAd.onPause();
    }

    /**
     * Call from Activity's onResume() to handle resuming ad views from paused.
     */
    public void onResume() {
        internalAd.onResume();
    }

    /**
     * Sets the listener that will be notified of this LVDOBannerAd's ad events.
     *
     * @param listener an LVDOBannerAdListener set to receive notifications of ad events from this LVDOBannerAd.
     */
    public void setAdListener(LVDOBannerAdListener listener) {
        internalAd.setAdListener(listener);
    }

    /**
     * Set the size of the ad.
     *
     * @param adSize the size of the ad to display.
     */
    public void setAdSize(AdSize adSize) {
        internalAd.setAdSize(adSize);
    }

    /**
     * Set the refresh seconds for this view.
     *
     * @param sec An integer, expressed in seconds, specifying the refresh rate.
     */
    public void setBannerAdRefreshSeconds(int sec) {
        internalAd.setBannerAdRefreshSeconds(sec);
    }
}
