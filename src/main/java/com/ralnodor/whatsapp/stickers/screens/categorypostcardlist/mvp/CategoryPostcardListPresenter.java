/*
 * Drives the category postcard list screen. It holds the current Category, derives the request
 * slug from it, and pushes tags, child categories and loading states to an attached
 * CategoryPostcardListView. Postcard paging and loading come from PostcardsPresenter, and this
 * class fixes the list type to "category". Most view calls are guarded by a null check, so work
 * done while no view is attached changes only presenter state. Until setFullSlug stores a slug,
 * getFullSlug recomputes it from the category on each call.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsPresenter;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import app.model.Category;
import app.model.CategorySummary;
import app.model.Tag;

import com.ralnodor.whatsapp.stickers.MainConfigs;

public class CategoryPostcardListPresenter extends PostcardsPresenter {

    private static final char DELIMITER = '/';
    private final CategoryPostcardListModel model;
    private Category category;
    private String link;
    private CategoryPostcardListView view;

    public CategoryPostcardListPresenter(CategoryPostcardListModel model,
                                         Context mContext,
                                         NetworkService networkService,
                                         Category category,
                                         AppPerformanceService service) {
        super(model, mContext, networkService, service);
        this.model = model;
        this.category = category;
    }

    public boolean categoryHasTags() {
        return category != null && !isFavoritePage();
    }

    public void clickGoTopCategory() {
        if (view != null) {
            view.hideFAB();
            view.clickGoTop();
        }
    }

    public void fetchCategoryChildrenTags(String fullSlug, TagsLoaderCallback callback) {
        if (view != null) {
            // The loading state is shown first. With no network the model reports a no-network
            // state at once.
            view.setState(NetworkState.createLoadingState());
        }
        // On success the children are shown first, then the success state, and only then does
        // callback.didLoadTags run. If the view was detached in the meantime, neither the view nor
        // the callback is touched, and a failure likewise updates only an attached view.
        model.loadCategoryChildrenTags(fullSlug, new LoadInterface<List<CategorySummary>>() {
            @Override
            public void onFails(NetworkState state) {
                if (view != null) {
                    view.setState(state);
                }
            }
            @Override
            public void onSuccess(List<CategorySummary> response) {
                if (view != null) {
                    view.setCategoryChildrenTags(response);
                    view.setState(NetworkState.createSuccessState());
                    callback.didLoadTags();
                }
            }
        });
    }

    public String getFullSlug() {
        // A slug stored through setFullSlug takes precedence; before one is stored, the value is
        // derived from the category on every call.
        if (link == null) {
            return getLink();
        }
        return link;
    }

    public String getLink() {
        // The category's link is preferred and its full slug is the fallback; one leading slash is
        // then stripped, so "/cats/funny" becomes "cats/funny". The result is null only when there
        // is no category or both values are null.
        String link = (category != null) ? category.getLink() : null;
        link = (link == null) ? ((category != null) ? category.getFullSlug() : null) : link;
        if (link != null && link.charAt(0) == DELIMITER) {
            StringBuilder builder = new StringBuilder(link);
            builder.deleteCharAt(0);
            link = builder.toString();
        }
        return link;
    }

    public CategoryPostcardListModel getModel() {
        return model;
    }

    public String getTitle() {
        String title = "";
        if (category != null) {
            title = category.getShortTitle();
            // A null or empty short title falls back to the full title. With no category the
            // result is the empty string.
            if (!StringUtil.isNotNullOrEmpty(title)) {
                title = category.getTitle();
            }
        }
        return title;
    }

    public boolean isFavoritePage() {
        return getFullSlug() != null && getFullSlug().equals("favorites");
    }

    public boolean isPageWithCategoryChildren() {
        return false;
    }

    public void loadPostcards(boolean fullOrSearch, String searchText, String link) {
        super.loadPostcards(fullOrSearch, searchText, link, "category", true);
    }

    public void manageTagSection() {
        // Needs a non-null category, because getTags is called before the view check.
        List<Tag> tags = category.getTags();
        if (view != null) {
            if (!ListUtil.safe(tags).isEmpty()) {
                view.setTags(tags);
                view.showTags();
            } else {
                view.hideTags();
            }
        }
    }

    public void onViewLoaded(boolean hasState) {
        initLoadMoreListener();
        // On a fresh load the slug is stored, the base presenter starts loading for it, and the
        // link is saved as the last category in MainConfigs. Otherwise the view is only restored:
        // the favorites page refreshes when favorite data changed, and other pages show their data
        // unless an update is pending.
        if (hasState) {
            setFullSlug(getLink());
            onViewLoaded(null, getFullSlug(), "category", true);
            MainConfigs.setLastCategoryLink(link);
        } else if (view != null) {
            if (isFavoritePage()) {
                if (DetailFragment.FavoriteUtil.isDataChanged()) {
                    view.refreshData();
                }
            } else if (!MainConfigs.isUpdatePending()) {
                view.setState(NetworkState.createSuccessState());
                view.showDataLayout();
            }
        }
        // The pending-update flag is cleared on every path, after the branch above has read it.
        MainConfigs.setUpdatePending(false);
    }

    public void setCategory(Category category) {
        if (category != null) {
            // getTitle still reads the old category here, so the old title replaces both titles on
            // the incoming category. For example, an old short title "Cats" overwrites whatever
            // titles the new category carried.
            if (StringUtil.isNotNullOrEmpty(getTitle())) {
                category.setTitle(getTitle());
                category.setShortTitle(getTitle());
            }
            this.category = category;
        }
    }

    public void setFullSlug(String link) {
        // Null is ignored, so once a slug is stored this method cannot clear it.
        if (link != null) {
            this.link = link;
        }
    }

    public void setView(CategoryPostcardListView view) {
        this.view = view;
    }

    public interface TagsLoaderCallback {

        void didLoadTags();
    }
}
