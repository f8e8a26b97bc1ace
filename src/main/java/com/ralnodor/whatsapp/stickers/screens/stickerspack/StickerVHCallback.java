/*
 * Callback a sticker cell uses to report a tap by adapter position.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack;

public interface StickerVHCallback {
    void onTapStickerItem(int adapterPosition);
}
