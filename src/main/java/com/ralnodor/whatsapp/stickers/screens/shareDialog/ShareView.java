/*
 * Callbacks through which the presenter toggles the empty-ad panel and reloads the banner.
 */
package com.ralnodor.whatsapp.stickers.screens.shareDialog;

public interface ShareView {
    void showNoAd(boolean show);
    void initBannerAd(int position);
}
