/*
 * Wraps a plain string as a home list row tagged with the OTHER view type.
 */
package com.ralnodor.whatsapp.stickers.screens.home.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

public class OtherItem extends ViewItem<String> {

    public OtherItem(String data) {
        super(ViewType.OTHER, data);
    }
}
