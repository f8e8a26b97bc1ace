/*
 * A row of the holidays list, either a HEADER that carries only a title or an ITEM with a slug,
 * image, date and background. The constructor chosen fixes the type, and type cannot change
 * afterwards.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import com.ralnodor.whatsapp.stickers.screens.holidays.HolidayItemType;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;

public class HolidayItem {

    private final HolidayItemType type;
    private final String itemTitle;
    private String fullSlug;
    private  String image;
    private int day;
    private int month;
    private String  background;

    /**
     * The header form leaves fullSlug, image and background null, and day and month at 0.
     */
    public HolidayItem(String itemTitle) {
        this.itemTitle = itemTitle;
        type = HolidayItemType.HEADER;
    }

    public HolidayItem(String itemTitle, String fullSlug, String image, int day, int month,String background) {
        this.itemTitle = itemTitle;
        this.fullSlug = fullSlug;
        this.image = image;
        this.day = day;
        this.month = month;
        this.type = HolidayItemType.ITEM;
        this.background = background;
    }

    /**
     * The stored value is a name joined to StorageUtil.getBigHolidayImgUri(). For example, a
     * background of "a.jpg" returns that prefix followed by "a.jpg", and a null background stays
     * null instead of becoming the bare prefix.
     */
    public String getBackground() {
        return background!=null? StorageUtil.getBigHolidayImgUri()+background:null;
    }

    public int getDay() {
        return day;
    }

    public String getFullSlug() {
        return fullSlug;
    }

    /**
     * Unlike getBackground, the image is returned exactly as stored, with no prefix added.
     */
    public String getImage() {
        return image;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public int getMonth() {
        return month;
    }

    public HolidayItemType getType() {
        return type;
    }

    public void setFullSlug(String fullSlug) {
        this.fullSlug = fullSlug;
    }


    public void setImage(String image) {
        this.image = image;
    }
}
