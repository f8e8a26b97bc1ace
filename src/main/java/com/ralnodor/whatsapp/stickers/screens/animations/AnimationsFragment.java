/*
 * Shows a grid of postcards under a full-width header row and acts as the view for
 * AnimationsPresenter. initViewComponents finds the views, attaches the presenter and builds the
 * recycler. onStart then hands the fragment to the presenter and asks it to load. The presenter
 * calls back through setPostcardsData, setHomeSliderMenu and the FAB methods, and navigation
 * requests are forwarded to router. A static field keeps one shared instance, which newInstance
 * reuses until destroyFragment clears it.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsModel;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.PostcardsScrollListener;
import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsPresenter;
import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsView;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoryMenuCallback;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.util.EndlessScrollListener;
import com.ralnodor.whatsapp.stickers.util.LocaleHelper;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.lists.WrapContentGridLayoutManager;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.HomeItemDecoration;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.model.Category;
import app.model.Postcard;
import app.model.PostcardPage;
import com.ralnodor.whatsapp.stickers.MainConfigs;

public final class AnimationsFragment extends BaseFragment
        implements
        DetailCallback,
        CategoryMenuCallback,
        EndlessScrollListener.OnLoadMoreListener,
        StateLayout.RetryRequest,
        AnimationsView,
        HeaderCallback {

    /**
     * Shared instance returned by newInstance. It stays set until destroyFragment nulls it, so
     * repeated requests get the same fragment object.
     */
    public static AnimationsFragment homeFragmentInstance = null;

    OOKRecyclerView ookRecyclerView;

    FloatingActionButton fab;

    @Inject
    AnimationsPresenter presenter;

    @Inject
    PostcardAdapter adapter;

    /**
     * Grid span count. It is also the span size given to position 0, so that item fills a whole
     * row.
     */
    @Inject
    Integer numberOfColumn;

    @Inject
    Integer decorationSpace;

    /**
     * Purchase state read in onCreate. onResume only ever moves it from false to true.
     */
    private boolean isUserPremium = false;

    private RecyclerView list;

    private PostcardsScrollListener listener;

    /**
     * Only drops the static reference; the fragment itself is not detached or torn down here.
     */
    public static void destroyFragment() {
        if (homeFragmentInstance != null) {
            homeFragmentInstance = null;
        }
    }

    private GridLayoutManager initGridLayoutManager() {
        GridLayoutManager glm = new WrapContentGridLayoutManager(
                getActivity(), numberOfColumn, GridLayoutManager.VERTICAL, false);
        // The header item at position 0 spans the full row.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With numberOfColumn 3, position 0 takes all 3 spans and each later item takes 1,
                // giving three cards per row.
                return position == 0
                        ? numberOfColumn
                        : 1;
            }
        });
        return glm;
    }

    /**
     * Called from onStart, and again from onResume after a purchase. onViewLoaded receives true
     * when the adapter holds at most one item, for example only the position-0 header.
     */
    private void initUI() {
        UIUtil.getMainActivity(this).showNavigationView(true);
        presenter.setView(this);
        presenter.onViewLoaded(adapter.getItemCount() <= 1);
    }

    /**
     * Synchronized so that concurrent callers cannot create two instances. A brand-new instance
     * has no presenter yet, so scrollToTop does nothing for it. A reused instance is scrolled back
     * to the top each time it is requested.
     */
    public synchronized static AnimationsFragment newInstance() {
        if (homeFragmentInstance == null) {
            homeFragmentInstance = new AnimationsFragment();
        }
        homeFragmentInstance.scrollToTop();
        return homeFragmentInstance;
    }

    private void setupRecycler() {
        list = ookRecyclerView.getRecyclerView();

        // The same listener object is registered below as both item-touch and child-attach
        // listener. Its scroll callback lets the presenter show or hide the back-to-top button.
        listener = new PostcardsScrollListener(
                getActivity(), list, adapter, "home", "home",
                new PostcardsScrollListener.Listener() {
                    @Override
                    public void onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView) {
                        presenter.toggleBackToTopBtn(recyclerView);
                    }
                });

        list.addOnItemTouchListener(listener);
        list.addOnChildAttachStateChangeListener(listener);

        // The grid layout manager and item decoration are built here from the injected column
        // count and spacing.
        getOOkRecView().setRecyclerView(adapter, listener, initGridLayoutManager(),
                new HomeItemDecoration(decorationSpace, true), true);
    }

    @Override
    public String getFullSlug() {
        return "cards";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public OOKRecyclerView getOOkRecView() {
        // Before initViewComponents sets the field, each call returns a new, unattached
        // OOKRecyclerView rather than null.
        return ookRecyclerView == null ? new OOKRecyclerView(getMainActivity()) : ookRecyclerView;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openAnimationPage";
    }

    @Override
    protected AnimationsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void goToAnniversaryCategories() {
        router.goToAnniversaryCategories();
    }

    @Override
    public void goToCategoryList(ArrayList<Category> slideMenuCategories) {
        router.goToCategories(slideMenuCategories);
    }

    @Override
    public void goToCategoryPostcardList(Category category) {
        router.goToCategoryPostcardList(category);
    }

    @Override
    public void goToNamesCategories(Category category) {
        router.goToNamesCategories(category);
    }

    @Override
    public void goToSettings() {
        router.goToSettings();
    }

    @Override
    public void goToSubcategory(List<Category> categories, String parentCategory) {
        router.goToSubcategories(categories, parentCategory);
    }

    @Override
    public void hideFAB() {
        if (fab != null) fab.hide();
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public void hideRefreshProgressBar() {
    }

    @Override
    protected void initViewComponents() {
        // Views are looked up before setupRecycler, which reads ookRecyclerView. The presenter is
        // attached before the FAB listener can call clickGoTopHome.
        ookRecyclerView = requireView().findViewById(R.id.home_card_recycler);
        fab = requireView().findViewById(R.id.image_view_go_to_top);
        MainConfigs.setScreen("cards");
        presenter.attach(this);
        setupRecycler();
        if (fab != null) fab.setOnClickListener(view -> presenter.clickGoTopHome());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LocaleHelper.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isUserPremium = PhUtils.hasActivePurchase();
    }

    @Override
    public void onLoadMore() {
        presenter.loadPostcards(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a purchase made while the fragment was away from the foreground. The cached flag
        // is raised, the adapter is emptied and loading is restarted, so the list is rebuilt for
        // the new purchase state.
        if (!isUserPremium && PhUtils.hasActivePurchase()) {
            isUserPremium = true;
            adapter.clearData();
            initUI();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initUI();
    }

    @Override
    public void postcardCallback(Postcard postcard, String eventName) {
        List<Postcard> postcards = adapter.getPostcards();
        PostcardsModel model = presenter.getModel();
        // The detail screen gets the adapter's whole postcard list, the tapped postcard, and the
        // model's current and total page counts.
        router.goToDetail(postcards, postcard, "openHomePostcards",
                eventName, model.getCurrentPage(), model.getTotalPage(), null);
    }

    @Override
    public void retryRequest() {
        // Reloads both the slider menu and the postcard list.
        presenter.loadHomeSliderMenu();
        presenter.loadPostcards(false);
    }

    public void scrollToTop() {
        // presenter is null before injection, which is the case for a new instance built in
        // newInstance.
        if (presenter != null) presenter.clickGoTopHome();
    }

    @Override
    public void scrollUpMainContent() {
        // list is null until setupRecycler runs.
        if (list != null) list.smoothScrollToPosition(0);
    }

    @Override
    public void setHomeSliderMenu(List<Category> slideMenuCategories) {
        adapter.setHomeSliderData(slideMenuCategories);
    }

    @Override
    public void setPostcardsData(PostcardPage postcards) {
        // The success state is set only when the device is online and the page has at least one
        // postcard; otherwise the current state is left unchanged. The page number is passed to
        // loadPostcards as a zero-based index, so page 1 becomes 0.
        if (networkService.isConnToNetwork() && postcards.getPostcards().size() > 0) {
            setState(NetworkState.createSuccessState());
        }
        // The ads flag is re-read from the purchase state here, not from the cached isUserPremium.
        // loadPostcards sets the shared divider counts from this page, as the category page does.
        adapter.setPostcardsData(postcards.loadPostcards(postcards.getPage() - 1), postcards.getTotalPostcards(),
                postcards.getTotalPages(), postcards.getPage(), "home", !PhUtils.hasActivePurchase(), null);
    }

    @Override
    public void showDataLayout() {
        if (fragmentLayout != null) fragmentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFAB() {
        if (fab != null) fab.show();
    }
}
