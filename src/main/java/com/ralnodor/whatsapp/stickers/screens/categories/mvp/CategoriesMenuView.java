/*
 * View contract for the categories menu: it shows the favorite entry and supplies the category
 * list the presenter loads into the menu.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.mvp;

import com.ralnodor.whatsapp.stickers.screens.categories.BaseCategoriesMenuView;

import java.util.List;

import app.model.Category;

public interface CategoriesMenuView extends BaseCategoriesMenuView {
    void showFavoriteCategory();

    List<Category> getCategories();
}
