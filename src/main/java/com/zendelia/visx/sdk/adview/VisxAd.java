/*
 * Hosts a VISX ad inside a RelativeLayout, configured either from XML attributes or by code. When
 * the view is attached to a window, it builds a banner VisxAdManager from the stored unit id, size
 * string, domain and fixed-size flag, plus an anchor view looked up from the hierarchy. When it is
 * detached, it stops that manager and any interstitial manager. Load events go to a
 * caller-supplied VisxCallbacks or to a logging fallback. On load finished, the fallback shows a
 * modal interstitial or replaces this layout's children with the ad container. Interstitials can
 * also be requested in code, which builds a separate manager with its own logging callbacks.
 */
package com.zendelia.visx.sdk.adview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.R;
import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.adview.effect.AnchorViewUtil;
import com.zendelia.visx.sdk.adview.tracker.VisxCallbacks;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;
import com.zendelia.visx.sdk.util.ad.AdSize;
import com.zendelia.visx.sdk.util.ad.PlacementType;

public class VisxAd extends RelativeLayout {
    /**
     * This is the caller-supplied listener; when it is null at attach time, getActionTracker
     * substitutes a logging fallback. It is read only when a banner manager is built, so setting
     * it later affects the next attach, not the current manager.
     */
    public VisxCallbacks actionTracker;

    public static final int DEFAULT_FLAG = 0;
    /**
     * These defaults hold for the code-only constructors. The XML constructor overwrites them, and
     * TypedArray.getString returns null for an attribute that is absent from the layout.
     */
    public String adUnitId = "";
    public String adSizeString = "";
    public String appDomain = "";
    public boolean interstitial = false;
    public boolean fixedSize = false;

    /**
     * Rebuilt on every attach and stopped on detach; it is null until the view is first attached.
     */
    public VisxAdManager bannerManager;
    /**
     * Set only by loadInterstitial, and stopped together with the banner manager on detach.
     */
    public VisxAdManager interstitialManager;

    // at first, we need to try get AnchorView from the App layout.
    public View anchorView = null;

    /**
     * Inflation constructor: reads the ad unit id, size string, app domain, and the interstitial
     * and fixed-size flags from the VisxAd styleable attributes.
     */
    public VisxAd(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.VisxAd,
                0, 0
        );

        try {
            adUnitId = typedArray.getString(R.styleable.VisxAd_adID);
            adSizeString = typedArray.getString(R.styleable.VisxAd_adSize);
            appDomain = typedArray.getString(R.styleable.VisxAd_appDomain);
            interstitial = typedArray.getBoolean(R.styleable.VisxAd_isInterstitial, false);
            fixedSize = typedArray.getBoolean(R.styleable.VisxAd_isFixedSize, false);
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    /**
     * These constructors read no attributes, so the fields keep their defaults unless they are
     * assigned directly before attach.
     */
    public VisxAd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VisxAd(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public VisxAd(Context context) {
        super(context);
    }

    /**
     * Returns the caller's tracker if set; otherwise it returns a new anonymous fallback on each
     * call. The fallback only logs events, except when loading finishes.
     */
    private VisxCallbacks getActionTracker() {
        if (actionTracker != null) {
            return actionTracker;
        } else {
            return new VisxCallbacks() {
                @Override
                public void onAdViewable() {
                    Log.i("VISX_AD_BANNER:", "onAdViewable()");
                }

                @Override
                public void onAdRequestStarted(VisxAdManager adManager) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdRequestStarted");
                }

                @Override
                public void onAdResponseReceived(VisxAdManager adManager, String body) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdResponseReceived: " + body);
                }

                @Override
                public void onAdLoadingStarted(VisxAdManager adManager) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingStarted");
                }

                @Override
                public void onAdLoadingFinished(VisxAdManager adManager, String body) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingFinished: " + body);
                    // With a manager present, an interstitial view shows the modal interstitial. A
                    // banner is made visible instead, and its children are replaced by the
                    // manager's ad container, so a repeated load never stacks two containers.
                    if (adManager != null) {
                        if (interstitial) {
                            adManager.showModalInterstitial();
                        } else {
                            VisxAd.this.setVisibility(View.VISIBLE);
                            VisxAd.this.removeAllViews();
                            VisxAd.this.addView(adManager.getAdContainer());
                        }
                    }
                }

                @Override
                public void onAdLoadingFailed(String reason, int typeFailure, boolean communicationFailed) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingFailed: " + reason + " errorCode: " + typeFailure + " is final: " + communicationFailed);
                }

