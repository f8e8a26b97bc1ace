/*
 * Looks up the anniversary row's text view inside a list item view and attaches it to the holder,
 * then detaches it on unbind; unbind may run only once.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class AnniversaryVH_ViewBinding implements Unbinder {
  private AnniversaryVH target;

  public AnniversaryVH_ViewBinding(AnniversaryVH target, View source) {
    this.target = target;

    target.textViewAnniversary = Utils.findRequiredViewAsType(source, R.id.text_view_anniversary, "field 'textViewAnniversary'", TextView.class);
  }

  @Override
  public void unbind() {
    AnniversaryVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the field makes any later unbind throw instead of
    // repeating the work.
    this.target = null;

    target.textViewAnniversary = null;
  }
}
