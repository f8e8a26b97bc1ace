/*
 * An IOException with a fixed message, recognised by its type in
 * NetworkUtil.isNoNetworkConnection.
 */
package com.ralnodor.whatsapp.stickers.util.network;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No Internet Connection";
    }

}
