package com.ralnodor.whatsapp.stickers.screens.home.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.net.models.CategoryHeaderModel;

/**
 * Wraps a CategoryHeaderModel as a list row tagged with the CATEGORY_HEADER view type.
 */
public class CategoryHeaderItem extends ViewItem<CategoryHeaderModel> {

    public CategoryHeaderItem(CategoryHeaderModel item) {
        super(ViewType.CATEGORY_HEADER, item);
    }
}
