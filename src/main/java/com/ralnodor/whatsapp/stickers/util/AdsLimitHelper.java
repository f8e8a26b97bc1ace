/*
 * Computes how many native ads one page of postcards may hold, at one ad per getAdStepLimit()
 * postcards. The result is cut by one when the page's item count would be odd.
 */
package com.ralnodor.whatsapp.stickers.util;

public class AdsLimitHelper {

  private final int page;
  private final int totalPages;
  private final int postcardsPerPage;
  private final int lastPagePostcardsNr;
  private int limit;

  public AdsLimitHelper(int postcardsPerPage, int totalPages, int currentPage, int totalPostcards) {
    this.page = currentPage;
    this.totalPages = totalPages;
    this.postcardsPerPage = postcardsPerPage;
    // This counts the postcards remaining from this page onward, not just the ones on this page.
    this.lastPagePostcardsNr = totalPostcards - postcardsPerPage * (currentPage - 1);
    setAdsLimit();
  }

  private void setAdsLimit() {
    //calculate Ads that could be on a page
    int adsLimit = postcardsPerPage / NativeAdsGenerateUtils.getAdStepLimit();
    int totalItems = postcardsPerPage + adsLimit;

    // This is true only on the last page, where a short tail of at most one step adds to the item
    // count.
    if (totalPages - 1 == page - 1
        && lastPagePostcardsNr <= NativeAdsGenerateUtils.getAdStepLimit()) {
      totalItems += lastPagePostcardsNr;
    }

    // Worked example: 20 per page with a step of 6 gives 3 ads and 23 items. That is odd, so the
    // limit becomes 2.
    if (totalItems % 2 != 0) {
      limit = adsLimit - 1;
    } else {
      limit = adsLimit;
    }
  }

  public int get() {
    return limit;
  }
}
