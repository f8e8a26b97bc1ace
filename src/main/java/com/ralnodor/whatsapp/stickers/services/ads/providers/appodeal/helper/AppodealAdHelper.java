/*
 * Declares Appodeal setup calls: SDK start for an activity with app key and ad type, with or
 * without caching, native-ad setup, and a banner retry driven by status, running flag and attempt
 * number.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.helper;

import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdStatus;

public interface AppodealAdHelper {
    void initBannerIfWasFailed(AdStatus bannerAdStatus, Boolean isBannerTaskRunning, int tryNr, BannerAdCallBack callBack);

    void initAppodeal(FragmentActivity activity, String appKey, int adType);

    void initNativeAds(String appKey, int adType);

    void initAppodealWithoutCache(FragmentActivity activity, String appKey, int adType);
}
