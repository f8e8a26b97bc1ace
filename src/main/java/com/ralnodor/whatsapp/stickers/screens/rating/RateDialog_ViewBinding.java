/*
 * Binds four views of a RateDialog's layout to its fields and clears them again. The constructor
 * looks up each id in the source view and checks the view's type, failing if a view is missing or
 * has the wrong class. unbind nulls the fields and works only once.
 */
package com.ralnodor.whatsapp.stickers.screens.rating;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public final class RateDialog_ViewBinding implements Unbinder {
  private RateDialog target;

  public RateDialog_ViewBinding(RateDialog target, View source) {
    this.target = target;

    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.rate_dialog_positive, "field 'positiveButton'", Button.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.rate_dialog_negative, "field 'negativeButton'", Button.class);
    target.rateDialogTitle = Utils.findRequiredViewAsType(source, R.id.rate_dialog_message, "field 'rateDialogTitle'", TextView.class);
    // laterButton is typed as ImageView, so the rate_dialog_later view must be an ImageView or a
    // subclass, not a Button.
    target.laterButton = Utils.findRequiredViewAsType(source, R.id.rate_dialog_later, "field 'laterButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    RateDialog target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveButton = null;
    target.negativeButton = null;
    target.rateDialogTitle = null;
    target.laterButton = null;
  }
}
