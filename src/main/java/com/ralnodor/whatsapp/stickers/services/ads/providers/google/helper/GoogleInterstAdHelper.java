/*
 * Declares how an interstitial is set up for a fragment and slot, with the result reported through
 * a load callback; extending AdManagerCustomTargeting gives implementers the targeted request
 * builder.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;

public interface GoogleInterstAdHelper extends AdManagerCustomTargeting {
    void initInterstitial(AdsDetails ad,
                          boolean isAdMob,
                          String slot,
                          Fragment fragment,
                          int tryNr,
                          LoadInterstitialCallBack callBack);
}
