/*
 * Receives the adapter position of a sticker tapped in the share sheet.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.sharesticker;

public interface ShareStickerAdapterCallback {

    void onTapStickerWithIndex(int stickerIndex);

}
