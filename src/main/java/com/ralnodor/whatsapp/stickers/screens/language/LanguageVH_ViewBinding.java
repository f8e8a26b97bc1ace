/*
 * Wires the four views of one language list row into a LanguageVH holder and releases them when
 * unbind is called; unlike the fragment bindings it has no base binding to delegate to.
 */
package com.ralnodor.whatsapp.stickers.screens.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralnodor.whatsapp.stickers.R;

import butterknife.internal.Utils;

public class LanguageVH_ViewBinding implements Unbinder {
    private LanguageVH target;

    public LanguageVH_ViewBinding(LanguageVH target, View source) {
        this.target = target;

        target.languageTitle = Utils.findRequiredViewAsType(source, R.id.language_title, "field 'languageTitle'", TextView.class);
        target.languageImage = Utils.findRequiredViewAsType(source, R.id.language_image, "field 'languageImage'", ImageView.class);
        target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radioBtn'", ImageView.class);
        target.languageItem = Utils.findRequiredViewAsType(source, R.id.language_item, "field 'languageItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LanguageVH target = this.target;
        // A second unbind finds target already null and throws, because the saved target is
        // cleared before the view fields, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.languageTitle = null;
        target.languageImage = null;
        target.radioBtn = null;
        target.languageItem = null;
    }
}
