/*
 * Holds the sticker image view of one cell in the share sheet's grid, looked up once when the
 * holder is created.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

public final class ShareStickerSheetVH extends RecyclerView.ViewHolder {
    public ImageView imgSticker;

    ShareStickerSheetVH(@NonNull View itemView) {
        super(itemView);
        imgSticker = itemView.findViewById(R.id.sticker_imageview);
    }
}
