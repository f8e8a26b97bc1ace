/*
 * Fills the categories menu in one pass by pulling data from the attached view and pushing it
 * back, ending in a success network state.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

public class CategoriesMenuPresenter extends BasePresenter<CategoriesMenuView> {

    /**
     * The order matters: the favorite entry is shown first, then the menu gets the view's own
     * categories, and only then is the data layout revealed.
     */
    public void freshLoad() {
        view.showFavoriteCategory();
        view.setCategoriesMenu(view.getCategories());
        view.showDataLayout();
        view.setState(NetworkState.createSuccessState());
    }
}
