/*
 * Butter Knife binding that fills eleven view fields of StateLayout from one source view, each
 * looked up by id, and nulls them all in unbind(). The constructor needs every id to be present
 * under source. A missing id or wrong view class throws during construction, and the fields
 * assigned before that point stay set. unbind() works once: it drops its target reference first,
 * so a second call throws IllegalStateException.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class StateLayout_ViewBinding implements Unbinder {

    private StateLayout target;

    public StateLayout_ViewBinding(StateLayout target, View source) {
        this.target = target;

        // backBtn and divider are fetched with findRequiredView and no type check, so their fields
        // accept any View.
        target.backBtn = Utils.findRequiredView(source, R.id.error_page_back_btn, "field 'backBtn'");
        target.headerText = Utils.findRequiredViewAsType(source, R.id.error_page_header_text, "field 'headerText'", TextView.class);
        target.titleImage = Utils.findRequiredViewAsType(source, R.id.error_page_title_image, "field 'titleImage'", ImageView.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.progress_bar_container, "field 'loader'", FrameLayout.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.error_page_home_button, "field 'btn'", Button.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.error_page_title_text, "field 'titleText'", TextView.class);
        target.msgTxt = Utils.findRequiredViewAsType(source, R.id.error_page_message_text, "field 'msgTxt'", TextView.class);
        // networkConn and header are both cast to ConstraintLayout, so the lookup fails if the
        // layout uses another class for either id.
        target.networkConn = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'networkConn'", ConstraintLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.error_page_bar_layout, "field 'header'", ConstraintLayout.class);
        target.divider = Utils.findRequiredView(source, R.id.error_page_divider, "field 'divider'");
        target.flTransparent = Utils.findRequiredViewAsType(source, R.id.flTransparent, "field 'flTransparent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        StateLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so adding a binding above means
        // adding its matching null line below.
        target.backBtn = null;
        target.headerText = null;
        target.titleImage = null;
        target.loader = null;
        target.btn = null;
        target.titleText = null;
        target.msgTxt = null;
        target.networkConn = null;
        target.header = null;
        target.divider = null;
        target.flTransparent = null;
    }
}
