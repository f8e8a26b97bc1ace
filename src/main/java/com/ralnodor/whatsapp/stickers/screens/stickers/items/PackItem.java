/*
 * Wraps one StickerPack2 as a list entry of the STICKERS view type.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

import app.sticker.model.StickerPack2;

public class PackItem extends ViewItem<StickerPack2> {

    public PackItem(StickerPack2 pack) {
        super(ViewType.STICKERS, pack);
    }

}
