/*
 * Gives a share sheet host the share service, dialog manager, stickers service, image loader and
 * cover view it needs. It also tells the host when the sheet is dismissed and whether a share
 * dialog should be displayed.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

import android.view.View;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

public interface ShareStickerCallBack {

    ShareService shareService();

    DialogManager dialogManager();

    StickersService stickersService();

    void onDismissStickerSheetShareDialog();

    void onDisplayShareDialog(boolean shouldItDisplayShareDialog);

    ImageLoader imageLoader();

    View getCoverView();
}
