package app.model;

import java.util.List;

/**
 * Top-level holidays payload: calendar links plus holidays grouped by month. Either list may be
 * null.
 */
public class HolidayResponse {
    @annotations.Expose
    @annotations.SerializedName("calendar")
    private List<LinkItem> calendar;
    @annotations.Expose
    @annotations.SerializedName("holidays")
    private List<HolidayMonth> holidays;

    public List<HolidayMonth> getHolidays() {
        return holidays;
    }

    public List<LinkItem> getCalendar() {
        return calendar;
    }
}
