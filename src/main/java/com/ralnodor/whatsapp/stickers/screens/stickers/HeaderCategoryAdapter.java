/*
 * Builds the item list for the header slider strip from Postcards. setData rebuilds data through
 * manageCategoriesData and refreshes every row. Each item's ViewType ordinal then decides in
 * onCreateViewHolder whether a thumbnail CategoryItemVH or the trailing AllCategoryItemVH is made.
 * Both holders get the same HeaderCategoryCallback.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.screens.animations.items.ContentItem;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.BannerAdItem;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Postcard;

public class HeaderCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    private static final int TYPE_ITEM = 0;
    /**
     * Starts empty, so getItemCount is 0 until the first setData.
     */
    private List<ViewItem> data = new ArrayList<>();

    private final HeaderCategoryCallback callback;
    private final Context context;
    private final ImageLoader imageLoader;
    public HeaderCategoryAdapter(HeaderCategoryCallback callback,
                                 Context context,
                                 ImageLoader imageLoader){
        this.callback = callback;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /**
     * list must not be null, since isEmpty is called on it. A non-empty list gives one ContentItem
     * per Postcard plus a TRUE tile, so 5 postcards make 6 items. An empty list gives minimalData
     * null placeholders plus a FALSE tile.
     */
    private List<ViewItem> manageCategoriesData(List<Postcard> list) {
        List<ViewItem> res = new ArrayList<>();
        int tabletColumn = 9;
        int mobileColumn = 7;
        int minimalData = ConfigUtil.isTablet() ? tabletColumn : mobileColumn;

        // With the two-row flag off, a phone shows 3 placeholders and a tablet 4. minimalData must
        // be worked out again because it was taken from the earlier counts; with the flag on, an
        // empty list on a tablet yields 9 + 1 = 10 items.
        if (!RC.allowAction("enable_animations_banner_in_two_rows")) {
            tabletColumn = 4;
            mobileColumn = 3;
            minimalData = ConfigUtil.isTablet() ? tabletColumn : mobileColumn;
        }

        if (!list.isEmpty()) {
            for (Postcard item : list) {
                res.add(new ContentItem(item));
            }
            res.add(new BannerAdItem(Boolean.TRUE));
        } else {
            for (int i = 0; i < minimalData; i++) {
                res.add(new ContentItem(null));
            }
            res.add(new BannerAdItem(Boolean.FALSE));
        }

        return res;
    }

    protected ViewItem getItem(int pos) {
        // pos must lie in 0 to getItemCount() - 1.
        return ListUtil.safe(data).get(pos);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(data).size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType().ordinal();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder viewHolder;
        // Only the CONTENT ordinal gets a thumbnail holder; any other view type gets the trailing
        // tile layout.
        if (viewType == ViewType.CONTENT.ordinal()) {
           View view =  inflater.inflate(R.layout.category_item, parent, false);
           viewHolder = new CategoryItemVH(view, imageLoader, callback);
        } else {

            View view =  inflater.inflate(R.layout.stickers_all_category_item, parent, false);
            // Gets the constructor's Context rather than the parent's, for colours and
            // translation.
            viewHolder =  new AllCategoryItemVH(view, callback, context);
        }
        return viewHolder;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Postcard> list){
        data = manageCategoriesData(list);
        notifyDataSetChanged();
    }
}
