/*
 * Ties NotFoundSticker's notFoundTitle to the not_found_title view of a source layout, and lets
 * unbind() release it exactly once.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

/**
 * Binding for NotFoundSticker: the constructor fills notFoundTitle, and unbind() clears it.
 */
public class NotFoundSticker_ViewBinding implements Unbinder {

    private NotFoundSticker target;

    public NotFoundSticker_ViewBinding(NotFoundSticker target, View source) {
        this.target = target;

        // Throws if source holds no view with this id or that view is not a TextView; the quoted
        // field name goes into the error message.
        target.notFoundTitle = Utils.findRequiredViewAsType(source, R.id.not_found_title, "field 'notFoundTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NotFoundSticker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notFoundTitle = null;
    }
}
