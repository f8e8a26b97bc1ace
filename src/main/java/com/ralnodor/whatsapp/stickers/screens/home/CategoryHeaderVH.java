/*
 * Shows the header row of a category list, made of a title strip and a banner ad slot. bind copies
 * the item's slug, its favorite flag and its children flag into fields. On the first bind only, it
 * also requests the banner and may show the title. The BannerAdCallBack methods either draw a
 * native ad into adView or clear the slot and request a plain banner, both under the
 * "category_banner" tag.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.net.models.PostcardsData;
import com.ralnodor.whatsapp.stickers.screens.home.items.CategoryHeaderItem;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;

public class CategoryHeaderVH extends BaseViewHolder<CategoryHeaderItem> implements BannerAdCallBack {
    @BindView(R.id.ad_view_layout)     LinearLayout adViewLayout;
    @BindView(R.id.ad_view)            FrameLayout adView;
    @BindView(R.id.top_header_title)   FrameLayout topHeaderTitle;
    @BindView(R.id.top_header_title_txt)     TextView topHeaderTitleTxt;

    private final AdService adService;
    private final FragmentActivity activity;
    private String fullSlug;
    private boolean isFavorite;
    private boolean isPageWithCategoryChildren;
    /**
     * Set once by setupOnCreated; it guards the ad request and the title so that rebinding the
     * holder does not repeat them.
     */
    private boolean created = false;


    public CategoryHeaderVH(
            View v,
            AdService adService,
            FragmentActivity activity
    ) {
        super(v);
        ButterKnife.bind(this, v);
        this.adService = adService;
        this.activity = activity;
    }

    /**
     * Must run after bind has stored fullSlug and the flags, since initBannerAd reads them; later
     * binds update those fields but do not request a new ad.
     */
    private void setupOnCreated(){
        if (!created){
            initBannerAd(0);
            showTopHeaderTitle();
            // XOR with true turns false into true; together with the !created check, this block
            // runs only once per holder.
            created ^= true;
        }
    }

    private void showTopHeaderTitle() {
        // The title appears only when the other postcards start at position 0 and the page is not
        // favorites. bind hides it again for favorites.
        if (PostcardsData.getFirstOtherPostcardsStartPos() == 0 && !isFavorite){
            topHeaderTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(final CategoryHeaderItem item) {
        fullSlug = item.getData().getFullSlug();
        isFavorite = item.getData().isFavorite();
        isPageWithCategoryChildren = item.getData().isPageWithCategoryChildren();
        setupOnCreated();
        if (isFavorite) {
            topHeaderTitle.setVisibility(View.GONE);
        }
    }

    public void clearAds() {
        // The null checks cover calls made after the view binding's unbind has set these fields to
        // null.
        if (adViewLayout != null)
            adViewLayout.removeAllViews();
    }

    public void hideAdViewLayout() {
        if (adView != null)
            adView.setVisibility(View.GONE);
    }

    @Override
    public void initBannerAd(int position) {
        // Pages with category children skip ad setup entirely and leave adView as it was.
        if (!isPageWithCategoryChildren) {
            if (adService.categoryBannerAdsDisabled()){
                hideAdViewLayout();
            } else {
                clearAds();
                // This holder is passed as the BannerAdCallBack, so the callback methods below can
                // be invoked with the result; setupOnCreated always passes position 0.
                adService.setupBannerOrNativeBannerAd(fullSlug,
                        activity,
                        adView,
                        position,
                        this,
                        "category_banner"
                );
            }
        }
    }

    @Override
    public void onNativeBannerSuccess(int position) {
            adService.showNativeAdOnBanner(
                    adView,
                    activity,
                    position
            );
    }

    @Override
    public void initSimpleBannerAdAfterNativeAdFailed() {
        // The slot is emptied before the fallback banner is requested, using the same slug and
        // placement tag as the first request.
        clearAds();
            adService.initSimpleBannerAdAfterNativeAdFailed(
                    fullSlug,
                    activity,
                    adView,
                    this,
                    "category_banner"
            );
    }
}
