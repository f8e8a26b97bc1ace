package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import viewbinding.ViewFinder;

/**
 * Binds both item layouts, bigItem and mainItem, with their titles and images; all eight ids are
 * looked up in every source view passed in.
 */
public class HolidayItemVH_ViewBinding implements Unbinder {
  private HolidayItemVH target;

  public HolidayItemVH_ViewBinding(HolidayItemVH target, View source) {
    this.target = target;

    target.holidayTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.holiday_title, "field 'holidayTitle'", TextView.class);
    target.holidayTitleSingle = ViewFinder.findRequiredViewAsType(source, R.ViewId.holiday_title_single, "field 'holidayTitleSingle'", TextView.class);
    target.todayTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.today_title, "field 'todayTitle'", TextView.class);
    target.holidayImage = ViewFinder.findRequiredViewAsType(source, R.ViewId.holiday_image, "field 'holidayImage'", ImageView.class);
    target.bigHolidayImg = ViewFinder.findRequiredViewAsType(source, R.ViewId.big_holyday_img, "field 'bigHolidayImg'", ImageView.class);
    target.bigItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.big_item, "field 'bigItem'", ConstraintLayout.class);
    target.mainItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.main_item, "field 'mainItem'", ConstraintLayout.class);
    // todayImage is bound as a FrameLayout, not an ImageView, despite its name.
    target.todayImage = ViewFinder.findRequiredViewAsType(source, R.ViewId.iv_today, "field 'todayImage'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HolidayItemVH target = this.target;
    // A second unbind throws, since target is nulled before the fields are cleared.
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
