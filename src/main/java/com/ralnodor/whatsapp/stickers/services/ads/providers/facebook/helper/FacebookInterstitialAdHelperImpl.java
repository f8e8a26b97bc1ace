/*
 * Loads and shows Facebook interstitials, keeping at most one ad and one listener per ad feature
 * key in two maps. initAd creates and loads a new ad and stores it under its feature, destroying
 * the ad it replaces. showAd shows the stored ad only once it has loaded and is still valid.
 * Listener events go to the optional LoadInterstitialCallBack, and a dismissed ad signals the
 * shared closed stream.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;

import java.util.HashMap;
import java.util.Map;

public final class FacebookInterstitialAdHelperImpl implements FacebookInterstitialAdHelper {

    /**
     * Holds ads that are loaded or still loading and have not yet been displayed. A displayed ad
     * is removed from here by its listener.
     */
    private final Map<String, InterstitialAd> interstitialAdMap = new HashMap<>();
    private final Map<String, InterstitialAdListener> interstitialAdListenerMap = new HashMap<>();

    private InterstitialAdListener listen(AdsDetails ads, Fragment fragment, int tryNr, LoadInterstitialCallBack callBack) {
        if (callBack != null) {
            // Marks the result for this try's key as false before the load starts, so a stale
            // success cannot stay visible.
            callBack.setInterstRes(ads.getKey(tryNr), false);
        }

        // A listener stored under the same feature replaces the one before it. The map only keeps
        // the latest listener reachable.
        interstitialAdListenerMap.put(ads.getAdFeature(), new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (callBack != null) {
                    callBack.handleInterstOnFailed(fragment, ads, tryNr, adError.getErrorCode(), adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (callBack != null) {
                    callBack.handleInterstOnSuccess(ads, tryNr);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                InterstitialAdUtil.getInterstClosed().onNext(true);
                // The shown ad left the map when displayed, so it is released here, once closed.
                ad.destroy();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Out of the map, so the reload below does not destroy the ad on screen.
                if (interstitialAdMap.get(ads.getAdFeature()) == ad) {
                    interstitialAdMap.remove(ads.getAdFeature());
                }
                if (callBack != null) {
                    // The last argument is always 0 here, whatever try produced the shown ad.
                    callBack.handleInterstOnShown(fragment, ads, 0);
                }
            }
        });

        return interstitialAdListenerMap.get(ads.getAdFeature());
    }

    @Override
    public void initAd(AdsDetails ads, Fragment fragment, int tryNr, LoadInterstitialCallBack callBack) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            InterstitialAd interstitialAd = new InterstitialAd(activity, ads.getSlot(tryNr));

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listen(ads, fragment, tryNr, callBack)).build());

            // put returns the ad that was stored before, which is destroyed only after the new ad
            // has taken its place.
            InterstitialAd previousAd = interstitialAdMap.put(ads.getAdFeature(), interstitialAd);
            if (previousAd != null) {
                previousAd.destroy();
            }
        }
    }

    @Override
    public void showAd(String adFeature) {
        InterstitialAd interstitialAd = interstitialAdMap.get(adFeature);

        // All three checks are needed: a missing, still-loading or invalidated ad is silently not
        // shown.
        if(interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated())
            interstitialAd.show();
    }
}
