/*
 * Lists what the names presenter drives on screen: the sectioned name list, the empty-result
 * layout toggle, and the load state and data layout taken from BaseView.
 */
package com.ralnodor.whatsapp.stickers.screens.names.mvp;

import android.util.Pair;

import app.model.NamePair;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

public interface NameView extends BaseView {

    void showEmptyNameLayout();

    void hideEmptyNameLayout();

    void setNamesList(List<Pair<String, List<NamePair>>> data);

    @Override
    void setState(NetworkState state);

    @Override
    void showDataLayout();

}
