/*
 * Names the performance traces being measured: app launch, page loads, media loads, data fetches
 * and ad loads.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance.utils;

public enum PerformanceKeys {
    HOME_APP_LAUNCH,
    PAYMENT_RESPONSE,
    CONFIG_RESPONSE,
    FRC_CONFIG_RESPONSE,
    HOME_PAGE_LOAD,
    CATEGORY_POSTCARD_PAGE_LOAD,
    POSTCARD_PAGE_GIF_LOAD,
    POSTCARD_PAGE_JPG_LOAD,
    POSTCARD_PAGE_VIDEO_LOAD,
    POSTCARD_PAGE_VIDEO_GIF_LOAD,
    GIF_LOAD,
    JPG_LOAD,
    VIDEO_LOAD,
    VIDEO_GIF_LOAD,
    HOLIDAY_PAGE_LOAD,
    STICKERS_PACKS_PAGE_LOAD,
    STICKERS_PACK_PAGE_LOAD,
    CATEGORIES_PAGE_LOAD,
    GET_HOME_POSTCARDS,
    GET_POSTCARDS_BY_CATEGORY,
    GET_POSTCARD,
    GET_STICKERS,
    GET_HOLIDAYS,
    /**
     * These three names begin with an underscore, so their name() strings also start with it, and
     * any text built from them keeps that prefix.
     */
    _LOAD_BANNER,
    _LOAD_NATIVE_BANNER,
    _LOAD_INTERSTITIAL,
    FETCH_COMPLAINTS
}
