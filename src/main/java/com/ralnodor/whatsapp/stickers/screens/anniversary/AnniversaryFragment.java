/*
 * Screen listing anniversaries as chips, where tapping one opens that category's postcard list.
 * initViewComponents looks up the views, installs the chip layout manager and the injected
 * adapter, and attaches itself to the presenter before asking it to fetch. Fetched data arrives in
 * setAnniversaries, which hands it to the adapter. retryRequest repeats the same fetch, and a tap
 * on the title bar navigates back.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryPresenter;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryView;
import com.ralnodor.whatsapp.stickers.util.OnItemClickListener;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.List;

import javax.inject.Inject;

import app.model.Category;
import app.model.NameSlug;

public class AnniversaryFragment extends BaseFragment implements AnniversaryView, OnItemClickListener {

    @Inject
    AnniversaryPresenter presenter;

    @Inject
    AnniversaryAdapter adapter;

    View ivBack;
    TextView anniversaryButtonBackTitle;
    ConstraintLayout titleLayout;
    RecyclerView anniversaryRecyclerView;

    public static AnniversaryFragment newInstance() {
        return new AnniversaryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anniversary;
    }

    @Override
    protected void initViewComponents() {
        // requireView throws if called before the fragment's view exists.
        ivBack = requireView().findViewById(R.id.iv_back);
        anniversaryButtonBackTitle = requireView().findViewById(R.id.anniversaries_button_back);
        titleLayout = requireView().findViewById(R.id.barlayout);
        anniversaryRecyclerView = requireView().findViewById(R.id.anniversary_recyler_view);

        setupRecyclerView();

        presenter.attach(this);

        if (titleLayout != null) {
            titleLayout.setOnClickListener(view -> router.goBack());
        }

        presenter.fetchAnniversaries();

        // The back-button title comes from the translation table under the key title_anniversary.
        StringUtil.setText(TranslatesUtil.translate("title_anniversary", getContext()), anniversaryButtonBackTitle);
    }

    private void setupRecyclerView() {
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(requireContext())
                .setOrientation(1)
                .setScrollingEnabled(true)
                .build();

        // The null checks cover the view lookup, which yields null if the inflated layout lacks
        // that id.
        if (
                anniversaryRecyclerView != null &&
                        chipsLayoutManager != null
        ) {
            anniversaryRecyclerView.setLayoutManager(chipsLayoutManager);
            anniversaryRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public AnniversaryPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getFullSlug() {
        // Fixed slug for this screen, independent of any loaded data.
        return "yubiley";
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openAnniversaryPage";
    }

    @Override
    public void setAnniversaries(List<NameSlug> anniversariesList) {
        adapter.setAnniversaryList(anniversariesList);
    }

    /**
     * Repeats the same fetch started in initViewComponents.
     */
    @Override
    public void retryRequest() {
        presenter.fetchAnniversaries();
    }

    @Override
    public void onItemClick(Category category) {
        // The Category here is built by the adapter from the clicked row's slug and name.
        router.goToCategoryPostcardList(category);

    }

    @Override
    public void showDataLayout() {
        // Reveals the inherited layout only if it has been set; otherwise the call does nothing.
        if (fragmentLayout != null) {
            fragmentLayout.setVisibility(View.VISIBLE);
        }
    }
}
