/*
 * Fetches a sticker pack's images before the pack is offered to WhatsApp, and stops a fetch in
 * progress.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.helpers;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.sticker.model.StickerPack2;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;

public interface DownloadHelper {
    void cancelDownload();

    void downloadStickersPack(DialogManager router, StickerPack2 stickersPack, Activity activity, Fragment fragment, boolean isSuccessInterstitialAd);
}
