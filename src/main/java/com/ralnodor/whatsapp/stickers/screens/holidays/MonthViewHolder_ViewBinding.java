/*
 * Binds the month title TextView of a MonthViewHolder from source, throwing IllegalStateException
 * if the id is missing or not a TextView. Unbind clears it again and fails if called twice.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import butterknife.internal.Utils;

public class MonthViewHolder_ViewBinding implements Unbinder {
  private MonthViewHolder target;

  public MonthViewHolder_ViewBinding(MonthViewHolder target, View source) {
    this.target = target;

    target.calendarTitle = Utils.findRequiredViewAsType(source, R.id.month_title, "field 'calendarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarTitle = null;
  }
}
