/*
 * Wraps a string as a list entry tagged with the OTHER view type.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

public class OtherItem extends ViewItem<String> {

    public OtherItem(String type) {
        super(ViewType.OTHER, type);
    }
}
