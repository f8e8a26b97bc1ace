/*
 * Navigation actions a category list calls for a chosen category or for the anniversary
 * categories.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import app.model.Category;

public interface CategoryCallback {
    void goToCategory(Category category);

    void goToAnniversaryCategories();
}
