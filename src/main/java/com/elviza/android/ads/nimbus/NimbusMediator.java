/*
 * Adapts the Nimbus ad SDK to the app's Mediator contract for banner, pre-roll, interstitial and
 * rewarded-video partners. Each load method first looks for a NimbusResponse in the shared Cache
 * and reports it at once. Otherwise it sends a NimbusRequest through adManager and, on response,
 * sets the partner's yield, caches the response for LIFETIME and notifies the matching listener.
 * Show and render methods read that cached response back. Fullscreen ads go to a Facebook
 * renderer, a NimbusAdViewFragment or NimbusFullscreenAdActivity, depending on network and
 * context, and their events return through AdController listeners or broadcast intents. init
 * configures the SDK once for all instances, and adController is the playback state shared by
 * pause, resume and clear.
 */
package com.elviza.android.ads.nimbus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.valtator.Nimbus;
import com.valtator.NimbusAd;
import com.valtator.NimbusAdManager;
import com.valtator.NimbusError;
import com.valtator.openrtb.request.App;
import com.valtator.openrtb.request.Format;
import com.valtator.render.AdController;
import com.valtator.render.AdEvent;
import com.valtator.render.FANAdRenderer;
import com.valtator.render.StaticAdRenderer;
import com.valtator.render.VideoAdRenderer;
import com.valtator.request.FANDemandProvider;
import com.valtator.request.NimbusRequest;
import com.valtator.request.NimbusResponse;
import com.valtator.ui.NimbusAdViewFragment;
import com.elviza.android.ads.AdRequest;
import com.elviza.android.ads.AdSize;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.ElviZaAds;
import com.elviza.android.ads.Mediator;
import com.elviza.android.ads.Partner;

