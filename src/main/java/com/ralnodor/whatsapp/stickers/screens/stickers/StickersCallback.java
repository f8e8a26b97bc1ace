/*
 * Implemented by StickersFragment to open a pack's detail screen and reach its hosting
 * FragmentActivity.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import androidx.fragment.app.FragmentActivity;

import app.sticker.model.StickerPack2;

public interface StickersCallback {
    void goToDetailStickers(StickerPack2 stickerPack);

    FragmentActivity getActivity();
}
