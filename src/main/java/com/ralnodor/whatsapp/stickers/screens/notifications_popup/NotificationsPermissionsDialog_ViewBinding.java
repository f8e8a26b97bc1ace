/*
 * Connects the notification permission dialog's close icon, action button, title and subtitle to
 * NotificationsPermissionsDialog fields and releases them on unbind. The class is final and
 * implements Unbinder directly, so it has no superclass binding to build or tear down.
 */
package com.ralnodor.whatsapp.stickers.screens.notifications_popup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import butterknife.internal.Utils;

public final class NotificationsPermissionsDialog_ViewBinding implements Unbinder {
  private NotificationsPermissionsDialog target;

  public NotificationsPermissionsDialog_ViewBinding(NotificationsPermissionsDialog target,
      View source) {
    this.target = target;

    target.dialogCloseImageView = Utils.findRequiredViewAsType(source, R.id.notification_dialog_close, "field 'dialogCloseImageView'", ImageView.class);
    target.dialogActionButton = Utils.findRequiredViewAsType(source, R.id.notification_dialog_action_button, "field 'dialogActionButton'", Button.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.notification_dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogSubtitle = Utils.findRequiredViewAsType(source, R.id.notification_dialog_subtitle, "field 'dialogSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsPermissionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the saved target is nulled, this binding no longer references the dialog object, and
    // any later unbind stops at the check above.
    this.target = null;

    target.dialogCloseImageView = null;
    target.dialogActionButton = null;
    target.dialogTitle = null;
    target.dialogSubtitle = null;
  }
}
