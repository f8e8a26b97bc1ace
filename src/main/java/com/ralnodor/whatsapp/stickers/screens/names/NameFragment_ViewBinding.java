/*
 * Binds the names screen's nine views (a list, search box, header controls, empty-page layout and
 * an overlay) onto NameFragment fields after the base binding has run. Unbinding drops the same
 * nine references in the same order and only then hands off to the base unbind, so the one-shot
 * null check here also stops a repeated call before it reaches the base.
 */
package com.ralnodor.whatsapp.stickers.screens.names;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class NameFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NameFragment target;

    public NameFragment_ViewBinding(NameFragment target, View source) {
        super(target, source);

        this.target = target;

        // Lookups run in the order written, so the first missing id stops binding, leaving earlier
        // fields set and later ones unset.
        target.recyclerBdByName = Utils.findRequiredViewAsType(source, R.id.name_day_recycler, "field 'recyclerBdByName'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search_names, "field 'search'", SearchView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.namesTitle = Utils.findRequiredViewAsType(source, R.id.names_list_header, "field 'namesTitle'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'titleLayout'", ConstraintLayout.class);
        target.emptyNamePageLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty_name_page, "field 'emptyNamePageLayout'", ConstraintLayout.class);
        // The overlay is fetched as a plain View, so any view type at that id is accepted.
        target.overlayView = Utils.findRequiredView(source, R.id.overlay, "field 'overlayView'");
        target.emptyPageName = Utils.findRequiredViewAsType(source, R.id.text_view_empty_name_page, "field 'emptyPageName'", TextView.class);
    }

    @Override
    public void unbind() {
        NameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the saved target before touching any field is what makes a repeated call throw
        // at the check above without ever reaching super.unbind.
        this.target = null;

        target.recyclerBdByName = null;
        target.search = null;
        target.ivBack = null;
        target.namesTitle = null;
        target.btnCancel = null;
        target.titleLayout = null;
        target.emptyNamePageLayout = null;
        target.overlayView = null;
        target.emptyPageName = null;

        super.unbind();
    }
}
