/*
 * Builds the banner view for one load try, either an AdMob or an Ad Manager view, with a listener
 * that reports to callBack; it also inherits Ad Manager custom targeting.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;

public interface GoogleBannerAdHelper extends AdManagerCustomTargeting {

    View getAdView(Activity mContext, Integer adSize, boolean isAdMob, AdsDetails ads, int nextTryNr, BannerAdCallBack callBack, FrameLayout view);
}
