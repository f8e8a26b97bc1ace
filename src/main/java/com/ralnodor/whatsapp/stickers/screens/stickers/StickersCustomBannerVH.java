/*
 * Shows a banner ad inside a list row. Each bind starts banner setup through AdService with
 * counter 0, passing the activity, the row's FrameLayout as the container, and this holder as the
 * BannerAdCallBack. initSimpleBannerAdAfterNativeAdFailed asks the same service for a simple
 * banner in the same container. onNativeBannerSuccess does nothing.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.CustomBannerItem;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;

public class StickersCustomBannerVH extends BaseViewHolder<CustomBannerItem> implements BannerAdCallBack {

    /**
     * Stays null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.ad_view)
    FrameLayout adView;

    private final FragmentActivity activity;
    private final AdService adService;


    public StickersCustomBannerVH(View itemView, FragmentActivity activity, AdService adService) {
        super(itemView);
        // This must run before any ad call, since every AdService call here passes adView.
        ButterKnife.bind(this, itemView);
        this.adService = adService;
        this.activity = activity;
    }

    @Override
    public void bind(CustomBannerItem item) {
        // The item is not read, and the counter restarts at 0 on every bind, so a recycled row
        // starts ad setup again.
        initBannerAd(0);
    }

    @Override
    public void initBannerAd(int counter) {
        // The same key string goes in as both the first and the last argument.
        adService.setupBannerAd("sticker_packs_ad_banner",
                activity, adView, counter, this, "sticker_packs_ad_banner");
    }

    @Override
    public void onNativeBannerSuccess(int counter) {

    }

    @Override
    public void initSimpleBannerAdAfterNativeAdFailed() {
        adService.initSimpleBannerAdAfterNativeAdFailed("sticker_packs_ad_banner",
                activity, adView, this, "sticker_packs_ad_banner");
    }
}
