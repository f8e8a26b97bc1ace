/*
 * Backs a RecyclerView list of postcards mixed with native ad cells and a header row. setPostcards
 * and addPostCards hand the postcards to NativeAdUtil, which fills the shared items list, and then
 * notify the view. getItemViewType reports each item's ViewType ordinal, which onCreateViewHolder
 * turns back into a PostcardViewHolder, OtherHeaderVH or PostcardNativeAdsViewHolder, whose bind
 * then receives the item.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.OtherHeaderVH;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeAdUtil;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;

import java.util.ArrayList;
import java.util.List;

public class PostcardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private DetailCallback detailCallback;
    /**
     * Passed to every PostcardViewHolder, where it picks the page name used when a postcard is
     * opened and turns on the remote log for similar postcards.
     */
    private boolean related;
    private ImageLoader imageLoader;
    /**
     * Divisor handed to SizingUtility so postcard cells and ad cells are sized by the same call
     * from the parent's size.
     */
    private int widthDivider;
    private Context context;
    private ActivityLogService logService;

    /**
     * The only source for position, count and view type; setPostcards replaces its contents and
     * addPostCards grows it.
     */
    private List<ViewItem> items = new ArrayList<>();

    public PostcardAdapter(DetailCallback detailCallback, boolean related, ImageLoader imageLoader, int widthDivider, Context context, ActivityLogService logService) {
        this.detailCallback = detailCallback;
        this.related = related;
        this.imageLoader = imageLoader;
        this.widthDivider = widthDivider;
        this.context = context;
        this.logService = logService;
    }

    private ViewItem getItem(int position) {
        return ListUtil.safe(items).get(position);
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        BaseViewHolder baseViewHolder;

        // The type here is the ordinal returned by getItemViewType; CONTENT and OTHER get their
        // own layouts, and any other ordinal falls through to the ad cell.
        if (ViewType.CONTENT.ordinal() == type) {
            View view = layoutInflater.inflate(R.layout.postcard_item, parent, false);
            SizingUtility.setHeightPostcard(parent, view, widthDivider);
            // No HeaderCallback is passed, so postcard cells built here report clicks only through
            // detailCallback.
            baseViewHolder = new PostcardViewHolder(view, detailCallback, null, imageLoader, related, logService);
        } else if (ViewType.OTHER.ordinal() == type) {
            View view = layoutInflater.inflate(R.layout.other_postcards_header, parent, false);
            baseViewHolder = new OtherHeaderVH(view, context);
        } else {
            View view;
            view = layoutInflater.inflate(R.layout.postcard_native_ads, parent, false);
            SizingUtility.setHeightPostcard(parent, view, widthDivider);
            baseViewHolder = new PostcardNativeAdsViewHolder(view);
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        baseViewHolder.bind(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType().ordinal();
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(items).size();
    }

    /**
     * Rebuilds the list: old items are dropped before NativeAdUtil fills items again, and a full
     * refresh is signalled because any position may have changed.
     */
    public void setPostcards(List<Postcard> postcards, int adsFirstIndex, int adsPeriod, int quantity, boolean aBoolean, String position) {
        clearData();
        NativeAdUtil.managePostcardsAds(postcards, items, adsFirstIndex, adsPeriod, quantity, aBoolean, position);
        notifyDataSetChanged();
    }

    public void addPostCards(List<Postcard> postcards, int adsFirstIndex, int adsPeriod, int quantity, boolean aBoolean, String position) {
        int oldSize = items.size();
        NativeAdUtil.managePostcardsAds(postcards, items, adsFirstIndex, adsPeriod, quantity, aBoolean, position);
        // Reports only what this call added, e.g. 20 items before and 27 after gives 7 inserted
        // from position 20; oldSize must be read before the call.
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    /**
     * Empties items without notifying the view, so any caller other than setPostcards has to
     * notify the adapter itself.
     */
    public void clearData() {
        items.clear();
    }
}
