/*
 * Declares how callers request a MAX native banner for an ad configuration and attempt number,
 * then render the loaded ad into a container.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.max;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;

public interface MaxNativeBannerHelper {

    void loadNativeBanner(Activity activity, AdsDetails adsDetails, int tryNr, BannerAdCallBack bannerAdCallBack);

    void openNativeBanner(FrameLayout frameLayoutView, Activity activity);
}
