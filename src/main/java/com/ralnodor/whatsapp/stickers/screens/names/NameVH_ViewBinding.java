/*
 * Attaches a name section row's title and Flexbox container to a NameVH holder, and on unbind
 * clears them after rejecting a second call.
 */
package com.ralnodor.whatsapp.stickers.screens.names;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.ralnodor.whatsapp.stickers.R;

import butterknife.internal.Utils;

public class NameVH_ViewBinding implements Unbinder {
    private NameVH target;

    public NameVH_ViewBinding(NameVH target, View source) {
        this.target = target;

        target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
        // The container is cast to FlexboxLayout at bind time, so a row layout using another group
        // type fails here.
        target.sectionContainer = Utils.findRequiredViewAsType(source, R.id.section_container, "field 'sectionContainer'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        NameVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sectionTitle = null;
        target.sectionContainer = null;
    }
}
