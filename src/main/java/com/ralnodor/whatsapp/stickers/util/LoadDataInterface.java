package com.ralnodor.whatsapp.stickers.util;

import com.ralnodor.whatsapp.stickers.net.models.PostcardError;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

/**
 * Result callback: onSuccess with data, or onFails with network state. The older screens (home,
 * author) implement the paged forms instead: onSuccess with the counters and onFails with the
 * server's error. Each form hands on to the other, so an implementation overrides one onSuccess
 * and one onFails.
 */
public interface LoadDataInterface<D> {
    default void onSuccess(D data) {
        onSuccess(data, 0, 0, 0);
    }

    default void onFails(NetworkState errorState) {
        onFails(new PostcardError(errorState.getMessage()));
    }

    default void onSuccess(D data, int items, int totalPages, int currentPage) {
        onSuccess(data);
    }

    default void onFails(PostcardError error) {
        onFails(NetworkState.createFailedState(error));
    }
}
