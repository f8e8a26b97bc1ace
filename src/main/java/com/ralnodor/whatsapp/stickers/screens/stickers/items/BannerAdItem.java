/*
 * List entry of the BANNER_AD view type that carries an arbitrary payload object.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

public class BannerAdItem extends ViewItem<Object> {

    public BannerAdItem(Object object) {
        super(ViewType.BANNER_AD, object);
    }

}