import org.jetbrains.annotations.NotNull;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NimbusMediator extends Mediator {

    /**
     * Log tag passed to every ChocolateLogger call in this class.
     */
    private static final String TAG2 = "NimbusMediator";
    /**
     * Intent action the receiver is registered for in setHasAd, so only broadcasts carrying this
     * action reach eventReceiver.
     */
    static final String EVENT_ACTION = "com.elviza.android.ads.nimbus.nimbusEvent";
    /**
     * Cache lifetime passed to every Cache.putAdObject call here: 3600 * 1000 = 3,600,000, which
     * is one hour when read as milliseconds.
     */
    public static final long LIFETIME = 3600 * 1000;

    /**
     * Values of the EXTRA_EVENT_NAME extra that eventReceiver switches on. Any other value falls
     * through the switch and is ignored.
     */
    static final String EVENT_IMPRESSION = "impression";
    static final String EVENT_DESTROYED = "destroyed";
    static final String EVENT_COMPLETED = "completed";
    static final String EVENT_CLICKED = "clicked";
    static final String EVENT_ERROR = "error";
    static final String EVENT_NO_CACHE_ERROR = "no_cache_error";
    static final String EXTRA_EVENT_NAME = "event_name";
    /**
     * Static, so it is shared by all instances: once any instance has run init, later init calls
     * on any instance return early.
     */
    private static boolean initialized;
    /**
     * Set only by showFacebookFullscreenAd and by the onAdRendered callback in showPreRollAd.
     * pause, resume, clear and loadAd act on whichever controller was stored last.
     */
    AdController adController;
    /**
     * One manager per mediator, used for every makeRequest call. Responses arrive through the
     * per-call listeners.
     */
    private final NimbusAdManager adManager = new NimbusAdManager();

    /**
     * Turns event broadcasts from the fullscreen activity into listener calls. It is registered in
     * setHasAd and unregistered on a destroyed, error or no-cache-error event, so impression,
     * completed and clicked events leave it registered.
     */
    private final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra is logged and dropped rather than reaching the switch,
            // which would throw on a null string.
            String eventName = intent.getStringExtra(EXTRA_EVENT_NAME);
            if (eventName == null) {
                ChocolateLogger.e(TAG2, "onReceive.  eventName is null.");
                return;
            }
            switch (eventName) {
                case EVENT_IMPRESSION:
                    // isShown() is true only for the "rewardvideo" partner type, so every other
                    // type reports through the interstitial listener.
                    if (isShown()) {
                        mMediationRewardVideoListener.onRewardedVideoShown(NimbusMediator.this, null);
                    } else {
                        mInterstitialListener.onInterstitialShown(NimbusMediator.this, null);
                    }
                    break;
                case EVENT_DESTROYED:
                    // Unregister before notifying so that no later broadcast reaches this mediator
                    // after the ad is gone.
                    NimbusBroadcastManager
                            .getInstance(mContext)
                            .unregisterReceiver(eventReceiver);
                    if (isShown()) {
                        mMediationRewardVideoListener.onRewardedVideoDismissed(NimbusMediator.this, null);
                    } else {
                        mInterstitialListener.onInterstitialDismissed(NimbusMediator.this, null);
                    }
                    break;
                case EVENT_COMPLETED:
                    // Completion is only reported for rewarded video. Interstitials have no
                    // completed callback here.
                    if (isShown()) {
                        mMediationRewardVideoListener.onRewardedVideoCompleted(NimbusMediator.this, null);
                    }
                    break;
                case EVENT_CLICKED:
                    // Clicks are only forwarded for interstitials. A rewarded-video click is
                    // dropped.
                    if (!isShown()) {
                        mInterstitialListener.onInterstitialClicked(NimbusMediator.this, null);
                    }
                    break;
                case EVENT_ERROR:
                    // Both the error and no-cache-error events unregister and report a failure
                    // with code 3. They differ only in the reason string passed along.
                    NimbusBroadcastManager
                            .getInstance(mContext)
                            .unregisterReceiver(eventReceiver);
                    if (isShown()) {
                        mMediationRewardVideoListener.onRewardedVideoFailed(
                                NimbusMediator.this,
                                null,
                                3,
                                "un"
                        );
                    } else {
                        mInterstitialListener.onInterstitialFailed(
                                NimbusMediator.this,
                                null,
                                3,
                                "un"
                        );
                    }
                    break;
                case EVENT_NO_CACHE_ERROR:
                    NimbusBroadcastManager
                            .getInstance(mContext)
                            .unregisterReceiver(eventReceiver);
                    if (isShown()) {
                        mMediationRewardVideoListener.onRewardedVideoFailed(
                                NimbusMediator.this,
                                null,
                                3,
                                "nc"
                        );
                    } else {
                        mInterstitialListener.onInterstitialFailed(
                                NimbusMediator.this,
                                null,
                                3,
                                "nc"
                        );
                    }
                    break;
            }
        }
    };

    public NimbusMediator(Partner networkInfo, Context context) {
        super(networkInfo, context);
    }

    /**
     * Maps the requested size to a Nimbus banner Format by exact width and height. 320x50, 300x250
     * and 728x90 have their own formats, and any other size falls back to BANNER_320_50. For
     * example, 300x600 matches no branch and becomes BANNER_320_50.
     */
    private Format setAdSize(AdSize size) {
        return (size.getWidth() == 320 && size.getHeight() == 50) ? Format.BANNER_320_50
                : (size.getWidth() == 300 && size.getHeight() == 250) ? Format.LETTERBOX
                : (size.getWidth() == 728 && size.getHeight() == 90) ? Format.LEADERBOARD
                : Format.BANNER_320_50;
    }

    // Listener forwarding fullscreen ad events to the rewarded or interstitial listener.
    private AdController.Listener setShown(final boolean rewarded) {
        // The rewarded flag is captured when the listener is built, so one controller reports only
        // to the rewarded or only to the interstitial listener.
        return new AdController.Listener() {
            @Override
            public void onAdEvent(@NotNull AdEvent adEvent) {
                ChocolateLogger.i(TAG2, "fullscreenListener onAdEvent: " + adEvent);
                // Rewarded ads forward impression, dismissal and completion. Interstitials forward
                // impression, dismissal and click, and any other event is only logged.
                if (rewarded) {
                    if (adEvent == AdEvent.IMPRESSION) {
                        mMediationRewardVideoListener.onRewardedVideoShown(NimbusMediator.this, null);
                    } else if (adEvent == AdEvent.DESTROYED) {
                        mMediationRewardVideoListener.onRewardedVideoDismissed(NimbusMediator.this, null);
                        // After dismissal, loadAd() destroys the controller held in adController,
                        // if any.
                        loadAd();
                    } else if (adEvent == AdEvent.COMPLETED) {
                        mMediationRewardVideoListener.onRewardedVideoCompleted(NimbusMediator.this, null);
                    }
                } else {
                    if (adEvent == AdEvent.IMPRESSION) {
                        mInterstitialListener.onInterstitialShown(NimbusMediator.this, null);
                    } else if (adEvent == AdEvent.DESTROYED) {
                        mInterstitialListener.onInterstitialDismissed(NimbusMediator.this, null);
                        loadAd();
                    } else if (adEvent == AdEvent.CLICKED) {
                        mInterstitialListener.onInterstitialClicked(NimbusMediator.this, null);
                    }
                }
            }

            @Override
            public void onError(@NotNull NimbusError nimbusError) {
                // A render or playback error is reported as a dismissal, not a failure, so the
                // caller sees the ad close.
                ChocolateLogger.i(TAG2, "fullscreenListener onError: " + nimbusError);
                if (rewarded) {
                    mMediationRewardVideoListener.onRewardedVideoDismissed(NimbusMediator.this, null);
                } else {
                    mInterstitialListener.onInterstitialDismissed(NimbusMediator.this, null);
                }
            }
        };
    }

    /**
     * Returns the error type's ordinal as a string, or null for NO_BID. For example, a type with
     * ordinal 2 gives "2". The load callbacks pass the raw ordinal as the numeric code alongside
     * this value.
     */
    static String getErrorCode2(NimbusError nimbusError) {
        return nimbusError.errorType != NimbusError.ErrorType.NO_BID
                ? nimbusError.errorType.ordinal() + ""
                : null;
    }

    // Destroys the current ad controller, if any.
    private void loadAd() {
        // Errors from destroy() are caught and logged so that the dismissal flow that called this
        // method is not interrupted.
        if (adController != null) {
            try {
                adController.destroy();
            } catch (Throwable e) {
                ChocolateLogger.e(TAG2, "closeFullscreenFacebookAd failed", e);
            }
        }
    }

    /**
     * Chooses the renderer by the response's network name, case-insensitive. "facebook" goes to
     * FANAdRenderer, and every other network uses StaticAdRenderer.
     */
    private void renderAd(NimbusAd nimbusAd, ViewGroup viewGroup, NimbusAdManager.Listener listener) {
        if (nimbusAd.network().equalsIgnoreCase("facebook")) {
            new FANAdRenderer().render(nimbusAd, viewGroup, listener);
        } else {
            new StaticAdRenderer().render(nimbusAd, viewGroup, listener);
        }
    }

    private void showFacebookFullscreenAd(NimbusResponse nimbusAdModel, boolean rewarded) {
        // FANAdRenderer needs an Activity. Without one, the rewarded path reports a show error
        // with code 10, the interstitial path reports a failure with code 10, and nothing is
        // rendered.
        if (!(mContext instanceof Activity)) {
            ChocolateLogger.e(TAG2, "showFacebookFullscreenAd failed.  Requires Activity context!");
            if (rewarded) {
                mMediationRewardVideoListener.onRewardedVideoShownError(NimbusMediator.this, null, 10);
            } else {
                mInterstitialListener.onInterstitialFailed(NimbusMediator.this, null, 10, "ra");
            }
            return;
        }

        // Unlike showFullscreenAd, this path keeps the controller in adController, so pause,
        // resume, clear and loadAd can reach it.
        FANAdRenderer fanAdRenderer = new FANAdRenderer();
        adController = fanAdRenderer.render(nimbusAdModel, (Activity) mContext);
        // The event listener is attached before start() so that the first events are not missed.
        adController.listeners().add(setShown(rewarded));
        adController.start();
    }

    /**
     * Both callers check that mContext is a FragmentActivity before calling this, which the cast
     * below relies on.
     */
    private void showFullscreenAd(NimbusResponse nimbusAdModel, boolean rewarded) {
        // The cached response is removed before showing, so a second show call finds nothing and
        // reports a not-in-cache failure.
        Cache.removeAdObject(mPartner.getPartnerName(), mPartner.getType(), "");

        // The isMainThread label prints getNotifyUrl(), which compares the main Looper with the
        // current thread's Looper.
        ChocolateLogger.i(TAG2, " showFullscreenAd."
                + "  isRewarded: " + rewarded
                + " content_type: " + nimbusAdModel.content_type
                + " bid_in_cents: " + nimbusAdModel.bid_in_cents
                + " network: " + nimbusAdModel.network
                + " isMainThread: " + getNotifyUrl());

        NimbusAdViewFragment nimbusAdViewFragment = NimbusAdViewFragment.forNimbusAd(nimbusAdModel);
        Set<AdController.Listener> controllerListeners = new HashSet<>();
        // The fragment receives the same forwarding listener used for Facebook controllers, so
        // events map to listeners identically on both paths.
        controllerListeners.add(setShown(rewarded));
        nimbusAdViewFragment.addListeners(controllerListeners);
        // The partner type string is used as the fragment tag.
        nimbusAdViewFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), mPartner.getType());
        nimbusAdViewFragment.setDismissOnComplete(true);
        // Only rewarded ads delay the close button: 60 * 1000 = 60,000. Interstitials keep the
        // fragment's default delay.
        if(rewarded)
            nimbusAdViewFragment.setCloseButtonDelay(60*1000);
        // The fragment is not cancelable, so it cannot be dismissed as a cancel and must be closed
        // through the ad itself.
        nimbusAdViewFragment.setCancelable(false);
    }

    // Shows the ad in NimbusFullscreenAdActivity and listens for its event broadcasts.
    private void setHasAd(boolean rewarded) {
        // The receiver is registered before the activity starts so that broadcasts sent as soon as
        // it opens are caught.
        NimbusBroadcastManager
                .getInstance(mContext)
                .registerReceiver(eventReceiver, new IntentFilter(EVENT_ACTION));

        Intent intent = new Intent(mContext, NimbusFullscreenAdActivity.class);
        // The activity receives only the rewarded flag and the partner name as extras, not the
        // response itself.
        intent.putExtra("isRewarded", rewarded);
        intent.putExtra("partnerName", mPartner.getPartnerName());
        mContext.startActivity(intent);
    }

    // Whether a response for this partner is cached.
    private boolean getAuctionId() {
        // Uses the same (partner name, type, "") cache key that the interstitial and rewarded load
        // methods write to.
        return ((NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), mPartner.getType(), "")) != null;
    }

    // Whether the caller runs on the main thread.
    private boolean getNotifyUrl() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    // Whether this partner serves rewarded video.
    private boolean isShown() {
        // Decides both which listener events go to and how fullscreen paths behave. Every type
        // other than "rewardvideo" is treated as interstitial.
        return mPartner.getType().equals("rewardvideo");
    }

    /**
     * Stops the current controller, if any, without destroying it or clearing the field.
     */
    @Override
    protected void clear() {
        if (adController != null) {
            adController.stop();
        }
    }

    /**
     * Sets up the app description, the Nimbus SDK and the Facebook demand provider, using the
     * first partner whose keys pass the checks below.
     */
    @Override
    protected void init(Context context, List<Partner> networkInfoList) {
        ChocolateLogger.i(TAG2, "init");
        // The flag is static, so credentials from later calls or from other instances are never
        // applied.
        if (initialized) {
            return;
        }

        initialized = true;

        AdRequest adRequest = new AdRequest(context);
        App app = new App();
        app.name = adRequest.getAppName();
        app.bundle = adRequest.getAppBundle();
        app.domain = adRequest.getAppDomain();
        app.storeurl = adRequest.getAppStoreUrl();

        // An app domain or bundle that AdRequest leaves null falls back to the package name. name
        // and storeurl are passed through even when null.
        app.domain = app.domain != null ? app.domain : context.getPackageName();

        app.bundle = app.bundle != null ? app.bundle : context.getPackageName();

        ChocolateLogger.w(TAG2, "init."
                + " name: " + app.name
                + " bundle: " + app.bundle
                + " domain: " + app.domain
                + " storeUrl: " + app.storeurl);

        NimbusAdManager.setApp(app);

        // These initial values are used unchanged when no partner in the list passes both checks,
        // including when the list is empty. appId then stays "" for FANDemandProvider.
        String appKey = "dev-publisher";
        String apiKey = "YOUR_NIMBUS_API_KEY";
        String appId = "";

        for (Partner requested : networkInfoList) {
            // A partner is skipped if its app key starts or ends with "[", or if its API key
            // starts with "[" or ends with "]".
            if (requested.getAppKey().startsWith("[")
                    || requested.getAppKey().endsWith("[")
                    || requested.getApiKey().startsWith("[")
                    || requested.getApiKey().endsWith("]")) {
                ChocolateLogger.w(TAG2, "invalid values. appKey: " + requested.getAppKey() + "  apiKey: " + requested.getApiKey());
                continue;
            }
            // A partner is also skipped unless app key, API key and app ID are all non-empty. The
            // first partner that passes both checks supplies all three values, and the loop stops
            // there.
            if (TextUtils.isEmpty(requested.getAppKey())
                    || TextUtils.isEmpty(requested.getApiKey())
                    || TextUtils.isEmpty(requested.getAppId())) {
                continue;
            }

            appKey = requested.getAppKey();
            apiKey = requested.getApiKey();
            appId = requested.getAppId();
            break;
        }

        // Both branches initialize the SDK with the same keys. Test mode additionally routes SDK
        // log messages to ChocolateLogger and enables Nimbus test mode.
        if (ElviZaAds.isTestModeEnabled()) {
            Nimbus.initialize(context, appKey, apiKey);
            Nimbus.addLogger(new Nimbus.Logger() {
                @Override
                public void log(int i, String s) {
                    ChocolateLogger.i("NimbusLogger", s);
                }
            });
            Nimbus.setTestMode(true);
        } else {
            Nimbus.initialize(context, appKey, apiKey);
        }

        // Uses the application context. appId comes from the chosen partner, or stays "" if none
        // was chosen.
        FANDemandProvider.initialize(context.getApplicationContext(), appId);
        ChocolateLogger.i(TAG2, "init."
                + "  appKey: " + appKey
                + " appId: " + appId);
    }

    /**
     * && binds tighter than ?:, so for a non-null partner of type interstitial or rewardvideo,
     * readiness means a cached response exists. Every other case, including a null mPartner,
     * defers to the superclass.
     */
    @Override
    protected boolean isAdReadyToShow() {
        return (mPartner != null)
                && (mPartner.getType().equals("interstitial") || mPartner.getType().equals("rewardvideo"))
                ? getAuctionId()
                : super.isAdReadyToShow();
    }

    /**
     * Only 300x250 and 320x50 are reported as supported, although setAdSize also maps 728x90.
     */
    @Override
    protected boolean isBannerSupported() {
        return (mAdSize.getWidth() == 300 && mAdSize.getHeight() == 250)
                || (mAdSize.getWidth() == 320 && mAdSize.getHeight() == 50);
    }

    @Override
    protected void loadInterstitialAd() {
        // Use cached Nimbus response.  Cache.putAdObject() is called in onAdResponse().
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), mPartner.getType(), "");
        // A cache hit reports a load immediately, with the yield taken from the cached bid, and
        // sends no request.
        if (nimbusResponse != null) {
            ChocolateLogger.i(TAG2, "loadNimbusInterstitialAd found in cache.");
            mPartner.setYield(nimbusResponse.bid_in_cents / 100f, nimbusResponse.network);
            mInterstitialListener.onInterstitialLoaded(this, nimbusResponse);
            return;
        }

        // The request placement falls back to the partner type when mPlacement is empty. The cache
        // key always uses the type and "", whatever the placement.
        String placement = TextUtils.isEmpty(mPlacement) ? mPartner.getType() : mPlacement;
        adManager.makeRequest(mContext,
                NimbusRequest.forInterstitialAd(placement),
                new NimbusAdManager.Listener() {
                    @Override
                    public void onAdResponse(@NotNull NimbusResponse nimbusResponse) {
                        ChocolateLogger.i(TAG2, "interstitial onAdResponse"
                                + " network: " + nimbusResponse.network
                                + " yield: " + (nimbusResponse.bid_in_cents / 100f));
                        // Yield is the bid converted from cents: 125 cents gives 1.25.
                        mPartner.setYield(nimbusResponse.bid_in_cents / 100f, nimbusResponse.network);
                        Cache.putAdObject(mPartner.getPartnerName(), mPartner.getType(), "",
                                nimbusResponse, LIFETIME);
                        mInterstitialListener.onInterstitialLoaded(NimbusMediator.this, nimbusResponse);
                    }

                    @Override
                    public void onAdRendered(@NotNull AdController adController) {
                        ChocolateLogger.i(TAG2, "loadNimbusInterstitialAd onAdRendered");
                    }

                    @Override
                    public void onError(@NotNull NimbusError nimbusError) {
                        ChocolateLogger.i(TAG2, "loadNimbusInterstitialAd onError: " + nimbusError);
                        // The numeric code is the error type's ordinal, and the string from
                        // getErrorCode2 is null when there was no bid.
                        mInterstitialListener.onInterstitialFailed(
                                NimbusMediator.this,
                                null,
                                nimbusError.errorType.ordinal(),
                                getErrorCode2(nimbusError));
                    }
                });
    }

    /**
     * Loads pre-roll video using forRewardedVideo requests and caches the result per type, size
     * and placement.
     */
    @Override
    protected void loadPreRollAd() {
        // Key is the type, "-" and the size's string form. It serves as the cache key and as the
        // placement fallback.
        final String key = mPartner.getType() + "-" + mAdSize;
        String placement = TextUtils.isEmpty(mPlacement) ? key : mPlacement;
        ChocolateLogger.i(TAG2, "loadPreRollAd " + placement);
        // The third cache argument is mPlacement itself, not the fallback placement, so lookups
        // match only when show and render use the same mPlacement.
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), key, mPlacement);
        if (nimbusResponse != null) {
            ChocolateLogger.i(TAG2, "loadPreRollAd found cached nimbusResponse. " + placement);
            mPartner.setYield(nimbusResponse.bid_in_cents / 100f, nimbusResponse.network);
            mPrerollVideoListener.onPrerollAdLoaded(this, nimbusResponse);
            return;
        }

        adManager.makeRequest(mContext,
                NimbusRequest.forRewardedVideo(placement),
                new NimbusAdManager.Listener() {
                    @Override
                    public void onAdResponse(@NotNull NimbusResponse nimbusResponse) {
                        ChocolateLogger.i(TAG2, key + " preroll onAdResponse"
                                + " network: " + nimbusResponse.network
                                + " yield: " + (nimbusResponse.bid_in_cents / 100f));
                        mPartner.setYield(nimbusResponse.bid_in_cents / 100f, nimbusResponse.network);
                        // Stored under the same (partner, key, mPlacement) triple that
                        // showPreRollAd later reads and removes.
                        Cache.putAdObject(mPartner.getPartnerName(), key, mPlacement,
                                nimbusResponse, LIFETIME);
                        mPrerollVideoListener.onPrerollAdLoaded(NimbusMediator.this, nimbusResponse);
                    }

                    @Override
                    public void onAdRendered(@NotNull AdController adController) {
                        ChocolateLogger.i(TAG2, key + " loadPreRollAd onAdRendered");
                    }

                    @Override
                    public void onError(@NotNull NimbusError nimbusError) {
                        ChocolateLogger.i(TAG2, key + " loadPreRollAd onError: " + nimbusError);
                        mPrerollVideoListener.onPrerollAdFailed(
                                NimbusMediator.this,
                                null,
                                nimbusError.errorType.ordinal(),
                                getErrorCode2(nimbusError));
                    }
                });
    }

    /**
     * Same flow as loadInterstitialAd, but it requests rewarded video and reports to the
     * rewarded-video listener. It shares the (partner name, type, "") cache slot.
     */
    @Override
    protected void loadRewardedAd() {
        // Use cached Nimbus response.  Cache.putAdObject() is called in onAdResponse().
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), mPartner.getType(), "");
        if (nimbusResponse != null) {
            ChocolateLogger.i(TAG2, "loadRewardedAd found in cache.");
            mPartner.setYield(nimbusResponse.bid_in_cents / 100f, nimbusResponse.network);
            mMediationRewardVideoListener.onRewardedVideoLoaded(this, nimbusResponse);
            return;
        }

        // Placement falls back to the partner type when mPlacement is empty.
        String placement = TextUtils.isEmpty(mPlacement) ? mPartner.getType() : mPlacement;
        adManager.makeRequest(mContext,
                NimbusRequest.forRewardedVideo(placement),
                new NimbusAdManager.Listener() {
                    @Override
                    public void onAdResponse(@NotNull NimbusResponse nimbusResponse) {
                        ChocolateLogger.i(TAG2, "rewarded onAdResponse"
                                + " network: " + nimbusResponse.network
                                + " yield: " + (nimbusResponse.bid_in_cents / 100f));
                        mPartner.setYield(nimbusResponse.bid_in_cents / 100f, nimbusResponse.network);
                        Cache.putAdObject(mPartner.getPartnerName(), mPartner.getType(), "",
                                nimbusResponse, LIFETIME);
                        mMediationRewardVideoListener.onRewardedVideoLoaded(NimbusMediator.this, nimbusResponse);
                    }

                    @Override
                    public void onAdRendered(@NotNull AdController adController) {
                        ChocolateLogger.i(TAG2, "loadRewardedAd onAdRendered");
                    }

                    @Override
                    public void onError(@NotNull NimbusError nimbusError) {
                        ChocolateLogger.i(TAG2, "loadRewardedAd onError: " + nimbusError);
                        mMediationRewardVideoListener.onRewardedVideoFailed(
                                NimbusMediator.this,
                                null,
                                nimbusError.errorType.ordinal(),
                                getErrorCode2(nimbusError));
                    }
                });
    }

    /**
     * Returns the KitKat API level as the lowest supported Android version.
     */
    @Override
    protected int minSDKIntVersion() {
        return Build.VERSION_CODES.KITKAT;
    }

    /**
     * Stops the controller held in adController. The key is built only for the log line.
     */
    @Override
    protected void pause() {
        String key = mPartner.getType() + "-" + mAdSize;
        ChocolateLogger.i(TAG2, "pause " + key);
        if (adController != null) {
            adController.stop();
        }
    }

    /**
     * Renders a cached banner response into a new FrameLayout. Returns null when nothing is cached
     * under the (partner, type-size, mPlacement) key, which showBannerAd fills.
     */
    @Override
    protected View renderNativeAdView() {
        String key = mPartner.getType() + "-" + mAdSize;
        ChocolateLogger.i(TAG2, "renderNativeAdView. " + key);
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), key, mPlacement);
        if (nimbusResponse == null) {
            ChocolateLogger.w(TAG2, "renderNativeAdView. failed. nimbusResponse removed from cache.");
            return null;
        }

        // Render errors go to the banner listener. The response and render callbacks only log.
        NimbusAdManager.Listener listener = new NimbusAdManager.Listener() {
            @Override
            public void onAdResponse(@NotNull NimbusResponse response) {
                ChocolateLogger.i(TAG2, key + " renderNativeAdView onAdResponse");
            }

            @Override
            public void onAdRendered(@NotNull AdController adController) {
                ChocolateLogger.i(TAG2, key + " renderNativeAdView onAdRendered");
            }

            @Override
            public void onError(@NotNull NimbusError nimbusError) {
                ChocolateLogger.i(TAG2, key + " renderNativeAdView onError: " + nimbusError);
                mBannerListener.onBannerAdFailed(
                        NimbusMediator.this,
                        null,
                        nimbusError.errorType.ordinal(),
                        getErrorCode2(nimbusError));
            }
        };

        FrameLayout frameLayout = new FrameLayout(mContext);
        // The renderer is chosen by network in renderAd, and the returned controller is not stored
        // in adController.
        renderAd(nimbusResponse, frameLayout, listener);
        // The entry is removed after rendering, so each cached banner can be rendered only once. A
        // second call returns null.
        Cache.removeAdObject(mPartner.getPartnerName(), key, mPlacement);
        return frameLayout;
    }

    /**
     * Restarts the controller held in adController, the counterpart of pause().
     */
    @Override
    protected void resume() {
        String key = mPartner.getType() + "-" + mAdSize;
        ChocolateLogger.i(TAG2, "resume " + key);
        if (adController != null) {
            adController.start();
        }
    }

    /**
     * Despite its name, this only loads: it reports a cached or freshly fetched response through
     * onBannerAdLoaded. The view is built later by renderNativeAdView.
     */
    @Override
    protected void showBannerAd() {
        String key = mPartner.getType() + "-" + mAdSize;
        // The request placement falls back to the type-size key when mPlacement is empty, while
        // the cache uses mPlacement itself.
        String placement = TextUtils.isEmpty(mPlacement) ? key : mPlacement;
        ChocolateLogger.i(TAG2, "showBannerAd " + placement);
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), key, mPlacement);
        if (nimbusResponse != null) {
            ChocolateLogger.i(TAG2, "showBannerAd found cached nimbusResponse. " + placement);
            mPartner.setYield(nimbusResponse.bid_in_cents / 100f, nimbusResponse.network);
            mBannerListener.onBannerAdLoaded(NimbusMediator.this, nimbusResponse);
            return;
        }

        // The size passed in goes through setAdSize, so unsupported sizes are requested as 320x50.
        adManager.makeRequest(
                mContext,
                NimbusRequest.forBannerAd(placement, setAdSize(mAdSize), 0),
                new NimbusAdManager.Listener() {
                    @Override
                    public void onAdResponse(@NotNull NimbusResponse nimbusResponse) {
                        ChocolateLogger.i(TAG2, key + " makeRequest onAdResponse"
                                + " " + mAdSize
                                + " network: " + nimbusResponse.network
                                + " yield: " + (nimbusResponse.bid_in_cents / 100f));
                        mPartner.setYield(nimbusResponse.bid_in_cents / 100f, nimbusResponse.network);
                        Cache.putAdObject(mPartner.getPartnerName(), key, mPlacement,
                                nimbusResponse, LIFETIME);
                        mBannerListener.onBannerAdLoaded(NimbusMediator.this, nimbusResponse);
                    }

                    @Override
                    public void onAdRendered(@NotNull AdController adController) {
                        ChocolateLogger.i(TAG2, key + " makeRequest onAdRendered");
                    }

                    @Override
                    public void onError(@NotNull NimbusError nimbusError) {
                        ChocolateLogger.i(TAG2, key + " makeRequest onError: " + nimbusError);
                        mBannerListener.onBannerAdFailed(
                                NimbusMediator.this,
                                null,
                                nimbusError.errorType.ordinal(),
                                getErrorCode2(nimbusError));
                    }
                });
    }

    /**
     * Reads the response cached by loadInterstitialAd. A miss is reported as a failure with code 3
     * and a null reason.
     */
    @Override
    protected void showInterstitialAd() {
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), mPartner.getType(), "");
        if (nimbusResponse == null) {
            ChocolateLogger.e(TAG2, " showInterstitialAd. nimbusResponse not in cache.");
            mInterstitialListener.onInterstitialFailed(NimbusMediator.this, null, 3, null);
            return;
        }

        // Routing order: the Facebook network always uses the Activity-based FAN renderer, other
        // networks use the fragment when the context is a FragmentActivity, and anything else
        // opens NimbusFullscreenAdActivity through setHasAd.
        if (nimbusResponse.network().equalsIgnoreCase("facebook")) {
            showFacebookFullscreenAd(nimbusResponse, false);
        } else if (mContext instanceof FragmentActivity) {
            showFullscreenAd(nimbusResponse, false);
        } else {
            setHasAd(false);
        }
    }

    /**
     * Plays a cached pre-roll response into the given ViewGroup and reports its events to the
     * pre-roll listener with that ViewGroup.
     */
    @Override
    protected void showPreRollAd(final ViewGroup viewGroup) {
        String key = mPartner.getType() + "-" + mAdSize;
        ChocolateLogger.i(TAG2, "showPreRollAd. " + key);
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), key, mPlacement);
        // A miss is reported as a failure with code 3 and a null reason, before the container is
        // touched.
        if (nimbusResponse == null) {
            ChocolateLogger.e(TAG2, " showPreRollAd. nimbusResponse not in cache.");
            mPrerollVideoListener.onPrerollAdFailed(NimbusMediator.this, null, 3, null);
            return;
        }
        // The container is emptied before rendering, so the video is its only child.
        viewGroup.removeAllViews();
        NimbusAdManager.Listener listener = new NimbusAdManager.Listener() {
            @Override
            public void onAdResponse(@NotNull NimbusResponse nimbusResponse) {
                ChocolateLogger.i(TAG2, key + " onAdResponse");
            }

            @Override
            public void onAdRendered(@NotNull AdController adController) {
                ChocolateLogger.i(TAG2, key + " onAdRendered");
                // The rendered controller becomes adController, so pause(), resume() and clear()
                // act on it. It is started after the event listener is added.
                NimbusMediator.this.adController = adController;
                adController.listeners().add(new AdController.Listener() {
                    @Override
                    public void onAdEvent(@NotNull AdEvent event) {
                        ChocolateLogger.i(TAG2, key + " onAdEvent: " + event);
                        // Both COMPLETED and DESTROYED map to onPrerollAdCompleted, so one
                        // playback can report completion twice.
                        if (event == AdEvent.COMPLETED || event == AdEvent.DESTROYED) {
                            mPrerollVideoListener.onPrerollAdCompleted(NimbusMediator.this, viewGroup);
                        } else if (event == AdEvent.CLICKED) {
                            mPrerollVideoListener.onPrerollAdClicked(NimbusMediator.this, viewGroup);
                        } else if (event == AdEvent.IMPRESSION) {
                            mPrerollVideoListener.onPrerollAdShown(NimbusMediator.this, viewGroup);
                        }
                    }

                    @Override
                    public void onError(@NotNull NimbusError nimbusError) {
                        ChocolateLogger.i(TAG2, key + " onError: " + nimbusError);
                        mPrerollVideoListener.onPrerollAdFailed(
                                NimbusMediator.this,
                                null,
                                6,
                                getErrorCode2(nimbusError));
                    }
                });
                adController.start();
            }

            @Override
            public void onError(@NotNull NimbusError nimbusError) {
                ChocolateLogger.i(TAG2, key + " onError: " + nimbusError);
                mPrerollVideoListener.onPrerollAdFailed(
                        NimbusMediator.this,
                        null,
                        nimbusError.errorType.ordinal(),
                        getErrorCode2(nimbusError));
            }
        };
        // The cache entry is removed right after render is called, not when the ad finishes, so
        // each cached pre-roll plays at most once.
        new VideoAdRenderer().render(nimbusResponse, viewGroup, listener);
        Cache.removeAdObject(mPartner.getPartnerName(), key, mPlacement);
    }

    /**
     * Pushdown ads are not offered by this mediator, so this sends no callback.
     */
    @Override
    protected void showPushdownAd() {
        // No-op
    }

    /**
     * Same routing as showInterstitialAd, with the rewarded flag set. A cache miss reports
     * onRewardedVideoFailed with code 3 and a null reason.
     */
    @Override
    protected void showRewardedAd() {
        NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(mPartner.getPartnerName(), mPartner.getType(), "");
        if (nimbusResponse == null) {
            ChocolateLogger.e(TAG2, " showRewardedAd. nimbusResponse not in cache.");
            mMediationRewardVideoListener.onRewardedVideoFailed(NimbusMediator.this, null, 3, null);
            return;
        }

        if (nimbusResponse.network().equalsIgnoreCase("facebook")) {
            showFacebookFullscreenAd(nimbusResponse, true);
        } else if (mContext instanceof FragmentActivity) {
            showFullscreenAd(nimbusResponse, true);
        } else {
            setHasAd(true);
        }
    }
}
