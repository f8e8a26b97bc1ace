/*
 * Serves banner, interstitial and native teaser ads from OOKGroupAd records that OOKGroupAdHelper
 * looks up by feature and position, rather than from a network SDK. A banner setup fills the
 * custom banner views and advances the stored ad position. An interstitial setup only checks that
 * an ad exists for the try and sets the InterstitialAdUtil flags; showInterstitial later opens an
 * InterstitialDialog, and setupInterstitialAdData fills that dialog's views. A teaser setup hands
 * the filtered ads to NativeTeaserAdUtil.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.OOKGroupAd;
import com.ralnodor.whatsapp.stickers.screens.interstitial.InterstitialDialog;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.RemoteProviderHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.LoadInterstitialCallBack;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeTeaserAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.helper.OOKGroupAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.utils.OOKGroupAdPreferencesUtil;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.List;

public class OOKGroupAdService implements RemoteProviderHelper {

    private final Context mContext;
    private final ImageLoader imageLoader;
    private final OOKGroupAdHelper helper;
    private final BannerAdHelper bannerAdHelper;


    public OOKGroupAdService(Context mContext, ImageLoader imageLoader, OOKGroupAdHelper helper, BannerAdHelper bannerAdHelper) {
        this.mContext = mContext;
        this.imageLoader = imageLoader;
        this.helper = helper;
        this.bannerAdHelper = bannerAdHelper;
    }

    /**
     * Uses the "open" key when the advertised app is installed and the ad's own button title
     * otherwise. Either key is passed through TranslatesUtil with the service context.
     */
    public String getAdButtonTitleOrOpen(OOKGroupAd ookGroupAd) {
        boolean isAppInstalled = helper.isAppInstalled(ookGroupAd.getAppId());
        String key = isAppInstalled ? "open" : ookGroupAd.getBtnTitle();
        return TranslatesUtil.translate(key, mContext);
    }

    public OOKGroupAd getInterstitial(String feature, int providerPosition) {
        return helper.getInterstitial(feature, providerPosition);
    }

    public OOKGroupAd getPopupAd(String feature, int providerPosition) {
        return helper.getBannerAdByAdType(feature, providerPosition);
    }

    public void openLink(String feature, OOKGroupAd interstitial, Activity fragmentActivity) {
        helper.openLink(feature, interstitial, fragmentActivity);
    }

    /**
     * Here i is the try number. With no ad, only tries 0 and 1 pass on: for example, i = 1 calls
     * initBannerAd(2), and i = 2 ends the chain. If an ad is found but view is null, nothing is
     * shown and the position is not advanced.
     */
    @Override
    public void setupBannerAd(AdsDetails ads, String feature, FrameLayout view, FragmentActivity fragmentActivity, int i, BannerAdCallBack callBack) {
        OOKGroupAd ad = helper.getAd(feature, i);

        LogUtil.d("ookgroup", "Init");
        if (ad == null) {
            LogUtil.d("ookgroup", "Ad not found");
            if (i <= 1) {
                LogUtil.d("ookgroup", "Load next slot with other provider");
                callBack.initBannerAd(i + 1);
            }
        } else {
            if (view != null) {
                LogUtil.d("ookgroup", "Ad successfully loaded");
                ConstraintLayout customBannerLayout = view.findViewById(R.id.custom_banner);
                ImageView bannerImage = view.findViewById(R.id.banner_image);
                // This repeats the rule in getAdButtonTitleOrOpen: an installed app gets the
                // "open" key, otherwise the ad's button title is used.
                boolean isAppInstalled = helper.isAppInstalled(ad.getAppId());
                String key = isAppInstalled ? "open" : ad.getBtnTitle();
                imageLoader.loadRoundImage(bannerImage, ad.getIconImg(), ad.getRadius());
                bannerAdHelper.setAdVisibility(view, true, false, false, false);
                bannerAdHelper.hidePlaceholder(view);

                helper.setBannerClicks(ad, customBannerLayout, fragmentActivity);
                helper.setText(view, R.id.banner_title, ad.getTitle());
                helper.setText(view, R.id.txt_btn_install, TranslatesUtil.translate(key, mContext));
                helper.setText(view, R.id.banner_message, ad.getDescription());
                helper.setBannerTxtSize(fragmentActivity, view);
                helper.logOOKGroupAd(ad.getId(), "view");
                // Advancing the stored position after a banner is shown lets the next lookup for
                // this feature return a later ad.
                OOKGroupAdPreferencesUtil.incrementAdPosition(mContext, ads.getAdFeature());
            }
        }
    }

    @Override
    public void setupInterstitialAd(AdsDetails ads, Fragment fragment, int i, LoadInterstitialCallBack callBack) {
        // Tries above 1 are treated as a final fallback. A miss there does not pass on, and a hit
        // marks the feature to show only the default ad. Example: a miss at i = 1 calls
        // loadInterstitial with i = 2; a miss at i = 2 leaves the loaded flag unchanged.
        boolean isOOKAd = i > 1;
        OOKGroupAd inters = helper.getInterstitial(ads.getAdFeature(), i);

        LogUtil.d("ookgroup", "Init load");
        if (inters == null) {
            LogUtil.d("ookgroup", "Ad not found on load");
            if (!isOOKAd) {
                InterstitialAdUtil.setInterstitialLoaded(ads.getAdFeature(), false);
                callBack.loadInterstitial(fragment, ads.getAdFeature(), i + 1);
            }
        } else {
            LogUtil.d("ookgroup", "Ad successfully loaded");
            InterstitialAdUtil.setCurrentProvider(ads.getAdFeature(), "ookgroup");
            InterstitialAdUtil.setInterstitialLoaded(ads.getAdFeature(), true);
            InterstitialAdUtil.setShowOnlyDefaultOOKAd(ads.getAdFeature(), isOOKAd);
        }
    }

    /**
     * Does nothing if either the ad or the view is null. The icon is drawn with radius 20 and the
     * background image with radius 3.
     */
    public void setupInterstitialAdData(ViewGroup view, OOKGroupAd inters, Activity fragmentActivity) {
        if (inters != null && view != null) {
            ImageView interIcon = view.findViewById(R.id.inter_icon);
            ImageView interImg = view.findViewById(R.id.inter_img);
            imageLoader.loadRoundImage(interIcon, inters.getIconImg(), 20);
            imageLoader.loadRoundImage(interImg, inters.getBgImg(), 3);

            helper.setText(view, R.id.inter_header_title, TranslatesUtil.translate("interstitial_title", mContext));
            helper.setText(view, R.id.inter_title, inters.getTitle());
            helper.setText(view, R.id.inter_msg, inters.getDescription());
            // The button shows the translated "open" key for an installed app, otherwise the ad's title.
            helper.setText(view, R.id.inters_btn, getAdButtonTitleOrOpen(inters));
            helper.setText(view, R.id.inter_no, TranslatesUtil.translate("disable_ads_text", mContext));
            helper.hideHeaderTitle(view.findViewById(R.id.inter_header_title), fragmentActivity);
            helper.logOOKGroupAd(inters.getId(), "view");
        }
    }

    @Override
    public void setupNativeBannerAd(Activity activity, AdsDetails adsDetails, BannerAdCallBack callBack) {

    }

    @Override
    public void setupTeaserNativeAd(FragmentActivity activity, AdsDetails ads) {
        if (ads != null) {
            // Even an empty list is passed on: the number of loads is set to 0, the feature is
            // registered as active, and loadAds runs with 0 expected.
            List<OOKGroupAd> ookAds = helper.filterTeaserAds(ads);
            if (!ookAds.isEmpty()) {
                NativeTeaserAdUtil.addOOKAds(ads.getAdFeature(), ookAds);
            }
            NativeTeaserAdUtil.setNumberOfLoads(ookAds.size(), ads.getAdFeature());
            NativeTeaserAdUtil.addActiveAds(ads.getAdFeature(), "ookgroup");
            NativeTeaserAdUtil.loadAds(ads.getAdFeature(), 0);
        }
    }

    /**
     * The ad is looked up again by pos. On success the stored position is advanced and the
     * default-only flag is cleared before the dialog opens.
     */
    public void showInterstitial(Fragment fragment, AdsDetails ads, DialogManager dialogManager, final LoadInterstitialCallBack callBack, int pos) {
        OOKGroupAd inters = helper.getInterstitial(ads.getAdFeature(), pos);

        LogUtil.d("ookgroup", "Init open");
        if (inters != null) {
            LogUtil.d("ookgroup", "Ad successfully opened");
            OOKGroupAdPreferencesUtil.incrementAdPosition(mContext, ads.getAdFeature());
            InterstitialAdUtil.setShowOnlyDefaultOOKAd(ads.getAdFeature(), false);
            try {
                String tag = InterstitialDialog.TAG;
                dialogManager.openPopup(fragment.getParentFragmentManager(), InterstitialDialog.newInstance(inters), tag);
            } catch (Exception e) {
                // A failure to open the dialog is reset the same way as a missing ad: both flags
                // are cleared, the closed stream is signalled and the dismiss callback runs.
                FirebaseCrashlytics.getInstance().recordException(e);
                InterstitialAdUtil.setInterstitialLoaded(ads.getAdFeature(), false);
                InterstitialAdUtil.setInterstitialLoadRunning(ads.getAdFeature(), false);
                InterstitialAdUtil.getInterstClosed().onNext(true);
                if (callBack != null) {
                    callBack.handleInterstitialOnDismiss(fragment);
                }
            }
        } else {
            LogUtil.d("ookgroup", "Ad not found on open");
            InterstitialAdUtil.setInterstitialLoaded(ads.getAdFeature(), false);
            InterstitialAdUtil.setInterstitialLoadRunning(ads.getAdFeature(), false);
            InterstitialAdUtil.getInterstClosed().onNext(true);
            if (callBack != null) {
                callBack.handleInterstitialOnDismiss(fragment);
            }
        }
        // Runs in every branch, so the shown callback is also called after a missing ad or a
        // failed dialog, once the dismiss handling is done.
        if (callBack != null) {
            callBack.handleInterstOnShown(fragment, ads, 0);
        }
    }
}
