/*
 * ButterKnife binding that looks up each @BindView view of the fragment by id and assigns it to
 * the matching field, then clears those fields again on unbind. The base binding runs first, so
 * BaseFragment's own fields are bound before these. findRequiredViewAsType throws when an id is
 * missing from the layout or has a different view type, and its message names the field that
 * failed.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

public class InterstitialFragment_ViewBinding extends BaseFragment_ViewBinding {
  private InterstitialFragment target;

  public InterstitialFragment_ViewBinding(InterstitialFragment target, View source) {
    super(target, source);

    this.target = target;

    // Every view here is required, so the layout must contain all eight ids with these types, or
    // binding fails when the view is created.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linearLayout'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.inters_btn, "field 'button'", Button.class);
    target.btnDisable = Utils.findRequiredViewAsType(source, R.id.inter_no, "field 'btnDisable'", TextView.class);
    target.interMsg = Utils.findRequiredViewAsType(source, R.id.inter_msg, "field 'interMsg'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.frame_close, "field 'btnClose'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.inter_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterstitialFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields become null after unbind, which is why the fragment's setState and layout
    // methods check for null before touching them.
    target.stateLayout = null;
    target.fragmentLayout = null;
    target.linearLayout = null;
    target.button = null;
    target.btnDisable = null;
    target.interMsg = null;
    target.btnClose = null;
    target.imageView = null;

    // The base class is unbound last, after this class's own fields have been cleared.
    super.unbind();
  }
}
