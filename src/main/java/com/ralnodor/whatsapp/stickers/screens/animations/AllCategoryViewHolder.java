/*
 * Holds one row view for a RecyclerView list and looks up its allCategoryTitle text view once,
 * when the holder is built.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

class AllCategoryViewHolder extends RecyclerView.ViewHolder {
    TextView allCategoryTitle;

    AllCategoryViewHolder(View itemView) {
        super(itemView);
        allCategoryTitle = itemView.findViewById(R.id.allCategoryTitle);
    }
}
