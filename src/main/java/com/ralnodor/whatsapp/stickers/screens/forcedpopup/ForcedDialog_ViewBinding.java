package com.ralnodor.whatsapp.stickers.screens.forcedpopup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import viewbinding.ViewFinder;

/**
 * Binds the five ForcedDialog views; with no base binding, unbind clears only these.
 */
public final class ForcedDialog_ViewBinding implements Unbinder {
  private ForcedDialog target;

  public ForcedDialog_ViewBinding(ForcedDialog target, View source) {
    this.target = target;

    target.positiveButton = ViewFinder.findRequiredViewAsType(source, R.ViewId.forced_dialog_positive, "field 'positiveButton'", Button.class);
    target.titleText = ViewFinder.findRequiredViewAsType(source, R.ViewId.forced_dialog_message1, "field 'titleText'", TextView.class);
    target.message = ViewFinder.findRequiredViewAsType(source, R.ViewId.forced_dialog_message2, "field 'message'", TextView.class);
    target.imageView = ViewFinder.findRequiredViewAsType(source, R.ViewId.image_view, "field 'imageView'", ImageView.class);
    target.closeBtn = ViewFinder.findRequiredViewAsType(source, R.ViewId.close, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForcedDialog target = this.target;
    // A second call throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must list every field the constructor assigned.
    target.positiveButton = null;
    target.titleText = null;
    target.message = null;
    target.imageView = null;
    target.closeBtn = null;
  }
}
