/*
 * Connects seven view fields of InterstitialDialog to views in its layout by id and later clears
 * them. The constructor resolves every view immediately, so the layout passed as source must
 * contain all seven ids. unbind nulls each field and can run only once.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class InterstitialDialog_ViewBinding implements Unbinder {
  private InterstitialDialog target;

  public InterstitialDialog_ViewBinding(InterstitialDialog target, View source) {
    this.target = target;

    // fragmentLayout is typed as ViewGroup, so any container class in the layout passes the type
    // check.
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", ViewGroup.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linearLayout'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.inters_btn, "field 'button'", Button.class);
    // btnDisable is looked up as a TextView, and btnClose below as a FrameLayout; the layout's
    // views must be of those classes or their subclasses, or the lookup throws.
    target.btnDisable = Utils.findRequiredViewAsType(source, R.id.inter_no, "field 'btnDisable'", TextView.class);
    target.interMsg = Utils.findRequiredViewAsType(source, R.id.inter_msg, "field 'interMsg'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.frame_close, "field 'btnClose'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.inter_img, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterstitialDialog target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentLayout = null;
    target.linearLayout = null;
    target.button = null;
    target.btnDisable = null;
    target.interMsg = null;
    target.btnClose = null;
    target.imageView = null;
  }
}
