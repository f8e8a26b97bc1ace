/*
 * Feeds the holidays list. The item's type selects a header or item view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder binds it with the shared image loader. Item
 * rows also get a click listener that passes a Category built from the item's id and title to the
 * callback. The whole list is replaced at once and the view is redrawn.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.animations.CategoryCallback;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;
import app.model.HolidayItem;

public class HolidaysAdapter extends RecyclerView.Adapter<BaseHolidayViewHolder> {

    private static final int HEADER_VIEW_TYPE = 0;
    /**
     * View-type ints returned by getItemViewType and checked in onCreateViewHolder; any type other
     * than HEADER, including ITEM or null, maps to the item type.
     */
    private static final int ITEM_VIEW_TYPE = HEADER_VIEW_TYPE + 1;

    private final CategoryCallback categoryCallback;

    private List<HolidayItem> holidayItemList = new ArrayList<>();

    private ImageLoader imageLoader;

    ActivityLogService logService;

    public HolidaysAdapter(CategoryCallback categoryCallback, ImageLoader imageLoader) {
        super();
        this.categoryCallback = categoryCallback;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        return HolidayItemType.HEADER.equals(getItem(position).getType())
                ? HEADER_VIEW_TYPE
                : ITEM_VIEW_TYPE;
    }

    private HolidayItem getItem(int position) {
        return ListUtil.safe(holidayItemList).get(position);
    }

    @Override
    public BaseHolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return viewType == HEADER_VIEW_TYPE
                ? new HolidayHeaderVH(LayoutInflater.from(context).inflate(R.layout.holiday_header_item, parent, false))
                : new HolidayItemVH(LayoutInflater.from(context).inflate(R.layout.holiday_item, parent, false), context);
    }

    @Override
    public void onBindViewHolder(BaseHolidayViewHolder holder, int position) {
        final HolidayItem holiday = getItem(position);
        // Only ITEM rows are clickable; header holders are a separate view type, so they never
        // carry a listener left over from an item row.
        if (HolidayItemType.ITEM.equals(holiday.getType())) {
            // The Category is built on every bind from the current item, so the listener holds
            // this row's data and not that of the row the holder showed before.
            final Category category = new Category(holiday.getId(), holiday.getTitle());
            holder.itemView.setOnClickListener(view -> categoryCallback.goToCategory(category));
        }
        holder.bind(holiday, imageLoader);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(holidayItemList).size();
    }

    void setHolidayItemList(List<HolidayItem> holidays) {
        // The list reference is stored as given, and notifyDataSetChanged redraws every row
        // because no diff is computed.
        this.holidayItemList = holidays;
        this.notifyDataSetChanged();
    }
}
