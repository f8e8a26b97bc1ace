/*
 * Loads interstitial ads with the Google SDKs: initInterstitial sends AdMob slots to
 * InterstitialAd.load with a plain request and other slots to AdManagerInterstitialAd.load with a
 * custom-targeted request. Each load gets a callback, kept per feature in adListenerMap. On
 * success the callback puts the ad into InterstitialAdUtil, attaches a full-screen callback and
 * reports to the caller's LoadInterstitialCallBack; on failure it reports that instead. The
 * full-screen callback then sends dismissal to InterstitialAdUtil's closed stream and shown or
 * failed-to-show events to the same callBack.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;

import java.util.HashMap;
import java.util.Map;

public class GoogleInterstAdHelperImpl implements GoogleInterstAdHelper {


    /**
     * Holds the latest load callback per feature; a new load for a feature replaces the entry, so
     * only the newest callback stays referenced here.
     */
    private final Map<String, AdLoadCallback> adListenerMap = new HashMap<>();

    private final Context mContext;

    public GoogleInterstAdHelperImpl(Context mContext) {
        this.mContext = mContext;
    }


    public AdManagerInterstitialAdLoadCallback adManagerlistener(
            AdsDetails ads, Fragment view, int nextTryNr, LoadInterstitialCallBack callBack
    ) {
        // Marks this try's key as not yet loaded before the load starts; when callBack is null, no
        // result is reported anywhere.
        if (callBack != null) {
            callBack.setInterstRes(ads.getKey(nextTryNr), false);
        }

        adListenerMap.put(ads.getAdFeature(), new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                // The Ad Manager ad goes through the same setter as AdMob ads, so both kinds share
                // one stored slot per feature. It is read back to attach the full-screen callback
                // before success is reported.
                InterstitialAdUtil.setGoogleAdMobInterstAd(ads.getAdFeature(), interstitialAd);
                InterstitialAdUtil.getGoogleAdMobInterstAd(ads.getAdFeature())
                        .setFullScreenContentCallback(
                                setFullScreenContentCallBack(ads, view, nextTryNr, callBack));

                if (callBack != null) {
                    callBack.handleInterstOnSuccess(ads, nextTryNr);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if (callBack != null) {
                    callBack.handleInterstOnFailed(
                            view, ads, nextTryNr, loadAdError.getCode(), loadAdError.getMessage());
                }

            }
        });

        // Returns the callback just stored; the cast holds because the entry was written with this
        // type one statement earlier.
        return (AdManagerInterstitialAdLoadCallback) adListenerMap.get(ads.getAdFeature());
    }



    public void initAdManagerInterst(
            AdsDetails detail,
            String key,
            Fragment view,
            int nextTryNr,
            LoadInterstitialCallBack callBack
    ) {
        // With a null detail, fragment or context, no load starts and callBack gets no result, not
        // even a failure.
        if (detail != null && view != null && mContext != null) {
            // key is passed in separately, while the targeting comes from the ad detail of
            // nextTryNr.
            AdManagerInterstitialAd.load(mContext, key, adManagerCustomAdRequest(detail.getAdDetail(nextTryNr)),
                    adManagerlistener(detail, view, nextTryNr, callBack));
        }
    }

    public void initAdMobInterst(
            AdsDetails detail,
            String key,
            Fragment view,
            int nextTryNr,
            LoadInterstitialCallBack callBack
    ) {
        if (detail != null && view != null && mContext != null) {
            AdRequest request = new AdRequest.Builder().build();
            InterstitialAd.load(mContext, key, request, listen(detail, view, nextTryNr, callBack));

        }
    }

    @Override
    public void initInterstitial(
            AdsDetails details,
            boolean isAdMob,
            String key,
            Fragment view,
            int nextTryNr,
            LoadInterstitialCallBack callBack
    ) {
        if (isAdMob) {
            initAdMobInterst(details, key, view, nextTryNr, callBack);
        } else {
            initAdManagerInterst(details, key, view, nextTryNr, callBack);
        }
    }


    /**
     * Same flow as adManagerlistener, but for AdMob InterstitialAd loads. Both methods share
     * adListenerMap, so an AdMob load and an Ad Manager load for one feature replace each other's
     * entry.
     */
    public InterstitialAdLoadCallback listen(
            AdsDetails ads, Fragment view, int nextTryNr, LoadInterstitialCallBack callBack
    ) {
        if (callBack != null) {
            callBack.setInterstRes(ads.getKey(nextTryNr), false);
        }

        adListenerMap.put(ads.getAdFeature(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                InterstitialAdUtil.setGoogleAdMobInterstAd(ads.getAdFeature(), interstitialAd);
                InterstitialAdUtil.getGoogleAdMobInterstAd(ads.getAdFeature())
                        .setFullScreenContentCallback(
                                setFullScreenContentCallBack(ads, view, nextTryNr, callBack));

                if (callBack != null) {
                    callBack.handleInterstOnSuccess(ads, nextTryNr);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if (callBack != null) {
                    callBack.handleInterstOnFailed(
                            view, ads, nextTryNr, loadAdError.getCode(), loadAdError.getMessage());
                }

            }
        });

        return (InterstitialAdLoadCallback) adListenerMap.get(ads.getAdFeature());
    }

    /**
     * Attached after a successful load. A failure to show goes to handleInterstOnFailed with the
     * show error's code, the same path as a load failure.
     */
    public FullScreenContentCallback setFullScreenContentCallBack(
            AdsDetails ads, Fragment view, int nextTryNr, LoadInterstitialCallBack callBack
    ) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();

                // Emits true on the shared closed stream on each dismissal, without calling
                // callBack.
                InterstitialAdUtil.getInterstClosed().onNext(true);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);

                if (callBack != null) {
                    callBack.handleInterstOnFailed(
                            view, ads, nextTryNr, adError.getCode(), adError.getMessage());
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                if (callBack != null) {
                    // Reports the shown event with 0 as the try number rather than nextTryNr.
                    callBack.handleInterstOnShown(view, ads, 0);
                }
            }
        };
    }
}
