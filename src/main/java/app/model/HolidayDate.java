/*
 * Gson model of one calendar date in the holiday feed. It holds the date's display titles, its day
 * and month numbers, and the holidays on that date as HolidayHighlight entries.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidayDate {
    @Expose
    @SerializedName("dateHolidays")
    private List<HolidayHighlight> dateHolidays;
    @Expose
    @SerializedName("dateShortTitle")
    private String dateShortTitle;
    @Expose
    @SerializedName("dateTitle")
    private String dateTitle;
    /**
     * Primitive ints, so both read as 0 when missing from the JSON.
     */
    @Expose
    @SerializedName("day")
    private int day;
    @Expose
    @SerializedName("month")
    private int month;

    public List<HolidayHighlight> getDateHolidays() {
        return dateHolidays;
    }

    public String getDateTitle() {
        return dateTitle;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }
}
