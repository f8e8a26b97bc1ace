/*
 * Kinds of native ad slots distinguished in code: categories, share dialog, or all.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.utils;

public enum NativeAdType {
    CATEGORIES, SHARE_DIALOG, ALL
}
