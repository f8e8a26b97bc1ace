/*
 * The view contract for category menus: it supplies the banner ad position, receives the category
 * list and tracks the favorite-button flag.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;

import java.util.List;

import app.model.Category;

public interface BaseCategoriesMenuView extends BaseView {
    Integer getBannerAdPosition();

    void setCategoriesMenu(List<Category> categories);

    void setFavoriteBtnClicked(boolean value);
}
