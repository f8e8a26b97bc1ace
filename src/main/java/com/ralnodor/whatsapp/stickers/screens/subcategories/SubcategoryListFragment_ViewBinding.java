/*
 * Adds three views of the subcategory screen (the favourite item, the back icon and the title bar)
 * on top of the category menu binding it extends. In the constructor the parent binds its views
 * first. In unbind the parent is released last, after this class has cleared its own fields.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.categories.AbstractCategoryMenuFragment_ViewBinding;

public class SubcategoryListFragment_ViewBinding extends AbstractCategoryMenuFragment_ViewBinding {
  private SubcategoryListFragment target;

  public SubcategoryListFragment_ViewBinding(SubcategoryListFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so a layout without any one of these three ids fails construction with an
    // exception naming the quoted field.
    target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.favorite_item, "field 'favoriteLayout'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'titleLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SubcategoryListFragment target = this.target;
    // A repeated call stops here, before any field is touched and before the parent's unbind is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteLayout = null;
    target.ivBack = null;
    target.titleLayout = null;

    super.unbind();
  }
}
