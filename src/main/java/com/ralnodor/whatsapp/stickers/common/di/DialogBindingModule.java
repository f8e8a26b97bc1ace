/*
 * Lists one method per dialog type; only the ShareDialog entry carries a scope annotation,
 * ShareDialogScope, while the five contribute methods carry none.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.forcedpopup.ForcedDialog;
import com.ralnodor.whatsapp.stickers.screens.gifsendpopup.GifSendDialog;
import com.ralnodor.whatsapp.stickers.screens.notifications_popup.NotificationsPermissionsDialog;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.ShareDialog;
import com.ralnodor.whatsapp.stickers.screens.shareDialog.di.ShareDialogScope;
import com.ralnodor.whatsapp.stickers.screens.stickerpopup.StickerInstructionDialog;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsStatusDialog;

public interface DialogBindingModule {

    SubsStatusDialog contributeSubsStatusDialogDialog();

    NotificationsPermissionsDialog contributeNotificationsPermissionsDialog();

    StickerInstructionDialog contributeStickerInstructionDialog();

    GifSendDialog contributeGifSendDialog();

    ForcedDialog contributeForcedDialog();

    /**
     * ShareDialogScope is the same annotation that marks ShareDialogSubcomponent in
     * DialogBindingModule_BindShareDialog.
     */
    @ShareDialogScope
    ShareDialog bindShareDialog();

}
