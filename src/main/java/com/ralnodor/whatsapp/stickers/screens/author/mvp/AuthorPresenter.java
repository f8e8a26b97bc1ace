/*
 * Presenter for the author screen that drives the model's paged loading and pushes results into
 * the attached view. freshLoad replaces the shown postcards and then enables or disables
 * pagination. The pagination library then calls onLoadMore, isLoading and hasLoadedAllItems, and
 * appended pages arrive through loadNextPage. The loading flag is raised before each request and
 * cleared in both callback branches.
 */
package com.ralnodor.whatsapp.stickers.screens.author.mvp;

import android.content.Context;

import com.paginate.Paginate;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.net.models.PostcardError;
import com.ralnodor.whatsapp.stickers.net.models.authors.AuthorData;
import com.ralnodor.whatsapp.stickers.screens.author.AuthorView;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

public class AuthorPresenter extends BasePresenter<AuthorView> implements Paginate.Callbacks {

    private AuthorModel model;
    private AuthorData authorData;
    private Context mContext;
    /**
     * Stays true until a fresh load succeeds with postcards, so onViewLoaded reloads an empty
     * author.
     */
    private boolean authorIsEmpty = true;
    private boolean isLoadingMore = false;

    public AuthorPresenter(AuthorModel model, Context context) {
        this.model = model;
        this.mContext = context;
    }

    public void freshLoad(final String authorId) {
        // Sets the configuration's current root to author/ plus the id, for example author/42.
        MainConfigs.setCurrentRoot("author/" + authorId);
        isLoadingMore = true;
        if (view != null)
            view.setState(NetworkState.createLoadingState());
        model.freshLoad(UIUtil.getActivity(view), authorId, new LoadDataInterface<AuthorData>() {
            @Override
            public void onSuccess(AuthorData result, int page, int totalPages, int currentPage) {
                isLoadingMore = false;
                // Results that arrive after the view is gone are dropped, and authorData is left
                // unchanged.
                if (view != null) {
                    authorData = result;
                    authorIsEmpty = result.getPostcards().size() == 0;
                    view.hideServiceLayout();
                    view.showDataLayout();
                    view.setupPage();
                    view.setPostcards(result.getPostcards(), result.getTotalPostcards(), result.getTotalPages(), currentPage);
                    // Runs after the model has advanced its cursor, so the check sees the new page
                    // and total.
                    managePagination();
                }
            }

            @Override
            public void onFails(PostcardError error) {
                isLoadingMore = false;
                if (view != null) {
                    view.setState(NetworkState.createFailedState(error));
                }
            }
        });
    }

    public void onViewLoaded(String authorId) {
        // Reloads when nothing has been shown yet or the network is down; otherwise it keeps the
        // existing data.
        if (authorIsEmpty || !NetworkUtil.isNetworkAvailable(mContext)) {
            freshLoad(authorId);
        }
    }

    private void loadNextPage(String authorId) {
        isLoadingMore = true;
        model.loadNextPage(UIUtil.getActivity(view), new LoadDataInterface<AuthorData>() {
            @Override
            public void onSuccess(AuthorData result, int page, int totalPages, int currentPage) {
                isLoadingMore = false;
                if (view != null) {
                    view.hideServiceLayout();
                    view.showDataLayout();
                    view.addPostcards(result.getPostcards(), result.getTotalPostcards(), result.getTotalPages(), currentPage);
                }
            }

            @Override
            public void onFails(PostcardError error) {
                isLoadingMore = false;
                if (view != null) {
                    view.setState(NetworkState.createFailedState(error));
                    // After a failed page, pagination is switched off so the library stops
                    // requesting more.
                    view.disablePagination();
                }
            }
        }, authorId);
    }

    private void managePagination() {
        if (view != null) {

            if (hasLoadedAllItems())
                view.disablePagination();
            else
                view.enablePagination();
        }
    }

    @Override
    public void onLoadMore() {
        // Skips loading when the view reports no author id.
        if (view.getAuthorId() != null)
            loadNextPage(view.getAuthorId());
    }

    @Override
    public boolean isLoading() {
        return isLoadingMore;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Loading is done once the cursor exceeds the total, for example cursor 4 with 3 pages;
        // before any load, 1 > 0 also reads as done.
        return model.getCurrentPage() > model.getTotalPage();
    }

    public AuthorData getAuthorData() {
        return authorData;
    }
}
