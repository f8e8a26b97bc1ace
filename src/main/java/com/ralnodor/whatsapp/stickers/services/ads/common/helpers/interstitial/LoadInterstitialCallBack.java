/*
 * Callbacks an interstitial loader implements: loading for a fragment with a try number, per-key
 * flags, and handlers for success, shown, failure and dismiss events. The success and failure
 * handlers each come in two overloads that differ by an extra timesZero flag, and the failure
 * handlers also carry the provider try number and the ads key.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;

public interface LoadInterstitialCallBack {

    boolean isSetInterstRes(String adsKey);

    void loadInterstitial(Fragment fragment, String moduleName, int tryNr);

    void handleInterstOnSuccess(@NonNull AdsDetails adDetails, int status, boolean timesZero);

    void handleInterstOnSuccess(@NonNull AdsDetails adDetails, int status);

    void handleInterstOnShown(Fragment fragment, @NonNull AdsDetails adDetails, int status);

    void handleInterstOnFailed(Fragment fragment, @NonNull AdsDetails adDetails, int status, boolean timesZero, final int providerTryNr, final String adsKey);

    void handleInterstOnFailed(Fragment fragment, @NonNull AdsDetails adDetails, int status, int providerTryNr, final String adsKey);

    void handleInterstitialOnDismiss(Fragment fragment);

    void setInterstRes(String adsKey, boolean value);

}
