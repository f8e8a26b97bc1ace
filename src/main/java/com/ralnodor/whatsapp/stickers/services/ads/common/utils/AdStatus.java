/*
 * Two-valued result of an ad operation: succeeded or failed.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.utils;

public enum AdStatus {
    SUCCESS,
    FAILED
}
