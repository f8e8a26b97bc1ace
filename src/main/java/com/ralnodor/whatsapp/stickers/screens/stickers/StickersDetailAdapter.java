/*
 * Feeds a RecyclerView with sticker images. Each row inflates R.layout.sticker_item into a
 * StickersDetailVH and loads the sticker's webp URI into its image view through the shared
 * ImageLoader. setData replaces the whole list and triggers a full refresh. Count and item reads
 * go through ListUtil.safe rather than the field directly.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.List;

import app.sticker.model.Sticker2;

public class StickersDetailAdapter extends RecyclerView.Adapter<StickersDetailVH> {


    private Context context;

    private List<Sticker2> data;

    private ImageLoader imageLoader;

    public StickersDetailAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @NonNull
    @Override
    public StickersDetailVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        return new StickersDetailVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickersDetailVH holder, int position) {
        Sticker2 sticker = getItem(position);
        // The image is the sticker's webp under the sticker image location.
        imageLoader.loadImage(
                holder.imgSticker,
                sticker.getWebpUri(),
                null,
                R.drawable.ic_image_placeholder);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(data).size();
    }

    /**
     * position is expected within getItemCount; no bounds check is made here.
     */
    protected Sticker2 getItem (int position) {
        return ListUtil.safe(data).get(position);
    }

    /**
     * The list is stored by reference, not copied, so the caller's later edits reach the view only
     * after another notify.
     */
    public void setData(List<Sticker2> data) {
        this.data = data;
        // Redraws every row; there is no item-level diffing.
        notifyDataSetChanged();
    }
}
