/*
 * Loads pages of postcards through PostcardsModel, pushes them into a PostcardsView, and acts as
 * the list's load-more listener. onViewLoaded starts a fresh load. Each later onLoadMore reuses
 * the author, page type and ad flag stored by the last loadPostcards call, together with the slug
 * taken from the last response's category. A failing home-page load is retried once with a
 * language-based default category. initLoadMoreListener must be called before scroll-driven loads
 * can reach this presenter.
 */
package com.ralnodor.whatsapp.stickers.common.postcard.mvp;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.common.postcard.PostcardsView;
import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.NativeAdsGenerateUtils;
import com.ralnodor.whatsapp.stickers.util.RecyclerViewUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;

import com.ralnodor.whatsapp.stickers.MainConfigs;

import app.model.PostcardPage;

public class PostcardsPresenter extends BasePresenter<PostcardsView> implements OOKRecyclerView.LoadMorePostcards {

    private final PostcardsModel model;
    private final Context mContext;
    private final NetworkService networkService;
    private final AppPerformanceService performanceService;

    private String authorId = null;
    /**
     * Full slug from the most recent response's category; onLoadMore requests by this value, not
     * by the slug the caller passed in.
     */
    private String fullSlug = null;

    private String pageType = "category";

    private Boolean needToShowNativeAds = false;

    /**
     * Home-page retries since the last success; onFails allows at most one, and onSuccess resets
     * it to zero.
     */
    private int triesToLoad = 0;

    public PostcardsPresenter(PostcardsModel model, Context mContext, NetworkService networkService, AppPerformanceService performanceService) {
        this.model = model;
        this.mContext = mContext;
        this.networkService = networkService;
        this.performanceService = performanceService;
    }

    /**
     * With no network nothing is requested or shown, though native ads are still preloaded first
     * if asked for.
     */
    public void onViewLoaded(String authorId, String customSlug, String pageType, boolean needToShowNativeAds) {
        if (needToShowNativeAds) {
            NativeAdsGenerateUtils.loadNativeAds(0);
        }
        if (networkService.isConnToNetwork()) {
            if (view != null) {
                view.setState(NetworkState.createLoadingState());
            }
            loadPostcards(true, authorId, customSlug, pageType, needToShowNativeAds);
            MainConfigs.setTrackingEnabled(false);
        }
    }

    public void loadPostcards(boolean isFreshLoad, String authorId, String customSlug, String pageType, boolean needToShowNativeAds) {
        this.authorId = authorId;
        this.pageType = pageType;
        this.needToShowNativeAds = needToShowNativeAds;
        // Load-more is marked busy before the request so the list does not trigger another load
        // meanwhile. freshLoadSuccess or a failure clears it again.
        getOOkRecView().setIsLoadingMore(true);

        model.getPostcards(isFreshLoad, new LoadDataInterface<PostcardPage>() {
            @Override
            public void onFails(final NetworkState state) {
                // Retry once with the default category for the app language
                if (state.isHomePageError() && triesToLoad < 1) {
                    loadPostcards(isFreshLoad, authorId, PostcardsPresenter.this.getDefaultHomeCategory(), pageType, needToShowNativeAds);
                    triesToLoad = triesToLoad + 1;
                    return;
                }
                // Final failure: the loading flag is cleared and any attached view shows the
                // state, and pagination is switched off only when that state calls for an error
                // display.
                getOOkRecView().setIsLoadingMore(false);
                if (view != null) {
                    view.setState(state);
                    if (state.needToShowErrState()) {
                        getOOkRecView().disablePagination();
                    }
                }
            }

            @Override
            public void onSuccess(PostcardPage data) {
                freshLoadSuccess(data);
                performanceService.stopMetric(PerformanceKeys.GET_HOME_POSTCARDS, PerformanceKeys.GET_POSTCARDS_BY_CATEGORY);
                // Resetting the counter gives a later home-page failure its one retry again.
                triesToLoad = 0;
            }
        }, authorId, customSlug);
    }

    public void initLoadMoreListener() {
        getOOkRecView().setListener(this);
    }

    @Override
    public void onLoadMore() {
        // A continuation load with isFreshLoad false and the slug remembered from the last
        // response.
        loadPostcards(false, authorId, fullSlug, pageType, needToShowNativeAds);
    }

    @Override
    public boolean hasLoadedAllItems() {
        // True once the model's current page exceeds its total, e.g. 6 against 5; equal values
        // such as 5 and 5 still report more to load.
        return model.getCurrentPage() > model.getTotalPage();
    }

    public void freshLoadSuccess(PostcardPage data) {
        getOOkRecView().setIsLoadingMore(false);
        if (view != null) {
            // fullSlug keeps its previous value when the response carries no category.
            if (data.getCategory() != null) {
                fullSlug = data.getCategory().getFullSlug();
            }
            manageNativeAds(data);
            view.setPostcardsData(data);
            // Only pages 1 and 2 hide the refresh spinner and call managePagination; from page 3
            // on, just the data and state are updated.
            if (data.getPage() <= 2) {
                view.hideRefreshProgressBar();
                getOOkRecView().managePagination();
            }
            view.setState(NetworkState.createSuccessState());
            view.showDataLayout();
        }
    }

    /**
     * For the two fragment names below, pages 1 and 2 reach the view here as well as in
     * freshLoadSuccess; other fragments, or none recorded, skip this step.
     */
    private void manageNativeAds(PostcardPage data) {
        if (TextUtils.isEmpty(MainConfigs.getCurrentFragment())) {
            return;
        }
        switch (MainConfigs.getCurrentFragment()) {
            case "com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment":
                if (data.getPage() <= 2) {
                    view.setPostcardsData(data);
                }
                break;
            case "com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment":
                // Later pages are appended, so a second push would add them twice.
                if (data.getPage() <= 2) {
                    view.setPostcardsData(data);
                }
                break;
        }
    }

    public OOKRecyclerView getOOkRecView() {
        // With no attached view this returns a new unattached list object, so callers need no null
        // check and their calls affect no list held by a view.
        return view != null ? view.getOOkRecView() : new OOKRecyclerView(mContext);
    }

    public void toggleBackToTopBtn(RecyclerView recView) {
        if (view != null) {
            // Shows the button once the first visible item is at position 2 or later; positions 0
            // and 1 hide it.
            if (RecyclerViewUtil.getVisibleItemPosition(recView, "first") > 1) {
                view.showFAB();
            } else {
                view.hideFAB();
            }
        }
    }

    private String getDefaultHomeCategory() {
        // Maps the app language code to the category slug used by the retry in onFails, and
        // unknown codes take the default branch.
        switch (TranslatesUtil.getAppLang()) {
            case "fr":
                return "salut";
            case "ro":
                return "ro-salut";
            case "pt":
                return "desejos";
            case "sp":
                return "deseos";
            case "ua":
                return "pobazhannya";
            case "ru":
                return "pojelanie";
            case "de":
                return "de-hallo";
            case "it":
                return "it-ciao";
            case "id":
                return "halo";
            default:
                return "wishes";
        }
    }
}
