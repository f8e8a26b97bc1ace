/*
 * Wraps a whole list of postcards as a single list entry of the HEADER view type.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

import java.util.List;

import app.model.Postcard;

public class StickersHeaderItem extends ViewItem<List<Postcard>> {

    public StickersHeaderItem(List<Postcard> data) {
        super(ViewType.HEADER, data);
    }

}
