/*
 * Connects the subscription status dialog's close icon, title, message, button and image to its
 * fields by id, and clears them in unbind. No parent binding is involved. The stored target
 * doubles as the live flag, so unbind may succeed only once.
 */
package com.ralnodor.whatsapp.stickers.screens.subsstatus;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class SubsStatusDialog_ViewBinding implements Unbinder {
  private SubsStatusDialog target;

  public SubsStatusDialog_ViewBinding(SubsStatusDialog target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.subsTitle = Utils.findRequiredViewAsType(source, R.id.subs_title, "field 'subsTitle'", TextView.class);
    // Field names differ from the ids here: message reads subs_message, btnOk reads subs_btn and
    // image reads subs_image.
    target.message = Utils.findRequiredViewAsType(source, R.id.subs_message, "field 'message'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.subs_btn, "field 'btnOk'", Button.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.subs_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubsStatusDialog target = this.target;
    // Throws on a second unbind, because the first one has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.subsTitle = null;
    target.message = null;
    target.btnOk = null;
    target.image = null;
  }
}
