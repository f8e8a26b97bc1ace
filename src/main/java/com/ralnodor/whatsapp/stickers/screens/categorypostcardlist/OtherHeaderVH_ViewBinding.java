/*
 * Binds the header text of the other-postcards section row to its holder and clears it on unbind,
 * once only.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class OtherHeaderVH_ViewBinding implements Unbinder {
  private OtherHeaderVH target;

  public OtherHeaderVH_ViewBinding(OtherHeaderVH target, View source) {
    this.target = target;

    // The view comes from txt_other_postcards, not from an id named after the field; the TextView
    // cast check throws on a mismatch.
    target.textView = Utils.findRequiredViewAsType(source, R.id.txt_other_postcards, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherHeaderVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
