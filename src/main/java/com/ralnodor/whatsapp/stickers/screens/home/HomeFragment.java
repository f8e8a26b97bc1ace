/*
 * Hosts the home screen: a grid RecyclerView fed by HomeAdapter, with pull-to-refresh, a
 * back-to-top button, a retry-capable state layout and pagination, all driven by HomePresenter
 * through the HomeView methods it implements. initViewComponents attaches the presenter and wires
 * the list, and onStart asks the presenter to load, passing shouldRefreshData, which stays true
 * only until this instance's first onStop. Row clicks from the adapter come back through the
 * category, postcard and header callbacks and are forwarded to the router. newInstance hands out
 * one shared static instance, which onDestroy clears.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.paginate.Paginate;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import app.model.Category;
import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoryMenuCallback;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.HomePresenter;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.HomeView;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.util.EndlessScrollListener;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class HomeFragment extends BaseFragment implements DetailCallback, CategoryMenuCallback
        , EndlessScrollListener.OnLoadMoreListener, StateLayout.RetryRequest, HomeView, HeaderCallback {
    /**
     * The shared instance returned by newInstance; onDestroy resets it to null only when the
     * destroyed fragment is this same object.
     */
    private static HomeFragment homeFragmentInstance;

    /**
     * True for the first onStart of an instance; onStop sets it to false, so every later onStart
     * passes false to the presenter.
     */
    private boolean shouldRefreshData = true;

    @BindView(R.id.image_view_go_to_top)
    FloatingActionButton fab;
    @BindView(R.id.home_card_recycler)
    RecyclerView list;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @Inject
    HomeAdapter adapter;
    @Inject
    HomePresenter presenter;
    @Inject
    NetworkService networkHelper;
    /**
     * Column count of the grid, also used as the span of the header row.
     */
    @Named("number_of_column")
    @Inject
    Integer numberOfColumn;

    @Named("itemDecorationSpace")
    @Inject
    Integer decorationSpace;

    @Inject
    SubscriptionService subscriptionService;

    @Inject
    AdService adService;

    private Paginate paginate;

    /**
     * Creates the shared instance at most once under the class lock, then scrolls it to the top on
     * every call; on a fresh instance scrollToTop does nothing because presenter is not injected
     * yet.
     */
    public static HomeFragment newInstance() {
        if (homeFragmentInstance == null) {
            synchronized (HomeFragment.class) {
                if (homeFragmentInstance == null) {
                    homeFragmentInstance = new HomeFragment();
                }
            }
        }
        homeFragmentInstance.scrollToTop();
        return homeFragmentInstance;
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openAnimationPage";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public String getFullSlug() {
        return "cards";
    }

    @Override
    public void onStart() {
        super.onStart();
        UIUtil.getMainActivity(this).showNavigationView(true);
        // Rebinds every row before the presenter is asked to load, so rows reflect any state
        // changed while the fragment was stopped.
        adapter.notifyDataSetChanged();
        presenter.onViewLoaded(shouldRefreshData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        shouldRefreshData = false;
    }

    private GridLayoutManager initGridLayoutManager() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), numberOfColumn, GridLayoutManager.VERTICAL, false);
        // Example: with 2 columns, row 0 takes both spans and every later row takes one, so items
        // pair up starting at position 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header row spans the full width
                return position == 0 ? numberOfColumn : 1;
            }
        });
        return gridLayoutManager;
    }

    private void setupRecycler() {
        list.setLayoutManager(initGridLayoutManager());
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll event, so the back-to-top button and the ad toggle are
                // rechecked with the current item count and whether all pages are loaded.
                presenter.toggleBackToTopBtn(recyclerView);

                subscriptionService.toggleDisableAds(getActivity(), list, adapter.getItemCount(), presenter.hasLoadedAllItems());
            }
        });
        // Pull-to-refresh reloads both the category slider and the postcards; retryRequest does
        // the same but passes false as the second argument.
        swipeToRefresh.setOnRefreshListener(() -> {
            presenter.getSliderCategories();
            presenter.loadHomePostcards(true, true);
        });

        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary);
        // The refresh spinner ends at an offset equal to the holiday_image_width dimension.
        swipeToRefresh.setProgressViewOffset(true, 0, getResources().getDimensionPixelSize(R.dimen.holiday_image_width));

        // Called last because Paginate binds to the list and needs its adapter and layout manager
        // already set.
        enablePagination();
    }

    @Override
    protected void initViewComponents() {
        MainConfigs.setCurrentRoot("cards");
        // Attached before setupRecycler, because the scroll listener, refresh listener and
        // Paginate all call into the presenter.
        presenter.attach(this);
        setupRecycler();
        if (fab != null) {
            fab.setOnClickListener(v -> presenter.clickGoTopHome());
        }

        if (stateLayout != null) {
            stateLayout.setRetryRequestListener(this);
        }
    }

    @Override
    public void postcardCallback(Postcard postcard, String prevPage) {
        // The interstitial request is made before navigating, so the ad and the detail screen are
        // started from the same click.
        adService.openCommInterstOnClick("interstitial_from_home", this, new DialogManager());
        // The detail screen gets an empty list and nulls for its last three arguments from this
        // entry point.
        router.goToDetail(new ArrayList<>(), postcard, "openAnimationFromHomePage", prevPage, null, null, null);
    }

    @Override
    public void goToSubcategory(List<Category> subCategories, String icon) {
        router.goToSubcategories(subCategories, icon);
    }

    @Override
    public void goToCategoryPostcardList(Category category) {
        router.goToCategoryPostcardList(category);
    }

    @Override
    public void goToAnniversaryCategories() {
        router.goToAnniversaryCategories();
    }

    @Override
    public void goToNamesCategories(Category category) {
        router.goToNamesCategories(category);
    }

    @Override
    public void onLoadMore() {
        // Loads the next page without reset, unlike refresh and retry, which pass true first.
        presenter.loadHomePostcards(false, false);
    }

    @Override
    public void retryRequest() {
        presenter.getSliderCategories();
        presenter.loadHomePostcards(true, false);
    }

    @Override
    public void setPostcards(List<Postcard> postcards, int totalCount, int totalIndex, int currentPage) {
        adapter.setHomePostcardsData(postcards, totalCount, totalIndex, currentPage);
    }

    @Override
    public void setHomeSliderMenu(List<Category> categories) {
        adapter.setHomeSliderData(categories);
    }

    @Override
    public void setState(NetworkState newState) {
        if (stateLayout != null) {
            stateLayout.setState(newState);
        }
    }

    @Override
    public void showDataLayout() {
        if (fragmentLayout != null) {
            fragmentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideServiceLayout() {
        if (stateLayout != null) {
            stateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRefreshProgressBar() {
        swipeToRefresh.setRefreshing(false);
    }

    @Override
    public void scrollUpMainContent() {
        if (list != null) {
            list.smoothScrollToPosition(0);
        }
    }

    @Override
    public void showFAB() {
        if (fab != null) {
            fab.show();
        }
    }

    @Override
    public void hideFAB() {
        if (fab != null) {
            fab.hide();
        }
    }

    @Override
    protected HomePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void goToCategoryList(ArrayList<Category> categories) {
        router.goToCategories(categories);
    }

    @Override
    public void goToSettings() {
        router.goToSettings();
    }

    @Override
    public void enablePagination() {
        // Unbinds the previous Paginate first so only one loader is attached to the list at a
        // time.
        if (paginate != null) {
            paginate.unbind();
        }

        // Loading starts when the list is within 2 items of its end; no loading row is added, so
        // adapter positions stay unchanged.
        paginate = Paginate.with(list, presenter)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(false)
                .build();
    }

    @Override
    public void disablePagination() {
        if (paginate != null) {
            paginate.unbind();
        }
    }

    public void scrollToTop() {
        if (presenter != null) {
            presenter.clickGoTopHome();
        }
    }

    @Override
    public void onDestroy() {
        synchronized (HomeFragment.class) {
            // The identity check keeps an older destroyed fragment from clearing a newer shared
            // instance.
            if (homeFragmentInstance == this) {
                homeFragmentInstance = null;
            }
        }
        super.onDestroy();
    }
}
