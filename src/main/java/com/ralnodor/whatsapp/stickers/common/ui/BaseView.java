package com.ralnodor.whatsapp.stickers.common.ui;

import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

/**
 * What every MVP screen offers its presenter: the request state and the data layout.
 */
public interface BaseView {

    void setState(NetworkState state);

    void showDataLayout();

    void hideServiceLayout();
}
