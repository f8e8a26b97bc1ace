/*
 * Wraps a Category as a list item of content type by handing ViewType.CONTENT and the category to
 * ViewItem.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

import app.model.Category;

public class CategoryItem extends ViewItem<Category> {
    public CategoryItem(Category data) {
        super(ViewType.CONTENT, data);
    }
}
