/*
 * Declares loading a native banner for an activity, with the result reported through a banner
 * callback, and opening it in a template view; targeted requests come from the inherited default
 * method.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper;

import android.app.Activity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;

public interface GoogleNativeBannerAdHelper extends AdManagerCustomTargeting {
    void loadNativeBanner(Activity activity, AdsDetails ad, int tryNr, BannerAdCallBack callback);

    void openNativeBanner(TemplateView showNativeBanner, Activity activity);
}
