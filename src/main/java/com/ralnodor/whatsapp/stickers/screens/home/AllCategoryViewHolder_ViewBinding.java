/*
 * Connects AllCategoryViewHolder's title field to its view and releases it: the constructor looks
 * the view up by id and casts it, and unbind clears the field.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class AllCategoryViewHolder_ViewBinding implements Unbinder {
  private AllCategoryViewHolder target;

  public AllCategoryViewHolder_ViewBinding(AllCategoryViewHolder target, View source) {
    this.target = target;

    target.allCategoryTitle = Utils.findRequiredViewAsType(source, R.id.allCategoryTitle, "field 'allCategoryTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCategoryViewHolder target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCategoryTitle = null;
  }
}
