/*
 * Gson maps the JSON data value to rulesText, which holds the rules text as one string.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rules {
    @SerializedName("data")
    @Expose
    private String rulesText;

    public Rules(String rulesText) {
        this.rulesText = rulesText;
    }

    public String getRulesText() {
        return rulesText;
    }

    public void setRulesText(String rulesText) {
        this.rulesText = rulesText;
    }
}
