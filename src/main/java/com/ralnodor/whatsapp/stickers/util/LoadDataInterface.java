package com.ralnodor.whatsapp.stickers.util;

import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

/**
 * Result callback: onSuccess with data, or onFails with network state.
 */
public interface LoadDataInterface<D> {
    void onSuccess(D data);

    void onFails(NetworkState errorState);
}
