/*
 * Assigns the three TextViews that StickersInviteVH marks with @BindView, found by id in the row
 * view, and clears them on unbind. unbind may be called only once; a second call throws
 * IllegalStateException.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class StickersInviteVH_ViewBinding implements Unbinder {
    private StickersInviteVH target;

    @UiThread
    public StickersInviteVH_ViewBinding(StickersInviteVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not a
        // TextView, naming the field in the message.
        target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        StickersInviteVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTitle = null;
        target.title = null;
        target.description = null;
    }
}
