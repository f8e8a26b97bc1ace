/*
 * Feeds the main sticker list, a flat list of ViewItem rows that may start with a postcard header,
 * followed by pack rows and any ad rows added page by page. Callers push each page through setData
 * and the header postcards through setHeaderData. Both go through addSlider, which keeps at most
 * one header at index 0 when the remote flag allows it. getItemViewType maps each row to a
 * ViewType ordinal, and onCreateViewHolder matches that ordinal back to a holder built from the
 * injected dependencies.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.PackItem;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.StickersHeaderItem;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.NativeAdsGenerateUtils;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Postcard;

import app.sticker.model.StickerPack2;

public class StickersPackAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final ImageLoader imageLoader;
    private final StickersCallback stickersCallback;
    private final Context context;
    private final StickersService stickersService;
    /**
     * Backing rows in display order; index 0 holds the header while the banner flag is on.
     */
    private final List<ViewItem> data = new ArrayList<>();
    private final FragmentActivity activity;
    private final HeaderCategoryAdapter adapter;
    /**
     * Last postcards given to setHeaderData, kept so that a header rebuilt by a later page still
     * shows them; null until then.
     */
    private List<Postcard> sliderData;


    public StickersPackAdapter(Context context, ImageLoader imageLoader, StickersCallback stickersCallback, StickersService stickersService, FragmentActivity activity, HeaderCategoryAdapter adapter) {
        this.imageLoader = imageLoader;
        this.stickersCallback = stickersCallback;
        this.context = context;
        this.stickersService = stickersService;
        this.activity = activity;
        this.adapter = adapter;


    }

    // Keeps a single header item at the top of the list when the banner is enabled
    private void addSlider() {
        if (RC.allowAction("show_animations_banner")) {


            if (!(data.isEmpty()) && data.get(0).getViewType().equals(ViewType.HEADER)) {
                data.remove(0);
            }
            // A null sliderData, which is the case before any postcards arrive, yields a header
            // with an empty list.
            data.add(0, new StickersHeaderItem(sliderData != null ? sliderData : new ArrayList<>()));
        }
    }


    /**
     * Any page number of 2 or less counts as a first page, so both page 1 and page 2 replace the
     * list instead of appending to it.
     */
    private boolean isFirstPage(final int page) {
        return page <= 2;
    }


    private void notifyDataChanged(final int page, final int dataSize) {
        if (isFirstPage(page)) {
            notifyDataSetChanged();
        } else {
            // Appended rows sit at the end, so with 25 rows after adding a 6-row batch this
            // announces positions 19 to 24.
            notifyItemRangeInserted(data.size() - dataSize, dataSize);
        }
    }


    public void clearData() {
        // Empties the rows without notifying; setData relies on the full refresh that follows a
        // first page.
        data.clear();
    }


    protected ViewItem getItem(final int position) {
        return ListUtil.safe(data).get(position);
    }


    @Override
    public int getItemCount() {
        return ListUtil.safe(data).size();
    }


    @Override
    public int getItemViewType(final int position) {
        // The returned ordinal is what onCreateViewHolder receives as viewType and compares
        // against.
        return getItem(position).getViewType().ordinal();
    }


    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder viewHolder,
                                 final int position) {
        viewHolder.bind(getItem(position));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                             final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only STICKERS, HEADER and BANNER_AD view types get a holder.
        BaseViewHolder holder = null;

        if (viewType == ViewType.STICKERS.ordinal()) {
            View view = inflater.inflate(R.layout.stickers_pack_item, parent, false);
            holder = new StickersPacksVH(view, context, imageLoader, stickersService, stickersCallback);
        } else if (ViewType.HEADER.ordinal() == viewType) {
            View view = inflater.inflate(R.layout.stickers_header_item, parent, false);
            holder = new StickersHeaderVH(view, adapter, context);

        } else if (ViewType.BANNER_AD.ordinal() == viewType) {
            View view = inflater.inflate(R.layout.stickers_banner_ad_item, parent, false);
            holder = new StickersPacksBannerAdVH(view, activity.getSupportFragmentManager());
        }


        return holder;
    }


    public void setData(final List<StickerPack2> rawData, final int page, final int dataSize) {
        // On a first page the old rows are removed before the header is rebuilt; on later pages
        // the header is swapped in place at index 0, so the row count grows only by the new batch.
        if (isFirstPage(page)) {
            clearData();
        }
        addSlider();


        // Pack rows, with a native ad row before packs 0, 5, 10... when ads are loaded and no purchase is active.
        final List<ViewItem> items = NativeAdsGenerateUtils.manageStickerPackAds(rawData, page, dataSize);
        data.addAll(items);
        // The count passed on is the number of rows in this batch, not the third parameter.
        notifyDataChanged(page, items.size());
    }


    public void setHeaderData(List<Postcard> list) {
        // If the banner flag is off, the list is only stored and no header appears, yet the full
        // refresh still runs.
        sliderData = list;
        addSlider();

        notifyDataSetChanged();
    }

}
