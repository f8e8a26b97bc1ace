/*
 * Drives the holidays screen. Each fetch shows a loading state, stores the month id in the model
 * and asks the model to load. On success the view gets the month links with the position to
 * select, then a flat list of date headers and holiday rows, then the data layout and a success
 * state. On failure the error state is passed straight to the view. Every view call checks for
 * null, because the view may be gone by the time the asynchronous result arrives.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.mvp;

import android.util.Pair;

import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.ArrayList;
import java.util.List;

import app.model.HolidayDate;
import app.model.HolidayHighlight;
import app.model.HolidayItem;
import app.model.HolidayMonth;
import app.model.LinkItem;

public class HolidayPresenter extends BasePresenter<HolidayView> {
    private static final int FIRST_POSITION = 0;
    private final HolidayModel model;

    public HolidayPresenter(HolidayModel model) {
        this.model = model;
    }

    /**
     * Maps the stored month id to a selection position one past its index in months. For example,
     * id 7 found at index 2 gives 3. An id of 0 or less, or one not in the list, gives 0.
     */
    private int getSelectedMonthPosition(List<LinkItem> months) {
        int currentId = model.getMonthId();
        if (currentId > FIRST_POSITION) {
            for (int index = FIRST_POSITION; index < months.size(); index++) {
                if (months.get(index).getItemId() == currentId) {
                    return index + 1;
                }
            }
        }
        return FIRST_POSITION;
    }

    /**
     * Flattens the loaded months into one list for the adapter:
     * [header] July holidays
     * [item] National Chocolate Day
     * [item] ...
     * [header] August holidays
     * [item] ...
     */
    private List<HolidayItem> prepareHolidaysToDisplay(List<HolidayMonth> holidays) {
        List<HolidayItem> itemsToDisplay = new ArrayList<>();
        for (HolidayMonth oneMonth : holidays) {
            itemsToDisplay.addAll(prepareHolidayToDisplay(oneMonth));
        }
        return itemsToDisplay;
    }

    /**
     * [header] date title
     * [item] holiday of that date
     * [item] ...
     */
    private List<HolidayItem> prepareHolidayToDisplay(HolidayMonth holidayMonthData) {
        List<HolidayItem> listHoliday = new ArrayList<>();
        List<HolidayDate> dates = holidayMonthData.getHolidayDates();
        for (HolidayDate day : dates) {
            String dateMonth = day.getDateTitle();
            // Each date adds one header row built from its title, ahead of that date's holiday
            // rows.
            listHoliday.add(new HolidayItem(dateMonth));
            for (HolidayHighlight hightlight : day.getDateHolidays()) {
                String title = hightlight.getTitle();
                String fullSlug = hightlight.getFullSlug();
                String halfSlug = hightlight.getImage();
                // Day and month numbers come from the enclosing date, so every holiday row of one
                // date carries the same pair.
                int dayNr = day.getDay();
                int monthNr = day.getMonth();
                String color = hightlight.getBackground();
                listHoliday.add(new HolidayItem(title, fullSlug, halfSlug, dayNr, monthNr, color));
            }
        }
        return listHoliday;
    }

    public void fetchHolidayById(int monthsId) {
        if (view != null) {
            view.setState(NetworkState.createLoadingState());
        }
        model.setMonthId(monthsId);
        // Ids of 0 or less are sent as an empty string. The model still keeps the raw id, so
        // freshLoad and retryRequest repeat the same request.
        String monthIdString = (monthsId > 0) ? String.valueOf(monthsId) : "";

        model.loadByMonthId(monthIdString, new LoadInterface<Pair<List<LinkItem>, List<HolidayMonth>>>() {
            @Override
            public void onSuccess(Pair<List<LinkItem>, List<HolidayMonth>> pairLoadedData) {
                if (view != null) {
                    List<LinkItem> months = pairLoadedData.first;
                    // Months are set before holidays, and the data layout is shown before the
                    // success state is set.
                    view.setMonths(months, getSelectedMonthPosition(months));
                    view.setHolidays(prepareHolidaysToDisplay(pairLoadedData.second));
                    view.showDataLayout();
                    view.setState(NetworkState.createSuccessState());
                }
            }

            @Override
            public void onFails(NetworkState error) {
                if (view != null) {
                    view.setState(error);
                }
            }
        });
    }

    /**
     * Reloads the month id stored by the last fetch; retryRequest does exactly the same.
     */
    public void freshLoad() {
        fetchHolidayById(model.getMonthId());
    }

    public void retryRequest() {
        fetchHolidayById(model.getMonthId());
    }
}
