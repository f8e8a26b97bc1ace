/*
 * Extends the category menu binding for CategoriesMenuFragment with one more title-bar lookup.
 * That lookup runs after the parent's five lookups and is undone before the parent's unbind.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public final class CategoriesMenuFragment_ViewBinding extends AbstractCategoryMenuFragment_ViewBinding {
    private CategoriesMenuFragment target;

    public CategoriesMenuFragment_ViewBinding(CategoriesMenuFragment target, View source) {
        super(target, source);

        this.target = target;

        // It uses the same id and type as the parent's barlayout lookup, so within one layout both
        // resolve to the same view.
        target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CategoriesMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barlayout = null;

        super.unbind();
    }
}
