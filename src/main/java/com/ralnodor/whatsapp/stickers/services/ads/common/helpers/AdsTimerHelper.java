/*
 * Timing gate for ad features, keyed by a feature name.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

public interface AdsTimerHelper {
    boolean isTimeToShow(String adFeature);

    void setTimer(String adFeature);
}
