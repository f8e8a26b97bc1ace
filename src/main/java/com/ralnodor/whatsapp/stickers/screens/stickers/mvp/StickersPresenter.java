/*
 * Connects the stickers screen to StickersModel. It starts page loads, turns each result into view
 * calls, and sets the OOKRecyclerView's loading and pagination flags. It also loads the header
 * postcards behind a remote-config flag, cuts them to a count that depends on the device, and
 * opens a deep-linked pack when its id turns up in a loaded page. OOKRecyclerView calls back
 * through LoadMorePostcards, so onLoadMore and hasLoadedAllItems tie scrolling to the model's page
 * counter. Most paths read the view through getView, which keeps the last non-null view it has
 * seen.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.mvp;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.NativeAdsGenerateUtils;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.Postcard;

import app.sticker.model.StickerPack2;
import app.sticker.model.StickerPackList;

public class StickersPresenter extends BasePresenter<StickersView> implements OOKRecyclerView.LoadMorePostcards {

    private final Context mContext;
    private final StickersModel model;
    /**
     * Last non-null view seen by getView; nothing in this class clears it when the base view field
     * becomes null.
     */
    private StickersView stickersView;

    public StickersPresenter(StickersModel model, Context mContext) {
        this.model = model;
        this.mContext = mContext;
    }


//  PRIVATE METHODS

    private OOKRecyclerView getOOkRecView() {
        // With no attached view or list, a new OOKRecyclerView is built on every call, so flag
        // changes made on it do not reach the screen's list.
        if (getView() != null && getView().getOOKRecView() != null) {
            return getView().getOOKRecView();
        } else {
            return new OOKRecyclerView(mContext);
        }
    }

    /**
     * Returns the smaller of the available postcards and the banner limit. For example, 10
     * postcards with a limit of 3 give 3, and 2 postcards give 2.
     */
    private int getPostcardsNumber(int postcardMenu, int banners) {
        return Math.min(banners, postcardMenu);
    }

    private StickersView getView() {
        // The cache is refreshed only while a view is attached. After detach, this still returns
        // the previously attached view.
        if (view != null) {
            stickersView = view;
        }
        return stickersView;
    }

    private void goToDetailsFromDeepLink(StickerPackList packList) {
        if (packList == null || getView() == null || getView().getPackId() == null) return;

        // Only the first pack of this page whose id matches the deep-link id is opened. The id is
        // used once, so the list shows afterwards and a return to it does not reopen the pack.
        for (StickerPack2 pack : packList.getStickerPacks()) {
            if (pack.getId().equals(getView().getPackId())) {
                getView().goToDetailStickers(pack);
                break;
            }
        }
        getView().clearPackId();
    }

    private void loadNativeAds(List<StickerPack2> stickers, int currentPage, int totalPages) {
        NativeAdsGenerateUtils.loadNativeAds(0);
        if (getView() != null) {
            // currentPage is the list's selectedPosition, which the model set to the next page to
            // request, e.g. 2 after page 1.
            getView().setStickers(stickers, currentPage, totalPages);
        }
    }

    private void setPostcardsIntoUI(List<Postcard> menuItems) {
        // Reads the base view field directly, so this does nothing once the view is gone, even
        // when getView would still return a cached one.
        if (view != null) {
            List<Postcard> items;
            boolean enableOnTwoRows = RC.allowAction("enable_animations_banner_in_two_rows");
            int totalItems = menuItems.size();
            // Tablets allow 9 banners with two-row mode on, or 4 without; phones allow 7 or 3. A
            // phone with two rows off and 10 postcards shows the first 3.
            int banners = ConfigUtil.isTablet() ?
                    getPostcardsNumber(totalItems, enableOnTwoRows ? 9 : 4) :
                    getPostcardsNumber(totalItems, enableOnTwoRows ? 7 : 3);

            items = new ArrayList<>();
            for (int i = 0; i < banners; i++) {
                Object postcard = menuItems.get(i);
                items.add((Postcard) postcard);
            }

            view.setHeaderData(items);
        }
    }


//  PUBLIC METHODS

    public void freshLoad(boolean showRefresh, boolean showProgressBar) {
        // The loading flag is set before the request and cleared again in both callbacks.
        getOOkRecView().setIsLoadingMore(true);
        if (getView() != null && showProgressBar) {
            getView().setState(NetworkState.createLoadingState());
        }

        model.freshLoad(showRefresh, new LoadDataInterface<StickerPackList>() {

            @Override
            public void onSuccess(StickerPackList stickerPackList) {
                getOOkRecView().setIsLoadingMore(false);
                if (getView() != null) {
                    // A deep-linked pack is opened over the list, which is filled underneath.
                    goToDetailsFromDeepLink(stickerPackList);
                    loadNativeAds(stickerPackList.getStickerPacks(), stickerPackList.getSelectedPosition(), stickerPackList.getTotalPages());
                    getView().showDataLayout();
                    getView().setState(NetworkState.createSuccessState());
                    getView().hideRefreshProgressBar();
                    // Pagination handling runs last, after the packs, state and refresh indicator
                    // have been updated.
                    getOOkRecView().managePagination();
                }
            }

            @Override
            public void onFails(NetworkState networkState) {
                getOOkRecView().setIsLoadingMore(false);
                if (getView() != null) {
                    getView().setState(networkState);
                    // Pagination is disabled on failure; within this class, only a successful load
                    // calls managePagination again.
                    getOOkRecView().disablePagination();
                    getView().hideRefreshProgressBar();
                }
            }

        });
    }

//  LOAD MORE CALLBACKS

    @Override
    public boolean hasLoadedAllItems() {
        // Before any page succeeds, totalPages is 0 and the page is 1, so this returns true. With
        // 3 total pages it becomes true once page 3 has loaded and the counter reads 4.
        return model.getCurrentPage() > model.getTotalPage();
    }

    public void loadSliderMenu() {
        // When the remote flag is off, nothing is requested and the header stays as it was.
        if (RC.allowAction("show_animations_banner")) {
            model.getSliderMenu(new LoadDataInterface<List<Postcard>>() {

                @Override
                public void onSuccess(List<Postcard> menuItems) {
                    setPostcardsIntoUI(menuItems);
                }

                @Override
                public void onFails(NetworkState networkState) {
                    // A header failure sets the state of the whole screen, the same way a page
                    // failure does.
                    if (view != null) ((StickersView)view).setState(networkState);
                }

            });
        }
    }

    @Override
    public void onLoadMore() {
        // Continues from the model's current page, without refresh and without the progress state.
        freshLoad(false, false);
    }

    public void retryRequest() {
        // Restarts from page 1 with the loading state shown, and reloads the header as well.
        freshLoad(true, true);
        loadSliderMenu();
    }

    public void setupNativeBackButton(View view) {
        if (view != null)
            view.setOnKeyListener((v, keyCode, event) -> {
                // Only the key-down of Back is consumed; other keys and the Back key-up return
                // false.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // The method parameter named view shadows the field, so this.view is needed to
                    // reach the presenter's view.
                    this.view.backClick();
                    return true;
                }
                return false;
            });
    }

}
