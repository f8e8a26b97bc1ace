/*
 * Answers, for each screen or slot that can carry a banner, whether its ad area should stay
 * hidden; true means disabled.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.helpers;

public interface GetVisibilityHelper {
    boolean categoriesBannerAdsDisabled();

    boolean categoryBannerAdsDisabled();

    boolean homeBannerAdsDisabled();

    boolean postcardDetailsBannerAdsDisabled();

    boolean shareStickerBannerAdsDisabled();

    boolean stickerPacksBottomBannerDisabled();

    boolean stickerPacksTopBannerDisabled();

    boolean stickersPackBannerAdsDisabled();
}
