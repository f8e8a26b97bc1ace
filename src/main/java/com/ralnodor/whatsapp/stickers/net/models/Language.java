/*
 * Gson maps a language entry, and the class also tracks in shared preferences how often the user
 * picked that language and when they last did. Each preference key is "lang_" followed by langKey,
 * so every language has its own counter and timestamp.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnodor.whatsapp.stickers.screens.share.utils.SharePreferenceUtil;

import java.util.Calendar;

public class Language {

    @SerializedName("contentLang")
    @Expose
    private String contentLang;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("interfaceLang")
    @Expose
    private String interfaceLang;
    @SerializedName("langKey")
    @Expose
    private String langKey;
    @SerializedName("title")
    @Expose
    private String title;

    public String getContentLang() {
        return contentLang;
    }

    public Integer getId() {
        return id;
    }

    public String getInterfaceLang() {
        return interfaceLang;
    }

    public String getLangKey() {
        return langKey;
    }

    public String getTitle() {
        return title;
    }

    /**
     * If langKey is null, Java string concatenation builds the key "lang_null", so all such
     * entries share one counter.
     */
    public int getLangClick(Context context) {
        return SharePreferenceUtil.getNrOfClicks(context, "lang_" + langKey);
    }

    /**
     * Reads the stored count, then writes it back plus one; for example, a count of 4 becomes 5.
     */
    public void iterLangClick(Context context) {
        SharePreferenceUtil.setNrOfClicks(context, "lang_" + langKey, getLangClick(context) + 1);
    }

    /**
     * Stores the current time as milliseconds since the epoch, under the same key that
     * getLangClickDate reads.
     */
    public void setLangClickDate(Context context) {
        SharePreferenceUtil.setClickDate(context, "lang_" + langKey, Calendar.getInstance().getTime().getTime());
    }

    public long getLangClickDate(Context context) {
        return SharePreferenceUtil.getLastClickDate(context, "lang_" + langKey);
    }
}
