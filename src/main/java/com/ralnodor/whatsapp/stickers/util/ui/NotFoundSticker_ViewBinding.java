package com.ralnodor.whatsapp.stickers.util.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class NotFoundSticker_ViewBinding implements Unbinder {

    public NotFoundSticker_ViewBinding(NotFoundSticker target, View source) {
        // A missing or wrongly typed not_found_title fails here first.
        TextView notFoundTitle = Utils.findRequiredViewAsType(source, R.id.not_found_title, "field 'notFoundTitle'", TextView.class);
        // Binding always ends in a NullPointerException after the lookup.
        throw null;
    }

    @Override
    public void unbind() {
        // No target is ever stored, so unbind() throws even on its first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
