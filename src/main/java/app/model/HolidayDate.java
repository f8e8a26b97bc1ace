package app.model;

import java.util.List;

/**
 * One calendar day with its holidays. day and month are primitive ints, so missing keys read as 0,
 * not null. dateHolidays stays null when omitted.
 */
public class HolidayDate {
    @annotations.Expose
    @annotations.SerializedName("dateHolidays")
    private List<HolidayHighlight> dateHolidays;
    @annotations.Expose
    @annotations.SerializedName("dateShortTitle")
    private String dateShortTitle;
    @annotations.Expose
    @annotations.SerializedName("dateTitle")
    private String dateTitle;
    @annotations.Expose
    @annotations.SerializedName("day")
    private int day;
    @annotations.Expose
    @annotations.SerializedName("month")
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
