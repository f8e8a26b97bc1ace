/*
 * Contract for the share-sticker guide flag and for a running count of free sticker packs the user
 * has added.
 */
package com.ralnodor.whatsapp.stickers.services.preferences;

import app.sticker.model.StickerPack2;

public interface StickersPreferences {

    boolean getShowShareStickerGuide();
    void setShowShareStickerGuide(boolean isShowingShareStickerGuide);

    Integer countAddedFreeStickersPacks();
    void iterAddedFreeStickersPacksCount(final StickerPack2 stickerPack);
}
