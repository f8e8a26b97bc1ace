/*
 * Links UpdatePopupDialog's view fields to views found under a given layout root, and clears them
 * again on unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.update;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public final class UpdatePopupDialog_ViewBinding implements Unbinder {
  private UpdatePopupDialog target;

  public UpdatePopupDialog_ViewBinding(UpdatePopupDialog target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the given class. The quoted
    // field name appears in that error message.
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.update_dialog_positive, "field 'btnPositive'", Button.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.update_dialog_negative, "field 'btnNegative'", TextView.class);
    target.updateMessage = Utils.findRequiredViewAsType(source, R.id.update_dialog_message, "field 'updateMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePopupDialog target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the dialog's references to views once its layout is gone.
    target.btnPositive = null;
    target.btnNegative = null;
    target.updateMessage = null;
  }
}
