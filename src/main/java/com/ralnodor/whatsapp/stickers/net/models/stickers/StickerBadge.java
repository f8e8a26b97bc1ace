/*
 * Gson model for a sticker badge that maps the JSON keys "id" and "newStickersNr"; its getters
 * turn a missing value into an empty string or zero, so callers never receive null.
 */
package com.ralnodor.whatsapp.stickers.net.models.stickers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StickerBadge {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("newStickersNr")
    @Expose
    private Integer newStickersNr;


    public String getId() {
        return id != null ? id : "";
    }

    public Integer getNewStickerPacksNr() {
        return newStickersNr != null ? newStickersNr : 0;
    }

    public void resetNewStickerPacksNr() {
        newStickersNr = 0;
    }
}
