package com.ralnodor.whatsapp.stickers.screens.home.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

import app.model.ToggleSetting;

/**
 * Wraps a ToggleSetting as a list row tagged with the CATEGORY_HEADER view type.
 */
public class CategoryHeaderItem extends ViewItem<ToggleSetting> {

    public CategoryHeaderItem(ToggleSetting item) {
        super(ViewType.CATEGORY_HEADER, item);
    }
}
