/*
 * Language picker screen. After injection supplies the presenter and adapter, initViewComponents
 * finds the views, fills the list and sets the header text once translations are ready. The sorted
 * language list is cached in a static field, so a recreated fragment skips re-sorting; newInstance
 * clears that cache. Tapping a language other than the current one records the click, clears the
 * cached translations and saves the key. It then applies the key as the app and AppCompat locale,
 * hides the navigation view and restarts the app.
 */
package com.ralnodor.whatsapp.stickers.screens.language;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.screens.language.mvp.LanguagePresenter;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.LangPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.LocaleHelper;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ralnodor.whatsapp.stickers.net.models.Language;

public class LanguageFragment extends BaseFragment implements View.OnClickListener, LanguageCallback {

    TextView headerTitle;
    View fragmentLayout;
    ConstraintLayout toolbar;
    RecyclerView recyclerView;

    LanguagePresenter presenter;
    LanguageAdapter adapter;
    /**
     * This field is static, so its value outlives a single fragment instance.
     */
    private static List<Language> languagesList = new ArrayList<>();

    /**
     * Runs only with a MainActivity host that has a navigation view; the cast is unchecked, so a
     * different host activity would throw.
     */
    private void manageNavControl() {
        MainActivity activity = ((MainActivity) getActivity());
        if (activity != null && activity.getNavView() != null) {
            activity.manageNavControl(this);
        }
    }


    public static LanguageFragment newInstance() {
        LanguageFragment fragment = new LanguageFragment();
        // Resets the shared cache, so the next setupRecycler sorts the languages again.
        languagesList = new ArrayList<>();
        return fragment;
    }


    private void setTranslates() {

        StringUtil.setText(TranslatesUtil.translate("language_title", getContext()), headerTitle);

    }

    private void setupRecycler() {
        if (recyclerView != null && getActivity() != null) {

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);

            // Sorts only when the cache is empty; a non-empty cache is reused as it is across
            // fragment instances.
            if (languagesList.isEmpty()) {
                languagesList = presenter.sortLangItem(TranslatesUtil.getLanguages(), getContext());
            }

            adapter.setData(languagesList);
        }
    }

    @Override
    public void changeLanguage(Language language) {

        String currentAppLang = TranslatesUtil.getAppLang();

        // Tapping the current language, or tapping while detached from an activity, does nothing.
        if (language.getLangKey().equals(currentAppLang) || getActivity() == null) {
            return;
        }

        language.iterLangClick(getContext());
        language.setLangClickDate(getContext());

        // Translations are emptied before the new key is stored and setupAppLanguage runs with it.
        ConfigUtil.getConfigData().setTranslates(new HashMap<>());
        LangPreferenceUtil.setAppSettingsLang(getContext(), language.getLangKey());

        TranslatesUtil.setupAppLanguage(getContext());

        MainActivity mainActivity = ((MainActivity) getActivity());
        LocaleHelper.setLocale(getContext(), language.getLangKey());

        // Besides LocaleHelper, the key is also given to AppCompat as the per-app locale list.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.getLangKey()));

        if (mainActivity != null) {
            mainActivity.showNavigationView(false);
        }

        // Restart comes last, once the key and both locale settings are in place.
        UIUtil.restartApp(getActivity());
    }


    @Override
    public String getFullSlug() {
        return "language";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    protected void initViewComponents() {

        // Views are looked up here, so every field is null until this runs; setupRecycler and
        // showDataLayout both check for that.
        fragmentLayout = requireView().findViewById(R.id.fragment_layout);
        headerTitle = requireView().findViewById(R.id.header_title);
        toolbar = requireView().findViewById(R.id.barlayout);
        recyclerView = requireView().findViewById(R.id.recycler_language);

        // Header text is set at once only when the stored previous view is null or empty; toString
        // means getPrevView must not return null. setTranslateConfig sets the header again once
        // translations are ready.
        if (!StringUtil.isNotNullOrEmpty(SubsPreferenceUtil.getPrevView(getContext()).toString())) {
            setTranslates();
        }

        setupRecycler();
        setTranslateConfig();

        // A click anywhere on the toolbar goes back through onClick.
        toolbar.setOnClickListener(this);
    }


    @Override
    protected LanguagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.barlayout) {
            router.goBack();
        }
    }


    @Override
    protected String getOnLoadScreenEventName() {
        return "languagePageOpened";
    }

    @Override
    protected void retryRequest() {
        // Retry only turns the state to success; no request is repeated.
        setState(NetworkState.createSuccessState());
    }


    @Override
    public void showDataLayout() {
        if (fragmentLayout != null) {
            fragmentLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setTranslateConfig() {

        // Only a true value acts: it sets the header text and passes navigation control to
        // MainActivity. False values, errors and completion do nothing.
        TranslatesUtil.isConfigInit().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean isConfigInit) {
                if (Boolean.TRUE.equals(isConfigInit)) {

                    setTranslates();
                    manageNavControl();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
