/*
 * Builds the holiday screen's objects. The month id is read from the fragment's arguments, and the
 * model takes that id and a HolidayRequest. The presenter takes the model, and both adapters take
 * the fragment as their callback. Each method is marked with HolidayFragmentScope.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysAdapter;
import com.ralnodor.whatsapp.stickers.screens.holidays.HolidaysFragment;
import com.ralnodor.whatsapp.stickers.screens.holidays.MonthAdapter;
import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayModel;
import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayPresenter;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.requests.HolidayRequest;

import java.util.ArrayList;
import java.util.Objects;

public class HolidaysModule {

    private static final String MONTH_ID = "MONTH_ID";

    @HolidayFragmentScope
    int providesMonthId(HolidaysFragment fragment) {
        // requireNonNull throws if the fragment has no arguments bundle; a bundle without the key
        // gives month id 0.
        return Objects.requireNonNull(fragment.getArguments()).getInt("MONTH_ID_KEY",0);
    }

    @HolidayFragmentScope
    HolidayPresenter providesHolidayPresenter(HolidayModel model) {
        return new HolidayPresenter(model);
    }

    @HolidayFragmentScope
    MonthAdapter providesMonthAdapter(HolidaysFragment callback, Context mContext){
        // Starts with an empty mutable list, which setMonthList later clears and refills.
        return new MonthAdapter(new ArrayList<>(),callback, mContext);
    }

    @HolidayFragmentScope
    HolidayModel providesHolidayModel(int monthId, HolidayRequest holidayRequest) {
        return new HolidayModel(monthId, holidayRequest);
    }

    @HolidayFragmentScope
    HolidaysAdapter providesHolidaysAdapter (HolidaysFragment callback, ImageLoader imageLoader) {
        return new HolidaysAdapter(callback, imageLoader);
    }
}
