/*
 * Contract for counting interstitial-triggering clicks per ad key, gated by a module name.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial;

public interface InterstitialAdHelper {

    void iterateCountClicks(String moduleName, String adsKey);
}
