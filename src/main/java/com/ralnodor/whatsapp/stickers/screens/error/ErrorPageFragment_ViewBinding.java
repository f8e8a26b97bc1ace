/*
 * Binds the error page's views from an inflated layout to the fragment's fields by resource id,
 * after the base binding has done its own; unbind clears those fields and then the base ones.
 */
package com.ralnodor.whatsapp.stickers.screens.error;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

public class ErrorPageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ErrorPageFragment target;

  public ErrorPageFragment_ViewBinding(ErrorPageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws IllegalStateException naming the field if the id is missing or, for the
    // typed calls, the view has the wrong class.
    target.backBtn = Utils.findRequiredView(source, R.id.error_page_back_btn, "field 'backBtn'");
    target.headerText = Utils.findRequiredViewAsType(source, R.id.error_page_header_text, "field 'headerText'", TextView.class);
    target.titleImage = Utils.findRequiredViewAsType(source, R.id.error_page_title_image, "field 'titleImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.error_page_title_text, "field 'titleText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.error_page_message_text, "field 'messageText'", TextView.class);
    target.homeBtn = Utils.findRequiredViewAsType(source, R.id.error_page_home_button, "field 'homeBtn'", Button.class);
    target.homeCardView = Utils.findRequiredViewAsType(source, R.id.error_page_home_card_view, "field 'homeCardView'", CardView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.error_page_bar_layout, "field 'header'", ConstraintLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.error_page_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ErrorPageFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.headerText = null;
    target.titleImage = null;
    target.titleText = null;
    target.messageText = null;
    target.homeBtn = null;
    target.homeCardView = null;
    target.header = null;
    target.divider = null;

    // Own fields are cleared before the base binding releases its fields.
    super.unbind();
  }
}
