package com.ralnodor.whatsapp.stickers.screens.stickerspack.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

import app.sticker.model.Sticker2;

/**
 * Wraps one Sticker2 as a list row of view type CONTENT.
 */
public class StickerItem extends ViewItem<Sticker2> {

    public StickerItem(Sticker2 item) {
        super(ViewType.CONTENT, item);
    }
}
