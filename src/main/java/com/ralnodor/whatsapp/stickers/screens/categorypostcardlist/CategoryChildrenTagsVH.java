/*
 * Holds one child-category chip as a single TextView and ties it to the adapter's click listener.
 * bind fills the text and sets the click handler each time the holder is reused.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;

import app.model.CategorySummary;

public class CategoryChildrenTagsVH extends RecyclerView.ViewHolder {
    private final CategoryChildTagAdapter.OnItemClick listener;
    TextView textView;

    CategoryChildrenTagsVH(View itemView, CategoryChildTagAdapter.OnItemClick listener) {
        super(itemView);
        this.listener = listener;
        textView = itemView.findViewById(R.id.textView);
    }

    /**
     * The short title is shown, while the full title becomes the content description for screen
     * readers. The click handler is set again on every bind, so a recycled chip reports the
     * summary it now shows rather than an earlier one.
     */
    public void bind(CategorySummary categorySummary) {
        textView.setText(categorySummary.getShortTitle());
        textView.setOnClickListener(__ -> listener.onCategoryChildTagClick(categorySummary));
        textView.setContentDescription(categorySummary.getTitle());
    }
}
