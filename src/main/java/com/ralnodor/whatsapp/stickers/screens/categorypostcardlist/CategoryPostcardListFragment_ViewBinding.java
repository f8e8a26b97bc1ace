/*
 * Wires the postcard list screen's thirteen views into the fragment from the root view. They cover
 * the list and its tag strip, navigation and scroll controls, ad containers and the favorites
 * empty-state block. Base bindings are set first by super(target, source) and cleared last by
 * super.unbind(), so during teardown these fields go null while the base ones still hold. Every
 * lookup is required, so a layout variant missing any one id fails at construction.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;

public class CategoryPostcardListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CategoryPostcardListFragment target;

  public CategoryPostcardListFragment_ViewBinding(CategoryPostcardListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // The list is requested as OOKRecyclerView, so the postcard_list_recycler view must be that
    // class or a subclass; a plain RecyclerView there throws.
    target.ookRecyclerView = Utils.findRequiredViewAsType(source, R.id.postcard_list_recycler, "field 'ookRecyclerView'", OOKRecyclerView.class);
    target.listHeader = Utils.findRequiredViewAsType(source, R.id.text_view_category_header, "field 'listHeader'", TextView.class);
    target.categoryTagList = Utils.findRequiredViewAsType(source, R.id.category_tag_list, "field 'categoryTagList'", RecyclerView.class);
    // ivBack is bound untyped as a View, so only the id has to exist.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The field name differs from the id: the go-to-top button lives under image_view_go_to_top
    // but is held as fab, typed FloatingActionButton.
    target.fab = Utils.findRequiredViewAsType(source, R.id.image_view_go_to_top, "field 'fab'", FloatingActionButton.class);
    target.adViewLayout = Utils.findRequiredViewAsType(source, R.id.ad_view_layout, "field 'adViewLayout'", LinearLayout.class);
    // ookGroupAdView is a ConstraintLayout found by custom_banner, while adView further down is a
    // FrameLayout found by ad_view. Together with adViewLayout, the screen holds three separate
    // ad-related containers.
    target.ookGroupAdView = Utils.findRequiredViewAsType(source, R.id.custom_banner, "field 'ookGroupAdView'", ConstraintLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'linearLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'titleLayout'", ConstraintLayout.class);
    target.favoriteStateLayout = Utils.findRequiredViewAsType(source, R.id.favorite_state_layout, "field 'favoriteStateLayout'", ConstraintLayout.class);
    target.textAddFavDesc1 = Utils.findRequiredViewAsType(source, R.id.text_access_nofavorite_1, "field 'textAddFavDesc1'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CategoryPostcardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind clears the reference and a second one throws, the same one-shot rule as in
    // the other bindings.
    this.target = null;

    target.ookRecyclerView = null;
    target.listHeader = null;
    target.categoryTagList = null;
    target.ivBack = null;
    target.coordinatorLayout = null;
    target.fab = null;
    target.adViewLayout = null;
    target.ookGroupAdView = null;
    target.linearLayout = null;
    target.titleLayout = null;
    target.favoriteStateLayout = null;
    target.textAddFavDesc1 = null;
    target.adView = null;

    // This is called only after all thirteen fields are nulled, keeping the subclass-before-base
    // order of teardown.
    super.unbind();
  }
}
