/*
 * Hosts the sticker pack list screen with a slider of postcards at the top. Every newInstance call
 * returns one shared static instance and scrolls it to the top. When it is given a pack id and the
 * fragment is not added, it stores the id as an argument; onAttach copies it into packId,
 * getPackId exposes it and clearPackId drops it. Results come in through setStickers and
 * setHeaderData and go on to the injected StickersPackAdapter. The slider list is kept so that a
 * tap on a thumbnail can open the detail screen with all slider postcards. Taps on the settings
 * icon and the header strip are handled here as well.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersPresenter;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersView;
import com.ralnodor.whatsapp.stickers.services.stickers.utils.StickersUtil;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.LocaleHelper;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.WrapContentLinearLayoutManager;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.ralnodor.whatsapp.stickers.MainConfigs;

import app.model.Postcard;

import app.sticker.model.StickerPack2;

public final class StickersFragment extends BaseFragment implements StickersView, StickersCallback, View.OnClickListener, HeaderCategoryCallback {

    private static final String PACK_ID_KEY = "packIdKey";

    /**
     * Null means no requested pack is waiting; while it is set, initViewComponents forces a fresh
     * load.
     */
    private Integer packId;

    @Inject
    StickersPresenter presenter;
    @Inject
    StickersPackAdapter adapter;
    @Inject
    Integer numberOfColumn;

    /**
     * Shared by newInstance; destroyFragment clears it so the next call builds a new fragment.
     */
    public static StickersFragment fragment;


    OOKRecyclerView ookRecyclerView;
    private RecyclerView recyclerStickers;

    TextView steackersHeader;
    ImageView settings;

    private List<Postcard> sliderPostcards = new ArrayList<>();

    public StickersFragment() {
        // Required empty public constructor
    }

    /**
     * packId is parsed with Integer.parseInt, so "42" is stored as 42 and non-numeric text throws
     * NumberFormatException. scrollToTop does nothing before the views are set up.
     */
    public static synchronized StickersFragment newInstance(String packId) {
        if (fragment == null)
            fragment = new StickersFragment();

        fragment.scrollToTop();

        if (packId != null && !fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putInt(PACK_ID_KEY, Integer.parseInt(packId));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public static void destroyFragment(){
        if (fragment != null)
            fragment = null;
    }

    /**
     * The same remote flag also picks the header title in initViewComponents.
     */
    private void setSettingBtnVis() {
        if (RC.allowAction("animations_on_first_page")) {
            settings.setVisibility(View.GONE);
        } else {
            settings.setVisibility(View.VISIBLE);
        }
    }


    private void setupRecyclers() {
        // Assigned before the early return so that scrollToTop can use it even when the activity
        // is missing.
        recyclerStickers = getOOKRecView().getRecyclerView();

        if (recyclerStickers == null || getActivity() == null) {
            return;
        }

        WrapContentLinearLayoutManager layoutManager =
                new WrapContentLinearLayoutManager(getContext());
        getOOKRecView().setRecyclerView(adapter, null, layoutManager, null, true);
        getOOKRecView().setListener(presenter);

        // Each child's content description is used as a pack id, so a pack view that leaves the
        // window has its animation stopped; a missing description becomes the text "null".
        recyclerStickers.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                StickersUtil.stopStickersPackAnimationById(
                        String.valueOf(view.getContentDescription())
                );
            }
        });

        // Extra bottom space for the middle navigation button: 48sdp on tablets and 60sdp on
        // phones.
        if (RC.allowAction("navigation_view_middle_button")) {
            int bottomMargin = ConfigUtil.isTablet()
                    ? getResources().getDimensionPixelOffset(R.dimen._48sdp)
                    : getResources().getDimensionPixelOffset(R.dimen._60sdp);
            getOOKRecView().updateRecyclerViewBottomMargin(bottomMargin);
        }
    }

    @Override
    public void backClick() {
        router.goBack();
    }

    @Override
    public void clearPackId() {
        // The argument is removed too, or the next onAttach would restore the id and open the same
        // pack again.
        packId = null;
        if (getArguments() != null) getArguments().remove(PACK_ID_KEY);
    }

    @Override
    public void forceReloadData() {
        if (adapter != null) {
            presenter.freshLoad(true, true);
        }
    }

    @Override
    public String getFullSlug() {
        return "stickers";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stickers;
    }

    @Override
    public OOKRecyclerView getOOKRecView() {
        return ookRecyclerView;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openStickersPacksPage";
    }

    @Override
    public Integer getPackId() {
        return packId;
    }

    @Override
    protected StickersPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void goToDetailStickers(StickerPack2 stickerPack) {
        // Navigation is skipped when the pack screen is already on top, so repeated taps do not
        // stack pack screens.
        if (router.getLastVisibleFragment() != null) {
            if (!router.getLastVisibleFragment().getFullSlug().equals("stickers/pack")) {
                router.goToStickersPack(stickerPack);
            }
        } else router.goToStickersPack(stickerPack);
    }

    @Override
    public void hideRefreshProgressBar() {

    }

    /**
     * The presenter is attached before setupRecyclers hands it to the list as listener. Packs are
     * fetched when the adapter is empty or a deep-linked pack waits, so a reused fragment keeps its
     * loaded data. The slider is loaded on every call.
     */
    @Override
    protected void initViewComponents() {
        ookRecyclerView = requireView().findViewById(R.id.recycler_stickers);
        steackersHeader = requireView().findViewById(R.id.steackers_header);
        settings = requireView().findViewById(R.id.settings_icon);
        MainConfigs.logScreen("stickers");

        presenter.attach(this);
        setupRecyclers();

        if (adapter.getItemCount() == 0 || packId != null) {
            presenter.freshLoad(true, true);
        }
        presenter.loadSliderMenu();
        settings.setOnClickListener(this);
        steackersHeader.setText(TranslatesUtil.translate(RC.allowAction("animations_on_first_page") ? "title_sets" : "title_stickers", getContext()));

        presenter.setupNativeBackButton(getView());
        setSettingBtnVis();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LocaleHelper.onAttach(context);

        // packId stays null without the key; clearPackId removes it once the pack was looked up.
        if (getArguments() != null && getArguments().containsKey(PACK_ID_KEY)) {
            packId = getArguments().getInt(PACK_ID_KEY);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settings_icon) {
            router.goToSettings();
        }
    }

    @Override
    public void onClick(Postcard data) {
        // The tapped Postcard carries the position that CategoryItemVH set, and it is opened
        // within the full slider list.
        if (data != null) {
            router.goToDetail(
                    sliderPostcards,
                    data,
                    "openAnimationPageFromStickersSlider",
                    "slider",
                    0,
                    1,
                    null);
        } else {
            // A null Postcard comes from the trailing TRUE tile and opens the animations screen.
            router.goToAnimations();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static collection in StickersPacksVH is cleared along with the view.
        StickersPacksVH.logStickerPackVisible.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setupNativeBackButton(getView());
    }

    @Override
    public void retryRequest() {
        presenter.retryRequest();
    }

    @Override
    public void scrollToTop() {
        // Null until setupRecyclers has run, as on the first newInstance call.
        if (recyclerStickers != null)
            recyclerStickers.smoothScrollToPosition(0);
    }

    @Override
    public void setHeaderData(List<Postcard> data) {
        // Kept so that onClick(Postcard) can pass the whole slider list to the detail screen.
        sliderPostcards = data;
        adapter.setHeaderData(data);
    }

    @Override
    public void setStickers(List<StickerPack2> packs, int currentPage, int totalPages) {
        adapter.setData(packs, currentPage, totalPages);
    }

    @Override
    public void showDataLayout() {
        // fragmentLayout may be null, for example after the view is gone.
        if (fragmentLayout != null)
            fragmentLayout.setVisibility(View.VISIBLE);
    }
}
