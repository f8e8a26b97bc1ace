package com.ralnodor.whatsapp.stickers.util;

import o7.c_2;

/**
 * Read from the postcard detail response type. DeepLinkHandler opens a category list only for
 * CATEGORY; anything else opens postcard detail.
 */
public enum DeepLinkType {
    @c_2("category")
    CATEGORY,
    @c_2("postcard")
    POSTCARD
}
