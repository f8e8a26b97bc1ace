/*
 * Shows a native ad as a banner row in the sticker pack list, using a template view that lays the
 * ad out itself. bind acts only when the item's data is a NativeAd.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.stickers.items.BannerAdItem;

public class StickersPacksBannerAdVH extends BaseViewHolder<BannerAdItem>  {

  TemplateView templateView;
  FrameLayout ad_view;


    public StickersPacksBannerAdVH(View itemView, FragmentManager fragmentManager) {
        super(itemView);
        templateView = itemView.findViewById(R.id.native_banner_google);
        ad_view = itemView.findViewById(R.id.ad_view);
  }

  private void setupGoogleAdView(BannerAdItem bannerAdItem) {
    NativeAd nativeAd = (NativeAd) bannerAdItem.getData();
    templateView.setNativeAd(nativeAd);
    // The outer ad_view frame is made visible only here, after the template has the ad. A row
    // whose data is not a NativeAd leaves it as inflated.
    ad_view.setVisibility(View.VISIBLE);
  }

  @Override public void bind(BannerAdItem bannerAdItem) {
      if (bannerAdItem.getData() instanceof NativeAd) {
      setupGoogleAdView(bannerAdItem);
    }
  }
}
