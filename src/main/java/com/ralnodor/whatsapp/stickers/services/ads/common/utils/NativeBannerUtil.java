/*
 * Keeps, in static memory, the newest native banner ads for each provider along with per-placement
 * "loading" and "loaded" flags. Storing an ad for Facebook, Google or Max first drops the ads held
 * for the other two of these providers, so normally only one provider's list is filled. Each of
 * these lists holds at most three ads, newest first, and the getters return the newest one. MoPub
 * ads are kept apart, one per placement type, and are never touched by that reset. The flag maps
 * are keyed by the placement string joined to the NativeAdType chosen from the current fragment
 * and open dialog.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.utils;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.NativeAd;
import com.google.common.base.Strings;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdNative;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.PageUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeBannerUtil {

    /**
     * Keys are the placement string followed by the string form of a NativeAdType. An absent key
     * reads as false in the matching getter.
     */
    private static final Map<String, Boolean> isNativeAdLoaded = new HashMap<>();
    private static final Map<String, Boolean> isNativeAdLoadRunning = new HashMap<>();
    /**
     * Newest ad sits at index 0, and the setter trims the list back to three entries.
     */
    private static List<NativeAd> facebookNativeBanner = new ArrayList<>();
    private static List<com.google.android.gms.ads.nativead.NativeAd> googleNativeBanner = new ArrayList<>();
    private static List<MaxAd> maxNativeBanner = new ArrayList<>();
    /**
     * One ad per placement type. A later setMoPubNativeBanner call for the same type replaces the
     * stored entry.
     */
    private static final Map<NativeAdType, com.mopub.nativeads.NativeAd> moPubNativeBanner = new HashMap<>();

    public static AdsDetails getCommNativeBannerAd(){
        AdNative nativeAds = NativeTeaserAdUtil.getNativeAds();

        return nativeAds != null ? nativeAds.getCommNativeBannerAds() : null;
    }

    @Nullable
    public static NativeAd getFacebookNativeBanner() {
        return ListUtil.getFirst(facebookNativeBanner);
    }

    @Nullable
    public static com.google.android.gms.ads.nativead.NativeAd getGoogleNativeBanner() {
        return ListUtil.getFirst(googleNativeBanner);
    }

    @Nullable
    public static MaxAd getMaxNativeBanner() {
        return ListUtil.getFirst(maxNativeBanner);
    }

    /**
     * The MoPub native banner kept for the current screen's placement type.
     */
    @Nullable
    public static com.mopub.nativeads.NativeAd getMoPubNativeBanner() {
        return moPubNativeBanner.get(getNativeAdType("mopub"));
    }

    /**
     * adPlacement is only checked for null and does not otherwise change the result. For example,
     * DetailFragment with ShareDialog as the current dialog gives SHARE_DIALOG, and
     * CategoriesMenuFragment gives CATEGORIES. Any other fragment, or a missing fragment name,
     * gives ALL.
     */
    public static NativeAdType getNativeAdType(String adPlacement) {
        NativeAdType adType;
        if (adPlacement == null || Strings.isNullOrEmpty(MainConfigs.getCurrentFragment())) {
            return NativeAdType.ALL;
        }
        switch (MainConfigs.getCurrentFragment()) {
            case "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment":
                if (GlobalConst.CURRENT_DIALOG.equals("com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareDialog")) {
                    adType = NativeAdType.SHARE_DIALOG;
                }
                else {
                    adType = NativeAdType.ALL;
                }
                break;
            case "com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment":
            case "com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment":
                adType = NativeAdType.CATEGORIES;
                break;
            default:
                adType = NativeAdType.ALL;
        }
        return adType;
    }

    /**
     * The screen argument passes through getNativeAdType, so it only matters through being null
     * (which forces ALL). Otherwise the type comes from the current fragment.
     */
    public static boolean isNativeAdLoadRunning(String adPlacement, String screen) {
        Boolean running = isNativeAdLoadRunning.get(adPlacement + getNativeAdType(screen));
        return running != null && running;
    }

    public static boolean isNativeAdLoaded(String adPlacement, String screen) {
        Boolean loaded = isNativeAdLoaded.get(adPlacement + getNativeAdType(screen));
        return loaded != null && loaded;
    }

    public static boolean needToSetSmallSize() {
        return PageUtil.isCategoriesPage() || PageUtil.isSubcategoriesPage();
    }

    public static boolean needToShowFacebookNative() {
        return getFacebookNativeBanner() != null;
    }

    public static boolean needToShowGoogleNative() {
        return getGoogleNativeBanner() != null;
    }

    public static boolean needToShowMaxNative() {
        return getMaxNativeBanner() != null;
    }

    // if we have more that one ad provider,
    // we need check where to save current ad and delete old ads in other providers
    private static void resetOtherNativeAds(String providerKey) {
        // Facebook and Google ads are destroyed before their lists are replaced. Max ads are only
        // dropped from the list, with no destroy call.
        if (!providerKey.equals("facebook")) {
            for (NativeAd ad : facebookNativeBanner) {
                if (ad != null) {
                    ad.destroy();
                }
            }
            facebookNativeBanner = new ArrayList<>();
        }
        if (!providerKey.equals("ad_manager")) {
            for (com.google.android.gms.ads.nativead.NativeAd ad : googleNativeBanner) {
                if (ad != null) {
                    ad.destroy();
                }
            }
            googleNativeBanner = new ArrayList<>();
        }
        if (!providerKey.equals("max")) {
            maxNativeBanner = new ArrayList<>();
        }
    }

    public static void setFacebookNativeBanner(NativeAd nativeAd) {
        resetOtherNativeAds("facebook");
        // Prepend, then trim. For example, a fourth ad makes the size 4, so the oldest (last) ad
        // is destroyed and removed, leaving three.
        facebookNativeBanner.add(0, nativeAd);
        if (facebookNativeBanner.size() > 3) {
            // clear FB ad if needed
            NativeAd lastKeyElement = ListUtil.getLast(facebookNativeBanner);
            if (lastKeyElement != null) {
                lastKeyElement.destroy();
            }
            facebookNativeBanner.remove(facebookNativeBanner.size() - 1);
        }
    }

    public static void setGoogleNativeBanner(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        resetOtherNativeAds("ad_manager");
        googleNativeBanner.add(0, nativeAd);
        if (googleNativeBanner.size() > 3) {
            // clear Google ad if needed
            com.google.android.gms.ads.nativead.NativeAd lastKeyElement = ListUtil.getLast(googleNativeBanner);
            if (lastKeyElement != null) {
                lastKeyElement.destroy();
            }
            googleNativeBanner.remove(googleNativeBanner.size() - 1);
        }
    }

    public static void setMaxNativeBanner(MaxAd advertisement, @Nullable MaxNativeAdLoader nativeAdLoader) {
        resetOtherNativeAds("max");
        maxNativeBanner.add(0, advertisement);
        if (maxNativeBanner.size() > 3) {
            // clear Max ad if needed
            MaxAd lastKeyElement = ListUtil.getLast(maxNativeBanner);
            // The dropped Max ad is destroyed only when a loader is supplied. Without one it is
            // just removed from the list.
            if (lastKeyElement != null && nativeAdLoader != null) {
                nativeAdLoader.destroy(lastKeyElement);
            }
            maxNativeBanner.remove(maxNativeBanner.size() - 1);
        }
    }

    public static void setMoPubNativeBanner(NativeAdType adType, com.mopub.nativeads.NativeAd nativeAd) {
        moPubNativeBanner.put(adType, nativeAd);
    }

    public static void setNativeAdLoadRunning(NativeAdType adType, String adPlacement, boolean value) {
        // A null placement is ignored, so no flag is stored for it.
        if (adPlacement != null) {
            isNativeAdLoadRunning.put(adPlacement + adType, value);
        }
    }

    public static void setNativeAdLoadRunning(String adPlacement, String screen, boolean value) {
        setNativeAdLoadRunning(getNativeAdType(screen), adPlacement, value);
    }

    public static void setNativeAdLoaded(NativeAdType adType, String adPlacement, boolean value) {
        if (adPlacement != null) {
            isNativeAdLoaded.put(adPlacement + adType, value);
        }
    }

    public static void setNativeAdLoaded(String adPlacement, String screen, boolean value) {
        setNativeAdLoaded(getNativeAdType(screen), adPlacement, value);
    }
}
