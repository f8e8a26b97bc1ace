/*
 * Counts a click toward an interstitial only when remote config allows the named module; the count
 * itself lives in InterstitialAdUtil's static per-key map, so a disallowed module leaves the
 * counter unchanged.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial;

import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

public class InterstitialAdHelperImpl implements InterstitialAdHelper {

    private final RemoteConfigService frcService;

    public InterstitialAdHelperImpl(RemoteConfigService frcService) {
        this.frcService = frcService;
    }

    @Override
    public void iterateCountClicks(String moduleName, String adsKey) {
        if(frcService.allowAction(moduleName)) {
            InterstitialAdUtil.iterateCountClicks(adsKey);
        }
    }

}
