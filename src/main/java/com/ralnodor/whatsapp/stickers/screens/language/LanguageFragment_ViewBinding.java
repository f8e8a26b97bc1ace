/*
 * Looks up the language screen's views in an inflated layout, stores them in the fragment's
 * fields, and clears them again on unbind. The base binding is built first and torn down last, so
 * the base-class lookups have run before these four and are unbound only after them.
 */
package com.ralnodor.whatsapp.stickers.screens.language;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class LanguageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LanguageFragment target;

    public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
        super(target, source);

        this.target = target;

        // Bound as a plain View with no type check, unlike the three typed lookups below. A
        // missing id makes construction fail rather than leave the field null.
        target.fragmentLayout = Utils.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'toolbar'", ConstraintLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_language, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentLayout = null;
        target.headerTitle = null;
        target.toolbar = null;
        target.recyclerView = null;

        super.unbind();
    }
}
