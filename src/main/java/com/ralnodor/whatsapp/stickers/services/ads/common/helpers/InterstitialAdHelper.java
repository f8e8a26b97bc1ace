/*
 * Declares the contract for deciding when an interstitial ad may show, tracking clicks, display
 * state and a cooldown timer.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

public interface InterstitialAdHelper {

  boolean needToShow(String tag);

  boolean isInterstitialDisplayed();

  void setInterstitialDisplayed(boolean interstitialDisplayed);

  boolean isTimeToShow();

  void iterateCountClicks(String tag);

  boolean needToShowAfterClick();

  void setTimer();

}
