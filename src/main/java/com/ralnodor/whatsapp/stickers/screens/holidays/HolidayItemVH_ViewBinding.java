/*
 * Binds the eight views of a HolidayItemVH from the row view passed as source: three TextViews,
 * two ImageViews, two ConstraintLayouts and a FrameLayout. Unbind nulls them all. Target is held
 * only until the first unbind, and a later call throws IllegalStateException.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import butterknife.internal.Utils;

public class HolidayItemVH_ViewBinding implements Unbinder {
  private HolidayItemVH target;

  public HolidayItemVH_ViewBinding(HolidayItemVH target, View source) {
    this.target = target;

    // Every id here is required: if the row layout lacks one, or has a view of another class
    // there, the lookup throws IllegalStateException naming the quoted field, and the fields after
    // it stay unset.
    target.holidayTitle = Utils.findRequiredViewAsType(source, R.id.holiday_title, "field 'holidayTitle'", TextView.class);
    target.holidayTitleSingle = Utils.findRequiredViewAsType(source, R.id.holiday_title_single, "field 'holidayTitleSingle'", TextView.class);
    target.todayTitle = Utils.findRequiredViewAsType(source, R.id.today_title, "field 'todayTitle'", TextView.class);
    target.holidayImage = Utils.findRequiredViewAsType(source, R.id.holiday_image, "field 'holidayImage'", ImageView.class);
    target.bigHolidayImg = Utils.findRequiredViewAsType(source, R.id.big_holyday_img, "field 'bigHolidayImg'", ImageView.class);
    target.bigItem = Utils.findRequiredViewAsType(source, R.id.big_item, "field 'bigItem'", ConstraintLayout.class);
    target.mainItem = Utils.findRequiredViewAsType(source, R.id.main_item, "field 'mainItem'", ConstraintLayout.class);
    // Bound as a FrameLayout, so code using todayImage gets a container rather than an ImageView.
    target.todayImage = Utils.findRequiredViewAsType(source, R.id.iv_today, "field 'todayImage'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HolidayItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holidayTitle = null;
    target.holidayTitleSingle = null;
    target.todayTitle = null;
    target.holidayImage = null;
    target.bigHolidayImg = null;
    target.bigItem = null;
    target.mainItem = null;
    target.todayImage = null;
  }
}
