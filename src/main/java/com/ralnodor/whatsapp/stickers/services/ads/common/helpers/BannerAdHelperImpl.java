/*
 * Controls which ad views are visible inside a banner FrameLayout and decides whether a banner
 * fits the current screen. setAdVisibility first resets the layout to its placeholder state via
 * showPlaceholder. It then picks custom, native (Google, Facebook or Max) or simple banner views
 * from the enabled flags and NativeBannerUtil checks. hidePlaceholder is the separate call that
 * removes the placeholder. A static map, shared by all instances, records which banner keys are
 * loading, and getCommonBannerKey maps the current fragment to a remote-config key.
 */
package com.ralnodor.whatsapp.stickers.services.ads.common.helpers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeBannerUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.PageUtil;

import java.util.HashMap;
import java.util.Map;

public class BannerAdHelperImpl implements BannerAdHelper {
    private final RemoteConfigService frcService;
    /**
     * Static, so loading state is shared across helper instances; a key that was never set counts
     * as not loading.
     */
    private static final Map<String, Boolean> bannerAdLoadRunning = new HashMap<>();


    public static boolean isBannerAdLoading(String bannerAdKey) {
        Boolean isLoadRunning = bannerAdLoadRunning.get(bannerAdKey);
        return isLoadRunning != null && isLoadRunning;
    }

    public static void setBannerAdLoading(String bannerAdKey, boolean isLoadRunning) {
        bannerAdLoadRunning.put(bannerAdKey, isLoadRunning);
    }

    public BannerAdHelperImpl(RemoteConfigService frcService) {
        this.frcService = frcService;
    }

    @Override
    public boolean isBannerAdValid() {
        // Always true off the animation fragment. On it, true when show_common_banner_animations
        // is allowed or hide_home_banner_ad is not, so it is false only when the first is
        // disallowed and the second allowed.
        return !PageUtil.isAnimationFragment() ||
                (frcService.allowAction("show_common_banner_animations") ||
                        !frcService.allowAction("hide_home_banner_ad"));
    }

    /**
     * Matches the fully qualified class name stored by MainConfigs. A null or unlisted fragment
     * yields an empty key, so renaming or moving a listed fragment class makes it fall to the
     * empty key.
     */
    public static String getCommonBannerKey() {
        final String currentFragment = MainConfigs.getCurrentFragment();
        if (currentFragment == null) {
            return "";
        }
        switch (currentFragment) {
            case "com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment":
                return "show_common_banner_subcategories";
            case "com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment":
                return "show_common_banner_categories";
            case "com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment":
                return "show_common_banner_animations";
            case "com.ralnodor.whatsapp.stickers.screens.settings.SettingsFragment":
                return "show_common_banner_settings";
            case "com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment":
                return "show_common_banner_stickers_pack";
            case "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment":
                return "show_common_banner_postcard";
            case "com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment":
                return "show_common_banner_sticker_packs";
            case "com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment":
                return "show_common_banner_category";
            case "com.ralnodor.whatsapp.stickers.screens.language.LanguageFragment":
                return "show_common_banner_language";
        }
        return "";
    }

