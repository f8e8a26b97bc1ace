/*
 * Wraps a mediated banner object in a FrameLayout and keeps it fresh. A load, started from XML
 * attributes or from loadAd, ends in a listener that moves the winning banner view into this
 * layout, tells the app listener and starts a countdown. When the countdown ends, a second banner
 * object loads off screen and is swapped in only once it succeeds. Refresh runs only while the
 * view is attached, resumed, focused and more than half on screen; a refresh that finds the view
 * hidden is held until a scroll shows it. lastLoadTime lets a stopped countdown resume with only
 * the time left.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * BannerAd is an ad view that can be added to an Activity to display ads.
 */
public class BannerAd extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener {
    private static final String TAG = "FSBannerAd";

    /**
     * Set by loadAd and reused by each refresh; while it is null, each load builds a new
     * AdRequest.
     */
    private AdRequest adRequest;
    private BannerAdListener listener;
    /**
     * The banner object now shown; it is replaced by the refreshed one after each successful
     * refresh, and it supplies the refresh period and the winning partner name.
     */
    private LVDOBannerAd bannerAd;
    private CountDownTimer refreshTimer;
    /**
     * Wall-clock millis of the last successful load, 0 until the first one; it is passed back to
     * startRefreshTimer so a countdown resumes with only the remaining time.
     */
    private long lastLoadTime;
    private String placement;
    private AdSize adSize;
    /**
     * refreshPending marks a refresh skipped because the view was hidden, to be run on the next
     * scroll that shows it; hiddenByFocusLoss makes a focus gain restart the countdown only after
     * a focus loss.
     */
    private boolean refreshPending, hiddenByFocusLoss;

    /**
     * Listener of the shown banner object; after a swap, refreshAd moves the new object onto it,
     * so events from whichever object is shown reach the app listener here.
     */
    private final LVDOBannerAdListener internalListener = new LVDOBannerAdListener() {

        @Override
        public void onBannerAdClicked(View view, String winningPartner) {
            if (listener != null) {
                listener.onBannerAdClicked(BannerAd.this, winningPartner);
            }
        }

        @Override
        public void onBannerAdClosed(View view, String winningPartner) {
            if (listener != null) {
                listener.onBannerAdClosed(BannerAd.this, winningPartner);
            }
        }

        @Override
        public void onBannerAdFailed(View view, String winningPartner, int errorCode) {
            if (listener != null) {
                listener.onBannerAdFailed(BannerAd.this, winningPartner, errorCode);
            }
        }

        @Override
        public void onBannerAdLoaded(View bannerView, String winningPartner) {
            try {
                // A view can have only one parent, so the banner is detached from wherever it sits
                // before addView, which would otherwise throw.
                ViewGroup bannerParent = (ViewGroup) bannerView.getParent();
                if (bannerParent != null) {
                    bannerParent.removeView(bannerView);
                }
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "onBannerAdLoaded: ", t);
            }

            try {
                // Clears any earlier banner so only the newest view is shown.
                removeAllViews();
                addView(bannerView);
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "onBannerAdLoaded.  failed to add banner view: ", t);
            }

            if (listener != null) {
                listener.onBannerAdLoaded(BannerAd.this, winningPartner);
            }
            // 0 marks a fresh load: lastLoadTime becomes now and the full period is counted.
            startRefreshTimer(0);

