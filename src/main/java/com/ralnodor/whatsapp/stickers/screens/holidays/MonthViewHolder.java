/*
 * Holds one month row's view and its title TextView, looked up once at creation so binds skip
 * findViewById; getItemView exposes the row view for reading resources.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

class MonthViewHolder extends RecyclerView.ViewHolder {
    TextView calendarTitle;

    MonthViewHolder(View itemView) {
        super(itemView);
        calendarTitle = itemView.findViewById(R.id.month_title);
    }

    View getItemView() {
        return itemView;
    }
}
