/*
 * Binds the main text, percent text and progress bar fields of a GifSendDialog from source, and
 * clears them in unbind. Unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.ralnodor.whatsapp.stickers.screens.gifsendpopup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import butterknife.internal.Utils;

public final class GifSendDialog_ViewBinding implements Unbinder {
  private GifSendDialog target;

  public GifSendDialog_ViewBinding(GifSendDialog target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is missing from source or its
    // view is not of the stated class.
    target.mainTextView = Utils.findRequiredViewAsType(source, R.id.mainTextView, "field 'mainTextView'", TextView.class);
    target.percentTextView = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percentTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GifSendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTextView = null;
    target.percentTextView = null;
    target.progressBar = null;
  }
}
