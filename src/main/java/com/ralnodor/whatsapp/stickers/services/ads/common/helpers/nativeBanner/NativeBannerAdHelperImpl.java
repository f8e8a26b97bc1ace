/*
 * Decides whether the common native banner ad should be loaded or shown, combining subscription
 * status, remote-config flags and the load state tracked in NativeBannerUtil. Banner variants also
 * require a flag tied to the currently open screen, and share variants require the share flag.
 * Each check that takes a version returns false unless the version is 0. Load checks ask whether
 * an ad is neither loaded nor loading, while show checks ask whether a loaded Google, Facebook or
 * Max banner exists.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers.nativeBanner;

import com.google.common.base.Strings;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeBannerUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;

public class NativeBannerAdHelperImpl implements NativeBannerAdHelper {

    private final RemoteConfigService frcService;

    public NativeBannerAdHelperImpl(RemoteConfigService frcService) {
        this.frcService = frcService;
    }

    @Override
    public boolean needToLoadNativeAdOnBanner(int version) {
        return needToShowNativeBannerForOneView() && needToLoad(version);
    }

    @Override
    public boolean needToLoadNativeAdOnShare(int version) {
        return frcService.allowAction("share_with_native_ad") && needToLoad(version);
    }

    @Override
    public boolean needToLoadOnStart() {
        // && binds tighter than ||, so this reads (start flag && any screen flag && needToLoad(0))
        // || share preload; the share path alone is enough even when the start flag is off.
        return frcService.allowAction("is_enabled_native_banner_on_start") && needToLoadNativeBannerForOneView() && needToLoad(0) || needToLoadNativeAdOnShare(0);
    }

    @Override
    public boolean needToShow(int version) {
        AdsDetails commNativeBannerAd = NativeBannerUtil.getCommNativeBannerAd();
        // At least one provider banner must already be held in NativeBannerUtil, and the config
        // must define a mode for this version.
        return !SubsPreferenceUtil.isSubscribed() && version == 0 && commNativeBannerAd != null
                && (NativeBannerUtil.getGoogleNativeBanner() != null || NativeBannerUtil.getFacebookNativeBanner() != null
                || NativeBannerUtil.getMaxNativeBanner() != null) && commNativeBannerAd.getMode(version) != null;
    }

    @Override
    public boolean needToShowOnBanner(int version) {
        return needToShowNativeBannerForOneView() && needToShow(version);
    }

    @Override
    public boolean needToShowOnShare(int version) {
        return frcService.allowAction("share_with_native_ad") && needToShow(version);
    }

    private boolean needToLoad(int version) {
        AdsDetails commNativeBannerAd = NativeBannerUtil.getCommNativeBannerAd();
        // Refuses to start another load while one is running, or when one is already loaded for
        // the same feature and mode.
        return !SubsPreferenceUtil.isSubscribed() && version == 0 && commNativeBannerAd != null
                && !NativeBannerUtil.isNativeAdLoadRunning(commNativeBannerAd.getAdFeature(), commNativeBannerAd.getMode(version))
                && !NativeBannerUtil.isNativeAdLoaded(commNativeBannerAd.getAdFeature(), commNativeBannerAd.getMode(version))
                && commNativeBannerAd.getMode(version) != null;
    }

    private boolean needToLoadNativeBannerForOneView() {
        // True if any screen's native banner flag is on, regardless of which screen is open; it is
        // used only for the preload at start.
        return frcService.allowAction("show_native_top_banner_sticker_packs")
                || frcService.allowAction("show_native_banner_stickers_pack")
                || frcService.allowAction("show_native_banner_categories")
                || frcService.allowAction("show_native_banner_category")
                || frcService.allowAction("show_native_banner_postcard")
                || frcService.allowAction("show_native_banner_home");
    }

    private boolean needToShowNativeBannerForOneView() {
        // A null or empty current fragment means no known screen, so no banner is shown there.
        if (Strings.isNullOrEmpty(MainConfigs.getCurrentFragment())) {
            return false;
        } else {
            // Matches the stored current-fragment string against fully qualified class names plus
            // the literal "favorites"; a renamed or moved fragment class falls through to default
            // and loses its banner without any error.
            switch (MainConfigs.getCurrentFragment()) {
                case "com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment":
                    return frcService.allowAction("show_native_banner_stickers_pack");
                case "com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment":
                    return frcService.allowAction("show_native_top_banner_sticker_packs");
                // The favorites, postcard category list and author screens all share the category
                // flag.
                case "favorites":
                case "com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment":
                case "com.ralnodor.whatsapp.stickers.screens.author.AuthorFragment":
                    return frcService.allowAction("show_native_banner_category");
                case "com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment":
                    return frcService.allowAction("show_native_banner_categories");
                case "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment":
                    return frcService.allowAction("show_native_banner_postcard");
                case "com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment":
                    return frcService.allowAction("show_native_banner_home");
                default:
                    return false;
            }
        }
    }
}
