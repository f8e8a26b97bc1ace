/*
 * Stores the share-guide flag and the free-pack counter as two entries under one PreferenceUtil
 * key. The counter is read and rewritten in place on each increment.
 */
package com.ralnodor.whatsapp.stickers.services.preferences;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;

import app.sticker.model.StickerPack2;

public class StickersPreferencesImpl implements StickersPreferences {
    private final Context mContext;

    private final String ADD_STICKERS_PREF_KEY = "AddStickersPrefKey";
    private final String OPEN_PACK_PREF_NAME = "openPackPrefName";

    public StickersPreferencesImpl(Context context){
        mContext = context;
    }

    @Override
    public Integer countAddedFreeStickersPacks(){
        return PreferenceUtil.getInt(mContext, ADD_STICKERS_PREF_KEY, OPEN_PACK_PREF_NAME, false);
    }

    @Override
    public boolean getShowShareStickerGuide() {
        // Returns the stored boolean negated, so the setter's argument and this getter's result
        // are opposites. For example, setShowShareStickerGuide(true) followed by
        // getShowShareStickerGuide() returns false.
        return !PreferenceUtil.getBoolean(mContext, ADD_STICKERS_PREF_KEY, "share_sticker_show_guide");
    }

    @Override
    public void iterAddedFreeStickersPacksCount(final StickerPack2 stickerPack){
        // Only non-null free packs count. For example, a stored 2 becomes 3, while a null or
        // non-free pack leaves the count unchanged.
        if(stickerPack != null && stickerPack.isFree()){
            int count = countAddedFreeStickersPacks() + 1;
            PreferenceUtil.setInt(mContext, count, ADD_STICKERS_PREF_KEY, OPEN_PACK_PREF_NAME);
        }
    }

    @Override
    public void setShowShareStickerGuide(boolean isShowingShareStickerGuide) {
        PreferenceUtil.setBoolean(mContext, isShowingShareStickerGuide, ADD_STICKERS_PREF_KEY, "share_sticker_show_guide");
    }
}
