/*
 * Decides when the stickers-pack interstitial should be loaded and when it should be shown.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial;

public interface StickersPackInterstAdHelper {

    boolean needToInit();

    boolean needToShow(boolean clicked, String interstLayout);

    boolean needToShowOnClick();
}
