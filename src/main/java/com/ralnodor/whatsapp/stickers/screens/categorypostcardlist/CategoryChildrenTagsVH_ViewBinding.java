/*
 * Binds the single tag label of a child-tag row to its holder and clears it on unbind. A second
 * unbind throws, because the holder reference is gone after the first.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class CategoryChildrenTagsVH_ViewBinding implements Unbinder {
  private CategoryChildrenTagsVH target;

  public CategoryChildrenTagsVH_ViewBinding(CategoryChildrenTagsVH target, View source) {
    this.target = target;

    // The layout id is textView, the same as the field name; a row inflated from a layout without
    // it throws here.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryChildrenTagsVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
