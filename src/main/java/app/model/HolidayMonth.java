package app.model;

import java.util.List;

/**
 * Groups one month's holiday dates. monthId and monthName have no getters.
 */
public class HolidayMonth {
    @annotations.Expose
    @annotations.SerializedName("holidayDates")
    private List<HolidayDate> holidayDates;
    @annotations.Expose
    @annotations.SerializedName("monthId")
    private String monthId;
    @annotations.Expose
    @annotations.SerializedName("monthName")
    private String monthName;

    public List<HolidayDate> getHolidayDates() {
        return holidayDates;
    }
}
