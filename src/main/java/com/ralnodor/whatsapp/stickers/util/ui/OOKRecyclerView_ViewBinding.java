/*
 * Butter Knife binding that puts the recycler_view RecyclerView found under a source view into
 * OOKRecyclerView's recyclerView field, and clears it again on unbind().
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class OOKRecyclerView_ViewBinding implements Unbinder {

    private OOKRecyclerView target;

    public OOKRecyclerView_ViewBinding(OOKRecyclerView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OOKRecyclerView target = this.target;
        // Guards against a repeat call. The first call nulls this.target before clearing, so any
        // later call throws instead of touching a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
