/*
 * Holds the selected month id for the holidays screen and passes month loads on to the injected
 * HolidayRequest. The presenter reads and updates the id, so reloads and retries reuse the last
 * requested month.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.mvp;

import android.util.Pair;

import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;

import java.util.List;

import app.model.HolidayMonth;
import app.model.LinkItem;

public class HolidayModel {

    private final HolidayRequest holidayRequest;
    private int monthId;

    public HolidayModel(int selectedMonth, HolidayRequest holidayRequest) {
        this.monthId = selectedMonth;
        this.holidayRequest = holidayRequest;
    }

    public int getMonthId() {
        return monthId;
    }

    public void setMonthId(int monthId) {
        this.monthId = monthId;
    }

    void loadByMonthId(String monthId, LoadInterface<Pair<List<LinkItem>, List<HolidayMonth>>> callBack) {
        // Always passes false as the second argument. The callback gets the month links paired
        // with the holiday data for each month.
        holidayRequest.loadByMonthId(monthId, false, callBack);
    }
}
