/*
 * Decides when common interstitial ads are set up or shown, and whether sharing reopens on resume.
 */
package com.ralnodor.whatsapp.stickers.services.ads;

public interface CommInterstAdService {
    boolean needToInit();

    boolean needToShowOnClick();

    boolean needToShowOnFirstClick();

    boolean needToShow(String fragmentClass);

    void setNeedToOpenShareDialogOnResume(String fragmentClass, boolean isLike);
}
