/*
 * Computes how many native ads to insert into one page of postcards. The step between ads comes
 * from NativeAdUtil when an ad type is given, and otherwise from remote config through
 * NativeTeaserAdUtil. The limit is computed once in the constructor and read through get().
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeTeaserAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

public class AdsLimitHelper {
    private final int totalPages, page, postcardsPerPage, lastPagePostcardsNr;
    private int limit;
    private final RemoteConfigService frcService;
    private final String adsType;

    public AdsLimitHelper(int categoryLimit, int pages, int page, int loadedPostcards, RemoteConfigService frcService) {
        this.page = page;
        this.totalPages = pages;
        this.postcardsPerPage = categoryLimit;
        // Postcards left after the earlier full pages; for example, limit 20, page 3 and 45 loaded
        // gives 5.
        this.lastPagePostcardsNr = loadedPostcards - (categoryLimit * (page -  1));
        this.frcService = frcService;
        this.adsType = null;
        setAdsLimit();
    }

    /**
     * The older native ads (NativeAdUtil) take their step from the local config for adsType.
     */
    public AdsLimitHelper(int categoryLimit, int pages, int page, int loadedPostcards, String adsType) {
        this.page = page;
        this.totalPages = pages;
        this.postcardsPerPage = categoryLimit;
        this.lastPagePostcardsNr = loadedPostcards - (categoryLimit * (page -  1));
        this.frcService = null;
        this.adsType = adsType;
        setAdsLimit();
    }

    private int getAdStepLimit() {
        return adsType != null ? NativeAdUtil.getAdStepLimit(adsType) : NativeTeaserAdUtil.getAdStepLimit(frcService);
    }

    private void setAdsLimit() {
        int adsPerFullPage = postcardsPerPage / getAdStepLimit();
        int maxAdsPostcardsCount = adsPerFullPage + postcardsPerPage;
        // True exactly when page equals totalPages.
        boolean lastPage = totalPages - 1 == page - 1;

        int actualAdsPostcardsCount =
                lastPage && lastPagePostcardsNr <= getAdStepLimit()
                        ? maxAdsPostcardsCount + lastPagePostcardsNr
                        : maxAdsPostcardsCount;

        // Example: 20 per page with a step of 5 gives 4 ads and a count of 24. On a last page
        // holding 3 postcards the count becomes 27, which is odd, so the limit drops to 3.
        this.limit = actualAdsPostcardsCount % 2 == 0 ? adsPerFullPage : adsPerFullPage - 1;
    }

    public int get() {
        return limit;
    }
}
