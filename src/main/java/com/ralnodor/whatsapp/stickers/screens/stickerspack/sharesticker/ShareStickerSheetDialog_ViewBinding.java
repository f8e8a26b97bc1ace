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

/**
 * Binds the share sheet dialog's views from source. Each instance holds one dialog and releases
 * its views only once, through unbind.
 */
public class ShareStickerSheetDialog_ViewBinding implements Unbinder {
  private ShareStickerSheetDialog target;

  public ShareStickerSheetDialog_ViewBinding(ShareStickerSheetDialog target, View source) {
    this.target = target;

    // Each lookup uses the id passed in the call, and the quoted text names the field it fills.
    target.sheetRecyclerview = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.sheet_recyclerview, "field 'sheetRecyclerview'", RecyclerView.class);
    target.similarTitle = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.similar_title, "field 'similarTitle'", TextView.class);
    target.sendTitle = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.send_title, "field 'sendTitle'", TextView.class);
    target.selectedStickerImageview = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.selected_sticker_imageview, "field 'selectedStickerImageview'", ImageView.class);
    target.nextImageView = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.next_imageview, "field 'nextImageView'", ImageView.class);
    target.prevImageView = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.prev_imageview, "field 'prevImageView'", ImageView.class);
    target.closeImageview = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.close_imageview, "field 'closeImageview'", ImageView.class);
    target.menuImageview = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.menu_imageview, "field 'menuImageview'", ImageView.class);
    target.sendLayout = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.send_layout, "field 'sendLayout'", LinearLayout.class);
    target.sendImageView = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.send_imageview, "field 'sendImageView'", ImageView.class);
    target.sendProgressBar = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.send_progressbar, "field 'sendProgressBar'", ProgressBar.class);
    target.scrollLayout = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
    // bannerViewContainer is filled from the banner_ad_view_container id, so the field name and
    // the id name differ.
    target.bannerViewContainer = binding.ViewFinder.findRequiredViewAsType(source, R.ViewId.banner_ad_view_container, "field 'bannerViewContainer'", FrameLayout.class);
    // bottomPadding is looked up without a type, so it stays a plain View.
    target.bottomPadding = binding.ViewFinder.findRequiredView(source, R.ViewId.bottom_padding, "field 'bottomPadding'");
  }

  @Override
  public void unbind() {
    ShareStickerSheetDialog target = this.target;
    // target is the only state here. Once it is null the binding is spent, and any further unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means these fields no longer keep the old views reachable from
    // the dialog.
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