                @Override
                public void onAdResumeApplication() {
                    Log.i("VISX_AD_BANNER:", "onAdResumeApplication()");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLeftApplication");
                }

                @Override
                public void onAdSizeChanged(int newWidth, int newHeight) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdSizeChanged");
                }

                @Override
                public void onVideoFinished() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onVideoFinished");
                }

                @Override
                public void onInterstitialWillBeClosed() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onInterstitialWillBeClosed");
                }

                @Override
                public void onInterstitialClosed() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onInterstitialClosed");
                }

                @Override
                public void onLandingPageOpened(boolean openedInBuiltinBrowser) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onLandingPageOpened in external browser: " + openedInBuiltinBrowser);
                }

                @Override
                public void onLandingPageClosed() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onLandingPageClosed");
                }

                @Override
                public void onResizedAdClosed() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onResizedAdClosed");
                }

                @Override
                public void onAdResized(int adWidth, int adHeight, int xPos, int yPos, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdResized width: " + adWidth + "| height: " + adHeight + " |posX: " + xPos + " |posY: " + yPos + " |closeBtnPos: " + closeButtonPosition.i);
                }

                @Override
                public void onEffectChange(String label) {
                    Log.i("VISX_AD_BANNER:", "onEffectChange() -> effect: " + label);
                }

                @Override
                public void onAdClicked() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdClicked");
                }

                @Override
                public void onAdClosed() {
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdClosed");
                }
            };
        }
    }

    /**
     * Reloads the banner through the existing manager; before the first attach there is no
     * manager, so the call does nothing.
     */
    public void refresh() {
        if (bannerManager != null) {
            bannerManager.loadAd();
        }
    }

    /**
     * This method will stop the view's ad refreshing automatically
     */
    @Override
    public void onDetachedFromWindow() {
        // Each manager is stopped only if it exists. A later attach builds a new banner manager
        // rather than restarting this one.
        if (bannerManager != null) {
            bannerManager.stop();
        }
        if (interstitialManager != null) {
            interstitialManager.stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A fresh builder is filled from the current field values on every attach, so fields
        // changed in code before attaching take effect here.
        VisxAdManager.Builder builder = new VisxAdManager.Builder()
                .context(this.getContext())
                .callback(getActionTracker())
                .visxAdUnitID(adUnitId);
        AdSize adSize;
        // Interstitial views ignore the size string and always use the 320x480 interstitial size.
        if (interstitial) {
            adSize = AdSize.INTERSTITIAL_320x480;
        } else {
            adSize = extractAdSize(adSizeString);
        }

        bannerManager = builder
                .adSize(adSize)
                .appDomain(appDomain)
                .isFixedSize(fixedSize)
                .anchorView(getAnchorView())
                .build();
    }

    /**
     * Parses a WIDTHxHEIGHT string into an inline AdSize, leaving a dimension at 0 when it cannot
     * be read. For example, "320x50" gives 320 by 50. "320x" keeps its trailing empty piece
     * because of the -1 limit, so parsing that piece throws and the result is 320 by 0. An empty
     * or null string logs a warning and gives 0 by 0.
     */
    private AdSize extractAdSize(String adSizeString) {
        AdSize adSize;

        int adSizeWidth = 0;
        int adSizeHeight = 0;
        if (!TextUtils.isEmpty(adSizeString)) {
            String dimensions[] = adSizeString.split("x", -1);
            // Width is assigned before height is parsed, so a string with no x, such as "300",
            // fails on dimensions[1] and still yields width 300 with height 0.
            try {
                adSizeWidth = Integer.parseInt(dimensions[0]);
                adSizeHeight = Integer.parseInt(dimensions[1]);
            } catch (Exception e) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: exception: " + e.getCause());
            }
        } else {
            Log.w("VISX_SDK --->", "VISX_AD_BANNER: AdSize incorrect");
        }

        // Parsed sizes always become INLINE placements, even when the numbers match an
        // interstitial format.
        adSize = new AdSize(new Size(adSizeWidth, adSizeHeight), PlacementType.INLINE);

        return adSize;
    }

    /**
     * Builds a separate manager for an interstitial, with its own logging callbacks, and stores it
     * in interstitialManager in place of any earlier one. The banner manager and actionTracker are
     * not involved.
     */
    public final void loadInterstitial(String adUnitId, String appDomain, AdSize formatAndSize, int backgroundColor) {
        VisxAdManager.Builder interstitialBuilder = new VisxAdManager.Builder()
                .context(this.getContext())
                .callback(new VisxCallbacks() {
                    @Override
                    public void onAdViewable() {
                        Log.i("VISX_AD_INTERSTITIAL:", "onEffectChange()");
                    }

                    @Override
                    public void onAdRequestStarted(VisxAdManager adManager) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdRequestStarted");
                    }

                    @Override
                    public void onAdResponseReceived(VisxAdManager adManager, String body) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdRequestStarted: " + body);
                    }

                    @Override
                    public void onAdLoadingStarted(VisxAdManager adManager) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLoadingStarted");
                    }

                    // When loading finishes, the modal interstitial is shown at once, regardless
                    // of this view's own interstitial flag.
                    @Override
                    public void onAdLoadingFinished(VisxAdManager adManager, String body) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLoadingFinished");
                        adManager.showModalInterstitial();
                    }

                    @Override
                    public void onAdLoadingFailed(String reason, int typeFailure, boolean communicationFailed) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLoadingFailed: " + reason + " errorCode: " + typeFailure + " is final: " + communicationFailed);
                    }

                    @Override
                    public void onAdResumeApplication() {
                        Log.i("VISX_AD_INTERSTITIAL:", "onAdResumeApplication()");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLeftApplication");
                    }

                    @Override
                    public void onAdSizeChanged(int newWidth, int newHeight) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdSizeChanged");
                    }

                    @Override
                    public void onVideoFinished() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL: onVideoFinished");
                    }

                    @Override
                    public void onInterstitialWillBeClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onInterstitialWillBeClosed");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onInterstitialClosed");
                    }

                    @Override
                    public void onLandingPageOpened(boolean openedInBuiltinBrowser) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onLandingPageOpened in external browser: " + openedInBuiltinBrowser);
                    }

                    @Override
                    public void onLandingPageClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onLandingPageClosed");
                    }

                    @Override
                    public void onResizedAdClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onResizedAdClosed");
                    }

                    @Override
                    public void onAdResized(int adWidth, int adHeight, int xPos, int yPos, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdResized width: " + adWidth + "| height: " + adHeight + " |posX: " + xPos + " |posY: " + yPos + " |closeBtnPos: " + closeButtonPosition.i);
                    }


                    @Override
                    public void onAdClicked() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdClicked");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL: onAdClosed");
                    }
                })
                .visxAdUnitID(adUnitId)
                .adSize(formatAndSize)
                .appDomain(appDomain)
                .setInterstitialBackground(backgroundColor);

        interstitialManager = interstitialBuilder.build();
    }

    /**
     * Each convenience overload delegates to loadInterstitial, filling in 320x480 as the size and
     * -1 as the background when those are not given.
     */
    public void displayInterstitial(String adUnitId, String appDomain) {
        loadInterstitial(adUnitId, appDomain, AdSize.INTERSTITIAL_320x480, -1);
    }

    public void displayInterstitial(String adUnitId, String appDomain, int backgroundColor) {
        loadInterstitial(adUnitId, appDomain, AdSize.INTERSTITIAL_320x480, backgroundColor);
    }

    public void displayInterstitial(String adUnitId, String appDomain, AdSize formatAndSize) {
        loadInterstitial(adUnitId, appDomain, formatAndSize, -1);
    }

    /**
     * Getting a view that will be an anchor to understitial effect
     *
     * @return an anchor view
     */
    public View getAnchorView() {
        // the anchor view is looked up once, and only for non-interstitial ads
        if (anchorView == null && !interstitial) {
            // The first non-null result is cached in anchorView; while none is found, each call
            // repeats the lookup and logs a warning.
            if (AnchorViewUtil.a(this) != null) {
                anchorView = AnchorViewUtil.a(this);
            } else {
                // otherwise, VisxAd cannot find it, so we should make some error handle
                Log.w("VISX_SDK --->", "Understitial effect cannot be applied. There is no AnchorView in the view hierarchy as a parent view");
            }
        }

        // For interstitial views this is whatever anchorView already holds, which stays null
        // unless assigned directly.
        return anchorView;
    }

    /**
     * Must be called before the view is attached if the banner manager built on attach is to use
     * this tracker.
     */
    public void setActionTracker(VisxCallbacks actionTracker) {
        this.actionTracker = actionTracker;
    }
}
