/*
 * Binds the anniversary screen's back control, back-title text, title bar and list from the
 * inflated root view into the fragment's fields, and clears them again on unbind. The base binding
 * goes first on setup, since super(target, source) runs before these lookups. It goes last on
 * teardown, since super.unbind() runs after these fields are nulled.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

public class AnniversaryFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; once it is null, the binding counts as spent.
   */
  private AnniversaryFragment target;

  public AnniversaryFragment_ViewBinding(AnniversaryFragment target, View source) {
    super(target, source);

    this.target = target;

    // ivBack is taken as a plain View with no type cast; a layout without iv_back throws here at
    // construction.
    target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.anniversaryButtonBackTitle = Utils.findRequiredViewAsType(source, R.id.anniversaries_button_back, "field 'anniversaryButtonBackTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'titleLayout'", ConstraintLayout.class);
    target.anniversaryRecyclerView = Utils.findRequiredViewAsType(source, R.id.anniversary_recyler_view, "field 'anniversaryRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnniversaryFragment target = this.target;
    // A second unbind call fails here because the first call dropped the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.anniversaryButtonBackTitle = null;
    target.titleLayout = null;
    target.anniversaryRecyclerView = null;

    super.unbind();
  }
}
