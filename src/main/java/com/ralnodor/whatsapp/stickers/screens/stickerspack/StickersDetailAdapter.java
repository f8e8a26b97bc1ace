/*
 * Binds a list of Sticker2 items into a grid of cells, loading each sticker image and, when remote
 * flags allow, wiring taps to a callback for sharing. setData must run before any bind, because it
 * creates the bit set that image-load callbacks write into. Each bind loads the image, whose
 * success marks its position, then sets up the share feature, which may show a guide over the
 * first cell's share icon. onDestroyView dismisses that guide if it is still showing.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.model.Sticker2;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.ui.guide.GuideDismissType;
import com.ralnodor.whatsapp.stickers.util.ui.guide.GuideView;

import java.util.BitSet;
import java.util.List;

public class StickersDetailAdapter extends RecyclerView.Adapter<StickersDetailVH> {

    private final StickersPreferences stickersPreferences;

    private final ImageLoader imageLoader;
    private StickerVHCallback stickerVHCallback;
    private List<Sticker2> data;
    /**
     * One bit per position whose image has finished loading; created in setData.
     */
    private BitSet loadedImagesBitSet;
    /**
     * Kept so the guide is built at most once per adapter and can be dismissed in onDestroyView.
     */
    private GuideView guideView;

    public StickersDetailAdapter(ImageLoader imageLoader,
                                 StickerVHCallback stickerVHCallback,
                                 StickersPreferences stickersPreferences) {
        this.imageLoader = imageLoader;
        this.stickerVHCallback = stickerVHCallback;
        this.stickersPreferences = stickersPreferences;
    }

    /**
     * Marks the position as loaded and resets the set once every position is marked; with 3
     * stickers, loads of 0, 1 and 2 bring the cardinality to 3 and clear it, so later binds count
     * from zero again.
     */
    private void logStickersPackLoadedOnSuccess(int position) {
        loadedImagesBitSet.set(position);
        if (loadedImagesBitSet.cardinality() == data.size()) {
            loadedImagesBitSet.clear();
        }
    }

    private void setupShareStickerFromPackFeature(StickersDetailVH holder, int position) {
        // With sharing off, the callback is cleared and this cell gets no click listeners.
        if (!RC.allowAction("share_sticker_enabled")) {
            stickerVHCallback = null;
            return;
        }

        if (RC.allowAction("share_sticker_show_forward_icon")) {
            holder.imgShare.setVisibility(View.VISIBLE);
        } else {
            holder.imgShare.setVisibility(View.GONE);
        }

        // The cell and the share icon both report the same bound position to the callback.
        holder.contentLayout.setOnClickListener(v -> stickerVHCallback.onTapStickerItem(position));

        holder.imgShare.setOnClickListener(v -> stickerVHCallback.onTapStickerItem(position));

        // Only the first cell can host the guide, and only when the icon is shown, both guide
        // flags allow it and the stored preference asks for it.
        if (position == 0 && guideView == null
                && RC.allowAction("share_sticker_show_forward_icon")
                && RC.allowAction("share_sticker_show_guide")
                && stickersPreferences.getShowShareStickerGuide()) {

            String guideTitle = TranslatesUtil.translate("share_sticker_guide_title", holder.imgShare.getContext());

            guideView = new GuideView.Builder(holder.imgShare.getContext())
                    .setTitle(guideTitle)
                    .setDismissType(GuideDismissType.anywhere)
                    .setTargetView(holder.imgShare)
                    .build();

            guideView.show();

            stickersPreferences.setShowShareStickerGuide(true);
        }
    }

    @Override
    public StickersDetailVH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sticker_item, viewGroup, false);
        return new StickersDetailVH(root);
    }

    @Override
    public void onBindViewHolder(StickersDetailVH holder, int position) {
        Sticker2 stickerDetailItem = getItem(position);

        // The success callback captures this bind's position, so it marks the position the holder
        // was bound for when the load began.
        imageLoader.loadImage(
                holder.imgSticker,
                stickerDetailItem.getWebpUri(),
                null,
                R.drawable.ic_image_placeholder,
                () -> logStickersPackLoadedOnSuccess(position));

        setupShareStickerFromPackFeature(holder, position);
    }

    protected Sticker2 getItem(int position) {
        return ListUtil.safe(data).get(position);
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(data).size();
    }

    public void onDestroyView() {
        if (guideView != null && guideView.isShowing()) {
            guideView.dismiss();
        }
    }

    /**
     * Replaces the list and the load tracker and announces every item as inserted from 0; data
     * must not be null, since its size is read directly.
     */
    public void setData(List<Sticker2> data) {
        this.data = data;
        loadedImagesBitSet = new BitSet(data.size());
        notifyItemRangeInserted(0, getItemCount());
    }
}
