/*
 * Operations the stickers presenter calls on its screen: showing packs and header postcards,
 * hiding the refresh indicator, handling back, reading and clearing the deep-link pack id, and
 * exposing the paging list.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;

import java.util.List;

import app.model.Postcard;

import app.sticker.model.StickerPack2;

public interface StickersView extends BaseView {
    void backClick();

    void clearPackId();

    void forceReloadData();

    OOKRecyclerView getOOKRecView();

    Integer getPackId();

    void goToDetailStickers(StickerPack2 pack);

    void hideRefreshProgressBar();

    void scrollToTop();

    void setHeaderData(List<Postcard> items);

    void setStickers(List<StickerPack2> packs,
                     int currentPage,
                     int totalPages);

}
