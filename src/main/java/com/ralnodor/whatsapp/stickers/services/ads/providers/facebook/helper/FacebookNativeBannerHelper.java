/*
 * Declares loading a Facebook native banner for an activity from ad details and a from value,
 * reporting through a banner callback. It also declares opening a native banner with a
 * FacebookView.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper;

import android.app.Activity;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.util.ui.FacebookView;

public interface FacebookNativeBannerHelper {
        void loadNativeBanner(Activity activity,
                          AdsDetails adsDetails,
                          int from,
                          BannerAdCallBack callBack);
        void openNativeBanner(FacebookView facebookView, Activity activity);
}
