// Stand-in for the Facebook Audience Network class InterstitialAdListener: the interstitial callbacks.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
