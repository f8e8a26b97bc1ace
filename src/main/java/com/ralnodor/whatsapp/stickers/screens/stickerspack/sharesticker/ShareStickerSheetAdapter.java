/*
 * Fills a RecyclerView with one image tile per sticker of a single pack and reports taps by
 * position. The pack is held weakly, so the item count and each bind re-read its sticker list
 * through ListUtil.safe. The ImageLoader draws each sticker's webp URI with a placeholder color
 * while loading.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.model.Sticker2;
import app.sticker.model.StickerPack2;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.lang.ref.WeakReference;

public final class ShareStickerSheetAdapter extends RecyclerView.Adapter<ShareStickerSheetVH> {

    /**
     * Held weakly so the adapter does not keep the pack alive; every read goes through get().
     */
    private final WeakReference<StickerPack2> stickersPack;
    private final ShareStickerAdapterCallback callback;
    private final ImageLoader imageLoader;

    public ShareStickerSheetAdapter(StickerPack2 stickerPack,
                                    ImageLoader imageLoader,
                                    ShareStickerAdapterCallback callback) {
        this.stickersPack = new WeakReference<>(stickerPack);
        this.imageLoader = imageLoader;
        this.callback = callback;

    }

    @Override
    public int getItemCount() {
        // The count is the size of the list that ListUtil.safe returns for the pack's stickers, so
        // binding uses the same source.
        return ListUtil.safe(stickersPack.get().getStickers()).size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShareStickerSheetVH holder,
                                 int position) {
        Sticker2 sticker = getStickerByIndex(position);
        imageLoader.loadImage(
                holder.imgSticker,
                sticker.getWebpUri(),
                null,
                R.color.placeholder_color
        );

        // The listener captures the position at bind time and is replaced on each rebind. When no
        // callback is set, taps are ignored.
        holder.imgSticker.setOnClickListener(view -> {
            if (callback != null) {
                callback.onTapStickerWithIndex(position);
            }
        });
    }

    @NonNull
    @Override
    public ShareStickerSheetVH onCreateViewHolder(@NonNull ViewGroup parent,
                                                  int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_share_sheet_item, parent, false);
        return new ShareStickerSheetVH(view);
    }

    private Sticker2 getStickerByIndex(int index) {
        // The index is an adapter position and must lie between zero and getItemCount() minus one.
        return ListUtil.safe(stickersPack.get().getStickers()).get(index);
    }
}
