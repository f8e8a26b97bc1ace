/*
 * Attaches a category row's image, title, subcategory icon and item container to its view holder
 * from the row view, and releases them on unbind. All lookups happen in the constructor, so a row
 * layout lacking any of the four ids fails when the binding is made, not later when a field is
 * used.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class CategoriesViewHolder_ViewBinding implements Unbinder {
  private CategoriesViewHolder target;

  public CategoriesViewHolder_ViewBinding(CategoriesViewHolder target, View source) {
    this.target = target;

    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
    target.categoryTitle = Utils.findRequiredViewAsType(source, R.id.category_title, "field 'categoryTitle'", TextView.class);
    // subCategory is bound as an ImageView rather than text, so the category_subcategory view must
    // be an image view or the cast check throws.
    target.subCategory = Utils.findRequiredViewAsType(source, R.id.category_subcategory, "field 'subCategory'", ImageView.class);
    target.categoryItem = Utils.findRequiredViewAsType(source, R.id.category_item, "field 'categoryItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first, so a repeated unbind throws instead of nulling the
    // fields again.
    this.target = null;

    target.categoryImage = null;
    target.categoryTitle = null;
    target.subCategory = null;
    target.categoryItem = null;
  }
}
