/*
 * Process-wide static state for interstitial ads, kept in maps keyed by ad key such as
 * "common_interstitial": click counts, current provider, try number, load flags, display flags and
 * the loaded Google ad objects. The keyed setters ignore a null key, and the count, flag and
 * provider getters turn a missing entry into 0, false or an empty string, so unseen keys read as
 * fresh. A shared PublishSubject, with a composite and a single disposable holder, is handed out
 * through getters for code that tracks interstitial closing. showGoogleInterstitial displays
 * whichever stored Google ad exists for a key.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.utils;

import android.app.Activity;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdInterstitial;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdOpts;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdUtil {

    // interstitial click counter by key

    private static final Map<String, Integer> countClicks = new HashMap<>();

    public static final int DELAY_ON_OPEN_INTERST = 500;
    public final static int DELAY_MILLS_NUMBER = 40000;

    // current provider
    private static final Map<String, String> currentProvider = new HashMap<>();

    // current tryNr
    private static final Map<String, Integer> interstitialTryNr = new HashMap<>();
    private static final Map<String, Boolean> showOnlyDefaultOOKAd = new HashMap<>();


    private static final Map<String, Boolean> isInterstitialLoaded = new HashMap<>();
    private static final Map<String, Boolean> isInterstitialLoadRunning = new HashMap<>();

    /**
     * Loaded Google ad objects per key; showGoogleInterstitial tries the Ad Manager map before the
     * AdMob one.
     */
    private static final Map<String, AdManagerInterstitialAd> googleAdMngrInterstAd = new HashMap<>();
    private static final Map<String, InterstitialAd> googleAdMobInterstAd = new HashMap<>();

    private static final Map<String, Boolean> interstitialDisplayed = new HashMap<>();

    private static final Map<String, Boolean> interstitialDisplayedFirstTime = new HashMap<>();

    private static final CompositeDisposable interstitialClosedComposite = new CompositeDisposable();
    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so closing events
     * emitted before anyone subscribes are lost.
     */
    private static final PublishSubject<Boolean> interstitialClosed = PublishSubject.create();
    /**
     * A single held subscription, separate from the composite; replacing it through the setter
     * does not dispose the previous one.
     */
    private static Disposable interstitialClosedDisposable;

    private static boolean clickedFirstTime = false;

    /**
     * Set when the in-house interstitial screen is closed by its close button or the back key.
     */
    private static boolean isInterstitialBack = false;

    public static int getCountClicks(String key) {
        Integer clicks = countClicks.get(key);
        return clicks != null ? clicks : 0;
    }

    public static String getCurrentProvider(String key) {
        String val = currentProvider.get(key);
        // A missing provider comes back as an empty string rather than null, so the result can be
        // compared with equals directly.
        return val != null ? val : "";
    }

    public static AdManagerInterstitialAd getGoogleAdMngrInterstAd(String key) {
        // Unlike the flag and count getters, the two ad getters return null when nothing is stored
        // for the key.
        return googleAdMngrInterstAd.get(key);
    }

    public static InterstitialAd getGoogleAdMobInterstAd(String key) {
        return googleAdMobInterstAd.get(key);
    }

    public static PublishSubject<Boolean> getInterstClosed() {
        return interstitialClosed;
    }

    public static CompositeDisposable getInterstClosedComposite() {
        return interstitialClosedComposite;
    }

    public static Disposable getInterstClosedDisposable() {
        return interstitialClosedDisposable;
    }

    public static int getInterstTryNr(String key) {
        Integer tryNr = interstitialTryNr.get(key);
        return tryNr != null ? tryNr : 0;
    }

    public static boolean isClickedFirstTime() {
        return clickedFirstTime;
    }

    public static boolean isInterstitialLoaded(String key) {

        Boolean val = isInterstitialLoaded.get(key);
        return val != null && val;
    }

    public static boolean isInterstitialLoadRunning(String key) {
        Boolean val = isInterstitialLoadRunning.get(key);
        return val != null && val;
    }

    public static void iterateCountClicks(String key) {

        // A missing entry counts as zero, so the first call for a key stores 1; a null key is not
        // rejected here and is counted like any other key.
        Integer clicks = countClicks.get(key);
        if (clicks == null) {
            clicks = 0;
        }
        countClicks.put(key, clicks + 1);
    }

    public static void resetClicks(String key) {
        if (key != null) {
            // Stores 0 instead of removing the entry; getCountClicks reads both the same way.
            countClicks.put(key, 0);
        }
    }

    public static void setIsInterstitialBack(boolean value) {
        isInterstitialBack = value;
    }

    public static void setClickedFirstTime(boolean clickedFirstTime) {
        InterstitialAdUtil.clickedFirstTime = clickedFirstTime;
    }

    public static void setCurrentProvider(String key, String provider) {
        if (key != null) {
            currentProvider.put(key, provider);
        }
    }

    public static void setInterstitialLoaded(String key, boolean value) {
        if (key != null) {
            isInterstitialLoaded.put(key, value);
        }
    }

    public static void setInterstitialLoadRunning(String key, boolean value) {
        if (key != null) {
            isInterstitialLoadRunning.put(key, value);
        }
    }

    public static void setGoogleAdMngrInterstAd(String key, AdManagerInterstitialAd googleAd) {
        if (key != null) {
            googleAdMngrInterstAd.put(key, googleAd);
        }
    }

    public static void setGoogleAdMobInterstAd(String key, InterstitialAd googleAd) {
        if (key != null) {
            googleAdMobInterstAd.put(key, googleAd);
        }
    }

    public static void setInterstClosedDisposable(Disposable disposable) {
        interstitialClosedDisposable = disposable;
    }

    public static void setInterstTryNr(String key, int tryNr) {
        if (key != null) {
            interstitialTryNr.put(key, tryNr);
        }
    }

    public static AdInterstitial getInterstitialAds() {
        AdOpts adOpts = AdsUtil.getAdOpts();
        return adOpts != null ? adOpts.getInterstitial() : null;
    }

    public static AdInterstitial getInterstitialAds(boolean isDefaultAds) {
        // true selects the default-ads config and false the regular options; both return null for
        // subscribers.
        AdOpts adOpts = isDefaultAds ? AdsUtil.getDefaultAds() : AdsUtil.getAdOpts();
        return adOpts != null ? adOpts.getInterstitial() : null;
    }

    public static boolean isDisplayedFirstTime(String key) {
        Boolean val = interstitialDisplayedFirstTime.get(key);
        return val != null && val;
    }


    public static boolean showOnlyDefaultOOKAd(String key) {
        Boolean val = showOnlyDefaultOOKAd.get(key);
        return val != null && val;
    }

    public static void setShowOnlyDefaultOOKAd(String key, boolean value) {
        if (key != null) {
            showOnlyDefaultOOKAd.put(key, value);
        }
    }

    public static void setDisplayedOnClick(String key, boolean value) {
        if (key != null) {
            interstitialDisplayed.put(key, value);
        }
    }

    public static void setDisplayedFirstTime(String key, boolean value) {
        if (key != null) {
            interstitialDisplayedFirstTime.put(key, value);
        }
    }

    public static void showGoogleInterstitial(String key, Activity activity) {

        // The Ad Manager ad wins when both kinds are stored for the key; AdMob is tried only when
        // the Ad Manager entry is absent.
        AdManagerInterstitialAd googleAdMngrAd = googleAdMngrInterstAd.get(key);
        // A null activity, or no stored ad for the key, makes this a no-op.
        if (activity != null) {

            if (googleAdMngrAd != null) {
                // This method does not clear the stored ad or the loaded flag after showing.
                googleAdMngrAd.show(activity);
            } else {
                InterstitialAd googleAdMobAd = googleAdMobInterstAd.get(key);
                if (googleAdMobAd != null) {
                    googleAdMobAd.show(activity);
                }
            }
        }
    }
}
