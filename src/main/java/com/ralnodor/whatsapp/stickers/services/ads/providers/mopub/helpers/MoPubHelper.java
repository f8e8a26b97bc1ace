/*
 * Declares the MoPub ad operations: loading a native banner for one slot attempt with an optional
 * result callback, rendering the loaded banner into a container, and asking for GDPR consent
 * through MoPub's personal info manager.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.helpers;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.mopub.common.privacy.PersonalInfoManager;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;

public interface MoPubHelper {

  void loadNativeBanner(Activity activity, AdsDetails adsDetails, int tryNr, @Nullable final
  BannerAdCallBack bannerAdCallBack);

  void openMoPubNativeBanner(FrameLayout leaderBoardContainer, Activity activity);

  void showGdprDialog(PersonalInfoManager personalInfoManager);
}
