/*
 * Actions the home header calls: open a category list with the slider data, or open settings.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import app.model.Category;

import java.util.ArrayList;

public interface HeaderCallback {
    void goToCategoryList(ArrayList<Category> slider_data);

    void goToSettings();
}
