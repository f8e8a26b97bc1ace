package com.ralnodor.whatsapp.stickers.common.ui;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

/**
 * Binds the view every screen may share, the data layout; a screen without one leaves the field
 * null.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.fragmentLayout = Utils.findOptionalViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentLayout = null;
  }
}
