/*
 * Common base for the holiday list's row holders; the adapter calls bind with the item and the
 * shared image loader, whatever the row kind.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import app.model.HolidayItem;

abstract class BaseHolidayViewHolder extends RecyclerView.ViewHolder {

    BaseHolidayViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(HolidayItem item, ImageLoader imageLoader);

}
