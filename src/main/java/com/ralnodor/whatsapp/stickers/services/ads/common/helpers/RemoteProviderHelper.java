/*
 * Sets up four kinds of ad from AdsDetails: teaser native ads, native banner ads, banners placed
 * in a container with an orientation and child index, and interstitials that report loading
 * through LoadInterstitialCallBack. The native banner and banner setups report back through
 * BannerAdCallBack.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;

public interface RemoteProviderHelper {
    void setupTeaserNativeAd(FragmentActivity fragmentActivity, AdsDetails adsDetails);

    void setupNativeBannerAd(Activity activity, AdsDetails adsDetails, BannerAdCallBack callback);

    void setupBannerAd(AdsDetails adsDetails, String orientation, FrameLayout adContainer, FragmentActivity fragmentActivity, int childNr, BannerAdCallBack callBack);

    void setupInterstitialAd(AdsDetails adsDetails, Fragment fragment, int childNr, LoadInterstitialCallBack callBack);
}
