/*
 * Single-method callback that receives the Category chosen for navigation.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import app.model.Category;

public interface CategoryCallback {
    void goToCategory(Category category);
}
