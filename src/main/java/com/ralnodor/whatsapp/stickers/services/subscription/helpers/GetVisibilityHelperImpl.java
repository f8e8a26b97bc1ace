/*
 * Decides banner visibility per screen by combining remote-config flags from RemoteConfigService
 * with whether the matching banner ad and the shared native banner are activated. Most methods
 * follow one shape: a slot is disabled when its remote switch forbids it, or when its own banner
 * is inactive and the shared native fallback is either inactive or not allowed for that screen.
 * Results are computed fresh on every call from static ad utilities, so nothing is cached here.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.helpers;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdNative;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdsUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeTeaserAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.PageUtil;

public class GetVisibilityHelperImpl implements GetVisibilityHelper {
    private final RemoteConfigService frcService;

    public GetVisibilityHelperImpl(RemoteConfigService frcService) {
        this.frcService = frcService;
    }

    /**
     * True when the shared native banner is not activated; with no native ad config loaded it
     * hands null to AdsUtil.adsActivated and takes that result.
     */
    private boolean isCommonNativeBannerInactive() {
        AdNative nativeAds = NativeTeaserAdUtil.getNativeAds();
        return !AdsUtil.adsActivated(
                nativeAds != null
                        ? nativeAds.getCommNativeBannerAds()
                        : null
        );
    }

    @Override
    public boolean categoriesBannerAdsDisabled() {
        // Each key is chosen by the same page test, giving either the categories or the
        // subcategories variant.
        String bannerName = PageUtil.isCategoriesPage() ? "categories_banner" : "subcategories_banner";
        String showBannerKey = PageUtil.isCategoriesPage() ? "show_categories_banner" : "show_sub_categories_banner";
        String showNativeBannerKey = PageUtil.isCategoriesPage() ? "show_native_banner_categories" : "show_native_banner_subcategories";

        // && binds tighter than ||, so this reads: switch off, or (banner inactive and native
        // fallback unusable). Example: switch on, banner inactive, native active and allowed gives
        // false || (true && false) = false, so the slot stays visible through the native fallback.
        return !frcService.allowAction(showBannerKey)
                || !AdsUtil.adsActivated(BannerAdUtil.getBannerAds(bannerName))
                && (isCommonNativeBannerInactive()
                || !frcService.allowAction(showNativeBannerKey)
        );
    }

    @Override
    public boolean categoryBannerAdsDisabled() {
        return !AdsUtil.adsActivated(BannerAdUtil.getBannerAds("category_banner"))
                && (isCommonNativeBannerInactive()
                || !frcService.allowAction("show_native_banner_category")
        );
    }

    @Override
    public boolean homeBannerAdsDisabled() {
        // Unlike the other methods, this remote flag disables the slot when it is true.
        return frcService.allowAction("hide_home_banner_ad")
                || !AdsUtil.adsActivated(BannerAdUtil.getBannerAds("home_banner"))
                && (isCommonNativeBannerInactive()
                || !frcService.allowAction("show_native_banner_home")
        );
    }

    @Override
    public boolean postcardDetailsBannerAdsDisabled() {
        return !AdsUtil.adsActivated(BannerAdUtil.getBannerAds("postcard_banner"))
                && (isCommonNativeBannerInactive()
                || !frcService.allowAction("show_native_banner_postcard")
        );
    }

    @Override
    public boolean shareStickerBannerAdsDisabled() {
        return !AdsUtil.adsActivated(BannerAdUtil.getBannerAds("sticker_ad_banner"))
                && (isCommonNativeBannerInactive()
                || !frcService.allowAction("show_native_banner_share_sticker")
        );
    }

    @Override
    public boolean stickerPacksBottomBannerDisabled() {
        // Only the banner itself is checked; there is no remote switch or native fallback for this
        // slot.
        return !AdsUtil.adsActivated(BannerAdUtil.getBannerAds("sticker_packs_ad_banner"));
    }

    @Override
    public boolean stickerPacksTopBannerDisabled() {
        return !frcService.allowAction("show_sticker_packs_top_banner")
                || !AdsUtil.adsActivated(BannerAdUtil.getBannerAds("top_sticker_packs_banner"))
                && (isCommonNativeBannerInactive()
                || !frcService.allowAction("show_native_top_banner_sticker_packs")
        );
    }

    @Override
    public boolean stickersPackBannerAdsDisabled() {
        return !frcService.allowAction("is_active_stickers_banner_ad")
                || !AdsUtil.adsActivated(BannerAdUtil.getBannerAds("stickers_pack_ad_banner"))
                && (isCommonNativeBannerInactive()
                || !frcService.allowAction("show_native_banner_stickers_pack")
        );
    }
}
