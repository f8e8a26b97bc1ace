/*
 * Wraps an arbitrary object as a list entry tagged with the ADS view type.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

public class AdsItem extends ViewItem<Object> {

    public AdsItem(Object o) {
        super(ViewType.ADS, o);
    }
}
