/*
 * Settings screen that finds its rows in the layout, fills some titles with runtime translations
 * and sends each row tap either to navigation or to a PhUtils action: rating, sharing, premium
 * offer, privacy, terms, support mail or consent. The consent row, the premium row and the support
 * title are refreshed in onResume from purchase and consent status, so they reflect changes made
 * while the screen was hidden. A static field keeps the most recently created instance so that
 * code elsewhere can tear it down through destroyFragment.
 */
package com.ralnodor.whatsapp.stickers.screens.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.screens.settings.mvp.SettingsPresenter;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.LocaleHelper;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements BaseView, View.OnClickListener {

    /**
     * newInstance sets this field and destroyFragment clears it. Only the latest fragment is
     * tracked, because each newInstance call overwrites the previous reference.
     */
    private static SettingsFragment settingsFragmentInstance;
    View fragmentLayout;
    TextView headerTitle;
    TextView languageTitle;
    TextView rateTitle;
    TextView supportTitle;
    View inviteTitle;
    View languageItem;
    View rateItem;
    View inviteItem;
    View imageLang;
    View vipTitle;
    View vipItem;
    View barLayout;
    View privacyItem;
    View termsItem;
    View supportItem;
    View cmpItem;

    @Inject SettingsPresenter presenter;
    @Inject ImageLoader imageLoader;

    /**
     * Calls onDestroy on the tracked instance directly and then forgets it. A second call does
     * nothing because the field is null by then.
     */
    public static void destroyFragment() {
        if (settingsFragmentInstance != null) {
            settingsFragmentInstance.onDestroy();
            settingsFragmentInstance = null;
        }
    }

    /**
     * Assigns and returns in one expression, so the fragment returned here is the one that
     * destroyFragment will act on.
     */
    public static SettingsFragment newInstance() {
        return settingsFragmentInstance = new SettingsFragment();
    }

    /**
     * Only the header, language and rate titles are set here. Each key is translated through
     * TranslatesUtil with the fragment's context, and StringUtil writes the result into the view.
     */
    private void setTranslates() {
        StringUtil.setText(TranslatesUtil.translate("settings_title",getContext()), headerTitle);
        StringUtil.setText(TranslatesUtil.translate("language_title",getContext()), languageTitle);
        StringUtil.setText(TranslatesUtil.translate("rate_title",getContext()), rateTitle);
    }

    /**
     * The consent row is shown only when consent is available, and the premium row is hidden once
     * a purchase is active. With an active purchase the support row shows the ph_feature_4 string
     * instead of customer_support.
     */
    private void updateVIPSection() {
        cmpItem.setVisibility(PhUtils.isConsentAvailable() ? View.VISIBLE : View.GONE);
        vipItem.setVisibility(!PhUtils.hasActivePurchase() ? View.VISIBLE : View.GONE);
        supportTitle.setText(getString(PhUtils.hasActivePurchase() ? R.string.ph_feature_4 : R.string.customer_support));
    }

    @Override public String getFullSlug() { return "settings"; }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "settingsPageOpened";
    }


    @Override protected SettingsPresenter getPresenter() {  return presenter; }

    /**
     * requireView throws if the fragment has no view, so this may only run after the layout is
     * inflated. Every clickable row uses this fragment as its listener, and onClick tells the rows
     * apart by view id.
     */
    @Override
    protected void initViewComponents() {
        fragmentLayout = requireView().findViewById(R.id.fragment_layout);
        headerTitle = requireView().findViewById(R.id.header_title);
        languageTitle = requireView().findViewById(R.id.language_title);
        rateTitle = requireView().findViewById(R.id.rate_title);
        inviteTitle = requireView().findViewById(R.id.invite_title);
        languageItem = requireView().findViewById(R.id.language_item);
        rateItem = requireView().findViewById(R.id.rate_item);
        inviteItem = requireView().findViewById(R.id.invite_item);
        imageLang = requireView().findViewById(R.id.language_image);
        vipTitle = requireView().findViewById(R.id.vip_title);
        vipItem = requireView().findViewById(R.id.vip_item);
        barLayout = requireView().findViewById(R.id.barlayout);
        privacyItem = requireView().findViewById(R.id.privacy_item);
        termsItem = requireView().findViewById(R.id.terms_item);
        supportItem = requireView().findViewById(R.id.support_item);
        cmpItem = requireView().findViewById(R.id.cmp_item);
        supportTitle = requireView().findViewById(R.id.support_title);

        // This must follow the lookups above, because it writes into headerTitle, languageTitle
        // and rateTitle.
        setTranslates();
        languageItem.setOnClickListener(this);
        rateItem.setOnClickListener(this);
        inviteItem.setOnClickListener(this);
        vipItem.setOnClickListener(this);
        barLayout.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        termsItem.setOnClickListener(this);
        supportItem.setOnClickListener(this);
        cmpItem.setOnClickListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The locale helper is applied on every attach, after the superclass has finished its own
        // attach work.
        LocaleHelper.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Ids not handled below fall through to the default case and are ignored. The rate, invite
        // and consent actions run only while the fragment is attached to an activity.
        switch (v.getId()){
            case R.id.language_item:{
                router.goToLanguage();
                break;
            }
            case R.id.rate_item:{
                if(getActivity() != null) {
                    PhUtils.showRateDialog(getActivity().getSupportFragmentManager());
                }
                break;
            }
            case R.id.invite_item:{
                if (getActivity() != null) {
                    PhUtils.shareMyApp(getActivity());
                }
                break;
            }
            case R.id.vip_item: {
                PhUtils.showPremiumOffering(getActivity(), "settings-remove-ads");
                break;
            }
            // The bar layout works as this screen's back control.
            case R.id.barlayout:{
                router.goBack();
                break;
            }
            case R.id.privacy_item:{
                PhUtils.showPrivacyPolicy(getActivity());
                break;
            }
            case R.id.terms_item:{
                // The host activity is cast to AppCompatActivity, so this row requires the
                // fragment to be hosted by one.
                PhUtils.showTermsAndConditions((AppCompatActivity) getActivity());
                break;
            }
            case R.id.support_item:{
                PhUtils.sendEmail(getActivity());
                break;
            }
            case R.id.cmp_item: {
                if (getActivity() != null) {
                    PhUtils.showConsentDialog((AppCompatActivity) getActivity());
                }
                break;
            }
            default:{
                break;
            }
        }
    }

    /**
     * This fragment sends no request of its own, so a retry only resets the state to success.
     */
    @Override
    protected void retryRequest() {
        setState(NetworkState.createSuccessState());
    }

    @Override
    public void onResume() {
        // This runs on every return to the screen, so purchase or consent changes made elsewhere
        // appear as soon as the screen is resumed.
        super.onResume();
        updateVIPSection();
    }

    @Override
    public void showDataLayout() {
        fragmentLayout.setVisibility(View.VISIBLE);
    }
}
