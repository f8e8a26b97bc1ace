/*
 * Holds the single image view of a sticker row. The constructor binds it through ButterKnife, and
 * StickersDetailAdapter writes images into the public imgSticker field.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;

public class StickersDetailVH extends RecyclerView.ViewHolder {

    @BindView(R.id.img_sticker)
    public ImageView imgSticker;


    StickersDetailVH(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
