/*
 * List entry of the STICKERS_INVITE view type that carries a Boolean payload as given.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.items;

import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;

public class InviteItem extends ViewItem<Boolean> {

    public InviteItem(Boolean invite) {
        super(ViewType.STICKERS_INVITE, invite);
    }

}
