/*
 * Shows a cached Nimbus fullscreen ad, either interstitial or rewarded video, and reports its
 * lifecycle as local broadcasts. The launching intent's "partnerName" and "isRewarded" extras
 * choose the cache key. If no entry is found, the activity broadcasts "no_cache_error" and closes.
 * Otherwise it takes the entry out of the cache and shows it in a non-cancelable
 * NimbusAdViewFragment. A listener on that fragment turns ad events and errors into broadcasts and
 * finishes the activity on destroy or error.
 */
package com.elviza.android.ads.nimbus;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valtator.NimbusError;
import com.valtator.render.AdController;
import com.valtator.render.AdEvent;
import com.valtator.request.NimbusResponse;
import com.valtator.ui.NimbusAdViewFragment;
import com.elviza.android.ads.Cache;
import com.elviza.android.ads.ChocolateLogger;

import java.util.HashSet;
import java.util.Set;

public final class NimbusFullscreenAdActivity extends AppCompatActivity {
    private String partnerName;
    private String adType;
    private static final String TAG = "FSNimbusActivity";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        partnerName = getIntent().getStringExtra("partnerName");
        final boolean isRewarded = getIntent().getBooleanExtra("isRewarded", false);
        // adType is both part of the cache key and the fragment's tag.
        adType = isRewarded ? "rewardvideo" : "interstitial";
        final NimbusResponse nimbusResponse = (NimbusResponse) Cache.getAdObject(
                partnerName,
                adType,
                ""
        );

        if (nimbusResponse == null) {
            ChocolateLogger.e(TAG,
                    " showInterstitialAd. nimbusResponse not in cache.");
            sendBroadcastEvent("no_cache_error");
            finish();
            // The return is needed because finish() does not stop onCreate, so without it a null
            // response would be shown.
            return;
        }
        showFullscreenAd(nimbusResponse, isRewarded);
    }

    @Override
    public void onBackPressed() {
        // no-op, back press should be disabled during fullscreen ad.
    }

    private AdController.Listener createListener() {
        return (new AdController.Listener() {
            @Override
            public void onAdEvent(AdEvent adEvent) {
                ChocolateLogger.i(TAG,
                        "fullscreenListener onAdEvent: " + adEvent);
                // Events not listed here are only logged.
                if (adEvent == AdEvent.IMPRESSION) {
                    sendBroadcastEvent("impression");
                } else if (adEvent == AdEvent.DESTROYED) {
                    sendBroadcastEvent("destroyed");
                    // The broadcast is sent before finish() so receivers hear "destroyed" while
                    // the activity is still closing.
                    finish();
                } else if (adEvent == AdEvent.COMPLETED) {
                    sendBroadcastEvent("completed");
                } else if (adEvent == AdEvent.CLICKED) {
                    sendBroadcastEvent("clicked");
                }
            }

            @Override
            public void onError(NimbusError error) {
                ChocolateLogger.e(TAG,
                        "fullscreenListener onError: " + error);
                sendBroadcastEvent("error");
                finish();
            }
        });
    }

    private void showFullscreenAd(NimbusResponse response, boolean isRewarded) {
        // The entry is removed before showing, so each cached response is shown at most once. If
        // onCreate runs again, for example after recreation, the lookup finds nothing and
        // "no_cache_error" is sent.
        Cache.removeAdObject(partnerName, adType, "");
        ChocolateLogger.i(TAG,
                " showFullscreenAd.  isRewarded: " + isRewarded + " content_type: " + response.content_type + " bid_in_cents: " + response.bid_in_cents + " network: " + response.network);
        NimbusAdViewFragment fragment = NimbusAdViewFragment.forNimbusAd(response);
        Set<AdController.Listener> listeners = new HashSet<>();
        listeners.add(createListener());
        fragment.addListeners(listeners);
        // Show the fragment
        fragment.show(getSupportFragmentManager(), adType);
        fragment.setDismissOnComplete(true);
        fragment.setCancelable(false);
        if (isRewarded) {
            // Rewarded ads keep the close button hidden for 60000 ms, which is 60 seconds.
            fragment.setCloseButtonDelay(60000);
        }
    }

    private void sendBroadcastEvent(String eventType) {
        // Receivers must register for this exact action with NimbusBroadcastManager and read the
        // "event_name" extra.
        Intent intent = new Intent("com.elviza.android.ads.nimbus.nimbusEvent");
        intent.putExtra("event_name", eventType);
        NimbusBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

}
