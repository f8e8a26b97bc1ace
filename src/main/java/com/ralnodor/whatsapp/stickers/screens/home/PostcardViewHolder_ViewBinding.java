/*
 * Assigns PostcardViewHolder's image and progress bar fields from the given layout and clears them
 * again on unbind, which may run only once.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class PostcardViewHolder_ViewBinding implements Unbinder {
  private PostcardViewHolder target;

  @UiThread
  public PostcardViewHolder_ViewBinding(PostcardViewHolder target, View source) {
    this.target = target;

    // Throws if either id is absent or holds a view of another class.
    target.postcardImage = Utils.findRequiredViewAsType(source, R.id.postcard_image, "field 'postcardImage'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostcardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postcardImage = null;
    target.progressBar = null;
  }
}
