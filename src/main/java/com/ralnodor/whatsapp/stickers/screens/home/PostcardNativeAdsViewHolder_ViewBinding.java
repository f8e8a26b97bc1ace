/*
 * Connects PostcardNativeAdsViewHolder's @BindView fields to the views of its layout and lets them
 * go again. The constructor looks up each id in source and assigns the view to the matching field
 * of target. unbind sets those same fields to null and drops target, so it can run only once.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.my.target.nativeads.views.MediaAdView;
import com.ralnodor.whatsapp.stickers.R;

public class PostcardNativeAdsViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is what makes a second unbind throw.
   */
  private PostcardNativeAdsViewHolder target;

  @UiThread
  public PostcardNativeAdsViewHolder_ViewBinding(PostcardNativeAdsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.textAdVisibility = Utils.findRequiredViewAsType(source, R.id.text_empty_ad, "field 'textAdVisibility'", TextView.class);
    target.googleAdView = Utils.findRequiredViewAsType(source, R.id.google_native_ads, "field 'googleAdView'", NativeAdView.class);
    target.googleAdBody = Utils.findRequiredViewAsType(source, R.id.google_ad_body, "field 'googleAdBody'", TextView.class);
    target.googleAdMedia = Utils.findRequiredViewAsType(source, R.id.google_ad_media, "field 'googleAdMedia'", MediaView.class);
    target.yandexAdView = Utils.findRequiredViewAsType(source, R.id.yandex_native_ads, "field 'yandexAdView'", com.yandex.mobile.ads.nativeads.NativeAdView.class);
    target.mailRuAdView = Utils.findRequiredViewAsType(source, R.id.mail_ru_native_ads, "field 'mailRuAdView'", LinearLayout.class);
    target.mailRuBody = Utils.findRequiredViewAsType(source, R.id.mail_ru_body, "field 'mailRuBody'", TextView.class);
    target.mailRuAdMedia = Utils.findRequiredViewAsType(source, R.id.mail_ru_media_view, "field 'mailRuAdMedia'", MediaAdView.class);
    target.appodealAdView = Utils.findRequiredViewAsType(source, R.id.native_appodeal_layout, "field 'appodealAdView'", com.appodeal.ads.NativeAdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostcardNativeAdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields the constructor set, so the holder keeps no references to the
    // layout's views.
    target.textAdVisibility = null;
    target.googleAdView = null;
    target.googleAdBody = null;
    target.googleAdMedia = null;
    target.yandexAdView = null;
    target.mailRuAdView = null;
    target.mailRuBody = null;
    target.mailRuAdMedia = null;
    target.appodealAdView = null;
  }
}
