/*
 * Wraps a Postcard as a CONTENT list entry, optionally remembering the index it was created with.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

import app.model.Postcard;

public class ContentItem extends ViewItem<Postcard> {
    private Integer position;

    public ContentItem(Postcard postcard) {
        super(ViewType.CONTENT, postcard);
    }

    public ContentItem(Postcard postcard, int position) {
        super(ViewType.CONTENT, postcard);
        this.position = position;
    }

    /**
     * Returns the stored position, or -1 when the single-argument constructor left it null.
     */
    public int getPosition() {
        if (position != null) {
            return position;
        }
        return -1;
    }
}
