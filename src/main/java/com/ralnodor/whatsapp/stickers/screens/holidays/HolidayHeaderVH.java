/*
 * Row holder for section headers in the holidays list: it finds the title view once when created
 * and, on bind, shows the item's id there, ignoring the image loader.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.view.View;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import app.model.HolidayItem;

public class HolidayHeaderVH extends BaseHolidayViewHolder {

    TextView holidayTitle;

    HolidayHeaderVH(View itemView) {
        super(itemView);
        holidayTitle = itemView.findViewById(R.id.holiday_data_title);
    }

    @Override
    public void bind(HolidayItem holidayHeader, ImageLoader imageLoader) {
        holidayTitle.setText(holidayHeader.getId());
    }
}
