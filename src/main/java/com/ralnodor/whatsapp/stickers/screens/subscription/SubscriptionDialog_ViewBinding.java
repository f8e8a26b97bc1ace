/*
 * Assigns the dialog's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up every field by id through Butter Knife's required-view helpers, which fail
 * with a message naming the field when a view is absent or has the wrong type. unbind nulls the
 * same fields and drops the target, so the dialog no longer references views after teardown.
 * Calling unbind twice throws, because the target is cleared on the first call.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.ralnodor.whatsapp.stickers.R;

public class SubscriptionDialog_ViewBinding implements Unbinder {
  private SubscriptionDialog target;

  public SubscriptionDialog_ViewBinding(SubscriptionDialog target, View source) {
    this.target = target;

    // Only this field is looked up as a plain View; the others are checked against the concrete
    // type the dialog declares.
    target.fragmentLayout = Utils.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.tryForFree = Utils.findRequiredViewAsType(source, R.id.txt_btn, "field 'tryForFree'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", ConstraintLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", ImageView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_payment, "field 'recyclerView'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.progress_indicator, "field 'indicatorView'", AVLoadingIndicatorView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);
    target.unsubscribeTextView = Utils.findRequiredViewAsType(source, R.id.unsubscribe_text_view, "field 'unsubscribeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDialog target = this.target;
    // The first unbind clears the target, so a second call fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentLayout = null;
    target.tryForFree = null;
    target.btnBuy = null;
    target.description = null;
    target.close = null;
    target.leftImage = null;
    target.rightImage = null;
    target.recyclerView = null;
    target.indicatorView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.unsubscribeTextView = null;
  }
}
