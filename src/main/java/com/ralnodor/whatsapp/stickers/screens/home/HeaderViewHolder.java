/*
 * Home header row: a horizontal strip of categories, a title, an optional settings icon and a home
 * banner ad area. Each bind binds the views with ButterKnife, then sets the categories and the
 * settings button, while ad setup and the title text run only on a holder's first bind, tracked by
 * created. The remote config flag animations_on_first_page decides both the title key and whether
 * the settings icon shows. The holder itself is the banner callback passed to AdService.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import app.model.Category;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.BannerAdType;
import com.ralnodor.whatsapp.stickers.screens.home.items.HeaderItem;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.List;

class HeaderViewHolder extends BaseViewHolder<HeaderItem> implements BannerAdCallBack {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ad_view)
    FrameLayout adView;
    @BindView(R.id.header_title)
    TextView headerTitle;
    @BindView(R.id.ad_view_layout)
    LinearLayout adViewLayout;
    @BindView(R.id.settings_icon)
    ImageView settingsIcon;

    /**
     * Categories adapter handed in by HomeAdapter; each bind gives it the latest list.
     */
    private HomeCategoriesAdapter adapter;
    private ImageLoader imageLoader;
    /**
     * Set true after the first bind so ads are not requested again when the holder is rebound.
     */
    private boolean created = false;
    private HeaderCallback headerCallback;
    private final FragmentActivity activity;
    private final AdService adService;
    private final RemoteConfigService frcService;

    HeaderViewHolder(View v, HeaderCallback headerCallback, HomeCategoriesAdapter adapter, ImageLoader imageLoader, FragmentActivity activity, AdService adService, RemoteConfigService frcService) {
        super(v);
        this.headerCallback = headerCallback;
        this.adapter = adapter;
        this.imageLoader = imageLoader;
        this.activity = activity;
        this.adService = adService;
        this.frcService = frcService;
    }

    @Override
    public void bind(HeaderItem headerItem) {
        // Views are bound here on every bind, not in the constructor, and setupOnCreated and
        // initRecycler need them bound first.
        ButterKnife.bind(this, itemView);
        setupOnCreated();
        // The header item's data is cast unchecked to a category list.
        initRecycler((List<Category>) headerItem.getData());
    }

    private void setupOnCreated() {
        if (!created) {

            initHomeBanners();
            setTranslates();

            created = !created;
        }
    }

    /**
     * When home banners are disabled the ad frame is hidden; otherwise the ad layout is emptied
     * and a first request is made with try number 0. Either way the home banner flag in
     * BannerAdUtil is then set to false.
     */
    private void initHomeBanners() {
        if (adService.homeBannerAdsDisabled()) {
            hideAdViewLayout();
        } else {
            clearAds();
            initBannerAd(0);
        }
        BannerAdUtil.setShowBannerHomeAd(false);
    }

    @Override
    public void initBannerAd(int tryNr) {
        // Without banner config setupBannerAd finds no home banner details and requests nothing.
        adService.setupBannerAd("bannerAds", activity, adView, tryNr, this, BannerAdType.HOME_BANNER);
    }

    @Override
    public void onNativeBannerSuccess(int tryNr) {

    }

    @Override
    public void initSimpleBannerAdAfterNativeAdFailed() {

    }

    private void initRecycler(List<Category> categories) {
        // A new layout manager and the same adapter are set on each bind, so rebinding just
        // replaces the category list.
        this.list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.list.setAdapter(adapter);
        adapter.setCategories(categories);
        setSettingsBtn();
    }

    private void setSettingsBtn() {
        // The icon and its click listener are set only when the flag is on; otherwise the icon
        // keeps its layout visibility.
        if (frcService.allowAction("animations_on_first_page")) {
            settingsIcon.setVisibility(View.VISIBLE);
            settingsIcon.setOnClickListener(v -> headerCallback.goToSettings());
        }
    }

    private void setTranslates() {
        // Flag on picks title_stickers, flag off picks title_animations.
        StringUtil.setText(TranslatesUtil.translate(frcService.allowAction("animations_on_first_page") ?
                "title_stickers" : "title_animations", itemView.getContext()), headerTitle);
    }

    private void clearAds() {
        if (adViewLayout != null) {
            adViewLayout.removeAllViews();
        }
    }

    public void hideAdViewLayout() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

}
