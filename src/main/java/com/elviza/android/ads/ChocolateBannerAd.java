/*
 * A banner view that fetches an ad through ChocolateAdFetcherTask and plays it as VAST or VPAID
 * video, depending on what the parser reports. loadAd only stores the parsed result and marks the
 * ad loaded; playback starts in onAttachedToWindow, so the view must be attached after loading
 * finishes. A scroll listener on the parent view, together with window-focus changes, pauses the
 * video when half or less of the view is visible and resumes it when more is visible.
 * innerListener forwards events to the caller's listener and clears adLoaded when the ad closes or
 * fails.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class ChocolateBannerAd extends RelativeLayout implements ChocolatePlatformAd, ViewTreeObserver.OnScrollChangedListener,
        VPAIDPlayer.VPAIDAdStateListener {

    private String adTag;
    private ChocolateAdFetcherTask fetcherTask;
    /**
     * Set by a successful fetch. It is cleared on close, on failure through innerListener, and in
     * destroyView. It gates playback and the pause or resume done when scrolling.
     */
    private boolean adLoaded;
    /**
     * Keeps the scroll listener from being registered twice, because attachScrollListener runs on
     * every layout change and on every attach.
     */
    private boolean scrollListenerAdded;
    private ChocoalteNativeAdListener adListener;
    private static final String LOG_TAG = "ChocolateNativeAd";
    private String vpaidUrl;
    private VPAIDPlayer vpaidPlayer;
    private AdSize adSize;
    private VASTXmlParser vastParser;
    private VASTPlayer vastPlayer;
    /**
     * Tells the first playback, which starts at position 0, apart from later attaches, which
     * rebuild the player at the old player's current position.
     */
    private boolean playStarted;

    /**
     * Players report events here rather than to the caller directly, so that close and failure can
     * also reset adLoaded; failure also clears the child views.
     */
    private final ChocoalteNativeAdListener innerListener = new ChocoalteNativeAdListener() {

        @Override
        public void onBannerAdClicked(View bannerView) {
            if (adListener != null) {
                adListener.onBannerAdClicked(bannerView);
            }
        }

        @Override
        public void onBannerAdClosed(View bannerView) {
            if (adListener != null) {
                adListener.onBannerAdClosed(bannerView);
            }
            adLoaded = false;
        }

        @Override
        public void onBannerAdFailed(View bannerView, int errorCode) {
            try {
                // Child views are cleared before the caller is told; an exception here is logged
                // so the failure is still reported.
                ChocolateBannerAd.this.removeAllViews();
            } catch (Throwable t) {
                ChocolateLogger.e(LOG_TAG, "onBannerLoadAdFailed", t);
            }
            if (adListener != null) {
                adListener.onBannerAdFailed(bannerView, errorCode);
            }
            adLoaded = false;
        }

        @Override
        public void onBannerAdLoaded(View bannerView) {
            if (adListener != null) {
                adListener.onBannerAdLoaded(bannerView);
            }
        }
    };

    /**
     * The layout-change hook retries registering the scroll listener, because the parent view may
     * not exist yet when the view is constructed.
     */
    public ChocolateBannerAd(Context context, AdSize adSize, String tag) {
        super(context);
        this.adTag = tag;
        this.adSize = adSize;
        initLayout();
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                attachScrollListener(v);
            }
        });
    }

    /**
     * Builds a new player each time and replaces all child views. The previous player's views
     * are removed and the previous player is destroyed here.
     */
    private void playVastFromPosition(long time) {
        if (vastPlayer != null) {
            vastPlayer.removeAllViews();
            vastPlayer.destroy();
        }
        ChocolateLogger.d("ChocolateNativeAd", "playVastAdFromPosition");
        vastPlayer = new VASTPlayer(getContext(), vastParser, "banner"
                , adSize, adTag);
        vastPlayer.setStateListener(this);
        vastPlayer.setAdListener(innerListener);
        removeAllViews();
        addView(vastPlayer);
        // The player is created, added and started only after the old one has been destroyed and
        // all child views removed, so just one player is ever shown.
        vastPlayer.playFromPosition(time);
    }

    /**
     * Registers with the observer of the parent returned by getViewParent, and does so only once
     * until detachScrollListener resets the flag.
     */
    private void attachScrollListener(View view) {

        if (view != null) {
            final View apparentParent = LVDOAdUtil.getViewParent(view);
            if (apparentParent != null && !scrollListenerAdded) {
                scrollListenerAdded = true;
                ViewTreeObserver vto = apparentParent.getViewTreeObserver();
                vto.addOnScrollChangedListener(this);
                ChocolateLogger.d(LOG_TAG, "added scroll changed wrappedBannerAdListener");
            }
        }
    }

    private void detachScrollListener() {
        if (scrollListenerAdded) {
            ViewTreeObserver vto = getViewTreeObserver();
            // Calling a ViewTreeObserver that is no longer alive throws IllegalStateException, so
            // removal happens only on a live observer. The flag is cleared either way.
            if (vto.isAlive()) {
                vto.removeOnScrollChangedListener(this);
            }
            scrollListenerAdded = false;
        }
    }

    /**
     * Taken from the parser when loading completes; it chooses which player the play, pause and
     * resume paths use.
     */
    private boolean isVpaid;

    /**
     * Pauses only a VPAID session that is in progress, or a VAST player that is currently playing.
     * Any exception is logged and not rethrown.
     */
    private void pauseActiveVideo() {

        try {
            if (isVpaid) {
                if (vpaidPlayer != null && vpaidPlayer.getAdState() ==
                        VPAIDPlayerConfig.VPAIDAdState.ad_session_in_progress) {
                    vpaidPlayer.pause();
                }
            } else {
                if (vastPlayer != null && vastPlayer.isPlaying()) {
                    vastPlayer.pauseVideo();
                }
            }
        } catch (Exception e) {
            ChocolateLogger.e(LOG_TAG, "pauseActiveVideo", e);
        }

    }

    private void playVastAd() {
        if (adLoaded && !playStarted) {
            ChocolateLogger.d(LOG_TAG, "playVASTAd; calling playVastAdFromPosition");
            playStarted = true;
            playVastFromPosition(0);
        } else if (adLoaded && vastPlayer != null) {
            ChocolateLogger.d(LOG_TAG, "playVASTAd; resuming");
            // getCurrentPosition is read before playVastFromPosition destroys the old player, so
            // the new player continues from where the old one was.
            playVastFromPosition(vastPlayer.getCurrentPosition());
        }
    }

    /**
     * Replaces any previous VPAID player with a new muted, inline, autoplaying one that loads the
     * stored vpaidUrl. Its clicks go through innerListener.
     */
    private void playVpaidAd() {

        if (vpaidPlayer != null) {
            vpaidPlayer.destroy();
        }
        vpaidPlayer = new VPAIDPlayer(getContext());
        vpaidPlayer.setListeners(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                innerListener.onBannerAdClicked(ChocolateBannerAd.this);
            }
        });
        vpaidPlayer.setFullscreen(false);
        vpaidPlayer.setAutoPlay(true);
        vpaidPlayer.setAudioEnabled(false);
        vpaidPlayer.setAdUrl(vpaidUrl);
        removeAllViews();
        addView(vpaidPlayer);
        vpaidPlayer.startAd();

    }

    /**
     * Unlike pauseActiveVideo, this resumes the VAST player without first checking whether it is
     * playing.
     */
    private void resumeActiveVideo() {

        try {
            if (isVpaid) {
                if (vpaidPlayer != null && vpaidPlayer.getAdState() ==
                        VPAIDPlayerConfig.VPAIDAdState.ad_session_in_progress) {
                    vpaidPlayer.resumeVideo();
                }
            } else {
                if (vastPlayer != null) {
                    vastPlayer.resumeVideo();
                }
            }
        } catch (Exception e) {
            ChocolateLogger.e(LOG_TAG, "resumeActiveVideo", e);
        }

    }

    private void initLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(
                (ViewGroup.LayoutParams.MATCH_PARENT), ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Chooses the VPAID player whenever one exists, regardless of isVpaid, and falls back to the
     * VAST player otherwise.
     */
    void pauseAd() {
        if (vpaidPlayer != null) {
            vpaidPlayer.pause();
        } else if (vastPlayer != null) {
            vastPlayer.pause();
        }
    }

    /**
     * Replaces the caller listener and starts a new fetch. Both listeners are called without null
     * checks, so callers must pass non-null ones.
     */
    void loadAd(String adUrl, final ChocoalteNativeAdListener bannerAdLoader,
                final CPMBidderListener cpmBidderListener) {
        adListener = bannerAdLoader;
        fetcherTask = new ChocolateAdFetcherTask(getContext(), "banner",
                new ChocolateAdFetcherTask.VastXmlParserListener() {
                    @Override
                    public void onComplete(VASTXmlParser parser) {
                        adLoaded = true;
                        isVpaid = parser.isVpaid;
                        if (isVpaid) {
                            vpaidUrl = parser.vpaidUrl;
                        } else {
                            vastParser = parser;
                        }
                        // Priority and CPM from the parsed response go to the bidder before the
                        // caller is told the ad has loaded.
                        cpmBidderListener.onPriorityLevelUpdated(parser.getPriorityLevel());
                        cpmBidderListener.onPriceCPMUpdated(parser.getPriceCPM());
                        adListener.onBannerAdLoaded(ChocolateBannerAd.this);
                    }

                    @Override
                    public void onFailed(int newErrorCode) {
                        adListener.onBannerAdFailed(ChocolateBannerAd.this, newErrorCode);
                    }
                });
        // In test mode, the fixed string is passed to the fetcher instead of adUrl.
        String url = ChocolateInternal.testMode ? "test vast 4" : adUrl;
        fetcherTask.load(url);
    }

    void resumeAd() {
        if (vpaidPlayer != null) {
            vpaidPlayer.resume();
        } else if (vastPlayer != null) {
            vastPlayer.resume();
        }
    }

    /**
     * Stops playback and scroll tracking. The player fields keep their references after being
     * destroyed.
     */
    @Override
    public void destroyView() {

        ChocolateLogger.d(LOG_TAG, "destroyView");

        adLoaded = false;
        detachScrollListener();
        try {
            if (vpaidPlayer != null) {
                vpaidPlayer.destroy();
            }
            if (vastPlayer != null) {
                vastPlayer.destroy();
            }
        } catch (Exception e) {
            ChocolateLogger.e(LOG_TAG, "destroyView", e);
        }
    }

    @Override
    public String getWinningPartnerName() {
        return LVDOConstants.PARTNER.CHOCOLATE.toString();
    }

    /**
     * True from a successful fetch until the ad closes, fails or the view is destroyed.
     */
    @Override
    public boolean isReady() {
        return adLoaded;
    }

    /**
     * Starts playback on every attach. A VAST ad is a no-op until loading has finished.
     */
    @Override
    protected void onAttachedToWindow() {
        ChocolateLogger.d(LOG_TAG, "onAttachedToWindow (top level) this: " + this);
        super.onAttachedToWindow();
        attachScrollListener(this);
        try {
            if (isVpaid) {
                playVpaidAd();
            } else {
                playVastAd();
            }
        } catch (Throwable e) {
            ChocolateLogger.e(LOG_TAG, "onAttachedToWindow (top level) FAILED: " + e);
            if (adListener != null) {
                // This calls the caller listener directly, not innerListener, so adLoaded stays
                // set and the child views are not removed.
                adListener.onBannerAdFailed(this, 3);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ChocolateLogger.d(LOG_TAG, "onDetachedFromWindow");
        detachScrollListener();
        super.onDetachedFromWindow();
        if (fetcherTask != null) {
            // Stops a fetch that is still running, so a detached view is not marked as loaded
            // later.
            fetcherTask.cancel(true);
        }
    }


    @Override
    public void onScrollChanged() {

        try {
            float per = LVDOAdUtil.getViewDisplayPercentage(this, LVDOAdUtil.getViewParent(this));
            // Needs the view to be shown and more than 50% of it visible in its parent. At 40%
            // visible, a loaded ad is paused.
            if (isShown() && per > 50) {
                if (adLoaded) {
                    resumeActiveVideo();
                }
            } else {
                if (adLoaded) {
                    pauseActiveVideo();
                }
            }
        } catch (Exception e) {
            ChocolateLogger.e(LOG_TAG, "Exception in Scrolling : " + e);
        }
    }

    /**
     * A completed, cancelled or failed VPAID ad is reported as closed, which clears adLoaded and
     * stops scroll-driven pause and resume.
     */
    @Override
    public void onVPAIDAdStateChanged(VPAIDPlayerConfig.VPAIDAdState adState) {

        ChocolateLogger.d(LOG_TAG, "onVPAIDAdStateChanged. adState: " + adState.name());
        switch (adState) {
            case completed:
            case cancelled:
            case error:
                innerListener.onBannerAdClosed(ChocolateBannerAd.this);
                break;
            default:
                break;
        }
    }

    /**
     * Gaining focus resumes only when the view is shown and more than 50% of it is visible inside
     * a parent. Losing focus always pauses, without checking adLoaded.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

        ChocolateLogger.d(LOG_TAG, "onWindowFocusChanged..." + hasWindowFocus);
        if (hasWindowFocus) {
            View parent = LVDOAdUtil.getViewParent(this);
            if (parent != null && isShown()) {
                float percent = LVDOAdUtil.getViewDisplayPercentage(ChocolateBannerAd.this, parent);
                if (percent > 50) {
                    {
                        ChocolateLogger.d(LOG_TAG, "onWindowFocusChanged more than 50%; should resume");
                        resumeActiveVideo();
                    }
                }
            }
        } else if (!hasWindowFocus) {
            ChocolateLogger.d(LOG_TAG, "onWindowFocusChanged; lost focus, should pause");
            pauseActiveVideo();
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
