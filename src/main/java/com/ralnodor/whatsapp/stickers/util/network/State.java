/*
 * Outcomes a NetworkState can carry: request results and interstitial show and dismiss events.
 */
package com.ralnodor.whatsapp.stickers.util.network;

public enum State {

    LOADING, SUCCESS, NOT_FOUND, NO_NETWORK,
    MEDIA_FILE_NOT_FOUND, FAILURE, DISMISS_INTERSTITIAL, SHOWING_INTERSTITIAL

}
