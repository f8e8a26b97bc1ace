package com.ralnodor.whatsapp.stickers.screens.stickerspack.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.net.models.stickers.Sticker;

/**
 * Wraps one Sticker as a list row of view type CONTENT.
 */
public class StickerItem extends ViewItem<Sticker> {

    public StickerItem(Sticker item) {
        super(ViewType.CONTENT, item);
    }
}
