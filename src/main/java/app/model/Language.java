package app.model;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.share.utils.SharePreferenceUtil;

import java.util.Calendar;

public class Language {
    @annotations.Expose
    @annotations.SerializedName("contentLang")
    private String contentLang;
    @annotations.Expose
    @annotations.SerializedName("id")
    private Integer id;
    @annotations.Expose
    @annotations.SerializedName("interfaceLang")
    private String interfaceLang;
    @annotations.Expose
    @annotations.SerializedName("langKey")
    private String langKey;
    @annotations.Expose
    @annotations.SerializedName("title")
    private String title;

    /**
     * Click stats are stored under "lang_" + langKey, so "en" uses "lang_en". A null langKey gives
     * "lang_null".
     */
    public int getClickCount(Context context){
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

    /**
     * Reads the stored count and writes count + 1 as two separate preference calls.
     */
    public void incrementClickCount(Context context){
        SharePreferenceUtil.setNrOfClicks(context, "lang_" + langKey, getClickCount(context) + 1);
    }

    public void updateClickDate(Context context){
        // Stores the current time as epoch milliseconds.
        SharePreferenceUtil.setClickDate(context, "lang_" + langKey, Calendar.getInstance().getTime().getTime());
    }
}
