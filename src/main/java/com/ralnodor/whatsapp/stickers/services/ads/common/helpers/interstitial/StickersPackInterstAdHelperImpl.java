/*
 * Gates the shared "common_interstitial" for the stickers-pack flow on subscription status, app
 * session count and number of free sticker packs added, with both thresholds read from remote
 * config. needToInit decides preloading, needToShow decides display after a click, and
 * needToShowOnClick checks the click counter kept in InterstitialAdUtil.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.rating.AppRatePreferenceUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;

public class StickersPackInterstAdHelperImpl implements StickersPackInterstAdHelper {

    private final Context mContext;
    private final RemoteConfigService frcService;
    private final AdsTimerHelper timerHelper;
    private final StickersPreferences stickersPref;

    public StickersPackInterstAdHelperImpl(Context context,
                                           RemoteConfigService frcService,
                                           StickersPreferences stickersPref,
                                           AdsTimerHelper timerHelper) {
        this.mContext = context;
        this.frcService = frcService;
        this.stickersPref = stickersPref;
        this.timerHelper = timerHelper;
    }

    @Override
    public boolean needToInit() {
        // Loading starts one pack earlier than showing: with a remote limit of 3, init is allowed
        // at 2 added packs while needToShow needs 3, and only when no ad is already loaded for the
        // key.
        return !SubsPreferenceUtil.isSubscribed()
                && !InterstitialAdUtil.isInterstitialLoaded("common_interstitial")
                && stickersPref.countAddedFreeStickersPacks() >= countAddFreeStickersPacksMinLimit() - 1
                && AppRatePreferenceUtil.getActualAppEnters(mContext) >= getAppSessionsMinLimit();
    }

    @Override
    public boolean needToShow(boolean clicked, String interstLayout) {
        return !SubsPreferenceUtil.isSubscribed()
                && clicked
                && timerHelper.isTimeToShow("common_interstitial")
                && AppRatePreferenceUtil.getActualAppEnters(mContext) >= getAppSessionsMinLimit()
                && stickersPref.countAddedFreeStickersPacks() >= countAddFreeStickersPacksMinLimit();
    }

    @Override
    public boolean needToShowOnClick() {
        // Once the first-display flag is set, three counted clicks are needed, otherwise one is
        // enough; with a count of 2 this returns false in the first case and true in the second.
        if (InterstitialAdUtil.isDisplayedFirstTime("common_interstitial")) {
            return InterstitialAdUtil.getCountClicks("common_interstitial") >= 3;
        }
        return InterstitialAdUtil.getCountClicks("common_interstitial") >= 1;
    }

    /**
     * Both limits are read from the remote config service on each call rather than cached in this
     * class.
     */
    private int countAddFreeStickersPacksMinLimit() {
        return frcService.getIntValue("interst_add_free_stickers_packs_min_limit");
    }

    private int getAppSessionsMinLimit() {
        return frcService.getIntValue("stickers_pack_interst_sessions_nr_min_limit");
    }
}
