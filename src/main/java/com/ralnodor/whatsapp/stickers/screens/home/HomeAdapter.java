/*
 * Home screen feed adapter: a list of ViewItems whose view type ordinal picks a header holder with
 * the category slider, a postcard holder or a native ad holder. Slider data is kept so that each
 * first-page load rebuilds the list with the header at position 0. Later pages add postcards and
 * native ads through NativeAdUtil and notify only the inserted range. Pages 1 and 2 both count as
 * first pages.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import app.model.Category;
import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.screens.home.items.HeaderItem;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Backing list for all positions; clearData empties it without notifying the view.
     */
    private List<ViewItem> items = new ArrayList<>();
    private DetailCallback detailCallback;
    private ImageLoader imageLoader;
    private int columnNumber;
    private int itemDecorationSpace;
    private HeaderCallback headerCallback;
    private HomeCategoriesAdapter adapter;
    /**
     * Kept between loads so first-page reloads can re-add the header.
     */
    private List<Category> sliderData;
    private Context context;
    private FragmentActivity activity;
    private AdService adService;
    private ActivityLogService logService;
    private final RemoteConfigService frcService;

    public HomeAdapter(DetailCallback detailCallback, ImageLoader imageLoader, int columnNumber,
                       int itemDecorationSpace, HeaderCallback headerCallback, HomeCategoriesAdapter adapter,
                       Context context, FragmentActivity activity, AdService adService, ActivityLogService logService, RemoteConfigService frcService) {
        this.detailCallback = detailCallback;
        this.imageLoader = imageLoader;
        this.columnNumber = columnNumber;
        this.itemDecorationSpace = itemDecorationSpace;
        this.headerCallback = headerCallback;
        this.adapter = adapter;
        this.context = context;
        this.activity = activity;
        this.adService = adService;
        this.logService = logService;
        this.frcService = frcService;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types compare by ViewType ordinal, matching getItemViewType; any type other than HEADER
        // or CONTENT gets the native ad layout.
        if (ViewType.HEADER.ordinal() == viewType) {
            View v = inflater.inflate(R.layout.home_header_item, parent, false);
            viewHolder = new HeaderViewHolder(v, headerCallback, adapter, imageLoader, activity, adService, frcService);
        } else if (ViewType.CONTENT.ordinal() == viewType) {
            View v = inflater.inflate(R.layout.postcard_item, parent, false);
            // Content and ad cells get their height from the parent and columnNumber.
            SizingUtility.setHeightPostcard(parent, v, columnNumber);
            viewHolder = new PostcardViewHolder(v, detailCallback, headerCallback, imageLoader, false, logService);
        } else {
            View v = inflater.inflate(R.layout.postcard_native_ads, parent, false);
            SizingUtility.setHeightPostcard(parent, v, columnNumber);
            viewHolder = new PostcardNativeAdsViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType().ordinal();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    private ViewItem getItem(int position) {
        return (ViewItem) ListUtil.safe(items).get(position);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(items).size();
    }

    /**
     * Stores the slider and, acting as page 1, clears items and adds the header, then redraws
     * everything; postcards loaded before are dropped until they are loaded again.
     */
    public void setHomeSliderData(List<Category> slider_data) {
        sliderData = slider_data;
        int page = 1;
        addSlider(page);
        notifyDataSetChanged();
    }

    public void setHomePostcardsData(List<Postcard> postcards, int firstNativeAdToShow, int nativeAdFrequency, int page) {
        // On a first page this clears the list and re-adds the header before postcards are merged.
        addSlider(page);
        int oldSize = items.size();
        // managePostcardsAds is given items to add to, so the size difference afterwards is the
        // count added.
        NativeAdUtil.managePostcardsAds(postcards, items, firstNativeAdToShow, nativeAdFrequency, page,
                NativeAdUtil.showHomeNativeAds(), "home");
        // Example: page 3 with 20 items before and 30 after notifies an insert of 10 starting at
        // position 20.
        notifyDataChanged(page, items.size() - oldSize);
    }

    private void addSlider(int page) {
        if (isFirstPage(page)) {
            items.clear();
            if (sliderData != null) {
                // Without slider data the list starts with no header.
                items.add(0, new HeaderItem(sliderData));
            }
        }
    }

    private void notifyDataChanged(int page, int data_size) {
        if (isFirstPage(page)) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(items.size() - data_size, data_size);
        }
    }

    public void clearData() {
        items.clear();
    }

    private boolean isFirstPage(int page) {
        // Pages 1 and 2 both reset the list, so page 2 replaces page 1 rather than adding to it.
        return page <= 2;
    }
}