            ChocolateLogger.i(TAG, "onBannerAdLoaded. start refresh timer: " + getBannerAdRefreshSeconds() + " " + getWinningPartnerName() +
                    " banner: " + bannerView + " banner.isAttached: " + bannerView.isAttachedToWindow());
        }
    };

    public BannerAd(Context context) {
        this(context, null);
    }

    public BannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);

        boolean setupNow = false;
        // Reads the placement and size from XML; a missing size attribute yields -1.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BannerAd, 0, 0);
        try {
            placement = a.getString(R.styleable.BannerAd_ElviZaAdPlacement);

            int index = a.getInteger(R.styleable.BannerAd_ElviZaAdSize, -1);
            // Sizes 0, 1 and 2 also load an ad at once; with no size attribute the view falls back
            // to BANNER_320_50 and waits for loadAd.
            switch (index) {
                case 0:
                    adSize = AdSize.BANNER_320_50;
                    setupNow = true;
                    break;
                case 1:
                    adSize = AdSize.MEDIUM_RECTANGLE_300_250;
                    setupNow = true;
                    break;
                case 2:
                    adSize = AdSize.LEADERBOARD_728_90;
                    setupNow = true;
                    break;
                default:
                    adSize = AdSize.BANNER_320_50;
                    break;
            }
        } catch (Throwable t) {
            // the ad is still loaded right away when the attributes cannot be read
            setupNow = true;
            ChocolateLogger.e(TAG, "BannerAd(Context context, AttributeSet attrs) failed: " + t);
        } finally {
            // A TypedArray must be recycled after use, on the failure path too.
            a.recycle();
        }
        // Runs after the attribute block so adSize and placement are set when the banner object is
        // built.
        setupBannerAd(context, setupNow);
    }

    private boolean isRefreshEnabled() {
        // Both bounds are exclusive, so refresh runs only for periods of 11 through 999 seconds; a
        // period of 0, 10 or 1000 turns it off.
        return getBannerAdRefreshSeconds() > 10 && getBannerAdRefreshSeconds() < 1000;
    }

    private int getBannerAdRefreshSeconds() {
        // Read from the current banner object, so after a swap the new object's period applies.
        return bannerAd.getBannerAdRefreshSeconds();
    }

    private void setupBannerAd(Context context, boolean setupNow) {
        bannerAd = new LVDOBannerAd(context, adSize, internalListener);
        if (setupNow) {
            // adRequest is still null during construction, so the first automatic load always uses
            // a new AdRequest.
            AdRequest request = adRequest != null ? adRequest : new AdRequest(context);
            loadAd(request, placement);
        }
    }

    private boolean isVisible() {

        boolean visible = false;
        try {
            // A detached view counts as hidden, so refresh waits until it is attached again.
            if (!isAttachedToWindow()) {
                ChocolateLogger.i(TAG, "isVisible: not attached to window");
                return false;
            }

            if (getParent() instanceof View) {
                View parentView = (View) getParent();
                if (parentView != null) {
                    // More than half of this view must show inside its parent; exactly 50 counts
                    // as hidden.
                    int displayPercentage = LVDOAdUtil.getViewDisplayPercentage(BannerAd.this, parentView);
                    if (displayPercentage > 50) {
                        visible = true;
                    }
                } else {
                    ChocolateLogger.i(TAG, "isVisible parent null. return not visible.");
                }
            } else {
                // When the parent is not a View, such as the root of a window, no clipping check
                // is made and the banner counts as visible.
                visible = true;
            }

        } catch (Throwable t) {
            // Any failure while measuring falls through to false, so the refresh is held rather
            // than run.
            ChocolateLogger.e(TAG, "isVisible: " + t);
        }
        return visible;
    }

    private void startRefreshTimer(long loadTime) {
        // Zero means a load just finished; any other value is the time of an earlier load to
        // resume from. lastLoadTime is reset here even when refresh turns out to be disabled.
        if (loadTime == 0) {
            lastLoadTime = System.currentTimeMillis();
        }

        // Only one countdown may run, so the old one is stopped before a new one is made.
        cancelRefreshTimer();

        if (!isRefreshEnabled()) {
            ChocolateLogger.i(TAG, "startRefreshTimer.  refresh not enabled: " + getBannerAdRefreshSeconds());
            return;
        }

        final long countdown;
        if (loadTime != 0) {
            // Time already spent since that load. Example: a period of 30 s and a load 12 s ago
            // leave 30000 - 12000 = 18000 ms.
            countdown = System.currentTimeMillis() - loadTime;
        } else {
            countdown = loadTime;
        }

        int seconds = getBannerAdRefreshSeconds();

        // seconds is below 1000 here, so the int product stays in range.
        final long millis = (seconds * 1000) - countdown;
        refreshTimer = new CountDownTimer(millis, 1000) {

            // The countdown ticks every second, but only its finish matters.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                try {
                    refreshAd();
                } catch (Throwable t) {
                    ChocolateLogger.e(TAG, "onFinish.  refresh failed: " + t);
                }

            }
        };

        // When the period has already passed, the refresh runs at once instead of starting the
        // countdown: a load 45 s ago with a 30 s period gives 30000 - 45000 = -15000.
        if (millis < 0) {
            refreshAd();
        } else {
            ChocolateLogger.i(TAG, "startRefreshTimer: " + millis / 1000);
            refreshTimer.start();
        }
    }

    private void cancelRefreshTimer() {
        if (refreshTimer != null) {
            ChocolateLogger.i(TAG, "cancelRefreshTimer");
            refreshTimer.cancel();
        }
    }

    /**
     * Loads a second banner object rather than reloading the shown one, so the current banner
     * stays on screen until a replacement has loaded.
     */
    private void refreshAd() {

        // A hidden banner is not refreshed and no countdown is restarted; the flag lets
        // onScrollChanged run the refresh later.
        if (!isVisible()) {
            ChocolateLogger.i(TAG, "refresh. not visible. do not refresh.");
            refreshPending = true;
            return;
        }

        ChocolateLogger.i(TAG, "refreshing new ad...");

        final LVDOBannerAd newAd = new LVDOBannerAd(BannerAd.this.getContext());
        newAd.setAdSize(adSize);

        newAd.setAdListener(new LVDOBannerAdListener() {

            @Override
            public void onBannerAdClicked(View view, String winningPartner) {
                if (listener != null) {
                    listener.onBannerAdClicked(BannerAd.this, winningPartner);
                }
            }

            @Override
            public void onBannerAdClosed(View view, String winningPartner) {
                if (listener != null) {
                    listener.onBannerAdClosed(BannerAd.this, winningPartner);
                }
            }

            @Override
            public void onBannerAdFailed(View view, String winningPartner, int errorCode) {
                // On failure the old banner stays and a full new period is counted; the app
                // listener is not told of the failed refresh.
                startRefreshTimer(0);
            }

            @Override
            public void onBannerAdLoaded(View view, String winningPartner) {
                try {
                    ViewGroup bannerParent = (ViewGroup) view.getParent();
                    if (bannerParent != null) {
                        bannerParent.removeView(view);
                    }
                } catch (Throwable t) {
                    ChocolateLogger.e(TAG, "refresh.  onBannerAdLoaded failed: " + t);
                }

                try {
                    removeAllViews();
                    addView(view);
                } catch (Throwable t) {
                    ChocolateLogger.e(TAG, "refresh.  onBannerAdLoaded failed: " + t);
                }

                // The shown object is swapped only after its view is in place. The new object's
                // listener becomes internalListener so its later events are handled like a normal
                // load, and then the old object is destroyed.
                LVDOBannerAd oldAd = bannerAd;
                bannerAd = newAd;
                newAd.setAdListener(internalListener);
                try {
                    oldAd.destroyView();
                } catch (Exception e) {
                    ChocolateLogger.e(TAG, "refresh.  destroy old ad failed: ", e);
                }

                // Counts a full period from this refresh.
                startRefreshTimer(0);

                ChocolateLogger.i(TAG, "refreshed new ad: " + newAd.getWinningPartnerName());
            }
        });

        // Refreshes reuse the request and placement from the last load.
        AdRequest request = adRequest != null ? adRequest : new AdRequest(getContext());
        newAd.loadAd(request, placement);
    }

    /**
     * Destroys this banner ad
     */
    public void destroyView() {
        try {
            // Destroys the shown banner object, then stops refresh; if destroying throws, the
            // countdown is still cancelled.
            bannerAd.destroyView();
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "destroyView", e);
        }
        cancelRefreshTimer();
        ChocolateLogger.i(TAG, "destroyView. refresh timer cancelled");
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public String getWinningPartnerName() {
        return bannerAd.getWinningPartnerName();
    }

    /**
     * Loads this banner ad with the specified ad request.
     *
     * @param adRequest      the ad request to set on BannerAd
     */
    public void loadAd(AdRequest adRequest) {
        // The null placement is stored too, replacing any placement read from XML.
        loadAd(adRequest, null);
    }

    /**
     * Loads this banner ad with the specified ad request and placement name.
     *
     * @param adRequest      the ad request to set on BannerAd
     * @param placementName the placement name to set on BannerAd
     */
    public void loadAd(AdRequest adRequest, String placementName) {
        // Stops a running countdown so it cannot replace the ad this call requests; the countdown
        // restarts when this load succeeds.
        cancelRefreshTimer();

        this.adRequest = adRequest;
        // Stored so later refreshes send the same request and placement.
        this.placement = placementName;
        bannerAd.loadAd(adRequest, placementName);
    }

    @Override
    protected void onAttachedToWindow() {
        ChocolateLogger.i(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
        try {
            // Scroll events drive pending refreshes while the view is attached; errors from the
            // observer are ignored.
            getViewTreeObserver().addOnScrollChangedListener(this);
        } catch (Throwable t) {
        }
        // Resumes from the last load time. Before any load that time is 0, which starts a full
        // period and sets lastLoadTime to now.
        startRefreshTimer(lastLoadTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        ChocolateLogger.i(TAG, "onDetachedFromWindow. refresh timer cancelled");
        super.onDetachedFromWindow();
        try {
            getViewTreeObserver().removeOnScrollChangedListener(this);
        } catch (Throwable t) {
        }
        // No countdown runs while the view is detached.
        cancelRefreshTimer();
    }

    /**
     * This method is called when the Activity is paused.
     */
    public void onPause() {
        try {
            bannerAd.onPause();
        } catch (Exception e) {
            ChocolateLogger.i(TAG, "onPause", e);
        }
        // Stops refresh while the Activity is paused; onResume restarts it from lastLoadTime.
        cancelRefreshTimer();
    }

    /**
     * This method is called when the Activity is resumed.
     */
    public void onResume() {
        try {
            bannerAd.onResume();
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "onResume", e);
        }
        // The remaining time counts from the last load, so a long pause can make the refresh run
        // right away.
        startRefreshTimer(lastLoadTime);
    }

    /**
     * Called when the view tree scrolls; runs a pending refresh once the banner is visible.
     */
    @Override
    public void onScrollChanged() {
        try {
            if (isVisible()) {
                if (refreshPending) {
                    // Cleared before refreshing so that a second scroll does not start another
                    // load; refreshAd sets it again if the view is still hidden.
                    refreshPending = false;
                    refreshAd();
                }
            }
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "onScrollChanged: " + t);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        ChocolateLogger.i(TAG, "onWindowFocusChanged: " + hasWindowFocus + " isVisible: " + isVisible());
        if (hasWindowFocus) {
            // Only a gain that follows a loss restarts the countdown, so the first focus after
            // attach leaves the one started by onAttachedToWindow in place.
            if (hiddenByFocusLoss) {
                hiddenByFocusLoss = false;
                startRefreshTimer(lastLoadTime);
            }
        } else {
            hiddenByFocusLoss = true;
            cancelRefreshTimer();
        }
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        // Updates both the size this view keeps for refreshes and the size of the shown object.
        bannerAd.setAdSize(adSize);
    }

    public void setBannerAdListener(BannerAdListener listener) {
        // May be null; every forwarding call checks for that.
        this.listener = listener;
    }
}
