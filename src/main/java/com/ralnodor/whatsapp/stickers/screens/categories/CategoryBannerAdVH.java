/*
 * Holds a banner-ad row. The constructor looks up the ad_view container, and bind leaves the row
 * as it was inflated, so nothing in the item changes the view.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.BannerAdItem;

public class CategoryBannerAdVH extends BaseViewHolder<BannerAdItem> {
    FrameLayout adView;

    public CategoryBannerAdVH(View itemView, FragmentActivity activity) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_view);
    }

    @Override
    public void bind(BannerAdItem data) {
    }
}
