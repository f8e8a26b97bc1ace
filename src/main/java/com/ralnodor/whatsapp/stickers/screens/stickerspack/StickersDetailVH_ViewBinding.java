/*
 * Looks up a sticker row's image and forward icon by id inside the row view and stores them in the
 * holder's fields, then nulls those fields on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

public class StickersDetailVH_ViewBinding implements Unbinder {
  private StickersDetailVH target;

  public StickersDetailVH_ViewBinding(StickersDetailVH target, View source) {
    this.target = target;

    target.imgSticker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_sticker, "field 'imgSticker'", ImageView.class);
    target.imgShare = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.img_forward, "field 'imgShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickersDetailVH target = this.target;
    // The target is nulled only once, so this guard turns a repeated unbind into an error instead
    // of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSticker = null;
    target.imgShare = null;
  }
}
