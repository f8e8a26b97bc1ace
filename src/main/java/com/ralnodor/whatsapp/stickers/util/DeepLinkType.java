/*
 * Gson maps the "category" and "postcard" type strings to these constants.
 */
package com.ralnodor.whatsapp.stickers.util;

import com.google.gson.annotations.SerializedName;

public enum DeepLinkType {
    @SerializedName("category")
    CATEGORY,
    @SerializedName("postcard")
    POSTCARD
}
