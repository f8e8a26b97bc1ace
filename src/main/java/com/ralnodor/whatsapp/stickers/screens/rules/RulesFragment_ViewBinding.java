/*
 * Binds the rules screen's back control, rules text and header onto RulesFragment on top of the
 * base binding, and reverses that on unbind before calling the base unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.rules;

import android.view.View;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class RulesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RulesFragment target;

    public RulesFragment_ViewBinding(RulesFragment target, View source) {
        super(target, source);

        this.target = target;

        // The back control is looked up untyped, so it may be any View, while the two text fields
        // must be TextViews.
        target.ivBack = Utils.findRequiredView(source, R.id.iv_rules_back, "field 'ivBack'");
        target.textViewRules = Utils.findRequiredViewAsType(source, R.id.text_view_rules, "field 'textViewRules'", TextView.class);
        target.headertext = Utils.findRequiredViewAsType(source, R.id.rules_header, "field 'headertext'", TextView.class);
    }

    @Override
    public void unbind() {
        RulesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.textViewRules = null;
        target.headertext = null;

        super.unbind();
    }
}
