/*
 * Binds the five view fields of a ForcedDialog (a button, two texts and two images) to the views
 * with matching ids in source, and unbind nulls them again so the dialog no longer holds them. The
 * dialog is kept in target until unbind, which may run only once.
 */
package com.ralnodor.whatsapp.stickers.screens.forcedpopup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import butterknife.internal.Utils;

public final class ForcedDialog_ViewBinding implements Unbinder {
  private ForcedDialog target;

  public ForcedDialog_ViewBinding(ForcedDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if an id is missing or its view has another type; the quoted
    // text names the field in that message.
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.forced_dialog_positive, "field 'positiveButton'", Button.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.forced_dialog_message1, "field 'titleText'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.forced_dialog_message2, "field 'message'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForcedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveButton = null;
    target.titleText = null;
    target.message = null;
    target.imageView = null;
    target.closeBtn = null;
  }
}
