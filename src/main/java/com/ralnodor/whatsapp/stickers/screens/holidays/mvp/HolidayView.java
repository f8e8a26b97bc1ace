/*
 * Display contract for the holidays screen: the month selector with its selected position, and the
 * flat holiday rows.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;

import java.util.List;

import app.model.HolidayItem;
import app.model.LinkItem;

public interface HolidayView extends BaseView {

    void setMonths(List<LinkItem> months, int selectedPosition);

    void setHolidays(List<HolidayItem> holidays);

}
