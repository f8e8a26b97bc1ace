/*
 * Binds the settings screen's seventeen views onto SettingsFragment after the base binding: rows
 * for language, rate, invite, VIP, privacy, terms, support and cmpItem, titles for several of
 * them, plus the header, bar and language image. Unbind clears exactly those seventeen fields in
 * the order they were bound, and only then runs the base unbind, so this class's fields are
 * released before the base teardown starts.
 */
package com.ralnodor.whatsapp.stickers.screens.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SettingsFragment target;

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        super(target, source);

        this.target = target;

        // fragmentLayout is bound as an untyped View; every other field here goes through a typed
        // lookup that rejects a view of the wrong class.
        target.fragmentLayout = Utils.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
        target.languageTitle = Utils.findRequiredViewAsType(source, R.id.language_title, "field 'languageTitle'", TextView.class);
        target.rateTitle = Utils.findRequiredViewAsType(source, R.id.rate_title, "field 'rateTitle'", TextView.class);
        target.inviteTitle = Utils.findRequiredViewAsType(source, R.id.invite_title, "field 'inviteTitle'", TextView.class);
        target.languageItem = Utils.findRequiredViewAsType(source, R.id.language_item, "field 'languageItem'", ConstraintLayout.class);
        target.rateItem = Utils.findRequiredViewAsType(source, R.id.rate_item, "field 'rateItem'", ConstraintLayout.class);
        target.inviteItem = Utils.findRequiredViewAsType(source, R.id.invite_item, "field 'inviteItem'", ConstraintLayout.class);
        // The language image is read from R.id.language_image into imageLang, so the field name
        // and id name differ. A rename on either side has to keep them paired here and in unbind.
        target.imageLang = Utils.findRequiredViewAsType(source, R.id.language_image, "field 'imageLang'", ImageView.class);
        target.vipTitle = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", TextView.class);
        target.vipItem = Utils.findRequiredViewAsType(source, R.id.vip_item, "field 'vipItem'", ConstraintLayout.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barLayout'", ConstraintLayout.class);
        target.privacyItem = Utils.findRequiredViewAsType(source, R.id.privacy_item, "field 'privacyItem'", ConstraintLayout.class);
        target.termsItem = Utils.findRequiredViewAsType(source, R.id.terms_item, "field 'termsItem'", ConstraintLayout.class);
        target.supportItem = Utils.findRequiredViewAsType(source, R.id.support_item, "field 'supportItem'", ConstraintLayout.class);
        target.cmpItem = Utils.findRequiredViewAsType(source, R.id.cmp_item, "field 'cmpItem'", ConstraintLayout.class);
        // If any one of these ids is absent, the constructor throws at that line, leaving earlier
        // fields set and later ones unset on a half-bound fragment.
        target.supportTitle = Utils.findRequiredViewAsType(source, R.id.support_title, "field 'supportTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        // Because target is nulled before any field is cleared, a second unbind throws here and
        // never reaches super.unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentLayout = null;
        target.headerTitle = null;
        target.languageTitle = null;
        target.rateTitle = null;
        target.inviteTitle = null;
        target.languageItem = null;
        target.rateItem = null;
        target.inviteItem = null;
        target.imageLang = null;
        target.vipTitle = null;
        target.vipItem = null;
        target.barLayout = null;
        target.privacyItem = null;
        target.termsItem = null;
        target.supportItem = null;
        target.cmpItem = null;
        target.supportTitle = null;

        super.unbind();
    }
}
