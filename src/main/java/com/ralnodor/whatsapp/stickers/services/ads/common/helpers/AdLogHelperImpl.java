/*
 * Turns ad events into log entries by prefixing the ad feature name with an event tag and passing
 * the result to ActivityLogService. Success and failure also write feature, mode and slot to
 * logcat through LogUtil, with mode and slot read from AdsDetails for the given spanCount. Only
 * show events go to logToRemoteProviders; every other event goes to logToYandex.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;

public class AdLogHelperImpl implements AdLogHelper {
    /**
     * Event prefixes: for a feature named home_banner, a request logs as request_home_banner and a
     * successful show as show_home_banner.
     */
    private static final String REQUEST = "request_";
    private static final String CLICK = "click_";
    private static final String OPEN = "open_";
    private static final String SHOW = "show_";
    private static final String EXPECTED_SHOWS = "expectedShows_";
    private static final String INIT = "initShow_";
    private static final String SUCCESS = "success_";
    private static final String FAILED = "failed_";
    private final ActivityLogService logService;

    public AdLogHelperImpl(ActivityLogService logService) {
        this.logService = logService;
    }

    @Override
    public void logAdOnSuccess(AdsDetails adsDetails, int spanCount) {
        logService.logToYandex(SUCCESS + adsDetails.getAdFeature());
        LogUtil.logSuccessToLogCat(adsDetails.getAdFeature(), adsDetails.getMode(spanCount),
                adsDetails.getSlot(spanCount));
    }

    @Override
    public void logAdOnFail(AdsDetails adsDetails, int spanCount, int code, String errorMessage) {
        // Failure also passes the given code and message to logcat; adsDetails must be non-null,
        // since its feature is read before anything is logged.
        logService.logToYandex(FAILED + adsDetails.getAdFeature());
        LogUtil.logErrorToLogCat(adsDetails.getAdFeature(), adsDetails.getMode(spanCount),
                adsDetails.getSlot(spanCount), code, errorMessage);
    }

    @Override
    public void logAdOnRequest(String adFeature) {
        logService.logToYandex(REQUEST + adFeature);
    }

    @Override
    public void logAdOnClick(String adFeature) {
        logService.logToYandex(CLICK + adFeature);
    }

    @Override
    public void logAdOnExpectedOpen(String adFeature) {
        logService.logToYandex(EXPECTED_SHOWS + adFeature);
    }

    @Override
    public void logAdOnSuccessfullyOpen(String adFeature) {
        logService.logToYandex(OPEN + adFeature);
    }

    @Override
    public void logAdOnSuccessfullyShow(String adFeature) {
        logService.logToRemoteProviders(SHOW + adFeature);
    }

    @Override
    public void logInterstAdOnOpenReq(String adFeature) {
        logService.logToYandex(INIT + adFeature);
    }
}
