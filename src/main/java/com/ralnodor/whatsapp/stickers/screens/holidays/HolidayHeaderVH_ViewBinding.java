/*
 * Binds the single title TextView of a HolidayHeaderVH from the item view and clears it again in
 * unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import butterknife.internal.Utils;

public class HolidayHeaderVH_ViewBinding implements Unbinder {
  private HolidayHeaderVH target;

  public HolidayHeaderVH_ViewBinding(HolidayHeaderVH target, View source) {
    this.target = target;

    target.holidayTitle = Utils.findRequiredViewAsType(source, R.id.holiday_data_title, "field 'holidayTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HolidayHeaderVH target = this.target;
    // Fails when unbind runs a second time, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holidayTitle = null;
  }
}
