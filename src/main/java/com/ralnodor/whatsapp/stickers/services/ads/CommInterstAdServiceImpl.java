/*
 * Decides when the common interstitial ad is loaded, shown or triggered by clicks by combining
 * subscription status, counters from the rating and interstitial utilities, remote config flags
 * and thresholds, and a timer. needToInit uses a postcard-share threshold one lower than
 * needToShow, so loading can begin one share before showing is allowed. It also decides whether
 * the share dialog should reopen on resume.
 */
package com.ralnodor.whatsapp.stickers.services.ads;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.screens.rating.AppRatePreferenceUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.ShareUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

public class CommInterstAdServiceImpl implements CommInterstAdService {

    private final Context mContext;
    private final RemoteConfigService frcService;
    private final AdsTimerHelper timerHelper;

    public CommInterstAdServiceImpl(Context mContext, RemoteConfigService frcService, AdsTimerHelper timerHelper) {
        this.mContext = mContext;
        this.frcService = frcService;
        this.timerHelper = timerHelper;
    }

    @Override
    public boolean needToInit() {
        // Example: with a remote share limit of 3, loading is allowed once 2 postcards have been
        // sent, as long as no ad is already loaded and the session count meets its own remote
        // limit.
        return !SubsPreferenceUtil.isSubscribed()
                && !InterstitialAdUtil.isInterstitialLoaded("common_interstitial")
                && AppRatePreferenceUtil.getActualSentPostcards(mContext) >= countPostcardSharesMinLimit() - 1
                && AppRatePreferenceUtil.getActualAppEnters(mContext) >= getShowCommInterstAppSessions();
    }

    @Override
    public boolean needToShow(String fragmentClass) {
        return !SubsPreferenceUtil.isSubscribed()
                && frcService.allowAction(fragmentClass)
                && !isDisabledOnShareWithNativeAd(fragmentClass)
                && timerHelper.isTimeToShow("common_interstitial")
                && AppRatePreferenceUtil.getActualSentPostcards(mContext) >= countPostcardSharesMinLimit()
                && AppRatePreferenceUtil.getActualAppEnters(mContext) >= getShowCommInterstAppSessions();
    }

    @Override
    public boolean needToShowOnClick() {
        final int clicks = InterstitialAdUtil.getCountClicks("common_interstitial");
        // The click threshold is 5 when isDisplayedFirstTime is true and 3 otherwise; for example,
        // 4 clicks qualify only in the second case.
        return InterstitialAdUtil.isDisplayedFirstTime("common_interstitial")
                ? clicks >= 5
                : clicks >= 3;
    }

    @Override
    public boolean needToShowOnFirstClick() {
        return !InterstitialAdUtil.isClickedFirstTime();
    }

    @Override
    public void setNeedToOpenShareDialogOnResume(String fragmentClass, boolean isLike) {
        // The dialog reopens only for a non-like action on the detail screen, never for the
        // postcard or sticker-pack click placements. Even then, remote config must disallow
        // close_share_view or the placement must be interstitial_before_share.
        boolean needToOpenShareDialog = !isLike
                && StringUtil.isNotNullOrEmpty(fragmentClass)
                && MainConfigs.getCurrentFragment().equals("com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment")
                && !fragmentClass.equals("interstitialOnPostcardClick")
                && !fragmentClass.equals("interst_on_stickers_pack_click")
                && (!frcService.allowAction("close_share_view")
                || fragmentClass.equals("interstitial_before_share"));
        ShareUtil.setNeedToOpenShareOnResume(needToOpenShareDialog);
    }

    private boolean isDisabledOnShareWithNativeAd(String fragmentClass) {
        // Suppresses the pre-share interstitial when remote config allows share_with_native_ad.
        return fragmentClass.equals("interstitial_before_share")
                &&  frcService.allowAction("share_with_native_ad");
    }

    private int getShowCommInterstAppSessions() {
        return frcService.getIntValue("comm_interst_sessions_nr_min_limit");
    }

    private int countPostcardSharesMinLimit() {
        return frcService.getIntValue("comm_interst_postcard_shares_nr_min_limit");
    }
}
