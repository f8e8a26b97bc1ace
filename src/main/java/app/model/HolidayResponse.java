/*
 * Top-level Gson model of the holiday feed: a calendar list of LinkItem entries and a list of
 * HolidayMonth entries, each null when its key is absent.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidayResponse {
    @Expose
    @SerializedName("calendar")
    private List<LinkItem> calendar;
    @Expose
    @SerializedName("holidays")
    private List<HolidayMonth> holidays;

    public List<HolidayMonth> getHolidays() {
        return holidays;
    }

    public List<LinkItem> getCalendar() {
        return calendar;
    }
}
