/*
 * Static helpers that read the ad configuration and resolve which slot, if any, is set for a
 * provider. Both option getters return null for subscribers, so callers treat subscription the
 * same as missing config. showAds scans an ad's two entries in order, and adsActivated is built on
 * it.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.utils;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdDetails;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdOpts;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDTO;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

public class AdsUtil {

    public static boolean adsActivated(AdsDetails ad) {
        // True when either entry of the ad has a non-empty slot for any of these nine providers; a
        // null ad gives false because showAds then returns null.
        return StringUtil.isNotNullOrEmpty(showAds(ad, "ad_mob"))
                || StringUtil.isNotNullOrEmpty(showAds(ad, "ad_manager"))
                || StringUtil.isNotNullOrEmpty(showAds(ad, "yandex"))
                || StringUtil.isNotNullOrEmpty(showAds(ad, "mailru"))
                || StringUtil.isNotNullOrEmpty(showAds(ad, "appodeal"))
                || StringUtil.isNotNullOrEmpty(showAds(ad, "facebook"))
                || StringUtil.isNotNullOrEmpty(showAds(ad, "ookgroup"))
                || StringUtil.isNotNullOrEmpty(showAds(ad, "max"))
                || StringUtil.isNotNullOrEmpty(showAds(ad, "addapptr"));
    }

    public static AdOpts getAdOpts() {
        AdOpts opts = null;
        if (!SubsPreferenceUtil.isSubscribed()) {
            AdsDTO ads = ConfigUtil.getConfigData().getAds();
            if (ads != null) {
                opts = ads.getOpts();
            }
        }
        return opts;
    }

    /**
     * Same subscription and null-config gate as getAdOpts, but returns the default-ads section of
     * the config.
     */
    public static AdOpts getDefaultAds() {
        AdOpts opts = null;
        if (!SubsPreferenceUtil.isSubscribed()) {
            AdsDTO ads = ConfigUtil.getConfigData().getAds();
            if (ads != null) {
                opts = ads.getDefaultAds();
            }
        }
        return opts;
    }

    public static boolean isAdProvider(String provider, String adProvider) {
        // A null or empty provider never matches, even when adProvider is also empty.
        return StringUtil.isNotNullOrEmpty(provider) && provider.equals(adProvider);
    }

    public static boolean isGoogleAdProvider(String provider) {
        return isAdProvider(provider, "ad_manager") || isAdProvider(provider, "ad_mob");
    }

    // slot of the first ad whose mode matches the provider, falling back to the second ad
    public static String showAds(AdsDetails ad, String provider) {
        String rez = null;
        if (ad != null) {
            AdDetails firstAd = ad.getFirstAd();
            AdDetails secondAd = ad.getSecondAd();
            // Both entries are dereferenced without checks, so any AdsDetails passed here must
            // carry a first and a second ad.
            String firstMode = firstAd.getMode();
            String secondMode = secondAd.getMode();
            rez = StringUtil.isNotNullOrEmpty(firstMode) && firstMode.equals(provider) ? firstAd.getSlot() : null;
            // The second entry is also tried when the first matches but has no slot: first mode
            // "max" without a slot and second mode "max" with slot "s2" yields "s2".
            if (!StringUtil.isNotNullOrEmpty(rez)) {
                rez = StringUtil.isNotNullOrEmpty(secondMode) && secondMode.equals(provider) ? secondAd.getSlot() : null;
            }
        }
        return rez;
    }
}
