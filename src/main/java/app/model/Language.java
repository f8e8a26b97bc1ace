/*
 * Gson model of a language option. It also tracks a click count and last-click time for each
 * language in shared preferences through SharePreferenceUtil. Each preference key is "lang_" plus
 * langKey.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.share.utils.SharePreferenceUtil;

import java.util.Calendar;

public class Language {
    @Expose
    @SerializedName("contentLang")
    private String contentLang;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("interfaceLang")
    private String interfaceLang;
    @Expose
    @SerializedName("langKey")
    private String langKey;
    @Expose
    @SerializedName("title")
    private String title;

    public int getClickCount(Context context){
        // For langKey "en" the key is "lang_en". A null langKey yields "lang_null" through string
        // concatenation.
        return SharePreferenceUtil.getNrOfClicks(context, "lang_" + langKey);
    }

    public long getLastClickDate(Context context){
        return SharePreferenceUtil.getLastClickDate(context, "lang_" + langKey);
    }

    public String getLangKey() {
        return langKey;
    }
    public String getTitle() {
        return title;
    }

    public void incrementClickCount(Context context){
        // Reads the stored count and writes it back plus one, so a count of 3 becomes 4.
        SharePreferenceUtil.setNrOfClicks(context, "lang_" + langKey, getClickCount(context) + 1);
    }

    public void updateClickDate(Context context){
        // Stores the current time as milliseconds since the epoch.
        SharePreferenceUtil.setClickDate(context, "lang_" + langKey, Calendar.getInstance().getTime().getTime());
    }
}
