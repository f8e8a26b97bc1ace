/*
 * Shows categories in a RecyclerView with an optional banner ad row. setData wraps each Category
 * as a CategoryItem, inserts the ad at a requested index and triggers a full rebind. Each row's
 * ViewType ordinal serves as the RecyclerView view type, and onCreateViewHolder inflates either
 * the banner layout or the category layout to match.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.screens.categories.items.CategoryItem;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.BannerAdItem;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;

public class CategoriesAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    protected final CategoryMenuCallback categoryMenuCallback;
    private final FragmentActivity activity;
    private List<ViewItem> data = new ArrayList<>();

    public CategoriesAdapter(CategoryMenuCallback categoryMenuCallback) {
        this.categoryMenuCallback = categoryMenuCallback;
        // The activity is captured once at construction, so the callback must already be attached
        // to an activity here.
        activity = this.categoryMenuCallback.getActivity();
    }

    /**
     * A null position means no ad. Any index outside 0 to size-1 appends at the end: with 3
     * categories, position 5 or -1 inserts at index 3, while position 1 makes the ad the second
     * row. Each call inserts another ad.
     */
    public void configureAdInList(Integer position) {
        if (position != null) {
            if (position < 0 || position >= data.size())
                position = data.size();

            data.add(position, new BannerAdItem(true));
        }
    }

    protected ViewItem getItem(int i) {
        return ListUtil.safe(data).get(i);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(data).size();
    }

    @Override
    public int getItemViewType(int i) {
        // The enum ordinal serves as the view type, so onCreateViewHolder must compare against the
        // same ordinals.
        return getItem(i).getViewType().ordinal();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        baseViewHolder.bind(getItem(i));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate;
        BaseViewHolder viewHolder;
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Only BANNER_AD gets the ad layout; every other view type falls through to a category
        // row.
        if (viewType == ViewType.BANNER_AD.ordinal()) {
            inflate = from.inflate(R.layout.categories_banner_ad, viewGroup, false);
            viewHolder = new CategoryBannerAdVH(inflate, activity);
        } else {
            inflate = from.inflate(R.layout.categories_item, viewGroup, false);
            viewHolder = new CategoriesViewHolder(inflate, activity, categoryMenuCallback);
        }
        return viewHolder;
    }

    public void setData(List<Category> data, Integer bannerAdPosition) {
        // Replaces the list rather than clearing it. The categories are wrapped first and the ad
        // inserted afterwards, so the ad position counts only category rows.
        this.data = new ArrayList<>();
        for (int index = 0; index < data.size(); index++) {
            this.data.add(new CategoryItem(data.get(index)));
        }

        configureAdInList(bannerAdPosition);

        // A full refresh; there is no item-level diff, so every row is rebound.
        notifyDataSetChanged();
    }
}
