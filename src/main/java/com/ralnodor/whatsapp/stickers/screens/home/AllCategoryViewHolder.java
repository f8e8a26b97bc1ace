/*
 * Holds the title TextView for an all-categories row, bound by ButterKnife from the row view
 * passed in.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;

class AllCategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.allCategoryTitle)
    TextView allCategoryTitle;

    AllCategoryViewHolder(View v) {
        super(v);
        // Fills allCategoryTitle at construction, failing if the row lacks that view.
        ButterKnife.bind(this, v);
    }
}
