/*
 * Finds img_sticker in the row view and assigns it to StickersDetailVH.imgSticker, then clears
 * that field on unbind. A second unbind throws IllegalStateException.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnodor.whatsapp.stickers.R;

public class StickersDetailVH_ViewBinding implements Unbinder {
    private StickersDetailVH target;

    @UiThread
    public StickersDetailVH_ViewBinding(StickersDetailVH target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming imgSticker, if the layout has no img_sticker
        // ImageView.
        target.imgSticker = Utils.findRequiredViewAsType(source, R.id.img_sticker, "field 'imgSticker'", ImageView.class);
    }

    @Override
    public void unbind() {
        StickersDetailVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSticker = null;
    }
}
