/*
 * Declares a two-step Facebook interstitial contract. initAd loads from the details, fragment and
 * from value and reports through the load callback. showAd then shows by feature key.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;

public interface FacebookInterstitialAdHelper {
    void initAd(AdsDetails ad,
                        Fragment fragment,
                        int from,
                        LoadInterstitialCallBack cb);
    void showAd(String feature);
}
