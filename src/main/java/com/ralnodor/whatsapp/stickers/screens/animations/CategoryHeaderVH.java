package com.ralnodor.whatsapp.stickers.screens.animations;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.home.items.CategoryHeaderItem;

import app.model.PostcardPage;

/**
 * Category header row. Whether the top title is shown is decided on the first bind of each
 * holder, and it is hidden on any bind of a favorite category.
 */
public class CategoryHeaderVH extends BaseViewHolder<CategoryHeaderItem> {

    private boolean created = false;

    FrameLayout topHeaderTitle;

    private boolean isFavorite;

    public CategoryHeaderVH(View itemView, FragmentActivity fragmentManager) {
        super(itemView);
        topHeaderTitle = itemView.findViewById(R.id.top_header_title);
    }

    /**
     * The created flag makes this run once per holder; bind hides the title for favorites.
     */
    private void setupOnCreated() {
        if (!created) {
            showTopHeaderTitle();
            created = !created;
        }
    }

    private void showTopHeaderTitle() {
        // Only ever makes the title visible and never hides it. A holder that has shown it keeps
        // it shown unless it is later bound to a favorite category.
        if (PostcardPage.getOtherCachedCount() == 0 && !isFavorite) {
            topHeaderTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(CategoryHeaderItem item) {
        isFavorite = item.getData().isFavorite();
        setupOnCreated();
        if (isFavorite) {
            topHeaderTitle.setVisibility(View.GONE);
        }
    }
}
