/*
 * Fills a SubscriptionsVH's view fields by looking up each id in a source view, and clears them
 * again on unbind. The constructor does every lookup at once. Unbind can succeed only once per
 * binding, because it drops its own target reference before nulling the holder's fields.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class SubscriptionsVH_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder; set to null once unbind has run, which marks the binding
   * as cleared.
   */
  private SubscriptionsVH target;

  public SubscriptionsVH_ViewBinding(SubscriptionsVH target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type fails here, during binding,
    // rather than later in the adapter, and the quoted field name goes into that error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.txtMonths = Utils.findRequiredViewAsType(source, R.id.txt_months, "field 'txtMonths'", TextView.class);
    target.txtPeriod = Utils.findRequiredViewAsType(source, R.id.txt_period, "field 'txtPeriod'", TextView.class);
    target.txtPriceMonth = Utils.findRequiredViewAsType(source, R.id.txt_price_month, "field 'txtPriceMonth'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.top_header, "field 'header'", FrameLayout.class);
    // These two fields are plain View, so only the presence of the id is checked, with no type
    // cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
  }

  @Override
  public void unbind() {
    SubscriptionsVH target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already set the
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the holder.
    this.target = null;

    target.headerTitle = null;
    target.txtMonths = null;
    target.txtPeriod = null;
    target.txtPriceMonth = null;
    target.oldPrice = null;
    target.txtPrice = null;
    target.parent = null;
    target.header = null;
    target.line = null;
    target.topView = null;
  }
}
