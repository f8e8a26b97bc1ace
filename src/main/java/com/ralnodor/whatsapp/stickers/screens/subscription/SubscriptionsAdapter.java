/*
 * Shows subscription offers as RecyclerView rows and highlights one of them. setData replaces the
 * list and redraws every row. onBindViewHolder fills each row's texts and prices from
 * SubscriptionService, then styles the row as selected or unselected by comparing its position
 * with the static subsPosition. The selected row shows topView, logs an event and reports its pack
 * through SubscriptionCallback.onDescriptionChanged, and taps on any row go to onItemClicked.
 * subsPosition is static, so every adapter instance shares it, and changing it moves the highlight
 * only after the rows are rebound.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.Subscription;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Defaults to 1, the second row. A value outside 0..getItemCount()-1 leaves no row
     * highlighted.
     */
    private static int subsPosition = 1;

    public static int getSubsPosition() {
        return subsPosition;
    }

    /**
     * Only stores the value and triggers no rebind.
     */
    public static void setSubsPosition(int subsPosition) {
        SubscriptionsAdapter.subsPosition = subsPosition;
    }

    protected ActivityLogService logService;

    /**
     * Starts empty, so getItemCount returns 0 before setData is called. setData must not get null,
     * because getItemCount calls size on the list directly.
     */
    private List<Subscription> data = new ArrayList<>();
    private final SubscriptionCallback paymentCallback;
    private final Context context;
    private final SubscriptionService subsService;

    public SubscriptionsAdapter(Context context,
                                SubscriptionCallback paymentCallback,
                                SubscriptionService subsService,
                                ActivityLogService logService) {
        this.context = context;
        this.paymentCallback = paymentCallback;
        this.subsService = subsService;
        this.logService = logService;
    }

    protected Subscription getItem(int position) {
        return ListUtil.safe(data).get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void initData(SubscriptionsVH holder, Subscription item) {
        // The pack's price text is shown unchanged in txtPrice, and it is also passed with the
        // item to getPricePerMonth to make txtPriceMonth.
        String priceMonth = subsService.getPrice(item.getPackId());
        // The position is read at click time, not at bind time, so it follows later moves. It can
        // be RecyclerView.NO_POSITION (-1) if the row has been removed.
        holder.itemView.setOnClickListener(v -> paymentCallback.onItemClicked(holder.getBindingAdapterPosition()));
        // Concatenating with an empty string hands setText text rather than a number.
        holder.txtMonths.setText("" + item.getMonthNr());
        holder.txtPeriod.setText(item.getMonthTxt());
        holder.txtPriceMonth.setText(subsService.getPricePerMonth(priceMonth, item));
        holder.txtPrice.setText(priceMonth);

        // Clearing the title matters because rows are recycled, and a reused view would otherwise
        // keep the previous offer's title.
        if (StringUtil.isNotNullOrEmpty(item.getHeaderTitle())) {
            holder.headerTitle.setText(item.getHeaderTitle());
        } else {
            holder.headerTitle.setText("");
        }

        // With a parent pack, the parent's price shows struck through as the old price. OR-ing the
        // flag keeps the paint flags already set.
        if (StringUtil.isNotNullOrEmpty(item.getParentPackId())) {
            holder.oldPrice.setVisibility(View.VISIBLE);
            holder.oldPrice.setText(subsService.getPrice(item.getParentPackId()));
            holder.oldPrice.setPaintFlags(holder.oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.oldPrice.setVisibility(View.GONE);
            holder.oldPrice.setText("");
        }
    }

    /**
     * Differs from the unselected style only in the parent background, the line colour, the month
     * circle and the header-title drawable. The text colours are the same in both.
     */
    private void setSelectedElement(SubscriptionsVH holder, Subscription item) {
        Resources resources = context.getResources();

        holder.parent.setBackground(resources.getDrawable(R.drawable.subs_selected));

        holder.txtMonths.setTextColor(resources.getColor(R.color.colorSecond));

        holder.txtPeriod.setTextColor(resources.getColor(R.color.colorSecond));

        holder.txtPrice.setTextColor(resources.getColor(R.color.colorSecond));

        holder.txtPriceMonth.setTextColor(resources.getColor(R.color.colorGreyPeriod));

        holder.oldPrice.setTextColor(Color.WHITE);

        holder.headerTitle.setTextColor(Color.WHITE);

        holder.line.setBackgroundColor(resources.getColor(R.color.colorWhite));

        holder.header.setBackgroundColor(Color.TRANSPARENT);

        holder.txtMonths.setBackground(resources.getDrawable(R.drawable.circle_background_white));

        if (StringUtil.isNotNullOrEmpty(item.getHeaderTitle())) {
            holder.headerTitle.setBackground(resources.getDrawable(R.drawable.button_rounded_corner_green));
        } else {
            holder.headerTitle.setBackground(null);
        }

        // For example, month number 6 logs "subs6MonthClick". This runs on every bind of the
        // selected row, not only on taps.
        logService.logToRemoteProviders(String.format("subs%sMonthClick", item.getMonthNr()));
    }

    /**
     * Resets every property that setSelectedElement changes, so a recycled view never keeps the
     * highlight.
     */
    private void setUnselectedElement(SubscriptionsVH holder, Subscription item) {
        Resources resources = context.getResources();

        holder.parent.setBackground(context.getResources().getDrawable(R.drawable.subs_unselected));

        holder.txtMonths.setTextColor(resources.getColor(R.color.colorSecond));

        holder.txtPeriod.setTextColor(resources.getColor(R.color.colorSecond));

        holder.txtPrice.setTextColor(resources.getColor(R.color.colorSecond));

        holder.txtPriceMonth.setTextColor(resources.getColor(R.color.colorGreyPeriod));

        holder.oldPrice.setTextColor(Color.WHITE);

        holder.headerTitle.setTextColor(Color.WHITE);

        holder.line.setBackgroundColor(resources.getColor(R.color.colorGreySeparator));

        holder.header.setBackgroundColor(Color.TRANSPARENT);

        holder.txtMonths.setBackground(resources.getDrawable(R.drawable.circle_background_grey));

        if (StringUtil.isNotNullOrEmpty(item.getHeaderTitle())) {
            holder.headerTitle.setBackground(resources.getDrawable(R.drawable.button_rounded_corners_grey));
        } else {
            holder.headerTitle.setBackground(null);
        }
    }

    private void setViewVisibiliy(SubscriptionsVH holder, int status) {
        holder.topView.setVisibility(status);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Subscription item = getItem(position);
        SubscriptionsVH holder = (SubscriptionsVH) viewHolder;

        initData(holder, item);
        // For example, with three offers and subsPosition 1, row 1 is highlighted and rows 0 and 2
        // are drawn unselected.
        if (position == getSubsPosition()) {
            setSelectedElement(holder, item);
            setViewVisibiliy(holder, View.VISIBLE);
            // This fires during binding, so it fires again whenever the selected row is rebound,
            // such as after scrolling back or after setData.
            paymentCallback.onDescriptionChanged(item.getPackId(), item);
        } else {
            setUnselectedElement(holder, item);
            setViewVisibiliy(holder, View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses one layout. attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new SubscriptionsVH(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_item, parent, false));
    }

    /**
     * Keeps the caller's list rather than a copy. Later changes to that list appear only after
     * another notify call.
     */
    public void setData(List<Subscription> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
