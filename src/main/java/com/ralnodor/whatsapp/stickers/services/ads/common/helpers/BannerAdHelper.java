/*
 * Declares the banner layout helpers: a validity check for the current screen, switching which ad
 * views inside a banner layout are visible, showing and hiding the placeholder, and setting a
 * content description on a native banner child view.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

import android.view.View;

public interface BannerAdHelper {
    boolean isBannerAdValid();

    void setAdVisibility(Object bannerAdLayout, boolean isCustomBannerEnabled,
                         boolean isGoogleNativeBannerEnabled,
                         boolean isFacebookNativeBannerEnabled,
                         boolean isMaxNativeBannerEnabled
    );

    void showPlaceholder(Object bannerAdLayout);

    void hidePlaceholder(Object bannerAdLayout);

    void setNativeBannerContentDescription(View adView, String contentDescription, int viewId);
}
