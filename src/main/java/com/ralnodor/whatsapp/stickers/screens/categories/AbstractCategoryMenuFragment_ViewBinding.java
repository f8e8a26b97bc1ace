/*
 * Wires the category menu fragment's header text, favorite title, category list, favorite row and
 * title bar from the root view, after the base binding has set its own fields. Unbind nulls these
 * five and then hands off to the base class, so the base fields are cleared last.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

public class AbstractCategoryMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This is kept apart from any target held by the base binding, so this level has its own
   * already-cleared check.
   */
  private AbstractCategoryMenuFragment target;

  public AbstractCategoryMenuFragment_ViewBinding(AbstractCategoryMenuFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view found is not of the given class; the
    // quoted text names the field in that error.
    target.categoriesHeader = Utils.findRequiredViewAsType(source, R.id.categories_header, "field 'categoriesHeader'", TextView.class);
    target.favoriteTitle = Utils.findRequiredViewAsType(source, R.id.favorite_title, "field 'favoriteTitle'", TextView.class);
    target.categoriesRecycler = Utils.findRequiredViewAsType(source, R.id.categories_recycler, "field 'categoriesRecycler'", RecyclerView.class);
    target.favoriteLayout = Utils.findRequiredViewAsType(source, R.id.favorite_item, "field 'favoriteLayout'", ConstraintLayout.class);
    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AbstractCategoryMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesHeader = null;
    target.favoriteTitle = null;
    target.categoriesRecycler = null;
    target.favoriteLayout = null;
    target.barlayout = null;

    // This runs after this level's fields are nulled, so teardown goes from subclass to this class
    // to base.
    super.unbind();
  }
}
