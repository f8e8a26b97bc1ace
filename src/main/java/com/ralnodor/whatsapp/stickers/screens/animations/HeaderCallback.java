/*
 * Callback the header row uses to open the category list or settings.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import java.util.ArrayList;

import app.model.Category;

public interface HeaderCallback {
    void goToCategoryList(ArrayList<Category> slideMenuCategories);

    void goToSettings();
}
