/*
 * Binds the month list, holiday list and header text of a HolidaysFragment after the base
 * binding's constructor has run. In unbind it clears them before the base binding unbinds. Unbind
 * may run once, since target is nulled on the first call.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public final class HolidaysFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HolidaysFragment target;

  public HolidaysFragment_ViewBinding(HolidaysFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerMonths = Utils.findRequiredViewAsType(source, R.id.holidays_month_recycler, "field 'recyclerMonths'", RecyclerView.class);
    target.recyclerHolidays = Utils.findRequiredViewAsType(source, R.id.holidays_recycler, "field 'recyclerHolidays'", RecyclerView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.holidays_header, "field 'txtHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    HolidaysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMonths = null;
    target.recyclerHolidays = null;
    target.txtHeader = null;

    // Runs after this class's own fields are nulled, the reverse of the constructor's order.
    super.unbind();
  }
}
