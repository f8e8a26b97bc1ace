/*
 * Chooses and shows the app's own ads. Every lookup goes through pickAd, which takes the slot at
 * providerPosition from the ad set that BannerAdUtil or InterstitialAdUtil returns. It then
 * rotates through that slot's ads using an index stored by OOKGroupAdPreferencesUtil. A click logs
 * the ad through ActivityLogService and launches the advertised app when it is installed, falling
 * back to the ad's web link. The view helpers shrink banner text and hide the interstitial header
 * on displays under 4.9 inches.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdDetails;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdInterstitial;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.OOKGroupAd;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.AdsUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.BannerAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.InterstitialAdUtil;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeBannerUtil;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.utils.OOKGroupAdPreferencesUtil;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OOKGroupAdHelperImpl implements OOKGroupAdHelper {

    private final ShareService shareService;
    /**
     * Used for the package checks and for the stored rotation position.
     */
    private final Context mContext;
    private final RemoteConfigService frcService;
    private final ActivityLogService logService;

    public OOKGroupAdHelperImpl(ShareService shareService, Context mContext, RemoteConfigService frcService,
                                ActivityLogService logService) {
        this.shareService = shareService;
        this.mContext = mContext;
        this.frcService = frcService;
        this.logService = logService;
    }

    /**
     * The ad at the stored position among the OOK ads of this try's slot. The position wraps to 0
     * once it passes the list (see OOKGroupAdPreferencesUtil.getAdPosition).
     */
    private OOKGroupAd pickAd(AdsDetails details, int providerPosition, String feature) {
        // No ad set means no ad, so the caller gets null.
        if (details == null) {
            return null;
        }
        // providerPosition picks which slot of the ad set to read.
        List<OOKGroupAd> ads = details.getAdDetail(providerPosition).getAds();
        // An empty slot returns null before a position is read, so getAdPosition is never asked
        // for an index into an empty list.
        if (ads.isEmpty()) {
            return null;
        }
        // The stored position is asked for with the list size. For example, with 3 ads it yields
        // an index from 0 to 2.
        return ads.get(OOKGroupAdPreferencesUtil.getAdPosition(mContext, ads.size(), feature));
    }

    @Override
    public OOKGroupAd getAd(String feature, int providerPosition) {
        // From try 2 on the default ad set is read (BannerAdUtil.getBannerAds).
        return pickAd(BannerAdUtil.getBannerAds(feature, providerPosition), providerPosition, feature);
    }

    @Override
    public OOKGroupAd getInterstitial(String feature, int providerPosition) {
        // The flag is false for try 1 and true from try 2 on.
        AdInterstitial interstitial = InterstitialAdUtil.getInterstitialAds(providerPosition > 1);
        // A missing interstitial config gives pickAd a null, so the method returns null.
        return pickAd(interstitial != null ? interstitial.getCommonInterstitial() : null, providerPosition, feature);
    }

    @Override
    public OOKGroupAd getBannerAdByAdType(String feature, int providerPosition) {
        // Reads the same banner source as getAd, so both return the same kind of pick.
        return pickAd(BannerAdUtil.getBannerAds(feature, providerPosition), providerPosition, feature);
    }

    @Override
    public boolean isAppInstalled(String appId) {
        // A null or empty id returns false without asking PackageManager.
        if (!StringUtil.isNotNullOrEmpty(appId)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which the
            // catch below turns into false.
            mContext.getPackageManager().getPackageInfo(appId, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the advertised app when it is installed, otherwise the ad's link; the click is logged.
     */
    @Override
    public void openLink(String feature, OOKGroupAd ad, Activity activity) {
        if (ad == null || activity == null) {
            return;
        }
        // The click is logged before anything opens, so it counts even when no intent can be
        // started.
        logOOKGroupAd(ad.getId(), "click");
        try {
            // getLaunchIntentForPackage can return null for an installed app with no launcher
            // activity. In that case the link below is used instead.
            Intent intent = isAppInstalled(ad.getAppId())
                    ? activity.getPackageManager().getLaunchIntentForPackage(ad.getAppId())
                    : null;
            // With no launch intent and no link, nothing opens.
            if (intent == null && StringUtil.isNotNullOrEmpty(ad.getLink())) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getLink()));
            }
            if (intent != null) {
                activity.startActivity(intent);
            }
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void setBannerClicks(OOKGroupAd ad, ConstraintLayout bannerLayout, FragmentActivity activity) {
        if (bannerLayout != null) {
            // Banner clicks always use the fixed feature name "banner".
            bannerLayout.setOnClickListener(v -> openLink("banner", ad, activity));
        }
    }

    @Override
    public void setText(View view, int id, String text) {
        // A missing view or id leaves the text unchanged.
        TextView textView = view != null ? view.findViewById(id) : null;
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Same sizes as the other banner templates: displays under 4.9 inches get 11/8 sp on the
     * category screens and 13/10 sp elsewhere; larger ones keep the layout's sizes.
     */
    @Override
    public void setBannerTxtSize(FragmentActivity activity, FrameLayout view) {
        // For example, a 5.5-inch display returns here and keeps the layout's sizes.
        if (activity == null || view == null || SizingUtility.getDisplaySize(activity) >= 4.9) {
            return;
        }
        boolean small = NativeBannerUtil.needToSetSmallSize();
        TextView title = view.findViewById(R.id.banner_title);
        TextView message = view.findViewById(R.id.banner_message);
        if (title != null) {
            title.setTextSize(small ? 11 : 13);
        }
        if (message != null) {
            message.setTextSize(small ? 8 : 10);
        }
    }

    @Override
    public void logOOKGroupAd(Integer id, String action) {
        // Ads without an id are not logged.
        if (id != null) {
            logService.logOOKGroupAd(id, action);
        }
    }

    /**
     * Small displays (under 4.9 inches) drop the interstitial's header title to leave room for
     * the ad.
     */
    @Override
    public void hideHeaderTitle(View headerTitle, Activity activity) {
        if (headerTitle != null && activity != null && SizingUtility.getDisplaySize(activity) < 4.9) {
            headerTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The OOK ads of both slots of a teaser feature.
     */
    @Override
    public List<OOKGroupAd> filterTeaserAds(AdsDetails ads) {
        List<OOKGroupAd> result = new ArrayList<>();
        // Only the first and second slots are read.
        for (AdDetails details : new AdDetails[]{ads.getFirstAd(), ads.getSecondAd()}) {
            // Only slots whose mode names the "ookgroup" provider add their ads. Other providers'
            // slots are skipped.
            if (AdsUtil.isAdProvider(details.getMode(), "ookgroup")) {
                result.addAll(details.getAds());
            }
        }
        return result;
    }
}
