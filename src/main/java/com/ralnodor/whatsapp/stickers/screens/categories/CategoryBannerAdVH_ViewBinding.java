/*
 * Binds the ad container of a banner row in the category list to its holder and clears it on
 * unbind, once only.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class CategoryBannerAdVH_ViewBinding implements Unbinder {
  private CategoryBannerAdVH target;

  public CategoryBannerAdVH_ViewBinding(CategoryBannerAdVH target, View source) {
    this.target = target;

    // The ad_view view must be a FrameLayout or a subclass; any other class makes this lookup
    // throw at construction.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CategoryBannerAdVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
  }
}
