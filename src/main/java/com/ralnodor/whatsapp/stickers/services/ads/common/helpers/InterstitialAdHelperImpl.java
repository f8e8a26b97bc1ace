/*
 * Decides whether an interstitial ad may be shown by combining subscription status, a
 * remote-config switch per placement, a cooldown flag and usage counts. setTimer clears the
 * cooldown flag and schedules a runnable that sets it back after 40 seconds, so needToShow stays
 * false in that window.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

import android.content.Context;
import android.os.Handler;

import com.ralnodor.whatsapp.stickers.screens.rating.AppRatePreferenceUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubscriptionConsts;

public class InterstitialAdHelperImpl implements InterstitialAdHelper {

  private Context mContext;
  private RemoteConfigService frcService;
  private static final int DELAY_MILLS_NUMBER = 40000;
  private boolean isTimeToShow = true;
  private boolean interstitialDisplayed = false;

  public InterstitialAdHelperImpl(Context context, RemoteConfigService frcService) {
    this.mContext = context;
    this.frcService = frcService;
  }

  @Override
  public boolean needToShow(String iadPlacement) {
    if (SubscriptionConsts.SUBSCRIBED)
      return false;
    // All four must hold: for placement "interstitial_after_share" the user needs at least 3 sent
    // postcards, for any other placement (null included) at least 2, and in both cases at least 3
    // app enters.
    return frcService.allowAction(iadPlacement)
        && isTimeToShow()
        && (AppRatePreferenceUtil.getActualSentPostcards(mContext) >= getSentPostcardsLimit(iadPlacement))
        && (AppRatePreferenceUtil.getActualAppEnters(mContext) >= 3);
  }

  @Override
  public boolean isTimeToShow() {
    return isTimeToShow;
  }

  private int getSentPostcardsLimit(String iadPlacement) {
    if (iadPlacement != null && iadPlacement
        .equals("interstitial_after_share")) {
      return 3;
    }
    return 2;
  }

  @Override
  public void iterateCountClicks(String iadPlacement) {
    if (frcService.allowAction(iadPlacement)) {
      InterstitialAdUtil.iterateCountClicks(null);
    }
  }

  @Override
  public boolean needToShowAfterClick() {
    if (interstitialDisplayed) {
      // Once an interstitial has been displayed, the click threshold rises from 3 to 5.
      return InterstitialAdUtil.getCountClicks(null) >= 5;
    }
    return InterstitialAdUtil.getCountClicks(null) >= 3;
  }

  @Override
  public void setTimer() {
    // The no-argument Handler binds to the calling thread's Looper, so setTimer must run on a
    // thread that has one, such as the main thread.
    Handler handler = new Handler();
    isTimeToShow = false;
    handler.postDelayed(timerRunnable, DELAY_MILLS_NUMBER);
  }

  @Override
  public boolean isInterstitialDisplayed() {
    return interstitialDisplayed;
  }

  @Override
  public void setInterstitialDisplayed(boolean interstitialDisplayed) {
    this.interstitialDisplayed = interstitialDisplayed;
  }

  private final Runnable timerRunnable = () -> isTimeToShow = true;

}
