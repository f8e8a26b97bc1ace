/*
 * Wires HeaderViewHolder's five view fields from the row view by id, each lookup failing when the
 * view is missing or of the wrong type, and nulls them all on unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised if the lookup fails.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", FrameLayout.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.adViewLayout = Utils.findRequiredViewAsType(source, R.id.ad_view_layout, "field 'adViewLayout'", LinearLayout.class);
    target.settingsIcon = Utils.findRequiredViewAsType(source, R.id.settings_icon, "field 'settingsIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderViewHolder target = this.target;
    // Unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.adView = null;
    target.headerTitle = null;
    target.adViewLayout = null;
    target.settingsIcon = null;
  }
}
