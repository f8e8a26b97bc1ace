/*
 * Declares the ad event-logging calls: load success and failure take AdsDetails plus spanCount,
 * while request, click, open, show and open-request events take only the feature name.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;

@SuppressWarnings("SameParameterValue")
public interface AdLogHelper {

    void logAdOnSuccess(AdsDetails adsDetails, int spanCount);

    void logAdOnFail(AdsDetails adsDetails, int spanCount, int code, String errorMessage);

    void logAdOnRequest(String adFeature);

    void logAdOnClick(String adFeature);

    void logAdOnExpectedOpen(String adFeature);

    void logAdOnSuccessfullyOpen(String adFeature);

    void logAdOnSuccessfullyShow(String adFeature);

    void logInterstAdOnOpenReq(String adFeature);
}
