/*
 * Wraps the list of categories as a single home list row tagged with the HEADER view type, so the
 * whole category set is shown as one header entry.
 */
package com.ralnodor.whatsapp.stickers.screens.home.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import app.model.Category;

import java.util.List;

public class HeaderItem extends ViewItem<List<Category>> {
    public HeaderItem(List<Category> categories) {
        super(ViewType.HEADER, categories);
    }
}
