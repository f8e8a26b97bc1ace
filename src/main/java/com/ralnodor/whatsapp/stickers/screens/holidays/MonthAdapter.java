/*
 * Shows a row of month titles in a RecyclerView, with one entry highlighted by a round background
 * and white text and the rest shown black on a tag background. setMonthList replaces the entries
 * and puts a whole-year entry with id 0 at the front. A tap moves the highlight to the tapped
 * position and redraws every row. It passes the entry's id to MonthCallback.goToMonth only when
 * that id differs from the last one passed.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.LinkItem;

public class MonthAdapter extends RecyclerView.Adapter<MonthViewHolder> {

    private List<LinkItem> monthList;
    private final MonthCallback monthCallback;
    private Context mContext;
    /**
     * Adapter position of the highlighted row, not an item id; the year entry counts as position
     * 0.
     */
    private int highlightedElement = 0;
    /**
     * Last id handed to goToMonth; it starts at 0, so tapping the year entry first sends no
     * callback.
     */
    private int monthIdToSelect = 0;
    private int highlightedElementId = 0;

    public MonthAdapter(ArrayList<LinkItem> monthList, MonthCallback monthCallback, Context context) {
        this.monthList = monthList;
        this.monthCallback = monthCallback;
        this.mContext = context;
    }

    private List<LinkItem> getMonthList() {
        return monthList;
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(monthList).size();
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, final int position) {
        // Every bind sets both the background and the text color, since recycled views keep
        // whatever the last bind applied.
        if (position == highlightedElement) {
            holder.calendarTitle.setBackground(ContextCompat.getDrawable(mContext,R.drawable.round_button_shape));
            holder.calendarTitle.setTextColor(holder.calendarTitle.getContext().getResources().getColor(R.color.colorWhite));
        } else {
            holder.calendarTitle.setBackground(ContextCompat.getDrawable(mContext,R.drawable.month_tag_background));
            holder.calendarTitle.setTextColor(holder.calendarTitle.getContext().getResources().getColor(R.color.colorBlack));
        }
        int paddingStyle = holder.getItemView().getContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        holder.calendarTitle.setPadding(paddingStyle, 0, paddingStyle, 0);
        holder.calendarTitle.setText(getMonthList().get(holder.getBindingAdapterPosition()).getItemTitle());
        holder.calendarTitle.setText(getMonthList().get(holder.getBindingAdapterPosition()).getItemTitle());

        holder.calendarTitle.setOnClickListener(view -> {
            highlightedElement = holder.getBindingAdapterPosition();
            // The holder can lose its position while an update is pending; in that case the tap is
            // ignored.
            if (highlightedElement == RecyclerView.NO_POSITION) {
                return;
            }
            highlightedElementId = monthList.get(highlightedElement).getItemId();
            // Rebinds all rows so the old highlight is cleared and the new one is drawn.
            notifyDataSetChanged();
            if (highlightedElementId == monthIdToSelect) return;
            monthIdToSelect = highlightedElementId;
            monthCallback.goToMonth(highlightedElementId);
        });
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holiday_month_item, parent, false);
        return new MonthViewHolder(v);
    }

    void setMonthList(List<LinkItem> monthList, int positionToSelect) {
        // Position counts after the year entry is prepended: with positionToSelect 3, rows are 0
        // year, 1 first month, 2 second, so the third month lights up.
        highlightedElement = positionToSelect;
        // The list given to the constructor is edited in place here, so it must be mutable.
        this.monthList.clear();
        this.monthList.addAll(monthList);
        // The first entry (id 0) stands for the whole year.
        this.monthList.add(0, new LinkItem(0,TranslatesUtil.translate("all_year",mContext)));
        notifyDataSetChanged();
    }

}
