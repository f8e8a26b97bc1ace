/*
 * Wraps an arbitrary object as a home list row tagged with the ADS view type.
 */
package com.ralnodor.whatsapp.stickers.screens.home.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

public class AdsItem extends ViewItem<Object> {
    public AdsItem(Object object) {
        super(ViewType.ADS, object);
    }
}
