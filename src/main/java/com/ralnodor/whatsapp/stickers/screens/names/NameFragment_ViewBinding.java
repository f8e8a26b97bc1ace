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

import viewbinding.ViewFinder;

/**
 * Binding for the names screen. Its nine fields are cleared in unbind in the same order they are
 * set here, and a field added here needs a matching null assignment there.
 */
public class NameFragment_ViewBinding extends BaseFragment_ViewBinding {
    private NameFragment target;

    public NameFragment_ViewBinding(NameFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerBdByName = ViewFinder.findRequiredViewAsType(source, R.ViewId.name_day_recycler, "field 'recyclerBdByName'", RecyclerView.class);
        target.search = ViewFinder.findRequiredViewAsType(source, R.ViewId.search_names, "field 'search'", SearchView.class);
        target.ivBack = ViewFinder.findRequiredViewAsType(source, R.ViewId.iv_back, "field 'ivBack'", ImageView.class);
        target.namesTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.names_list_header, "field 'namesTitle'", TextView.class);
        target.btnCancel = ViewFinder.findRequiredViewAsType(source, R.ViewId.btn_cancel, "field 'btnCancel'", Button.class);
        // This is the same barlayout id that other fragments' bindings use. Each lookup is scoped
        // to this fragment's source view.
        target.titleLayout = ViewFinder.findRequiredViewAsType(source, R.ViewId.barlayout, "field 'titleLayout'", ConstraintLayout.class);
        target.emptyNamePageLayout = ViewFinder.findRequiredViewAsType(source, R.ViewId.layout_empty_name_page, "field 'emptyNamePageLayout'", ConstraintLayout.class);
        // The overlay is bound as a plain View, so the field accepts whatever view type the layout
        // uses for this id.
        target.overlayView = ViewFinder.findRequiredView(source, R.ViewId.overlay, "field 'overlayView'");
        target.emptyPageName = ViewFinder.findRequiredViewAsType(source, R.ViewId.text_view_empty_name_page, "field 'emptyPageName'", TextView.class);
    }

    @Override
    public void unbind() {
        NameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Called last, so the base binding's own null-target check and clearing run after this
        // class's fields are released.
        super.unbind();
    }
}
