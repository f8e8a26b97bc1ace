/*
 * Contract for checking whether a network connection is active and for reporting a network error
 * state.
 */
package com.ralnodor.whatsapp.stickers.services.network;

import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

public interface NetworkService {
    boolean isConnToNetwork();
    void logError(final NetworkState networkState);
}
