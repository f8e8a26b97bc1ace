package com.ralnodor.whatsapp.stickers.screens.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_ViewBinding;

import viewbinding.ViewFinder;

/**
 * Binds the settings screen's seventeen view fields. Each field set here has a null assignment in
 * unbind, so adding a field means touching both lists.
 */
public class SettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SettingsFragment target;

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        super(target, source);

        this.target = target;

        // fragmentLayout is the only field here looked up without a type class. It holds whatever
        // view the layout has for this id.
        target.fragmentLayout = ViewFinder.findRequiredView(source, R.ViewId.fragment_layout, "field 'fragmentLayout'");
        target.headerTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.header_title, "field 'headerTitle'", TextView.class);
        // language_title, language_image and language_item are the same ids the language row
        // binding uses. Lookups stay within this fragment's source view, so the two do not
        // interfere.
        target.languageTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.language_title, "field 'languageTitle'", TextView.class);
        target.rateTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.rate_title, "field 'rateTitle'", TextView.class);
        target.inviteTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.invite_title, "field 'inviteTitle'", TextView.class);
        target.languageItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.language_item, "field 'languageItem'", ConstraintLayout.class);
        target.rateItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.rate_item, "field 'rateItem'", ConstraintLayout.class);
        target.inviteItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.invite_item, "field 'inviteItem'", ConstraintLayout.class);
        target.imageLang = ViewFinder.findRequiredViewAsType(source, R.ViewId.language_image, "field 'imageLang'", ImageView.class);
        target.vipTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.vip_title, "field 'vipTitle'", TextView.class);
        target.vipItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.vip_item, "field 'vipItem'", ConstraintLayout.class);
        // barlayout also feeds the toolbar and title fields of other fragments' bindings, under
        // different field names.
        target.barLayout = ViewFinder.findRequiredViewAsType(source, R.ViewId.barlayout, "field 'barLayout'", ConstraintLayout.class);
        target.privacyItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.privacy_item, "field 'privacyItem'", ConstraintLayout.class);
        target.termsItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.terms_item, "field 'termsItem'", ConstraintLayout.class);
        target.supportItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.support_item, "field 'supportItem'", ConstraintLayout.class);
        target.cmpItem = ViewFinder.findRequiredViewAsType(source, R.ViewId.cmp_item, "field 'cmpItem'", ConstraintLayout.class);
        target.supportTitle = ViewFinder.findRequiredViewAsType(source, R.ViewId.support_title, "field 'supportTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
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

        // Runs after the subclass fields are cleared, so the base binding's fields are released
        // last.
        super.unbind();
    }
}
