/*
 * Holds the three views of one sticker cell: the clickable container, the sticker image and the
 * share icon, each looked up once when the holder is created.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

public class StickersDetailVH extends RecyclerView.ViewHolder {
    public View contentLayout;
    public ImageView imgSticker;
    public ImageView imgShare;

    StickersDetailVH(View view) {
        super(view);
        contentLayout = view.findViewById(R.id.contentLayout);
        imgSticker = view.findViewById(R.id.img_sticker);
        imgShare = view.findViewById(R.id.img_forward);
    }
}
