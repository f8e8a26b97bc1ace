/*
 * Contract for choosing and showing the app's own OOK group ads. Lookups take a feature name and a
 * provider position, meaning the try or slot. The remaining methods open and log clicks, size and
 * hide views, and gather teaser ads.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.helper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.OOKGroupAd;

import java.util.List;

/**
 * Picks the app's own (OOK group) ads from the ad config and wires their views and clicks.
 */
public interface OOKGroupAdHelper {

    /**
     * Returns null when no OOK ad can be chosen for this feature and try.
     */
    OOKGroupAd getAd(String feature, int providerPosition);

    OOKGroupAd getInterstitial(String feature, int providerPosition);

    OOKGroupAd getBannerAdByAdType(String feature, int providerPosition);

    boolean isAppInstalled(String appId);

    void openLink(String feature, OOKGroupAd ad, Activity activity);

    void setBannerClicks(OOKGroupAd ad, ConstraintLayout bannerLayout, FragmentActivity activity);

    void setText(View view, int id, String text);

    void setBannerTxtSize(FragmentActivity activity, FrameLayout view);

    void logOOKGroupAd(Integer id, String action);

    void hideHeaderTitle(View headerTitle, Activity activity);

    /**
     * Gathers the OOK ads from both slots of a feature's ad set.
     */
    List<OOKGroupAd> filterTeaserAds(AdsDetails ads);
}
