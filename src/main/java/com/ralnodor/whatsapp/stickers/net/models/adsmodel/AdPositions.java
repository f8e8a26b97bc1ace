/*
 * Wraps the top AdsDetails of a placement, creating and storing an empty one on first access when
 * it is absent.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdPositions {

    @SerializedName("top")
    @Expose
    private AdsDetails top;

    public AdsDetails getTop() {
        if (top == null) top = new AdsDetails();
        return top;
    }
}
