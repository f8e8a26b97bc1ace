/*
 * Binds the share-sticker sheet's views from its inflated root into fourteen fields of the dialog
 * and releases them again. The constructor performs one required lookup per field, and unbind
 * nulls the same fields after clearing the stored target. There is no parent binding, so
 * construction and teardown involve only this dialog.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

public class ShareStickerSheetDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. Whether it is null is the only record
   * of whether the bindings are live.
   */
  private ShareStickerSheetDialog target;

  public ShareStickerSheetDialog_ViewBinding(ShareStickerSheetDialog target, View source) {
    this.target = target;

    // Lookups are made by id below source. If a view is absent or of another class, an exception
    // naming the quoted field is thrown. Fields before it stay assigned and fields after it stay
    // unset.
    target.sheetRecyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sheet_recyclerview, "field 'sheetRecyclerview'", RecyclerView.class);
    target.similarTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.similar_title, "field 'similarTitle'", TextView.class);
    target.sendTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.send_title, "field 'sendTitle'", TextView.class);
    target.selectedStickerImageview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.selected_sticker_imageview, "field 'selectedStickerImageview'", ImageView.class);
    target.nextImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.next_imageview, "field 'nextImageView'", ImageView.class);
    target.prevImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.prev_imageview, "field 'prevImageView'", ImageView.class);
    target.closeImageview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.close_imageview, "field 'closeImageview'", ImageView.class);
    target.menuImageview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.menu_imageview, "field 'menuImageview'", ImageView.class);
    target.sendLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'sendLayout'", LinearLayout.class);
    target.sendImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.send_imageview, "field 'sendImageView'", ImageView.class);
    target.sendProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.send_progressbar, "field 'sendProgressBar'", ProgressBar.class);
    // The scroll container is cast to androidx NestedScrollView, so the layout must use that class
    // or a subclass for this lookup to succeed.
    target.scrollLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
    target.bannerViewContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.banner_ad_view_container, "field 'bannerViewContainer'", FrameLayout.class);
    // Only the bottom padding is fetched untyped, which gives it a plain View.
    target.bottomPadding = butterknife.internal.Utils.findRequiredView(source, R.id.bottom_padding, "field 'bottomPadding'");
  }

  @Override
  public void unbind() {
    ShareStickerSheetDialog target = this.target;
    // A repeated unbind is rejected here rather than allowed to null already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sheetRecyclerview = null;
    target.similarTitle = null;
    target.sendTitle = null;
    target.selectedStickerImageview = null;
    target.nextImageView = null;
    target.prevImageView = null;
    target.closeImageview = null;
    target.menuImageview = null;
    target.sendLayout = null;
    target.sendImageView = null;
    target.sendProgressBar = null;
    target.scrollLayout = null;
    target.bannerViewContainer = null;
    target.bottomPadding = null;
  }
}
