/*
 * One calendar date in the holidays data: its titles, its day and month numbers, and the
 * HolidayHighlight entries that fall on that date. Gson fills every field from the JSON keys, and
 * the constructor lets code build one from a title and a list.
 */
package com.ralnodor.whatsapp.stickers.net.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.HolidayHighlight;

public class HolidayDate {
    @Expose
    @SerializedName("dateShortTitle")
    private String dateShortTitle;

    @Expose
    @SerializedName("dateTitle")
    private String dateTitle;

    @Expose
    @SerializedName("day")
    private int day;

    @Expose
    @SerializedName("month")
    private int month;

    @Expose
    @SerializedName("dateHolidays")
    private List<HolidayHighlight> dateHolidays;

    /**
     * The constructor leaves day and month at 0 and dateShortTitle at null.
     */
    public HolidayDate(String dateTitle, List<HolidayHighlight> dateHolidays) {
        this.dateTitle = dateTitle;
        this.dateHolidays = dateHolidays;
    }

    public List<HolidayHighlight> getDateHolidays() {
        return dateHolidays;
    }

    public String getDateShortTitle() {
        return dateShortTitle;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    /**
     * day and month have no setters, so outside Gson they stay at whatever the constructor left,
     * which is 0.
     */
    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public void setDateHolidays(List<HolidayHighlight> dateHolidays) {
        this.dateHolidays = dateHolidays;
    }

    public void setDateShortTitle(String dateShortTitle) {
        this.dateShortTitle = dateShortTitle;
    }

    public void setDateTitle(String dateTitle) {
        this.dateTitle = dateTitle;
    }
}
