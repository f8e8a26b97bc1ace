/*
 * Binds the six CustomAdDialog view fields to views found by id in a layout root, and clears them
 * again on unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.customadpopup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public final class CustomAdDialog_ViewBinding implements Unbinder {
  private CustomAdDialog target;

  public CustomAdDialog_ViewBinding(CustomAdDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. A layout missing
    // any of these six ids therefore fails in the constructor rather than later.
    target.mediaImageView = Utils.findRequiredViewAsType(source, R.id.media_view, "field 'mediaImageView'", ImageView.class);
    target.closeImageButton = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeImageButton'", ImageButton.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_imageview, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_textview, "field 'descriptionTextView'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", Button.class);
  }

  /**
   * Only the first call does any work. A second call finds target already null and throws, so the
   * owner must call unbind exactly once.
   */
  @Override
  public void unbind() {
    CustomAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaImageView = null;
    target.closeImageButton = null;
    target.iconImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.actionButton = null;
  }
}
