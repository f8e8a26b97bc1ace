/*
 * Declares the Facebook banner loader. FacebookAdService calls it only after the activity and ad
 * details are non-null. It loads into the given layout for the from value and reports through the
 * banner callback.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;

public interface FacebookBannerAdHelper {
    void loadBanner(FragmentActivity activity,
                    FrameLayout bannerAdLayout,
                    AdsDetails adsDetails,
                    int from,
                    BannerAdCallBack callBack);
}
