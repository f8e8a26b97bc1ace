/*
 * Wraps one Postcard as a home list row tagged with the CONTENT view type, so the list can render
 * it as a postcard cell.
 */
package com.ralnodor.whatsapp.stickers.screens.home.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import app.model.Postcard;

public class ContentItem extends ViewItem<Postcard> {
    public ContentItem(Postcard postcard) {
        super(ViewType.CONTENT, postcard);
    }
}
