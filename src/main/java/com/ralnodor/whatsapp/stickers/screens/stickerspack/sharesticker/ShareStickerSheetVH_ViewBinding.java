/*
 * Holds the single sticker image of a share-sheet row. The constructor finds it by id under the
 * row view, and unbind nulls it and the stored target, rejecting a second call.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

public final class ShareStickerSheetVH_ViewBinding implements Unbinder {
  private ShareStickerSheetVH target;

  public ShareStickerSheetVH_ViewBinding(ShareStickerSheetVH target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or if that view is not an ImageView.
    target.imgSticker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sticker_imageview, "field 'imgSticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareStickerSheetVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSticker = null;
  }
}
