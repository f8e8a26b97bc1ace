/*
 * Holds the icon and title views of one home-slider category, which adapters fill in directly.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;

/**
 * One category of the home slider: its icon and title.
 */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.category_image)
    public ImageView categoryImage;
    @BindView(R.id.category_title)
    public TextView categoryTitle;

    public CategoryViewHolder(View v) {
        super(v);
        // ButterKnife fills the two @BindView fields from this item view. They are public so the
        // adapter can set their content without getters.
        ButterKnife.bind(this, v);
    }
}
