/*
 * Answers connectivity checks by asking the system ConnectivityManager for its active network.
 */
package com.ralnodor.whatsapp.stickers.services.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

public class NetworkServiceImpl implements NetworkService {

    private final ConnectivityManager connManager;

    public NetworkServiceImpl(final ConnectivityManager manager){
        connManager = manager;
    }

    //checkConnection
    @Override
    public boolean isConnToNetwork(){
        // A null manager and no active network both count as disconnected. An active network must
        // also report isConnected to count.
        NetworkInfo info = (connManager != null) ? connManager.getActiveNetworkInfo() : null;
        return (info != null) && info.isConnected();
    }

    @Override
    public void logError(final NetworkState networkState){
    }
}
