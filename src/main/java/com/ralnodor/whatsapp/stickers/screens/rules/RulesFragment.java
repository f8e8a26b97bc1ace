/*
 * Shows either the rules page or the privacy policy as HTML text loaded by a presenter. The page
 * type comes from the fragment arguments and defaults to "user". On each start, onStart applies
 * the page type and header and then asks the presenter to load. The presenter sends the HTML back
 * through setRules, and setState shows the layout only on a successful state.
 */
package com.ralnodor.whatsapp.stickers.screens.rules;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesPresenter;
import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesView;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.State;

import javax.inject.Inject;

public class RulesFragment extends BaseFragment implements RulesView {

    private static final String TYPE_PAGE_KEY = "typePageKey";

    TextView textViewRules;
    TextView headertext;

    /**
     * This default stays in place when the arguments hold no type or an empty one.
     */
    String pageType = "user";


    @Inject
    RulesPresenter presenter;

    View ivBack;

    public static RulesFragment newInstance(String typePage) {
        RulesFragment fragment = new RulesFragment();
        // A fragment that was just constructed is not added yet, so the arguments bundle is set
        // here.
        if (!fragment.isAdded()){
            Bundle bundle = new Bundle();
            bundle.putString(TYPE_PAGE_KEY, typePage);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected RulesPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rules;
    }

    @Override
    protected void initViewComponents() {
        // The presenter reads the page type from its view, so it is attached before onStart loads.
        presenter.attach(this);
        ivBack = requireView().findViewById(R.id.iv_rules_back);
        textViewRules = requireView().findViewById(R.id.text_view_rules);
        headertext = requireView().findViewById(R.id.rules_header);
        // The back view may be missing from the layout, so the click listener is attached only
        // when the view exists.
        if (ivBack != null)
            ivBack.setOnClickListener(v -> router.goBack());
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openRulesPage";
    }

    @Override
    public String getFullSlug() {
        return "rules";
    }

    @Override
    public void setState(NetworkState state) {
        super.setState(state);
        // The else belongs to the inner if. With no layout nothing changes; with a layout, SUCCESS
        // shows it and any other state hides it.
        if (fragmentLayout != null)
            if (state.getState() == State.SUCCESS) {
                fragmentLayout.setVisibility(View.VISIBLE);
            } else {
                fragmentLayout.setVisibility(View.GONE);
            }
    }

    @Override
    public void onStart() {
        super.onStart();
        // pageType is updated before loadRules so the presenter gets the current type. Because
        // this runs on every start, the header and the content are loaded again each time.
        setPageType();
        presenter.loadRules();
    }

    @Override
    public void showDataLayout() {
        if (fragmentLayout != null) {
            fragmentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPageType() {
        return pageType;
    }

    @Override
    public void retryRequest() {
        presenter.loadRules();
    }

    @Override
    public void setRules(String html) {
        // Parses the HTML into styled text, keeping CSS colors. If the text view is not bound, the
        // parsed text is dropped.
        Spanned textSpanned = Html.fromHtml(html, Html.FROM_HTML_OPTION_USE_CSS_COLORS);
        if(textViewRules != null) {
            textViewRules.setText(textSpanned);
        }
    }

    private void setPageType() {
        // Without arguments, pageType stays "user" and the header text is not set at all, because
        // setTranslates is called only inside this branch.
        if (getArguments() != null) {
            String pageType = getArguments().getString(TYPE_PAGE_KEY);
            if (StringUtil.isNotNullOrEmpty(pageType)) {
                this.pageType = pageType;
            }
            setTranslates();
        }
    }

    private void setTranslates() {
        // Only the exact value "privacy_policy" selects the privacy header; every other type,
        // including the default "user", gets the rules header.
        if (getPageType().equals("privacy_policy")) {
            headertext.setText(TranslatesUtil.translate("privacy", getContext()));
        } else {
            headertext.setText(TranslatesUtil.translate("rules", getContext()));
        }
    }
}
