/*
 * Tags a list entry with view type CUSTOM_BANNER_AD and carries a Boolean payload that the banner
 * row's bind never reads.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

public class CustomBannerItem extends ViewItem<Boolean> {

    public CustomBannerItem(Boolean item) {
        super(ViewType.CUSTOM_BANNER_AD, item);
    }
}