    @Override
    public void setAdVisibility(Object bannerAdLayout,
                                boolean isCustomBannerEnabled,
                                boolean isGoogleNativeBannerEnabled,
                                boolean isFacebookNativeBannerEnabled,
                                boolean isMaxNativeBannerEnabled
    ) {
        // Layouts of any other type are left untouched.
        if (bannerAdLayout instanceof FrameLayout) {
            final FrameLayout adLayout = (FrameLayout) bannerAdLayout;
            // Resets to the placeholder state, hiding the simple banner and card views; the
            // placeholder itself stays visible here until hidePlaceholder is called.
            showPlaceholder(adLayout);
            adLayout.setVisibility(View.VISIBLE);

            // A native provider is shown only when its flag is set and NativeBannerUtil agrees for
            // that provider.
            boolean needToShowFacebookNativeAd = isFacebookNativeBannerEnabled && NativeBannerUtil.needToShowFacebookNative();
            boolean needToShowGoogleNativeBanner = isGoogleNativeBannerEnabled && NativeBannerUtil.needToShowGoogleNative();
            boolean needToShowMaxNativeBanner = isMaxNativeBannerEnabled && NativeBannerUtil.needToShowMaxNative();
            // Unlike the checks above, this uses the flags alone. With only the Google flag set,
            // custom off and needToShowGoogleNative false, the native parent and card view become
            // visible while the simple banner is shown as well.
            boolean needToShowNativeBanner = isGoogleNativeBannerEnabled
                    || isFacebookNativeBannerEnabled
                    || isMaxNativeBannerEnabled;
            // The simple banner is the fallback when neither the custom nor any native banner is shown
            boolean needToShowSimpleBanner = !isCustomBannerEnabled
                    && !(needToShowGoogleNativeBanner || needToShowFacebookNativeAd || needToShowMaxNativeBanner);

            // Removes any views left in ad_view_layout before it is made visible for the simple
            // banner.
            if (needToShowSimpleBanner) {
                clearSimpleBanner(adLayout);
            }

            // Each id is set both ways, so views shown by an earlier call are hidden again when
            // their flag is now false.
            setViewVisibility(adLayout, R.id.custom_banner, isCustomBannerEnabled);
            setViewVisibility(adLayout, R.id.common_ad_card_view, isCustomBannerEnabled || needToShowNativeBanner);
            setViewVisibility(adLayout, R.id.native_banner_parent, needToShowNativeBanner);
            setViewVisibility(adLayout, R.id.native_banner_google, needToShowGoogleNativeBanner);
            setViewVisibility(adLayout, R.id.native_banner_facebook, needToShowFacebookNativeAd);
            setViewVisibility(adLayout, R.id.native_banner_max, needToShowMaxNativeBanner);
            setViewVisibility(adLayout, R.id.ad_view_layout, needToShowSimpleBanner);
        }
    }

    /**
     * Ids missing from the inflated layout are skipped rather than failing.
     */
    private void setViewVisibility(FrameLayout adLayout, int viewId, boolean needToShow) {
        View view;
        view = adLayout.findViewById(viewId);
        if (view != null) {
            view.setVisibility(needToShow ? View.VISIBLE : View.GONE);
        }
    }

    private void clearSimpleBanner(FrameLayout adLayout) {
        LinearLayout adViewLayout = adLayout.findViewById(R.id.ad_view_layout);
        if (adViewLayout != null) {
            adViewLayout.removeAllViews();
        }
    }

    @Override
    public void showPlaceholder(Object bannerAdLayout) {
        // Changes nothing unless the simple banner layout, placeholder and card view are all
        // present.
        if (bannerAdLayout instanceof FrameLayout) {
            final FrameLayout layout = (FrameLayout) bannerAdLayout;
            LinearLayout adViewLayout = layout.findViewById(R.id.ad_view_layout);
            View adPlaceholder = layout.findViewById(R.id.ad_placeholder);
            FrameLayout cardView = layout.findViewById(R.id.common_ad_card_view);
            if (adViewLayout != null && adPlaceholder != null && cardView != null) {
                adPlaceholder.setVisibility(View.VISIBLE);
                adViewLayout.setVisibility(View.GONE);
                cardView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hidePlaceholder(Object bannerAdLayout) {
        // Only the placeholder is hidden; the views that setAdVisibility shows are left as they
        // are.
        if (bannerAdLayout instanceof FrameLayout) {
            final FrameLayout layout = (FrameLayout) bannerAdLayout;
            View adPlaceholder = layout.findViewById(R.id.ad_placeholder);
            if (adPlaceholder != null) {
                adPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setNativeBannerContentDescription(View adView, String contentDescription, int viewId){
        // A null adView or a missing child id leaves the description unset.
        if (adView != null){
            final View effectView = adView.findViewById(viewId);
            if (effectView != null) {
                effectView.setContentDescription(contentDescription);
            }
        }
    }
}
