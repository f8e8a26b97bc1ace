package com.ralnodor.whatsapp.stickers.util.network;

/**
 * Contract for reporting a failed request's NetworkState under that request's tag.
 */
public interface ErrorLogHelper {

    /**
     * Logs a network error to the activity log
     *
     * @param tag          Tag of the failed request
     * @param networkState Instance of Network State
     */
    void logErrorToOOKGroup(String tag, NetworkState networkState);
}
