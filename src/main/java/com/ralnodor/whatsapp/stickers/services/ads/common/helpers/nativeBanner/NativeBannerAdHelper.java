/*
 * Decides whether native ads should be loaded and shown, on banners, on the share screen or at
 * start, for a given version.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers.nativeBanner;

public interface NativeBannerAdHelper {

    boolean needToLoadNativeAdOnBanner(int version);

    boolean needToLoadNativeAdOnShare(int version);

    boolean needToLoadOnStart();

    boolean needToShow(int version);

    boolean needToShowOnBanner(int version);

    boolean needToShowOnShare(int version);

}
