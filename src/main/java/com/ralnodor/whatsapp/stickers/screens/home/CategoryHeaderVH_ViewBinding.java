/*
 * Connects CategoryHeaderVH's four view fields to views in the holder's layout and later releases
 * them. The constructor looks each view up by id and type, and unbind nulls the fields so the
 * holder no longer references the layout.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class CategoryHeaderVH_ViewBinding implements Unbinder {
  private CategoryHeaderVH target;

  public CategoryHeaderVH_ViewBinding(CategoryHeaderVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", FrameLayout.class);
    target.adViewLayout = Utils.findRequiredViewAsType(source, R.id.ad_view_layout, "field 'adViewLayout'", LinearLayout.class);
    target.topHeaderTitle = Utils.findRequiredViewAsType(source, R.id.top_header_title, "field 'topHeaderTitle'", FrameLayout.class);
    target.topHeaderTitleTxt = Utils.findRequiredViewAsType(source, R.id.top_header_title_txt, "field 'topHeaderTitleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryHeaderVH target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.adViewLayout = null;
    target.topHeaderTitle = null;
    target.topHeaderTitleTxt = null;
  }
}
