/*
 * Banner ad callbacks, including fallback when a native ad fails.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

public interface BannerAdCallBack {
    void initSimpleBannerAdAfterNativeAdFailed();

    void initBannerAd(int childNr);

    void onNativeBannerSuccess(int childNr);
}
