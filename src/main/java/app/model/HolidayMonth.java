/*
 * Gson model of one month in the holiday feed, holding its id, its name and the HolidayDate
 * entries that getHolidayDates returns.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HolidayMonth {
    @Expose
    @SerializedName("holidayDates")
    private List<HolidayDate> holidayDates;
    @Expose
    @SerializedName("monthId")
    private String monthId;
    @Expose
    @SerializedName("monthName")
    private String monthName;

    public List<HolidayDate> getHolidayDates() {
        return holidayDates;
    }
}
