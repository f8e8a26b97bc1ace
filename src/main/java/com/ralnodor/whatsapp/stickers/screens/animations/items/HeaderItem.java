/*
 * Wraps a list of categories as one HEADER list entry, so the whole category list travels as a
 * single item.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

import java.util.List;

import app.model.Category;

public class HeaderItem extends ViewItem<List<Category>> {

    public HeaderItem(List<Category> content) {
        super(ViewType.HEADER, content);
    }
}
