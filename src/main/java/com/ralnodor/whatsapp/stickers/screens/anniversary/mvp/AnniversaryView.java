/*
 * The screen contract for anniversaries: it receives the loaded list and the state changes that
 * the presenter drives.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import app.model.NameSlug;

public interface AnniversaryView extends BaseView {
    /**
     * Called only on a successful load, before showDataLayout and the success state.
     */
    void setAnniversaries(List<NameSlug> anniversaries);

    @Override
    void setState(NetworkState state);

    @Override
    void showDataLayout();
}
