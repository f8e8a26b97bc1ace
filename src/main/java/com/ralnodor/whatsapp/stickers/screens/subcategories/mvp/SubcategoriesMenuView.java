/*
 * View contract for the subcategories menu: the base categories menu calls plus a back button and
 * a way to hide the favorite entry.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.mvp;

import com.ralnodor.whatsapp.stickers.screens.categories.BaseCategoriesMenuView;

public interface SubcategoriesMenuView extends BaseCategoriesMenuView {
    void showButtonBack();

    void hideFavoriteInSubCategory();
}
