/*
 * Gson model for one custom targeting pair: a key and the list of values read for it.
 */
package com.ralnodor.whatsapp.stickers.net.models.adsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdManagerCustomTarget {
    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("values")
    private List<String> values;

    public String getKey() {
        return key;
    }

    public List<String> getValues() {
        // Gives a new empty list when "values" was absent, so callers never get null; adding to
        // that list leaves this object unchanged.
        return (values == null ? new ArrayList<>() : values);
    }
}
