/*
 * Static helpers that pick banner ad details from the ad configuration and size banner containers.
 * Lookups return null whenever the config layer returns null, which includes subscribers.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.utils;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdBanner;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdOpts;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;

public class BannerAdUtil {

    private static boolean showBannerHomeAd = false;

    /**
     * The whole banner section of the ad options; null for subscribers or without ad config.
     */
    public static AdBanner getBannerAds() {
        AdOpts adOpts = AdsUtil.getAdOpts();
        return adOpts != null ? adOpts.getBanner() : null;
    }

    public static void setShowBannerHomeAd(boolean show) {
        showBannerHomeAd = show;
    }

    public static AdsDetails getBannerAds(String adsKey) {
        AdOpts adOpts = AdsUtil.getAdOpts();
        AdBanner banner = adOpts != null ? adOpts.getBanner() : null;
        return banner != null ? banner.getBannerAd(adsKey) : null;
    }

    public static AdsDetails getBannerAds(String adsKey, int nrAds) {
        // Requesting more than one ad switches to the default-ads config: nrAds 2 reads default
        // ads, while 0 or 1 reads the regular options.
        AdOpts ads = (nrAds > 1) ? AdsUtil.getDefaultAds() : AdsUtil.getAdOpts();
        AdBanner banner = ads != null ? ads.getBanner() : null;
        return banner != null ? banner.getBannerAd(adsKey) : null;
    }

    public static void setAdHeight(LinearLayout adContainer, Integer heightDpi) {
        // Does nothing if either argument is null; the container must already have layout params,
        // since they are changed in place and set back.
        if (adContainer != null && heightDpi != null) {
            ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
            // Height is given in dp and converted to pixels for the container's display density.
            int heightPx = SizingUtility.getDpToPx(adContainer.getContext(), heightDpi);
            layoutParams.height = heightPx;
            adContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies the height first and then removes all padding.
     */
    public static void setAdLayoutParams(LinearLayout adContainer, Integer heightDpi) {
        setAdHeight(adContainer, heightDpi);
        setAdPadding(adContainer);
    }

    public static void setAdPadding(LinearLayout layout) {
        if (layout != null) {
            layout.setPadding(0, 0, 0, 0);
        }
    }
}
